/*
 * Holds the views and state of the advanced PDF preview screen and drives what the user sees
 * there: loading the document set in the background, the toolbar title and size labels, the search
 * bar, the thumbnail strip, and the share, save and tools bottom sheets. The share and save sheets
 * are built around two SaveOptions objects that are created on first use and reused. While a sheet
 * is open, callbacks on those options refresh it, and the sheet's dismiss listener clears onUpdate
 * again. Steps that touch several documents go through confirmUnsavedChanges first, so edited
 * documents are saved or their edits dropped before the step runs. searchBar also serves as a
 * loading indicator: showLoading sets isLoading, and hideLoadingBar leaves the bar visible while
 * that flag is set.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel;
import com.github.barteksc.pdfviewer.PDocSelection;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Public fields are filled in from outside and read directly by the listener and callback objects
 * built here, which receive this helper in their constructors.
 */
public final class AdvancePdfUiHelper {
    /**
     * Its sink is cast to ArrayList<PdfDocument3> throughout this class, and its position field is
     * taken as the index of the current document in that list.
     */
    public DocumentSet documents;
    public AdvancePDFActivity activity;
    public RelativeLayout searchBar;
    public Toolbar toolbar;
    /**
     * Receives file sizes through setFileSize and hosts the compress panel opened by
     * showCompressOption.
     */
    public BottomMenuHost sizeLabel;
    public WatermarkMenuHelper documentOptions;
    /**
     * Used by closeSearch to hide the soft keyboard that searchInput brought up.
     */
    public InputValidator keyboardHelper = new InputValidator();
    public SelectionManager selectionManager;
    public RelativeLayout searchContainer;
    public EditText searchInput;
    public IconicsImageView searchUpButton;
    public IconicsImageView searchDownButton;
    public IconicsImageView closeSearchButton;
    public View emptyView;
    public RecyclerView recyclerView;
    public CollectorFactory dialogState;
    public PDocSelection pdfView;

    /**
     * An action mode that is still open, if any; cancelPendingTask finishes it and clears the
     * reference.
     */
    public androidx.appcompat.view.ActionMode pendingTask;
    public Button actionButton;

    /**
     * Created on first use by getSaveOptions and getShareOptions; go through those getters,
     * because either field can still be null.
     */
    public SaveOptions saveOptions, shareOptions;
    /**
     * Set by showLoading; while it is true, hideLoadingBar returns without hiding searchBar.
     */
    public boolean isLoading;
    public int selectedIndex;

    public AppBarLayout appBar;


    /**
     * Reads the documents on a background thread, then hands the result to the UI thread, where
     * the continuation can touch views.
     */
    public void loadDocuments() {
        // Case 14 of the shared listener type is passed on to the UI-thread continuation below.
        PdfToolListener listener = new PdfToolListener(this, 14);

        // the app's database handler is made ready here, before the background read
        com.cv.bellafen.common.db.CVDatabaseHandler.getInstance();



        DuplicateFileFinder onsaveinstance2view = new DuplicateFileFinder(this,2);

        // The continuation is given TaskResult.UI_THREAD_EXECUTOR, so ResultHandler2 (case 2) runs
        // on the main thread after DuplicateFileFinder (case 2) finishes on the background
        // executor.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, onsaveinstance2view)
                .continueWith(new ResultHandler2(2,this,listener), TaskResult.UI_THREAD_EXECUTOR);
    }


    /**
     * The subtitle uses the size of the file of the document passed in, while sizeLabel always
     * gets the size of the set's current document, so the two can differ when doc is not the
     * current one.
     */
    public void updateHeader(PdfDocument3 doc) {
        // File.length() gives 0 for a file that does not exist, so a missing file shows as a zero
        // size rather than failing.
        String size = Formatter.formatFileSize(ModuleAppConfig.instance, doc.getCurrentFile().length());

       boolean forMultipleDocs = true;
        // The true argument asks the set for the title form used when several documents are open.
        toolbar.setTitle(documents.getCurrentTitle(forMultipleDocs));
        toolbar.setSubtitle(size);

        PdfDocument3 currentDoc = documents.getCurrentDocument();
        // With no current document the toolbar is still updated, but sizeLabel keeps its old
        // value.
        if (currentDoc != null) {
            long estimatedSize = currentDoc.getCurrentFile().length();

            sizeLabel.setFileSize(estimatedSize);
        }
    }


     /**
      * Finishing and then clearing the reference means a second call does nothing.
      */
     public void cancelPendingTask() {
        if (pendingTask != null) {
            pendingTask.finish();
            pendingTask = null;
        }
    }





       /**
        * Closes the screen after removing temporary files that were never stored as documents.
        */
       public void deleteUnsavedFiles() {
        documents.clearDocuments();

        try {
            for (PdfDocument3 doc : ((ArrayList<PdfDocument3>) documents.sink)) {
                File file = doc.getCurrentFile();
                // A file is deleted only when three things hold: the document has no stored
                // document object, the file exists, and its path contains the app's temp directory
                // path. Files elsewhere are left alone.
                if (doc.document == null && file.exists() &&
                        file.getPath().contains(ScannerDirectories.getTempDirPath(activity))) {
                    ActivityUtils.deleteQuietly(file);
                }
            }
        } catch (Throwable e) {
            // the activity is closed anyway
        }

        activity.finish();
    }

    /**
     * Opens a name prompt for the current document and lets MultiCallback (case 0) carry out the
     * requested share, save or tools step with the name entered.
     */
    public void performAction(final PDFShareSaveModel.ACTION_TYPE action) {
        try {
            PdfDocument3 uiPdfDocument = documents.getCurrentDocument();
            // With no current document nothing is shown and the action is dropped without a
            // message.
            if (uiPdfDocument == null) return;

            String suggestName = uiPdfDocument.getDisplayName(false);
            // Computed but not passed on here; the callback receives only the document and the
            // action type.
            boolean singleDocument = documents.hasSingleDocument();

            String title = ModuleAppConfig.instance.getString(R.string.name);
            MultiCallback callback = new MultiCallback(this,uiPdfDocument,action,0);

            // A name prompt prefilled with the document's name; OK hands
            // the entered name to the callback (rename, then the share/save/tools step).
            SaveDialogHelper.promptText(activity, title, suggestName, false, callback::onResult);

        } catch (Exception e) {
            // Any failure while building the prompt is logged and no dialog appears.
            ErrorLogger.log(e);
        }
    }



    /**
     * Static, so it reads the current document through activity.pdfListHolder rather than through
     * this helper's documents field.
     */
    public static void showPageSizeDialog(final AdvancePDFActivity activity) {


        // The names and values arrays are used as index-aligned: rows show the values, while the
        // preselected index and the positive callback both work with the names.
        String[] pageSizeOptions = PageSizes.getPageSizeNames();
        String[] pageSizeValues = PageSizes.getPageSizeValues();
        PdfDocument3 doc = activity.pdfListHolder.getCurrentDocument();
        if (doc == null) return;

        // The document's current page size name decides which row starts checked.
        String selectedValue = doc.filters.pageSizeName;

        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
        dialog.title(R.string.title_pdf_page_size);
        dialog.items(pageSizeValues);
        dialog.positiveText(R.string.apply);



        // indexOf returns -1 when the stored name is not among the options; that -1 is passed on
        // as the initial selection. CaseDispatcher(12) handles taps on single-choice rows.
        dialog.itemsCallbackSingleChoice(java.util.Arrays.asList(pageSizeOptions).indexOf(selectedValue), new CaseDispatcher(12));

    // Apply hands the document, the activity and the names array to MultiCallback, which applies
    // the page size that was picked.
    dialog.onPositive(new MultiCallback(doc,activity,pageSizeOptions));



        dialog.negativeText(R.string.close);

        // Close only dismisses the dialog; the document is not changed.
        dialog.onNegative((d, w) -> d.dismiss());

        dialog.show();
    }



    /**
     * Builds a size prefix for the compress row: with totalSize the file lengths of all non-null
     * documents in the set are added up, otherwise only the current document's file counts.
     */
    public String buildSizeSummary(boolean totalSize) {
        try {
            StringBuilder title = new StringBuilder();

            long size = 0;
            DocumentSet docs = documents;
            if (totalSize) {
                // Example: two files of 1,000,000 and 500,000 bytes add up to 1,500,000, which
                // Formatter.formatFileSize then turns into a readable size for the current locale.
                for (PdfDocument3 data : ((ArrayList<PdfDocument3>) docs.sink)) {
                    if (data == null) continue;
                    long itemSize = data.getCurrentFile().length();
                    size += itemSize;
                }
            } else {
                PdfDocument3 data = docs.getCurrentDocument();
                if (data != null) {
                    long itemSize = data.getCurrentFile().length();
                    size += itemSize;
                }
            }

            // The trailing " - " lets TextStyler.combine join the prefix directly to the compress
            // label in the share and save menus.
            title.append(ModuleAppConfig.instance.getString(R.string.size)).append(" ").
                    append(Formatter.formatFileSize(ModuleAppConfig.instance, size)).
                    append(" - ");

            return title.toString();

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // An empty string on failure leaves only the compress label visible.
        return "";
    }


    /**
     * Builds the sheet subtitle: a document count when totals are asked for and the set is not
     * single, otherwise the current document's page count and file size.
     */
    public String buildCountSummary(boolean totalSize) {
        DocumentSet docs = documents;
        try {
            StringBuilder title = new StringBuilder();

            // A single-document set falls through to the per-document branch even when totalSize
            // is true.
            if (totalSize && !docs.hasSingleDocument()) {
                int docCount = ((ArrayList<PdfDocument3>) docs.sink).size();

                // Example: three documents give "3 " followed by the plural documents string.
                title.append(docCount)
                        .append(" ")
                        .append(ModuleAppConfig.instance.getString(docCount == 1 ? R.string.documents : R.string.documents_multiple));
            } else {
                PdfDocument3 data = docs.getCurrentDocument();
                // No current document gives an empty subtitle.
                if (data == null) return "";

                File f = data.getCurrentFile();
                // A null file counts as 0 bytes rather than failing on length().
                long size = f != null ? f.length() : 0;
                int pageCount = DocMenuActions.countPdfPages(f); // the PDF's own page count

                // A count of 0 or below leaves the page part out, so only the size is shown.
                // Example: 12 pages and a file of 2,048,000 bytes give "12 pages  |  " followed by
                // the formatted size.
                if (pageCount > 0) {
                    title.append(pageCount)
                            .append(" ")
                            .append(ModuleAppConfig.instance.getString(pageCount == 1 ? R.string.page : R.string.pages))
                            .append("  |  ");
                }

                title.append(Formatter.formatFileSize(ModuleAppConfig.instance, size));
            }

            return title.toString();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // On failure this returns null, not "", and callers assign the result straight to
        // menu.subtitle.
        return null;
    }


    /**
     * One instance is kept for the life of this helper, so save settings chosen in one sheet are
     * still there the next time the save menu opens.
     */
    public SaveOptions getSaveOptions() {
        if (saveOptions == null) {
            saveOptions = new SaveOptions(activity);
        }
        return saveOptions;
    }


    /**
     * A separate instance from the save options, so share settings and save settings do not
     * overwrite each other.
     */
    public SaveOptions getShareOptions() {
        if (shareOptions == null) {
            shareOptions = new SaveOptions(activity);
        }
        return shareOptions;
    }



     /**
      * Hides the bar only while isLoading is false.
      */
     public void hideLoadingBar() {
        if (isLoading) {
            return;
        }
        searchBar.setVisibility(View.GONE);
    }


     /**
      * Leaves search mode: any open action mode is finished first, then search highlighting is
      * switched off in the PDF view and the view is redrawn so highlights disappear.
      */
     public void closeSearch() {
        cancelPendingTask();
         activity.pdfView.setIsSearching(false);
        activity.pdfView.invalidate();
        searchContainer.setVisibility(View.GONE);
        // The toolbar comes back in place of the search container.
        toolbar.setVisibility(View.VISIBLE);

        // The query is cleared before the keyboard is hidden, so the next search starts empty.
        searchInput.setText("");
        keyboardHelper.hideKeyboard(searchInput);
    }




    /**
     * Rebuilds the horizontal thumbnail strip from scratch on each call, with a new adapter, and
     * scrolls it to index.
     */
    public void showThumbnails(int index) {
        RecyclerView recycler = recyclerView;
        View empty = emptyView;
        DocumentSet d = documents;
        // With zero or one document the strip and emptyView are hidden and no adapter is attached.
        if (((ArrayList<PdfDocument3>) d.sink).size() <= 1) {
            recycler.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            return;
        }

com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();

com.mikepenz.fastadapter.FastAdapter fastAdapter = com.mikepenz.fastadapter.FastAdapter.with(itemAdapter);

// Single selection: exactly one thumbnail, the current document, is marked as selected.
fastAdapter.withSelectable(true);

fastAdapter.withSelectOnLongClick(false);
fastAdapter.withMultiSelect(false);

fastAdapter.withSelectOnLongClick(false);

// Case 0 of PdfToolListener handles taps on thumbnails; ActionDialogBinder gets both adapters so
// its event hook can reach the items.
fastAdapter.withOnClickListener(new PdfToolListener(this,0));

fastAdapter.withEventHook(new ActionDialogBinder(this,itemAdapter,fastAdapter,0));

        ArrayList items = new ArrayList<>();
        // Each document gets one PdfPageRenderer item, in the same order as the set, so list
        // indexes match document positions.
        for (PdfDocument3 data : ((ArrayList<PdfDocument3>) d.sink)) {
            PdfPageRenderer item = new PdfPageRenderer();
            item.model = data;
            items.add(item);
        }


        if (!items.isEmpty()) {
           // The current position is marked selected only when it is a valid index into items.
           boolean boolVal = DocScannerUtils2.isValidIndex(d.position,items);
            if (boolVal) {
                ((PdfPageRenderer) items.get(d.position)).withSetSelected(true);
            }
        }

        itemAdapter.add(items);
        recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(fastAdapter);
        recycler.setVisibility(View.VISIBLE);
        empty.setVisibility(View.VISIBLE);
        // The scroll target is the index argument, which can differ from the selected position.
        recycler.scrollToPosition(index);
    }



    /**
     * The result is inverted by showSaveMenu to decide the replace-current row. It returns true
     * for image output, for locked options, or when a target file is set.
     */
    public boolean isSaveEnabled(SaveOptions opt) {
        DocumentSet docs = documents;
        if ((opt.fileType != FileTypeEnum.IMAGE
                && !opt.locked
                && opt.targetFile == null)) {
            // Otherwise any document without a stored document object gives true. When every
            // document has one, the result is true only when no document is modified.
            for (PdfDocument3 model : ((ArrayList<PdfDocument3>) docs.sink)) {
                if (model.document == null) {
                    return true;
                }
            }
            // Example: a PDF, unlocked, no target, all documents stored, one edited: this returns
            // false, so showSaveMenu passes true for replace-current.
            return !docs.hasModifiedDocument();
        }
        return true;
    }


    /**
     * Opens the compress panel for the current document inside sizeLabel and then shows that
     * document's size in it.
     */
    public void showCompressOption() {
        BottomMenuHost watermarkSettings = sizeLabel;

        BottomMenuItem item = new BottomMenuItem(watermarkSettings, ModuleAppConfig.instance.getString(R.string.compress), CommunityMaterial.Icon.cmd_arrow_collapse, null, null);

        PdfDocument3 doc = documents.getCurrentDocument();
        // With no current document the method returns before any panel is shown.
        if (doc == null) return;

        CompressionSettings wmSettings = doc.settings;

        // The panel edits the document's own CompressionSettings object; PdfToolListener case 1
        // receives its result.
        PdfActionDialog d = new PdfActionDialog(activity,item,wmSettings,new PdfToolListener(this,1));

        watermarkSettings.showPanel(d);

        // The current document is read again after showing the panel and checked for null again
        // before its size is used.
        doc = documents.getCurrentDocument();
        if (doc == null) return;

        long estimatedSize = doc.getCurrentFile().length();


        watermarkSettings.setFileSize(estimatedSize);
    }



     /**
      * Gives the position of the first row whose menu id matches, counted across all rows, headers
      * included. Only BSMenuEntry rows can match, and -1 means no such row exists.
      */
     public static int findMenuIndex(BottomSheetMenu menu, BSMenu id) {
        ArrayList<OptionMenuItem> items = menu.items;
        for (int i = 0; i < items.size(); i++) {
            OptionMenuItem item = items.get(i);
            if (item instanceof BSMenuEntry) {
                BSMenuEntry v = (BSMenuEntry) item;
                if (v.dataModel.menu == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Opens the save path fragment; the flags travel as Bundle arguments under the keys the
     * fragment reads.
     */
    public void showSavePathDialog(boolean multipleFlag, boolean saveAsPdf, boolean openBatchEditor) {
        SavePathDialogFragment dialog = new SavePathDialogFragment();
        Bundle b = new Bundle();
        b.putBoolean("SAVE_AS_PDF", saveAsPdf);
        b.putBoolean("SAVE_MULTIPLE_FLAG", multipleFlag);
        b.putBoolean("OPEN_BATCH_EDITOR", openBatchEditor);
        b.putString("CONFIRM_BTN_TEXT", ModuleAppConfig.instance.getString(R.string.save_here));
        b.putString("DISABLED_CLICK_MSG", ModuleAppConfig.instance.getString(R.string.can_not_save_here));

        // Saving as PDF allows both images and PDFs as choices; otherwise only images are enabled.
        // The enum name is stored as a string.
        String enableDocs = (saveAsPdf ? SavePathDialogFragment.EnableDocs.IMAGE_AND_PDF_ENABLE : SavePathDialogFragment.EnableDocs.ONLY_IMAGE_ENABLE).name();
        b.putString("ENABLE_DOCS", enableDocs);

        dialog.setArguments(b);

        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        // The tag passed here names the fragment for the fragment manager.
        dialog.show(transaction, "AdvancePdfUiHelper");
    }

    /**
     * A single document, or a non-multiple save, goes straight to the path dialog. With multiple
     * documents, unsaved edits are confirmed first (confirmUnsavedChanges).
     */
    public void saveWithPathCheck(final boolean multiple, final boolean saveAsPdf) {
        if (documents.hasSingleDocument() || !multiple) {
            showSavePathDialog(multiple, saveAsPdf, false);
        } else {
            // Edited documents are saved (or their edits dropped) first, as
            // the screen asks before other multi-document steps; then the save path dialog opens.
            confirmUnsavedChanges(() -> showSavePathDialog(multiple, saveAsPdf, false));
        }
    }

    /**
     * Builds and shows the share sheet for the current document; a missing document or an empty
     * title shows a file-not-found toast instead.
     */
    public void showShareMenu() {

        final AdvancePDFActivity context = activity;
        DocumentSet documents = this.documents;
        PdfDocument3 value = documents.getCurrentDocument();
        if (value == null) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.file_not_found, context, 0);
            return;
        }

        DocumentMeta data = value.filters;

        String title = documents.getCurrentTitle(false);

        if (TextUtils.isEmpty(title)) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.file_not_found, context, 0);
            return;
        }

        // Expanded, large header, four columns; showSaveMenu sets up its sheet the same way.
        BottomSheetMenu menu = new BottomSheetMenu(context, title);
        menu.expanded = true;
        menu.largeHeader = true;

        menu.spanCount = 4;

        SaveOptions share = getShareOptions();
        // actionType is set on the shared options object each time the share sheet opens, so what
        // a later export does depends on this value.
        share.actionType = PDFShareSaveModel.ACTION_TYPE.SHARE;

        buildSizeSummary(getShareOptions().allDocuments);

        // creates the save options as well if they do not exist yet
        getSaveOptions();

        // The share options object is itself added as a row of the sheet.
        menu.add(getShareOptions());


        // The row label joins the page-size caption with the current page size name; tapping it is
        // expected to reach the listener as BSMenu.PAGE_SIZE.
        SpannableString label = TextStyler.combine(ModuleAppConfig.instance.getString(R.string.title_pdf_page_size) + ": ", data.pageSizeName);

        IconDrawable drawable = IconFactory.create(CommunityMaterial.Icon2.cmd_file_swap_outline);

        BottomSheetMenuItem pageSizeMenu = new BottomSheetMenuItem(BSMenu.PAGE_SIZE,label,drawable, false);

        menu.add(new BSMenuEntry(pageSizeMenu));

        // Zero-margin spacer rows separate the option groups.
        MenuHeader compressSpacer = new MenuHeader(0);
        compressSpacer.verticalMargin=0;
        menu.add(compressSpacer);

        // The size prefix is shown only for a single document; with several documents the compress
        // row shows just its label.
        String sizedetails = (documents.hasSingleDocument()) ? buildSizeSummary(getShareOptions().allDocuments) : "";


        label = TextStyler.combine(sizedetails, ModuleAppConfig.instance.getString(R.string.compress_now));




        drawable = IconFactory.create(CommunityMaterial.Icon.cmd_arrow_collapse);

        BottomSheetMenuItem compressOption = new BottomSheetMenuItem(BSMenu.COMPRESS, label, drawable, false);

        menu.add(new BSMenuEntry(compressOption));


        MenuHeader headershare = new MenuHeader(0);
        headershare.verticalMargin=0;
        menu.add(headershare);


        // The row's share button shares with the chosen options (the
        // export's share step), its cancel button closes the sheet.
        MenuButtonClickListener.Handler buttonHandler = kind -> {
            menu.dismiss();
            if (kind == 0) {
                // Only kind 0 starts the export; any other kind just closes the sheet.
                dialogState.exportWithProgress(getShareOptions());
            }
        };
        MenuCallbackItem showNext = new MenuCallbackItem();
        showNext.listener=buttonHandler;

        menu.add(showNext);


        // The header shows the full path of the current file; tapping it goes to PdfToolListener
        // case 2.
        String header = value.getCurrentFile().getPath();
        IconDrawable headerIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_share);
        headerIcon.paddingDp(6);
        menu.headerPath = header;
        menu.headerIcon = headerIcon;


       PdfToolListener headerClick=new PdfToolListener(this,2);

        menu.onHeaderClick = headerClick;
        menu.subtitle = buildCountSummary(getShareOptions().allDocuments);


        // While the sheet is open, changes to the share options call MenuRefreshCallback case 0 so
        // the sheet shows new values.
        share.onUpdate = new MenuRefreshCallback(this,menu,0);

       PdfToolListener toolsHelper = new PdfToolListener(this,3);


        // Taps on menu rows go to PdfToolListener case 3.
        menu.listener = toolsHelper;

        // menu.dialog is used right after this line, so the dismiss listener has to be attached
        // after build().show().
        menu.build().show();

        // Once the sheet is closed, option changes no longer refresh it.
        menu.dialog.setOnDismissListener(dialogInterface -> share.onUpdate = null);
    }


    /**
     * Builds and shows the save sheet; it mirrors the share sheet and adds save targets and two
     * save-mode rows.
     */
    public void showSaveMenu() {
        final AdvancePDFActivity context = activity;
        DocumentSet documents = this.documents;
        PdfDocument3 value = documents.getCurrentDocument();
        if (value == null) {

            ToastHelper.showToast(ModuleAppConfig.instance, R.string.file_not_found, context, 0);
            return;
        }

        String title = documents.getCurrentTitle(false);

        if (TextUtils.isEmpty(title)) {

            ToastHelper.showToast(ModuleAppConfig.instance, R.string.file_not_found, context, 0);
            return;
        }

        BottomSheetMenu menu = new BottomSheetMenu(context, title);
        menu.expanded = true;
        menu.largeHeader = true;
        menu.spanCount = 4;

        // Like the share sheet, this writes actionType onto the reused options object on each
        // opening.
        getSaveOptions().actionType = PDFShareSaveModel.ACTION_TYPE.SAVE;
        menu.add(getSaveOptions());

        SpannableString label = TextStyler.combine(ModuleAppConfig.instance.getString(R.string.title_pdf_page_size) + ": ", value.filters.pageSizeName);

        IconDrawable drawable = IconFactory.create(CommunityMaterial.Icon2.cmd_file_swap_outline);

        BottomSheetMenuItem pageSizeItem = new BottomSheetMenuItem(BSMenu.PAGE_SIZE,label,drawable, false);

        menu.add(new BSMenuEntry(pageSizeItem));


        MenuHeader compressSpacer = new MenuHeader(0);
        compressSpacer.verticalMargin=0;
        menu.add(compressSpacer);


        // As in the share sheet, the size prefix appears only when the set holds a single
        // document.
        String sizeDetail = documents.hasSingleDocument() ? buildSizeSummary(getSaveOptions().allDocuments) : "";

        label = TextStyler.combine(sizeDetail, ModuleAppConfig.instance.getString(R.string.compress_now));

        drawable = IconFactory.create(CommunityMaterial.Icon.cmd_arrow_collapse);

        BottomSheetMenuItem compressItem = new BottomSheetMenuItem(BSMenu.COMPRESS, label, drawable, false);

        menu.add(new BSMenuEntry(compressItem));



        MenuHeader spacerSm = new MenuHeader(0);
        spacerSm.verticalMargin=0;
        menu.add(spacerSm);




        // Replace-current depends on isSaveEnabled, inverted; see that method for the cases.
        boolean replaceEnabled = !isSaveEnabled(getSaveOptions());
        // Save-as-new requires options that are not locked, have no target file, and do not have
        // new files disabled.
        boolean saveAsNewEnabled = !getSaveOptions().locked && getSaveOptions().targetFile == null && !getSaveOptions().newFileDisabled;

        // The two computed flags are passed as the last argument; the storage and export rows
        // below pass false.
        menu.addItemWithTitle(BSMenu.SAVE_AS_NEW, BSMenu.SAVE_AS_NEW.title(), IconFactory.createColoredIcon(R.color.red_Orange, CommunityMaterial.Icon.cmd_content_save_all_outline), saveAsNewEnabled);
        menu.addItemWithTitle(BSMenu.REPLACE_CURRENT, BSMenu.REPLACE_CURRENT.title(), IconFactory.createColoredIcon(R.color.bright_orange, CommunityMaterial.Icon2.cmd_file_replace_outline), replaceEnabled);


        menu.addItem(BSMenu.PHONE_STORAGE, IconFactory.createColoredIcon(R.color.teal_green, CommunityMaterial.Icon.cmd_cellphone_android), false);
        menu.addItem(BSMenu.MY_DOCUMENTS, IconFactory.createColoredIcon(R.color.lime_green, CommunityMaterial.Icon2.cmd_folder), false);

        menu.addItem(BSMenu.SAVE_TO_CLOUD, IconFactory.createColoredIcon(R.color.signature_sky_blue, CommunityMaterial.Icon.cmd_cloud_upload), false);

        SaveOptions func = getSaveOptions();
        // MenuRefreshCallback case 1 becomes the options' onAction while this sheet exists.
        MenuRefreshCallback action = new MenuRefreshCallback(this,menu,1);

        func.onAction = action;

        PackageManager manager = activity.getPackageManager();
        try {
            // getPackageInfo throws when the package is not installed, so the Google Drive row is
            // added only when it is present.
            manager.getPackageInfo("com.google.android.apps.docs", PackageManager.GET_ACTIVITIES);
            menu.addItem(BSMenu.SAVE_TO_GOOGLE_DRIVE, IconFactory.createColoredIcon(R.color.orange_500, CommunityMaterial.Icon2.cmd_google_drive), false);
        } catch (Exception ignored) {

        }

        menu.addItem(BSMenu.SEND_TO_ME, IconFactory.createColoredIcon(R.color.deep_mauve, CommunityMaterial.Icon.cmd_email), false);
        menu.addItem(BSMenu.SAVE_AS_JPG, IconFactory.createColoredIcon(R.color.pink_500, CommunityMaterial.Icon.cmd_camera_image), false);



        BulletPointItem bulletPointSaveJpg = new BulletPointItem();

        // The gray colour goes into position, which this row type reads as its text colour.
        bulletPointSaveJpg.position = android.graphics.Color.GRAY; // BulletPointItem.position is the text colour (MultiTypeViewHolder)


        bulletPointSaveJpg.label = ModuleAppConfig.instance.getString(R.string.use_save_jpg_descr);






        menu.add(bulletPointSaveJpg);


        // The header shows the current file's full path with a save icon.
        String header = value.getCurrentFile().getPath();
        IconDrawable headerIcon = IconFactory.create(CommunityMaterial.Icon.cmd_content_save);
        headerIcon.paddingDp(6);
        menu.headerPath = header;
        menu.headerIcon = headerIcon;

       PdfToolListener create = new PdfToolListener(this,4);

        // Row taps go to PdfToolListener case 4 and header taps to case 5.
        menu.listener = create;



       PdfToolListener open = new PdfToolListener(this,5);

        menu.onHeaderClick = open;


        String detail = buildCountSummary(getSaveOptions().allDocuments);
        menu.subtitle = detail;

        SaveOptions holder = getSaveOptions();

        MenuRefreshCallback preview = new MenuRefreshCallback(this,menu,2);


        // Changes to the save options refresh this sheet through MenuRefreshCallback case 2 until
        // the dismiss listener clears it.
        holder.onUpdate = preview;
        menu.build().show();

        // The dialog exists only after create(), so the dismiss listener can be attached only
        // after show.
        // Once the sheet is closed, option changes no longer refresh it.
        menu.dialog.setOnDismissListener(dialogInterface -> holder.onUpdate = null);


        // When the set is not empty, TaskRunner4 case 5 is posted to run 500 ms later on a Handler
        // tied to the calling thread's looper.
        if (!((ArrayList<PdfDocument3>) documents.sink).isEmpty()) {
            Handler handler = new Handler();
            handler.postDelayed(new TaskRunner4(5,this,menu), 500);
        }
    }

    /**
     * Builds the tools sheet: core PDF tools, two conversion sections, and a More group; taps go
     * to PdfToolListener case 7.
     */
    public void showToolsMenu() {
        String defaultTitle = ModuleAppConfig.instance.getString(R.string.pdf_tools);



         DocumentSet d = documents;
        String title = d.getCurrentTitle(false);
        // An empty current title falls back to the generic PDF tools title.
        String menuTitle = !TextUtils.isEmpty(title) ? title : defaultTitle;

        BottomSheetMenu menu = new BottomSheetMenu(activity, menuTitle);

            PdfToolListener onConfig = new PdfToolListener(this,6);

        // Header taps are wired to PdfToolListener case 6 only when a current document exists.
        if (d.getCurrentDocument() != null) {
            menu.onHeaderClick= onConfig;
        }





        int headerRes = R.string.pdf_to_other_format;


        menu.spanCount = 4;


        menu.addItem(BSMenu.OPEN_PDF, IconFactory.createColoredIcon(R.color.red_500, CustomCDSFont.Icon.cds_picture_as_pdf), true);

        menu.addItem(BSMenu.ADD_MERGE_PDF, IconFactory.createColoredIcon(R.color.bright_orange, CommunityMaterial.Icon3.cmd_table_merge_cells), true);

        // Merge-open is offered only when more than one document is loaded.
        if (((ArrayList<PdfDocument3>) d.sink).size() > 1) {
            menu.addItem(BSMenu.MERGE_OPEN_PDF, IconFactory.createColoredIcon(R.color.teal_500, CommunityMaterial.Icon3.cmd_table_merge_cells), true);
        }

        menu.addItem(BSMenu.ADD_PAGE_FROM_GALLERY, IconFactory.createColoredIcon(R.color.pear, CommunityMaterial.Icon2.cmd_image_plus), true);
        menu.addItem(BSMenu.SPLIT_PDF, IconFactory.createColoredIcon(R.color.teal_green, CommunityMaterial.Icon3.cmd_table_split_cell), true);
        menu.addItem(BSMenu.PAGE_SIZE, IconFactory.createColoredIcon(R.color.lime_green, CommunityMaterial.Icon2.cmd_file_swap_outline), true);
        menu.addItem(BSMenu.PDF_PAGE_ADJUSTMENT, IconFactory.createColoredIcon(R.color.signature_sky_blue, CommunityMaterial.Icon2.cmd_file_edit), true);

        menu.addItem(BSMenu.ADD_PASSWORD, IconFactory.createColoredIcon(R.color.pink_A100, CommunityMaterial.Icon2.cmd_lock_plus), true);
        menu.addItem(BSMenu.REMOVE_PASSWORD, IconFactory.createColoredIcon(R.color.deep_mauve, CommunityMaterial.Icon2.cmd_lock_reset), true);
        menu.addItem(BSMenu.SIGNATURE, IconFactory.createColoredIcon(R.color.orange_300, CommunityMaterial.Icon3.cmd_signature_freehand), true);
        headerRes = R.string.pdf_to_other_format;

        String toOtherFormatTitle = ModuleAppConfig.instance.getString(headerRes);
        // Section header for converting PDFs to other formats.
        menu.add(new MenuHeader(toOtherFormatTitle));



        menu.addItem(BSMenu.PDF_TO_IMAGE_TOOL_KIT, IconFactory.createColoredIcon(R.color.green_300, CommunityMaterial.Icon2.cmd_image), true);


        menu.addItem(BSMenu.PDF_TO_TEXT, IconFactory.createColoredIcon(R.color.twitter, CommunityMaterial.Icon2.cmd_format_text), true);
        menu.addItem(BSMenu.PDF_TO_ZIP, IconFactory.createColoredIcon(R.color.pink_500, CommunityMaterial.Icon2.cmd_folder_zip), true);


        headerRes = R.string.other_format_to_pdf;
        String toPdfTitle = ModuleAppConfig.instance.getString(headerRes);

        // Section header for converting other formats into PDF.
        menu.add(new MenuHeader(toPdfTitle));

        menu.addItem(BSMenu.IMAGE_TO_PDF, IconFactory.createColoredIcon(R.color.brown_500, CustomCDSFont.Icon.cds_document_file_pdf1), true);
        menu.addItem(BSMenu.TEXT_TO_PDF, IconFactory.createColoredIcon(R.color.purple_500, CommunityMaterial.Icon3.cmd_text_box_outline), true);


        LinkedList tools = new LinkedList<>();

        String moreTitle = BSMenu.MORE.title();
        IconDrawable moreIcon = IconFactory.create(CommunityMaterial.Icon.cmd_dots_vertical_circle);
        // The More item opens a group; rename joins it only when a current document exists, while
        // long image and link are always in it.
        BottomSheetMenuItem item = new BottomSheetMenuItem(BSMenu.MORE, moreTitle, moreIcon);


        if (d.getCurrentDocument() != null) {
            String renameTitle = BSMenu.RENAME.title();
            IconDrawable renameIcon = IconFactory.createColoredIcon(R.color.deep_slate_blue, CommunityMaterial.Icon3.cmd_rename_box);
            BottomSheetMenuItem renameItem = new BottomSheetMenuItem(BSMenu.RENAME, renameTitle, renameIcon, 0);
            tools.add(new BSMenuEntry(renameItem));
        }


        String longImageTitle = BSMenu.LONG_IMAGE.title();
        IconDrawable longImageIcon = IconFactory.createColoredIcon(R.color.amber_500, CommunityMaterial.Icon2.cmd_file_image_outline);
        BottomSheetMenuItem longImageItem = new BottomSheetMenuItem(BSMenu.LONG_IMAGE, longImageTitle, longImageIcon, 0);
        tools.add(new BSMenuEntry(longImageItem));

        String linkTitle = BSMenu.LINK.title();
        IconDrawable linkIcon = IconFactory.createColoredIcon(R.color.deep_purple_600, CommunityMaterial.Icon2.cmd_link_variant_plus);
        BottomSheetMenuItem linkItem = new BottomSheetMenuItem(BSMenu.LINK, linkTitle, linkIcon, 0);
        tools.add(new BSMenuEntry(linkItem));

        menu.addGroup(item, tools);


        menu.listener = new PdfToolListener(this,7);

        menu.expanded = true;

        PdfDocument3 value = d.getCurrentDocument();
        // With no current document the header path is null.
        String documentPath = value != null ? value.getCurrentFile().getPath() : null;


        IconDrawable headerIcon = IconFactory.create(CustomCDSFont.Icon.cds_document_file_pdf1);
        headerIcon.paddingDp(6);
        menu.headerPath  = documentPath;
        menu.headerIcon = headerIcon;
        menu.build().show();




    }

    /**
     * With no unsaved changes the success callback runs at once and no dialog is shown. Otherwise
     * Save and Discard both continue through UnsavedChangesDialogListener, and Cancel continues through
     * neither.
     */
    public void confirmUnsavedChanges(final SuccessCallback success) {
        // Unsaved edits anywhere in the set trigger the dialog, not only edits to the current
        // document.
        boolean shouldAskToSaveChanges = documents.hasModifiedDocument();
        if (!shouldAskToSaveChanges) {
            success.success(); // Nothing unsaved, proceed with the operation
            return;
        }

        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
        dialog.title(R.string.save_changes);
        dialog.content(R.string.save_edited_docs_to_continue_warning);

        dialog.positiveText(R.string.save);
        dialog.negativeText(R.string.discard);
        dialog.neutralText(R.string.cancel);




        dialog.onPositive(new UnsavedChangesDialogListener(this, success,0));


        dialog.onNegative(new UnsavedChangesDialogListener(this, success,1));


        // Cancel gets a handler that is not given the success callback.
        dialog.onNeutral(new AccessibilityActionHelper(29));

        dialog.show();
    }

    /**
     * Shows searchBar as a loading indicator and sets isLoading, which makes hideLoadingBar leave
     * the bar up.
     */
    public void showLoading() {
        final RelativeLayout content = searchBar;
        content.setVisibility(View.VISIBLE);
        isLoading = true;
    }


}
