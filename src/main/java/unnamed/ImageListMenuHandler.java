/*
 * Handles taps on the bottom menu of a page-list editing screen and keeps that menu and the
 * thumbnail strip in step with the activity's page list. onMenuItemClicked is the entry point.
 * After an empty-list guard, it branches on the menu value to open dialogs, start activities,
 * write to the database or post bus events. Callbacks receive this handler so they can call back
 * into it. The activity's imageList and current page are the shared state. bottomAdapter rows are
 * located by findMenuIndex and patched in place by the refresh methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.NotesOnDocumentActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ImageListBottomMenuModel;
import com.cv.docscanner.model.ImageListMenuEnum;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.helper.PrintHelper;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

public final class ImageListMenuHandler {

    /**
     * Owning screen. It supplies imageList, the current page, the pager position and the folder
     * bean used by the menu branches.
     */
    public BatchEditorActivity activity;
    public SPEHRecycler recycler;
    /**
     * Its current item selects the page that PRINT turns into a PDF and prints.
     */
    public ViewPager2 pager;

    public MaterialCardView topCard;
    public MaterialCardView bottomCard;
    public LinearLayout container;
    public RelativeLayout toolbarLayout;
    public IconicsImageView backIcon;
    public IconicsImageView moreIcon;
    public Chip chip;
    /**
     * Thumbnail strip adapter, which refreshItems clears and refills from items.
     */
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter thumbAdapter;
    /**
     * Bottom menu adapter. findMenuIndex locates its ImageListBottomMenuModel rows, and the
     * refresh methods change them in place.
     */
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter bottomAdapter;
    /**
     * COPY_TEXT makes it visible, and its enabled state decides whether applySystemBarStyle tints
     * the navigation bar.
     */
    public CopyTextHelper copyTextHelper;
    public Handler mainHandler;
    public View rootView;
    /**
     * Rows handed to thumbAdapter, one PageWrapper per batch item in list order, rebuilt on every
     * refreshItems call.
     */
    public ArrayList items;


    /**
     * Runs once per menu tap. Most branches read the current page from the activity, so they
     * depend on the list holding at least one page.
     */
    public final void onMenuItemClicked(ImageListMenuEnum menu) {
        ArrayList<BatchItem> batchItems = activity.imageList;

        // Every menu except BACK needs at least one page, so an empty list shows a toast and
        // returns here. A null list is not stopped by this check and falls through to the
        // branches.
        if (menu != ImageListMenuEnum.BACK &&
                batchItems != null &&
                batchItems.size() == 0) {

            Context context = ModuleAppConfig.instance;
            String message = context.getString(R.string.no_items_found);

            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        // DELETE only builds and shows a confirmation dialog; the removal itself is left to
        // DialogActionHandler when Delete is pressed.
        if (menu == ImageListMenuEnum.DELETE) {
            try {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View layout = inflater.inflate(R.layout.dialog_delete_folder_custom, null);

                TextView txtDesc = layout.findViewById(R.id.content_msg);
                TextView txtSubHeader = layout.findViewById(R.id.note_tag);
                CheckBox imgArrow = layout.findViewById(R.id.checkbox_prompt);

                Context context = ModuleAppConfig.instance;

                String message = context.getString(R.string.delete_confirm);
                String note = context.getString(R.string.single_doc_will_be_removed_all_server);

                txtDesc.setText(message);

                // The current page and its file model are captured here and passed to the confirm
                // handler.
                BatchItem currentItem = activity.getCurrentItemData();
                FileDataModel model = currentItem.fileDataModel;

                if (model != null && CVDatabaseHandler.getInstance().getImageIds(model.folderId).size() <= 1) { // the document's only page

                    txtSubHeader.setVisibility(View.VISIBLE);
                    txtSubHeader.setText(note);

                } else {
                    txtSubHeader.setVisibility(View.GONE);
                }

                String moveToTrash = context.getString(R.string.move_to_trash);
                imgArrow.setText(moveToTrash);


                PreferenceStore globalSettings =
                        ModuleAppConfig.instance.getPreferenceHelper();

                SharedPreferences prefs = globalSettings.prefs;

                // The trash checkbox starts from the stored preference and is checked when no
                // value has been stored yet.
                boolean isTrash = prefs.getBoolean("DELETE_REMEMBER_ME_KEY", true);

                imgArrow.setChecked(isTrash);

                String confirmation = context.getString(R.string.confirmation);
                String delete = context.getString(R.string.delete);
                String cancel = context.getString(R.string.cancel);


                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
                builder.title(confirmation);
                builder.customView(layout, true);
                // Back presses and outside taps cannot dismiss the dialog, so only the two buttons
                // close it.
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.positiveText(delete);
                // The confirm handler is given the checkbox itself rather than its value, so it
                // can read the choice as it stands when Delete is pressed.
                builder.onPositive(new DialogActionHandler(this, currentItem, model, imgArrow, 5));
                builder.negativeText(cancel);
                builder.onNegative((dialog, which) -> dialog.dismiss());
                builder.show();

            } catch (Exception ex) {
                Context context = ModuleAppConfig.instance;
                String resString = context.getString(R.string.unable_to_process_request);

                Toast.makeText(activity, resString, Toast.LENGTH_SHORT).show();
            }

        } else if (menu == ImageListMenuEnum.EDIT) {

            // EDIT and MOVE are passed straight to the activity.
            activity.openEditor();

        } else if (menu == ImageListMenuEnum.MOVE) {
            activity.openMoveDialog();

        } else if (menu == ImageListMenuEnum.OCR) {
            Locale locale = ModuleAppConfig.currentLocale;

            // With a network connection OCR starts at once; otherwise a storage permission request
            // is made with a callback that holds this handler.
            if (com.cv.bellafen.common.helper.NetChecks.isOnline(activity)) {
                runOcr();
            } else {

                activity.getPermissionHelper().requestStoragePermission(new ImageListMenuCallbacks(this));
            }

        } else if (menu == ImageListMenuEnum.BACK) {

            activity.onBackPressed();

        } else if (menu == ImageListMenuEnum.SHARE) {

            // Labels and icons are paired by index: index 0 acts on the current page and index 1
            // on the whole set.
            String[] textList = new String[2];
            IconDrawable[] iconList = new IconDrawable[2];

            textList[0] = activity.getString(R.string.share_this_image);
            textList[1] = activity.getString(R.string.share_entire_image);

            iconList[0] = IconFactory.createWhiteLargeIcon(CommunityMaterial.Icon2.cmd_image_outline);
            iconList[1] = IconFactory.createWhiteLargeIcon(CommunityMaterial.Icon2.cmd_image_multiple_outline);

            ArrayList batchItems1 = activity.imageList;

            // The whole list is passed, so a single page is shared at once while several pages
            // open the chooser.
            showOperationChooser(batchItems1, textList, iconList, PDFOperation.SHARE);

        } else if (menu == ImageListMenuEnum.SAVE) {
            String[] textList = new String[2];
            IconDrawable[] iconList = new IconDrawable[2];

            textList[0] = activity.getString(R.string.save_this_file);
            textList[1] = activity.getString(R.string.save_entire_file);

            iconList[0] = IconFactory.createWhiteLargeIcon(CommunityMaterial.Icon2.cmd_file_document_outline);
            iconList[1] = IconFactory.createWhiteLargeIcon(CommunityMaterial.Icon2.cmd_file_document_multiple_outline);

            ArrayList batchItems1 = activity.imageList;

            // Same two-option pattern as SHARE, with the save-as-PDF operation.
            showOperationChooser(batchItems1, textList, iconList, PDFOperation.SAVE_AS_PDF);

        } else if (menu == ImageListMenuEnum.RESIZE) {

            // RESIZE always sends every page's file model, not only the current page, to the
            // compression screen.
            ArrayList<BatchItem> batchItems1 = activity.imageList;

            PDFJpegOpenModel model =
                    new PDFJpegOpenModel(activity)
                            .setFileDataModels(extractFileModels(batchItems1));

            ImageSettings.startCompressedPdfActivity(model);

        } else if (menu == ImageListMenuEnum.FAVORITE) {
            BatchItem item = activity.getCurrentItemData();
            FileDataModel fileDataModel = item.fileDataModel;
            long fileId = fileDataModel.id;

            // Only a value of exactly 1 counts as favourite; any other value is switched to 1. The
            // database and the in-memory model are both updated, so the icon refresh below reads
            // the new value.
            if (fileDataModel.favorite == 1) {
                CVDatabaseHandler cvDatabaseHandler =
                        CVDatabaseHandler.getInstance();

                cvDatabaseHandler.setImageFavorite(0, fileId);
                fileDataModel.favorite = 0;

                Context context = ModuleAppConfig.instance;
                String message = context.getString(R.string.marked_as_unfavourite);

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

            } else {
                CVDatabaseHandler cvDatabaseHandler = CVDatabaseHandler.getInstance();

                cvDatabaseHandler.setImageFavorite(1, fileId);
                fileDataModel.favorite = 1;

                Context context = ModuleAppConfig.instance;
                String message = context.getString(R.string.marked_as_favourite);

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            // The menu icon is refreshed from the in-memory model first. The two bus events then
            // ask listeners to reload the file and favourites lists.
            refreshFavouriteIcon();

            EventBus.getDefault().post(new UtilBusEvent.Refreshfile());

            EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());

        } else if (menu == ImageListMenuEnum.PDF) {
            ArrayList<BatchItem> pdf = activity.imageList;

            // Two or more pages open a chooser for the current or the entire document, while a
            // single page is exported directly. For example, 3 pages show the dialog and 1 page
            // calls exportCurrentPage.
            if (pdf.size() > 1) {
                String[] textList = new String[2];

                textList[0] = activity.getString(R.string.convert_current_document);
                textList[1] = activity.getString(R.string.convert_entire_document);

                IconDrawable[] iconList = new IconDrawable[2];

                iconList[0] = IconFactory.createWhiteLargeIcon(CustomCDSFont.Icon.cds_document_file_pdf1);
                iconList[1] = IconFactory.createWhiteLargeIcon(CustomCDSFont.Icon.cds_picture_as_pdf);

                IconTextAdapter adapter = new IconTextAdapter(activity, textList, iconList);

                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);

                dialogBuilder.setTitle(R.string.open_pdf);
                dialogBuilder.setAdapter(adapter,
                        new DialogClickListener(5, this, pdf));
                dialogBuilder.show();

            } else {
                exportCurrentPage();
            }

        } else if (menu == ImageListMenuEnum.RETAKE) {

            BatchItem item = activity.getCurrentItemData();
            FileDataModel model = item.fileDataModel;
            long imageId = model.id;

            Intent intent = new Intent(activity, NewCameraXActivity.class);
            // The camera screen receives the id of the page being retaken, an onlySignatureMenu
            // flag set to true and the folder bean.
            intent.putExtra("RETAKE_IMAGE_ID", imageId);
            intent.putExtra("onlySignatureMenu", true);

            intent.putExtra("folderDataModalKey", activity.batchData.getFolderBean());

            activity.startActivity(intent);

        } else if (menu == ImageListMenuEnum.ALL_EDITING) {

            try {
                // The editor opens at the pager position, and this screen finishes only if that
                // call returns; if it throws, the error is logged and the screen stays open.
                int currentPosition = activity.currentPagerPosition;

                CaptureSessionStore.openDocumentEditor(activity, activity.batchData.getFolderBean().documentId, currentPosition);
                activity.finish();

            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        } else if (menu == ImageListMenuEnum.MULTI_EDITING) {

            CVDatabaseHandler cvDb = CVDatabaseHandler.getInstance();
            // Page ids come from the database for the folder rather than from this screen's
            // imageList, so they reflect what is stored.
            ArrayList<FileDataModel> fl = cvDb.getImagesInFolder(activity.batchData.getFolderBean().documentId);

            EditorSourceDataModel model = new EditorSourceDataModel();
            model.setFileDataModelIds(FileDataModel.getIds(fl));
            model.showCropDialogWithOriginalImage = true;

            CaptureSessionStore.openEditor(activity, model);

        } else if (menu == ImageListMenuEnum.SET_NAME) {

            LayoutInflater inflater = LayoutInflater.from(activity);

            View layout =
                    inflater.inflate(R.layout.radio_button_box, null);

            MaterialRadioButton imgButton =
                    layout.findViewById(R.id.pdf_from_internal_storage_btn);

            MaterialRadioButton docButton =
                    layout.findViewById(R.id.pdf_from_document_manager_btn);

            // The first radio button is labelled as the document and the second as the page; both
            // are passed to MenuChoiceListener with code 3 for the OK press.
            imgButton.setText(R.string.document);
            docButton.setText(R.string.page);

            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);

            alertDialogBuilder.setTitle(R.string.rename);

            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setView(layout);

            alertDialogBuilder.setPositiveButton(R.string.ok,
                    new MenuChoiceListener(this, imgButton, docButton, 3));

            // Cancel goes to DialogClickAction with code 20, and because the dialog is not
            // cancelable, only these two buttons close it.
            alertDialogBuilder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel),
                    new DialogClickAction(20));

            alertDialogBuilder.show();

        } else if (menu == ImageListMenuEnum.ROTATE) {

            // The loading dialog is shown first and handed to the UI-thread continuation.
            // SupplierTask runs on the background executor, and ResultHandler2 then gets its
            // result on the main thread.
            com.afollestad.materialdialogs.MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(activity);

            SupplierTask task = new SupplierTask(this, 10);

            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task)
                    .continueWith(new ResultHandler2(6, this, progressDialog),
                            TaskResult.UI_THREAD_EXECUTOR);

        } else if (menu == ImageListMenuEnum.NOTE) {
            BatchItem item = activity.getCurrentItemData();
            FileDataModel model = item.fileDataModel;

            Intent intent = new Intent(activity, NotesOnDocumentActivity.class);

            intent.putExtra("file_data_model", model);
            activity.startActivity(intent);

        } else if (menu == ImageListMenuEnum.MORE_OPTIONS) {

            // More options appear after a one-second delay posted on the shared main handler, not
            // on this class's mainHandler field.
            MainThreadHandler.mainHandler.postDelayed(
                    new EditorActionRunnable(this, 1), 1000L);

        } else if (menu == ImageListMenuEnum.PRINT) {

            ArrayList printFiles = new ArrayList<>();

            // The printed page is taken by the pager's position, not by activity.getCurrentItemData(),
            // so the two must agree.
            String fileDataPath = ((BatchItem) activity.imageList
                    .get(pager.getCurrentItem()))
                    .fileDataModel.getFile()
                    .getPath();

            File file = new File(fileDataPath);
            printFiles.add(file);


            // The export request holds only the current page's file and writes into the document
            // temp directory.
            PdfExportRequest model =
                    new PdfExportRequest(
                            printFiles,
                            ScannerDirectories.getDocTempDir(),
                            "folderName"
                    );

            // If building the print file fails, a toast is shown and nothing is printed; a failure
            // of the print helper is also reported with a toast.
            String printPath = null;

            try {
                printPath = PdfExportUtils.createPdfFromSources(model, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (printPath == null) {
                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                return;
            }

            // Print events are logged only after the PDF has been created.
            BillingUtils.logEvent("IMAGE PRINT");
            AppLog.log("getActivity: click:print");


            try {
                PrintHelper.printFile(activity, printPath);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
            }

        } else if (menu == ImageListMenuEnum.COPY_TEXT) {

            try {
                // A failure to show the copy-text panel is logged and not shown to the user.
                copyTextHelper.setVisible(true);
            }
            catch (Exception e) {
                ErrorLogger.log(e);
            }

        }
    }

    /**
     * Sends only the current page to the compressed PDF screen as a single file; PDF uses it when
     * the list has one page.
     */
    public final void exportCurrentPage() {
        BatchItem item = activity.getCurrentItemData();

        ArrayList<FileDataModel> fileDataModels = new ArrayList<>();
        fileDataModels.add(item.fileDataModel);

        PDFJpegOpenModel model =
                new PDFJpegOpenModel(activity)
                        .setFileDataModels(fileDataModels)
                        .setSingleFile(true);

        ImageSettings.startCompressedPdfActivity(model);
    }

    public final void enterImmersiveMode() {
        try {


            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            // Translucent status is cleared before the immersive flags are applied, and the method
            // ends by moving the top card to 52 dp.
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(params);


            View decorView = window.getDecorView();
            // Sticky immersive mode hides the navigation bar while the layout stays full-screen
            // and stable; a swipe shows the bars only briefly.
            int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            decorView.setSystemUiVisibility(flags);

            setTopCardMarginDp(52);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Reverses enterImmersiveMode: the system UI returns to a stable layout only, the status bar
     * icon style follows the theme surface colour, and the top card margin returns to 20 dp.
     */
    public final void applySystemBarStyle() {
        Activity activity = this.activity;

        try {



            Window window = activity.getWindow();
            View decorView = window.getDecorView();


            // Setting LAYOUT_STABLE alone drops the immersive and hide-navigation flags that
            // enterImmersiveMode set.
            int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            decorView.setSystemUiVisibility(systemUiVisibility);


            // Falls back to 0 when the theme does not resolve colorSurface.
            int color = com.google.android.material.color.MaterialColors.getColor(activity, R.attr.colorSurface, 0);


            int sdkInt = Build.VERSION.SDK_INT;

            // API 30 and later use WindowInsetsController. Older levels use the legacy
            // light-status-bar flag instead, set only when isLightColor returns false.
            if (sdkInt >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = window.getInsetsController();

                if (controller != null) {
                    boolean isLight = ThemeColors.isLightColor(color);

                    // isLightColor is true for dark colours: the light-status-bar appearance
                    // (dark icons) is applied over a light surface and cleared over a dark one.
                    controller.setSystemBarsAppearance(
                            isLight ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
            } else {

                if (!ThemeColors.isLightColor(color)) {
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(systemUiVisibility);
                }
            }

            CopyTextHelper accessHelper = copyTextHelper;
            // When the copy-text helper is enabled, the navigation bar takes the ec_color
            // resource.
            boolean isEsrEnabled = accessHelper.isEnabled();

            if (isEsrEnabled) {
                int ecColorValue = androidx.core.content.ContextCompat.getColor(activity, R.color.ec_color);

                window.setNavigationBarColor(ecColorValue);
            }

            // Runs last, so an exception earlier in the method skips the margin change and is only
            // logged.
            setTopCardMarginDp(20);

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }







    public static int instanceCount = 0;

    /**
     * Returns each item's file model in list order. Null models are copied as they are, and an
     * element that is not a BatchItem throws ClassCastException.
     */
    public static ArrayList extractFileModels(ArrayList batchItems) {
        ArrayList result = new ArrayList<>();

        for (BatchItem item : (ArrayList<BatchItem>) batchItems) {
            FileDataModel model = item.fileDataModel;

            result.add(model);
        }

        return result;
    }

    /**
     * Linear scan of the bottom menu that returns the first row whose menu value matches the
     * target. It returns -1 when no row matches or when the rows are not menu models.
     */
    public final int findMenuIndex(ImageListMenuEnum target) {

        for (int i = 0; i < bottomAdapter.getAdapterItems().size(); i++) {
            IItem item = bottomAdapter.getAdapterItem(i);

            if (item instanceof ImageListBottomMenuModel) {
                ImageListBottomMenuModel menuItem = (ImageListBottomMenuModel) item;

                if (menuItem.imageListMenuEnum == target) {

                    return i;
                }
            }
        }

        return -1;
    }

    public final void refreshItems() {

        // Both the list and the adapter are cleared first, so repeated calls do not duplicate
        // rows.
        items.clear();
        thumbAdapter.clear();


        Iterator<BatchItem> iterator = activity.imageList.iterator();

        while (iterator.hasNext()) {
            BatchItem item = iterator.next();

            PageWrapper wrapper = new PageWrapper(item);
            items.add(wrapper);
        }


        // All wrappers are added in one call, followed by a single full data-set change notice.
        thumbAdapter.add(items);
        thumbAdapter.notifyAdapterDataSetChanged();
    }


    /**
     * With exactly one item the current page is processed at once with no dialog; with several the
     * user chooses current page or entire set. The size check uses the items argument, but the
     * single case reads activity.getCurrentItemData().
     */
    public final void showOperationChooser(ArrayList items, String[] textList,
                                           IconDrawable[] iconList, PDFOperation operation) {
        int size = items.size();
        BatchEditorActivity activity = this.activity;

        // Single item: directly process
        if (size == 1) {
            BatchItem item = activity.getCurrentItemData();
            FileDataModel model = item.fileDataModel;

            PDFJpegOpenModel pdfModel =
                    new PDFJpegOpenModel(activity)
                            .setFileDataModels(model)
                            .setPdfOperation(operation)
                            .setSingleFile(true);

            ImageSettings.startCompressedPdfActivity(pdfModel);

        } else {
            // Multiple items: show options dialog
            IconTextAdapter adapter = new IconTextAdapter(activity, textList, iconList);

            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);

            // The listener receives the operation, the full list and code 2, and handles the row
            // the user picks.
            MenuChoiceListener listener = new MenuChoiceListener(this, operation, items, 2);

            dialogBuilder.setAdapter(adapter, listener);

            dialogBuilder.show();
        }
    }



    /**
     * Refreshes the NOTE row's text for the current page. It does nothing when the list is empty,
     * the page id is not positive or no NOTE row exists, and it logs any error.
     */
    public final void refreshNoteText() {
        try {
            if (activity.imageList != null && !activity.imageList.isEmpty()) {
                BatchItem item = activity.getCurrentItemData();
                final long id = item.fileDataModel.id;

                int index = findMenuIndex(ImageListMenuEnum.NOTE);

                if (index >= 0 && id > 0 && bottomAdapter.getAdapterItem(index) instanceof ImageListBottomMenuModel) {
                    ImageListBottomMenuModel entry = (ImageListBottomMenuModel) bottomAdapter.getAdapterItem(index);
                    FileDataModel model;

                    // Fetch the latest image data
                    CVDatabaseHandler cvDatabaseHandler = CVDatabaseHandler.getInstance();
                    // The record is reread from the database rather than taken from the cached
                    // model. If the record is missing, the row keeps its old text and is not
                    // redrawn.
                    model = cvDatabaseHandler.getImage(id, false);

                    // Update the menu info
                    if (model != null) {
                        // Only the changed row is redrawn.
                        entry.noteStr = model.notes;
                        bottomAdapter.notifyItemChanged(index);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Passes every page's file model in list order, plus the current page's model, to the OCR
     * screen.
     */
    public final void runOcr() {
        ArrayList fileDataModelList = new ArrayList();
        Iterator iterator = activity.imageList.iterator();

        BatchItem item;

        while (iterator.hasNext()) {
            item = (BatchItem) iterator.next();
            fileDataModelList.add(item.fileDataModel);
        }

        item = this.activity.getCurrentItemData();
        FileDataModel currentItem = item.fileDataModel;

        OcrActivity.startWithDocument(this.activity, fileDataModelList, currentItem);
    }

    /**
     * Copies the current page's favourite value into the FAVORITE row's viewMode and redraws only
     * that row. It skips the update when the list is empty, the row is absent or the model is
     * null.
     */
    public final void refreshFavouriteIcon() {
        try {
            ArrayList batchItems = this.activity.imageList;
            if (batchItems != null && !batchItems.isEmpty()) {
                BatchItem item = this.activity.getCurrentItemData();
                FileDataModel model = item.fileDataModel;
                int index = this.findMenuIndex(ImageListMenuEnum.FAVORITE);
                if (index >= 0) {
                    if (model != null && this.bottomAdapter.getAdapterItem(index) instanceof ImageListBottomMenuModel) {
                        ((ImageListBottomMenuModel) this.bottomAdapter.getAdapterItem(index)).viewMode = model.favorite;
                        this.bottomAdapter.notifyItemChanged(index);
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. For example, 52 dp
     * at density 2.75 gives 143 px and 20 dp at density 1.5 gives 30 px. The card's layout params
     * must be RelativeLayout params, or the cast throws.
     */
    public final void setTopCardMarginDp(int marginDp) {
        int marginPx =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        marginDp,
                        activity.getResources().getDisplayMetrics()
                );

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) topCard.getLayoutParams();

        params.topMargin = marginPx;
        topCard.setLayoutParams(params);
    }


}
