/*
 * Drives the actions of the PDF compress screen: onOptionSelected sends each menu choice to a
 * dialog, a panel inside optionsSheet, a bottom sheet, or a direct action such as printing. Save
 * and share each use their own lazily created sheet model, and both share one fileSettings object.
 * A sheet's title is the output name chosen by getSaveName; refreshSheetTitle keeps it current and
 * enableNameEditor lets the user change it. The fields activity, model, optionsSheet,
 * fitTypeHandler and watermarkController are read here but never assigned, so they must be set
 * before any menu is handled. Saving into My Documents runs saveFile first, then imports the
 * produced files and reports the outcome on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.enums.PDFPageOrientationEnum;
import com.cv.bellafen.common.helper.PrintHelper;
import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel.ACTION_TYPE;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;

import java.io.File;
import java.util.ArrayList;

public final class CompressedPdfActionHandler {
    public CompressedPDFActivity activity;
    public PdfDocumentHolder model;
    public BottomMenuHost optionsSheet;
    public View anchorView;
    public WatermarkSettings watermarkHelper;
    public FitTypeHandler fitTypeHandler;
    public boolean calledFromMain;
    public WatermarkMenuHelper watermarkController;
    public ShareBottomSheet shareModel;
    public ShareBottomSheet saveModel;
    public BannerFetchCallback fileSettings;

    /**
     * Shows a single-choice list of page sizes. The list displays the values, but the preference
     * stores a key, so the two arrays from PageSizes must line up by index. The current key comes
     * from the pdf_page_size preference and defaults to A4. pageSizeTextView may be null, as it is
     * when the SIZE case calls this.
     */
    public static void showPageSizeDialog(CompressedPDFActivity activity, TextView pageSizeTextView) {
        String[] keys = PageSizes.getPageSizeNames();
        String[] values = PageSizes.getPageSizeValues();
        String selectedKey = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("pdf_page_size", "A4");
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
        dialog.title(R.string.title_pdf_page_size);
        dialog.content(R.string.auto_size_info);
        dialog.showListener(new DialogTextSizeListener(1));
        dialog.items(values);
        dialog.positiveText(R.string.apply);
        // indexOf returns -1 when the saved key is not among the keys.
        int selectedIndex = java.util.Arrays.asList(keys).indexOf(selectedKey);
        dialog.itemsCallbackSingleChoice(selectedIndex, new CaseDispatcher(12));
        dialog.onPositive(new ActionHandler(4, keys, pageSizeTextView));
        dialog.negativeText(R.string.close);
        dialog.onNegative(new DismissAction2(19));
        dialog.show();
    }

    /**
     * Collects the file models to act on from the holder's open model. File ids are loaded
     * directly, and every folder id is expanded into that folder's images. A null open model gives
     * an empty list, and null or empty id lists are skipped. As a side effect it copies
     * isCalledFromMain into calledFromMain, so that flag is only current after this method has
     * run.
     */
    public final ArrayList getSelectedItems() {
        PdfDocumentHolder holder = this.model;
        PDFJpegOpenModel model = (PDFJpegOpenModel) holder.releaseListener;
        ArrayList selectedItems = new ArrayList();
        if (model != null) {
            this.calledFromMain = model.isCalledFromMain;
            if (model.fileDataModelIds != null) {
                if (!model.fileDataModelIds.isEmpty()) {
                    selectedItems.addAll(ActivityUtils.loadDocumentsByIds(model.fileDataModelIds));
                }
            }
            if (model.folderDataModelIds != null) {
                if (model.folderDataModelIds.size() > 0) {
                    for (FolderListItem folderListItem : (ArrayList<FolderListItem>) ActivityUtils.loadEntitiesByIds(model.folderDataModelIds)) {
                        // Each folder's images are looked up by its documentId and appended after
                        // the directly listed files.
                        PlacementOptions placementOptions = new PlacementOptions(folderListItem.documentId, Boolean.FALSE);
                        ArrayList fileDataModels = CVDatabaseHandler.getInstance().getImages(placementOptions);
                        if(!fileDataModels.isEmpty()) selectedItems.addAll(fileDataModels);
                    }
                }
            }
        }
        return selectedItems;
    }

    /**
     * Picks the name in priority order: text the user typed in the sheet, then the custom name
     * the sheet suggests (pendingName), then the document title. Empty strings count as absent, so a cleared
     * input falls through to the next source.
     */
    public final String getSaveName(ShareBottomSheet shareLocation) {
        String name = null;
        if (!TextUtils.isEmpty(shareLocation.userInputName)) {
            name = shareLocation.userInputName;
        } else if (!TextUtils.isEmpty(shareLocation.pendingName)) {
            name = shareLocation.pendingName;
        } else {
            name = this.model.getDisplayTitle();
        }
        return name;
    }

    /**
     * Lazily creates the save sheet model and, when first needed, the fileSettings shared with the
     * share sheet; saveToMyDocuments relies on this before it passes fileSettings to saveFile.
     */
    public final ShareBottomSheet getSaveModel() {
        if (this.fileSettings == null) {
            // the compress screen's save state as CompressedPdfMapper reads it: owner = the screen, store = its documents
            this.fileSettings = new BannerFetchCallback(null, this.activity, this.model, null);
        }
        // Created once and then kept, so choices made in the sheet, such as a typed name or a file
        // type, are still there when the save menu is opened again.
        if(this.saveModel == null) {
            this.saveModel = new ShareBottomSheet(this.activity);
            this.saveModel.actionType = ACTION_TYPE.SAVE;
        }

        return this.saveModel;
    }

    /**
     * Same lazy setup as getSaveModel, but for a separate share sheet model; whichever of the two
     * runs first creates the shared fileSettings.
     */
    public final ShareBottomSheet getShareModel() {
        if (this.fileSettings == null) {
            // the compress screen's save state as CompressedPdfMapper reads it: owner = the screen, store = its documents
            this.fileSettings = new BannerFetchCallback(null, this.activity, this.model, null);
        }
        if(this.shareModel == null) {
            this.shareModel = new ShareBottomSheet(this.activity);
            this.shareModel.actionType = ACTION_TYPE.SHARE;
        }

        return this.shareModel;
    }

    /**
     * Handles one selected menu item. A null item, an item with no common-menu enum, or an enum
     * value without a case does nothing. COMPRESS and ORIENTATION open options inside
     * optionsSheet, and FIT_TYPE opens them in the fit handler's host; SHARE, SAVE and MORE build
     * their own bottom sheets.
     */
    public final void onOptionSelected(EnumOptionItem itemEnum) {
        if(itemEnum != null && itemEnum.asCommonMenuEnum() != null) {
        	switch(itemEnum.asCommonMenuEnum()) {
        	case  COMPRESS: {
                BottomMenuHost optionsSheet = this.optionsSheet;
                String compressTitle = ModuleAppConfig.instance.getString(R.string.compress);
                CommunityMaterial.Icon cmd_arrow_collapse = CommunityMaterial.Icon.cmd_arrow_collapse;
                BottomMenuItem item = new BottomMenuItem(optionsSheet, compressTitle, cmd_arrow_collapse, null, null);
                CompressedPDFActivity activity = this.activity;
                // The compression panel edits the current item's compression settings;
                // updateFileSize then shows the size of the current compressed file.
                CompressionSettings settings = this.model.getCurrentItem().compressionModel;
                PdfCompressMenuHandler handler = new PdfCompressMenuHandler(this, 2);
                PdfActionDialog dialog = new PdfActionDialog(activity, item, settings, handler);
                this.optionsSheet.showPanel(dialog);
                this.updateFileSize();
                BillingUtils.logEvent("PDF COMPRESS");
                break;
            }
        	case  SHARE:
                this.showShareMenu();
                BillingUtils.logEvent("PDF SHARE");
                return;
        	case  SAVE:
                this.showSaveMenu();
                BillingUtils.logEvent("PDF SAVE");
                return;
        	case  FIT_TYPE: {
                FitTypeHandler fitTypeHandler = this.fitTypeHandler;

                // auto-fit is highlighted unless it was clicked and the open counter reached 5
                boolean isAutoFitClickedLessThan5sac_fix;
                try {
                    boolean autoFitClicked = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("SCALE_TYPE_AUTO_FIT_CLICKED_KEY", false);
                    long lastPdfActivityAccessTime = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong("INTERNAL_PDF_ACTIVITY_OPEN_TIME_KEY", 0L);
                    // Example: if auto-fit was never clicked, the badge shows; if it was clicked
                    // and the stored counter is 3, the badge shows; if it was clicked and the
                    // counter is 7, it does not. A failing preference read turns the badge off.
                    if (!autoFitClicked || lastPdfActivityAccessTime < 5L) {
                        isAutoFitClickedLessThan5sac_fix = true;
                    } else {
                        isAutoFitClickedLessThan5sac_fix = false;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    isAutoFitClickedLessThan5sac_fix = false;
                }

                ArrayList fitItems = new ArrayList();
                FitItem defItem = new FitItem(ScaleTypeOptions.SCALE_TYPE_DEFAULT);
                fitItems.add((com.mikepenz.fastadapter.items.AbstractItem) defItem.withSelectable(true));

                FitItem autoFitItem = new FitItem(ScaleTypeOptions.SCALE_TYPE_AUTO_FIT);
                autoFitItem.showBadge = isAutoFitClickedLessThan5sac_fix;
                fitItems.add((com.mikepenz.fastadapter.items.AbstractItem) autoFitItem.withSelectable(true));

                FitItem fillItem = new FitItem(ScaleTypeOptions.SCALE_TYPE_FULL_PAGE_CROP);
                fitItems.add((com.mikepenz.fastadapter.items.AbstractItem) fillItem.withSelectable(true));
                FitItem stretchItem = new FitItem(ScaleTypeOptions.SCALE_TYPE_STRETCH);
                fitItems.add((com.mikepenz.fastadapter.items.AbstractItem) stretchItem.withSelectable(true));

                FitItem smallItem = new FitItem(ScaleTypeOptions.SCALE_TYPE_SMALL_SIZE);
                fitItems.add((com.mikepenz.fastadapter.items.AbstractItem) smallItem.withSetSelected(false));

                ArrayList localFitItems = new ArrayList(fitItems);

                // Marks as selected only the item whose option equals the handler's current
                // selectedOption; if none matches, no item is shown as selected.
                for (com.mikepenz.fastadapter.items.AbstractItem genItem : (ArrayList<com.mikepenz.fastadapter.items.AbstractItem>) localFitItems) {
                    if(genItem instanceof FitItem) {
                        FitItem fitItem = (FitItem) genItem;
                        fitItem.withSetSelected(fitItem.option == fitTypeHandler.selectedOption);
                    }
                }

                BottomMenuHost menuHost = fitTypeHandler.menuHost;
                String fitTypeTitle = ModuleAppConfig.instance.getString(R.string.fit_type);
                CommunityMaterial.Icon icon = CommunityMaterial.Icon.cmd_aspect_ratio;
                BottomMenuItem fitSubTitleMenuItem = new BottomMenuItem(menuHost, fitTypeTitle, icon, null, null);
                MultiCallbackAdapter2 callback = new MultiCallbackAdapter2(5, fitTypeHandler, localFitItems);
                fitTypeHandler.menuHost.showOptions(localFitItems, fitSubTitleMenuItem, (OnItemSelectedListener) callback); // kind 5 is its onItemSelected (scale type)
                break;
            }
        	case  WATERMARK:
                this.watermarkController.showWatermarkMenu();
                return;
        	case  MORE: {
                PdfDocumentHolder holder = this.model;
                CompressedPDFActivity moreActivity = this.activity;
                PreferenceStore preferenceStore = moreActivity.prefs;
                // The margin entry is a toggle. Its label says add when the pdf_margin preference
                // is off and remove when it is on; the preference defaults to a boolean resource.
                boolean visibility = com.cv.bellafen.common.helper.ResourceHelper.getBoolean(R.bool.pdf_margin_visibility_dv);
                String title;
                if(!preferenceStore.prefs.getBoolean("pdf_margin", visibility)) {
                    title = ModuleAppConfig.instance.getString(R.string.add_margin_pdf);
                } else {
                    title = ModuleAppConfig.instance.getString(R.string.remove_margin_pdf);
                }

                String menuTitle = holder.getDisplayTitle();
                BottomSheetMenu moreMenu = new BottomSheetMenu(moreActivity, menuTitle);
                moreMenu.expanded = true;
                moreMenu.addItem(BSMenu.PRINT, IconFactory.createColoredIcon(R.color.red_500, CommunityMaterial.Icon3.cmd_printer), false);
                CustomCDSFont.Icon cds_document_file_pdf1 = CustomCDSFont.Icon.cds_document_file_pdf1;
                IconDrawable drawable = IconFactory.createColoredIcon(R.color.orange_500, cds_document_file_pdf1);
                drawable.paddingDp(12);
                moreMenu.addItemWithTitle(BSMenu.PDF_MARGIN, title, drawable, false);
                IconDrawable iconDrawable = IconFactory.createColoredIcon(R.color.blue_500, CommunityMaterial.Icon.cmd_cog);
                moreMenu.addItem(BSMenu.PDF_SETTINGS, iconDrawable, false);
                moreMenu.add(new MenuHeader(0));
                moreMenu.addItem(BSMenu.OPEN_WITH, IconFactory.create(CommunityMaterial.Icon3.cmd_open_in_new), true);
                moreMenu.addItem(BSMenu.RESIZE, IconFactory.create(CommunityMaterial.Icon.cmd_crop), true);
                moreMenu.addItem(BSMenu.PDF_BG_COLOR, IconFactory.create(CommunityMaterial.Icon3.cmd_palette), true);
                CompressionSettings settings = holder.getCurrentItem().compressionModel;
                // without a resize, the in-app copy is offered only for a quality below 100 or the extra option
                if(settings.width <= 0 && settings.height <= 0) {
                    int quality = settings.quality;
                    // Example: width 0, height 0, quality 100 and no highCompression hides the
                    // item, while quality 80 shows it. A negative quality shows it only with
                    // highCompression. The else branch shows it whenever width or height is above
                    // zero.
                    if(quality >= 0 && quality < 100 || settings.highCompression) {
                        moreMenu.addItem(BSMenu.SAVE_COMPRESSED_FILE_INSIDE_APPLICATION,
                                IconFactory.create(CommunityMaterial.Icon2.cmd_file_multiple), true);
                    }
                } else {
                    moreMenu.addItem(BSMenu.SAVE_COMPRESSED_FILE_INSIDE_APPLICATION,
                            IconFactory.create(CommunityMaterial.Icon2.cmd_file_multiple), true);
                }

                moreMenu.addItem(BSMenu.PDF_HEADER_FOOTER, IconFactory.create(CommunityMaterial.Icon3.cmd_page_layout_body), true);
                moreMenu.listener = new PdfCompressMenuHandler(this, 1);
                IconDrawable sizeTextDrawable = IconFactory.create(CustomCDSFont.Icon.cds_picture_as_pdf);
                sizeTextDrawable.paddingDp(6);
                moreMenu.headerImage = null;
                moreMenu.headerIcon = sizeTextDrawable;
                moreMenu.premiumFeature = !SubscriptionStatus.hasPaidFeatures();
                moreMenu.build().show();
                return;
            }
        	case  PRINT: {
                BillingUtils.logEvent("PDF PRINT");
                AppLog.log("CompressedPDfActivity: click:print");
                PdfDocument2 pdfDocument = this.model.getCurrentItem();
                // A missing current item is logged with the activity's debug state before the
                // file-not-found message appears; an item that exists but has no compressedPath
                // only shows the message.
                if(pdfDocument == null) {
                    AppLog.log("compressedPdfActivity's pprint error because of compressPdfPath is null");
                    String state = String.valueOf(this.activity.getDebugState());
                    ErrorLogger.log(new Exception(state));
                    Toast.makeText(ModuleAppConfig.instance, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                String path = pdfDocument.compressedPath;
                if(path != null) {
                    PrintHelper.printFile(this.activity, path);
                    return;
                }

                Toast.makeText(ModuleAppConfig.instance, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
        	case  SIZE:
        		showPageSizeDialog(this.activity, null);
        		return;
        	case  ORIENTATION: {
                BottomMenuHost optionsSheet = this.optionsSheet;
                String orientationTitle = ModuleAppConfig.instance.getString(R.string.orientation);
                CommunityMaterial.Icon3 rotateIcon = CommunityMaterial.Icon3.cmd_phone_rotate_landscape;
                BottomMenuItem orientationHeader = new BottomMenuItem(optionsSheet, orientationTitle, rotateIcon, null, null);
                // Orientation is read from the in-memory cache first, then from the
                // LAST_SELECTED_PDF_ORIENTATION preference. A stored name that is not an enum
                // constant makes valueOf throw, and the code falls back to PORTRAIT.
                PDFPageOrientationEnum selectedOrientation = PdfSettingsCache.pageOrientation;
                if(selectedOrientation == null) {
                    try {
                        String savedOrientation = ModuleAppConfig.instance.getPreferenceHelper().prefs
                                .getString("LAST_SELECTED_PDF_ORIENTATION", "PORTRAIT");
                        selectedOrientation = PDFPageOrientationEnum.valueOf(savedOrientation);
                    } catch (Exception e) {
                        selectedOrientation = PDFPageOrientationEnum.PORTRAIT;
                    }
                }

                // Builds three items, AUTO, PORTRAIT and LANDSCAPE, each of which dismisses the
                // sheet when chosen; only the one equal to the resolved orientation starts
                // selected.
                ArrayList orientationItems = new ArrayList();
                PDFPageOrientationEnum autoOrientation = PDFPageOrientationEnum.AUTO;
                EnumOptionItem autoItem = new EnumOptionItem(autoOrientation);
                autoItem.selectable = true;
                EnumOptionItem selectedAutoItem = (EnumOptionItem) autoItem.withSetSelected(selectedOrientation == autoOrientation);
                selectedAutoItem.dismissOnSelect = true;
                orientationItems.add(selectedAutoItem);
                PDFPageOrientationEnum portraitOrientation = PDFPageOrientationEnum.PORTRAIT;
                EnumOptionItem portraitItem = new EnumOptionItem(portraitOrientation);
                portraitItem.selectable = true;
                EnumOptionItem selectedPortraitItem = (EnumOptionItem) portraitItem.withSetSelected(selectedOrientation == portraitOrientation);
                selectedPortraitItem.dismissOnSelect = true;
                orientationItems.add(selectedPortraitItem);
                PDFPageOrientationEnum landscapeOrientation = PDFPageOrientationEnum.LANDSCAPE;
                EnumOptionItem landscapeItem = new EnumOptionItem(landscapeOrientation);
                landscapeItem.selectable = true;
                EnumOptionItem selectedLandscapeItem = (EnumOptionItem) landscapeItem.withSetSelected(selectedOrientation == landscapeOrientation);
                selectedLandscapeItem.dismissOnSelect = true;
                orientationItems.add(selectedLandscapeItem);
                ArrayList localOrientationItems = new ArrayList(orientationItems);
                this.optionsSheet.showOptions(localOrientationItems, orientationHeader, new PdfCompressMenuHandler(this, 0));
                break;
            }
            default:
                break;
            }
        }
    }

    /**
     * Reads the launch model from the activity's document holder. A null holder, or a model of
     * another type, throws, and that case returns false.
     */
    public final boolean isCalledFromDocViewer() {
        try {
            PDFJpegOpenModel openModel = (PDFJpegOpenModel) this.activity.documentHolder.releaseListener;
            if(openModel != null && openModel.isCalledFromDocViewer) {
                return true;
            }
        } catch (Exception e) {
            // treated as not opened from the document viewer
        }

        return false;
    }

    /**
     * Runs the My Documents save through the activity's InterstitialAdHelper runAction when a
     * helper is available, and directly otherwise.
     */
    public final void processAction(ShareBottomSheet shareLocation) {
        CompressedPDFActivity activity = this.activity;
        if (bellafen.common.ads.InterstitialAdHelper.get(activity) != null) {
            bellafen.common.ads.InterstitialAdHelper.get(activity).runAction(() -> saveToMyDocuments(shareLocation));
        } else {
            saveToMyDocuments(shareLocation);
        }
    }

    /**
     * The save menu's My Documents when no document folder exists: the
     * files are made as the other save targets make them (PdfCompressMenuHandler.saveFile) and are
     * added to My Documents: PDFs as file documents (MiscHelper.importPdfUris into the top level, id 0),
     * images as one scanned document (CommonUtilsKt.importImages).
     */
    public final void saveToMyDocuments(ShareBottomSheet shareLocation) {
        CompressedPDFActivity activity = this.activity;
        // Called for its side effect: it ensures fileSettings exists before saveFile receives it.
        getSaveModel();
        ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.show();
        // Captured before the async chain, so both stages branch on the file type that was set
        // when the call was made.
        boolean images = shareLocation.fileType == FileTypeEnum.IMAGE;
        // The first stage runs synchronously on the thread that finished saveFile. Faulted or
        // empty results pass through unchanged, so the UI stage can report them.
        PdfCompressMenuHandler.saveFile(this.fileSettings, progress, shareLocation).continueWith(result -> {
            if (result.isFaulted() || result.getResult() == null) {
                return result;
            }
            if (images) {
                // Page images become one scanned document (as the raw-image save does), still off the main thread.
                ArrayList<android.net.Uri> uris = new ArrayList<>();
                for (Object file : PendingFile.extractFiles((ArrayList<PendingFile>) result.getResult())) {
                    uris.add(android.net.Uri.fromFile((File) file));
                }
                com.cv.bellafen.common.model.BatchEditorData data = new com.cv.bellafen.common.model.BatchEditorData();
                data.mUris = uris;
                CommonUtilsKt.importImages(activity, data, progress);
            }
            return result;
        }, (java.util.concurrent.Executor) Runnable::run).continueWith(outer -> {
            // Dismissed first so the progress dialog closes on every path, including when the
            // activity has been destroyed.
            progress.dismiss();
            if (ActivityUtils.isActivityDestroyed(activity)) {
                return null;
            }
            // outer wraps the task that the first stage returned. The error shown comes from outer
            // if outer faulted, otherwise from that inner task; if neither has one, a generic
            // message is shown.
            TaskResult result = (TaskResult) outer.getResult();
            if (outer.isFaulted() || result == null || result.isFaulted() || result.getResult() == null) {
                Throwable error = outer.isFaulted() ? outer.getError() : result != null ? result.getError() : null;
                Toast.makeText(activity, error != null ? ErrorLogger.getErrorMessage(error)
                        : ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                return null;
            }
            if (images) {
                Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
                MainScreenController.refreshMainList();
                return null;
            }
            // A set is used, so a file produced twice is imported only once.
            java.util.HashSet<android.net.Uri> uris = new java.util.HashSet<>();
            for (Object file : PendingFile.extractFiles((ArrayList<PendingFile>) result.getResult())) {
                uris.add(android.net.Uri.fromFile((File) file));
            }
            MiscHelper.importPdfUris(activity, uris, 0L);
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /** The sheet's header offers the output name: a tap opens a name prompt; the entered name is the save/share name. */
    public final void enableNameEditor(BottomSheetMenu menu, ShareBottomSheet sheet) {
        // The prompt starts with the current save name. The entered name is stored as
        // userInputName, which getSaveName prefers over pendingName and the title, and the sheet
        // title updates at once.
        menu.onHeaderClick = v -> SaveDialogHelper.promptText(this.activity, this.activity.getString(R.string.name), getSaveName(sheet), true, name -> {
            sheet.userInputName = name;
            refreshSheetTitle(menu, sheet);
        });
    }

    /** Keeps an open save/share sheet's title (the output name) current after its options change. */
    public final void refreshSheetTitle(BottomSheetMenu menu, ShareBottomSheet sheet) {
        // If the sheet has no dialog yet, only the stored title changes; otherwise the visible
        // title view is updated as well.
        menu.title = getSaveName(sheet);
        if (menu.dialog != null) {
            TextView title = menu.dialog.findViewById(R.id.bsm_title);
            if (title != null) {
                title.setText(menu.title);
            }
        }
    }

    /**
     * When the holder has selected files and exactly one selected page has a non-empty name, that
     * name becomes the sheet's pendingName and the menu title is recomputed. The show methods call
     * this after setting pendingName to the first file name, so it overrides that value. Any
     * exception, such as an item that is not a FileDataModel, is logged and the sheet is still
     * shown.
     */
    public final void addAdditionalMenuItem(BottomSheetMenu shareMenu, ShareBottomSheet sub) {
        try {
            ArrayList selectedItems = this.getSelectedItems();
            PdfDocumentHolder holder = this.model;
            if(holder.hasSelectedFiles()) {
                // A single named page suggests its own name for the output (the sheet's name editor starts from it).
                if (selectedItems.size() == 1 && !TextUtils.isEmpty(((FileDataModel) selectedItems.get(0)).name)) {
                    sub.pendingName = ((FileDataModel) selectedItems.get(0)).name;
                    shareMenu.title = getSaveName(sub);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * Builds and shows the save sheet: the sheet model sits at the top, followed by the
     * destination items, whose clicks go to the handler. The title starts as the save name, then
     * is recomputed once pendingName holds the holder's first file name.
     */
    public final void showSaveMenu() {
        Context mActivity = this.activity;
        ShareBottomSheet shareLocation = this.getSaveModel();
        String saveName = this.getSaveName(shareLocation);
        BottomSheetMenu saveMenu = new BottomSheetMenu(mActivity, saveName);
        saveMenu.expanded = true;
        enableNameEditor(saveMenu, shareLocation);
        PdfDocumentHolder holder = this.model;
        // A file type handed over by the holder is applied to both sheets and then cleared, so it
        // applies once and later opens keep the user's own choice.
        if((FileTypeEnum) holder.saveShareFileType != null) {
            this.getSaveModel().fileType = (FileTypeEnum) holder.saveShareFileType;
            this.getShareModel().fileType = (FileTypeEnum) holder.saveShareFileType;
            holder.saveShareFileType = null;
        }

        // Lets the sheet model refresh this menu's title whenever its options change.
        this.getSaveModel().onUpdate = () -> refreshSheetTitle(saveMenu, this.getSaveModel());
        this.getSaveModel().viewModel = new IndexedTrackInfo(this, saveMenu, 1);
        this.getSaveModel().pendingName = holder.getFirstFileName();
        saveMenu.title = this.getSaveName(this.getSaveModel());
        saveMenu.add(this.getSaveModel());
        String saveFileTo = ModuleAppConfig.instance.getString(R.string.save_file_to);
        saveMenu.add(new MenuHeader(saveFileTo));
        CommunityMaterial.Icon phoneIcon = CommunityMaterial.Icon.cmd_cellphone_android;
        saveMenu.addItem(BSMenu.PHONE_STORAGE, IconFactory.createColoredIcon(R.color.red_500, phoneIcon), false);
        CommunityMaterial.Icon2 folderIcon = CommunityMaterial.Icon2.cmd_folder;
        saveMenu.addItem(BSMenu.MY_DOCUMENTS, IconFactory.createColoredIcon(R.color.green_500, folderIcon), false);
        CommunityMaterial.Icon cloudIcon = CommunityMaterial.Icon.cmd_cloud_upload;
        saveMenu.addItem(BSMenu.SAVE_TO_CLOUD, IconFactory.createColoredIcon(R.color.blue_500, cloudIcon), false);
        PackageManager packageManager = mActivity.getPackageManager();

        // the Google Drive entry is shown only when the Drive app is installed
        boolean driveInstalled;
        try {
            // getPackageInfo throws when the package is absent, and that is what clears the flag.
            packageManager.getPackageInfo("com.google.android.apps.docs", 1);
            driveInstalled = true;
        } catch (Exception e) {
            driveInstalled = false;
        }
        if (driveInstalled) {
            CommunityMaterial.Icon2 driveIcon = CommunityMaterial.Icon2.cmd_google_drive;
            saveMenu.addItem(BSMenu.SAVE_TO_GOOGLE_DRIVE, IconFactory.createColoredIcon(R.color.orange_500, driveIcon), false);
        }

        CommunityMaterial.Icon emailIcon = CommunityMaterial.Icon.cmd_email;
        saveMenu.addItem(BSMenu.SEND_TO_ME, IconFactory.createColoredIcon(R.color.red_500, emailIcon), false);
        IconDrawable saveToDeviceDrawable = IconFactory.create(CommunityMaterial.Icon.cmd_content_save);
        saveToDeviceDrawable.paddingDp(6);
        saveMenu.headerImage = null;
        saveMenu.headerIcon = saveToDeviceDrawable;
        saveMenu.listener = new PdfCompressMenuHandler(this, 3);
        this.addAdditionalMenuItem(saveMenu, this.getSaveModel());
        saveMenu.premiumFeature = !SubscriptionStatus.hasPaidFeatures();
        saveMenu.build().show();
    }

    /**
     * Sets up the share sheet model the same way showSaveMenu does, but adds no destination items
     * and no click listener; the sheet model is its only content.
     */
    public final void showShareMenu() {
        CompressedPDFActivity shareActivity = this.activity;
        ShareBottomSheet shareLocation = this.getShareModel();
        String shareName = this.getSaveName(shareLocation);
        BottomSheetMenu shareMenu = new BottomSheetMenu(shareActivity, shareName);
        shareMenu.expanded = true;
        enableNameEditor(shareMenu, shareLocation);
        PdfDocumentHolder holder = this.model;
        if((FileTypeEnum) holder.saveShareFileType != null) {
            this.getSaveModel().fileType = (FileTypeEnum) holder.saveShareFileType;
            this.getShareModel().fileType = (FileTypeEnum) holder.saveShareFileType;
            holder.saveShareFileType = null;
        }

        this.getShareModel().onUpdate = () -> refreshSheetTitle(shareMenu, this.getShareModel());
        this.getShareModel().viewModel = new IndexedTrackInfo(this, shareMenu, 0);
        this.getShareModel().pendingName = holder.getFirstFileName();
        shareMenu.title = this.getSaveName(this.getShareModel());
        shareMenu.add(this.getShareModel());
        IconDrawable shareIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_share);
        shareIcon.paddingDp(6);
        shareMenu.headerImage = null;
        shareMenu.headerIcon = shareIcon;
        this.addAdditionalMenuItem(shareMenu, this.getShareModel());
        shareMenu.premiumFeature = !SubscriptionStatus.hasPaidFeatures();
        shareMenu.build().show();
    }

    /**
     * Shows the current compressed file's size in the options sheet, and does nothing when there
     * is no current item or path. File.length returns 0 for a missing file. Any error is logged
     * together with the activity's debug state.
     */
    public final void updateFileSize() {
        PdfDocumentHolder mViewModel = this.model;

        try {
            if (mViewModel.getCurrentItem() != null && mViewModel.getCurrentItem().compressedPath != null) {
                long size = new File(mViewModel.getCurrentItem().compressedPath).length();
                this.optionsSheet.setFileSize(size);
                return;
            }
            return;
        } catch (Exception e) {
            AppLog.log("compressedPdfActivity's size update error");
            ErrorLogger.log(this.activity.getDebugState().toString(), e);
        }
    }

}
