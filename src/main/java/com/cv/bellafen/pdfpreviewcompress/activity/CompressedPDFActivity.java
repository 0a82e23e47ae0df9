/*
 * Compresses the currently selected PDF document in a background task and previews the output file
 * in a PDF viewer, with a file-size card, a bottom options menu and, when there are several
 * documents, a horizontal list for switching between them. onCreate builds one PdfDocumentHolder
 * and one WatermarkSettings and shares both with the AppHelperHub runner and the
 * CompressedPdfActionHandler. It then restores or loads the documents, wires the menu, and calls
 * startCompression. startCompression sets compressionRunning and submits a TaskCallable on the
 * background executor, and CompressionDoneCallback continues on the UI thread. loadPdfView shows a
 * finished file. EventBus settings events start a new run, or set settingsChanged so that onStart
 * runs it once the screen is visible again.
 */
package com.cv.bellafen.pdfpreviewcompress.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.SelectablePDFView;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ActionDialogBinder;
import unnamed.ActivityClickListener;
import unnamed.ActivityUtils;
import unnamed.ApiCompat;
import unnamed.AppHelperHub;
import unnamed.BackPressHandler;
import unnamed.BottomMenuHost;
import unnamed.CompressedPdfActionHandler;
import unnamed.CompressedPdfListener;
import unnamed.CompressionDoneCallback;
import unnamed.CompressionSettings;
import unnamed.CropCallback;
import unnamed.CropResultListener;
import unnamed.DocScannerUtils2;
import unnamed.EnumOptionItem;
import unnamed.FileSizeItem;
import unnamed.DialogClickHandler;
import unnamed.DocumentWatermarkState;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.FitTypeHandler;
import unnamed.FolderSaveHelper;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ImageCropDialog;
import unnamed.ImageGroupItem;
import unnamed.KeyValueStore;
import unnamed.MenuDividerItem;
import unnamed.MenuHeader;
import unnamed.MenuRunnable;
import unnamed.PdfCompressMenuHandler;
import unnamed.PdfDocument2;
import unnamed.PdfDocumentHolder;
import unnamed.PdfExportUtils;
import unnamed.PdfLoadCallback;
import unnamed.PreferenceStore;
import unnamed.PreviewLoader;
import unnamed.ProgressDialogHelper;
import unnamed.PickedImagesListener;
import unnamed.RetryWithCodeListener;
import unnamed.TaskCallable;
import unnamed.TaskResult;
import unnamed.ThemeColors;
import unnamed.ToastEvent;
import unnamed.CompressPdfWatermarkEditor;
import unnamed.WatermarkMenuHelper;
import unnamed.WatermarkSettings;

/**
 * Screen that compresses the selected PDF document in the background and previews the result. It
 * also relays picked bitmaps and picked items to handlers held in cropDialog, and restarts
 * compression when a retry is requested with an error code.
 */
public class CompressedPDFActivity extends BaseActivity implements CropCallback, RetryWithCodeListener {

    /**
     * Initial value of currentPage; the restore path falls back to the literal 0 instead.
     */
    public static final int defaultPageIndex = 0;
    public SelectablePDFView pdfView;
    public CompressedPdfActionHandler actionHandler;
    public BackPressHandler backPressedCallback;
    /**
     * Shared with the runner and the actionHandler: its source list holds the documents, and
     * currentIndex picks the one that is compressed and shown.
     */
    public PdfDocumentHolder documentHolder;
    /**
     * Set to true in startCompression before the task is submitted; startCompression and both
     * settings handlers check it so a second run does not start on top of one in progress.
     */
    public boolean compressionRunning = false;
    /** Set when the PDF settings change while another screen covers this one; the preview is compressed again on return. */
    public boolean settingsChanged;
    public PreferenceStore prefs;
    public RecyclerView multiPdfList;
    public TextView sizeTextView;
    public FolderSaveHelper activityResultHelper;
    public MaterialCardView sizeCardView;
    public RelativeLayout progressLayout;
    public WatermarkSettings watermarkSettings;
    /**
     * Page the viewer opens at. It is saved under CURRENT_PAGE_KEY and, on a reload of an already
     * compressed document, is refreshed from the viewer first so the same page stays in view.
     */
    public int currentPage = defaultPageIndex;
    /**
     * Carries this activity, the document holder and the watermark settings; each TaskCallable
     * built in startCompression receives it.
     */
    public AppHelperHub compressionRunner;
    /**
     * Starts at -1 and, in this class, is only reported by getDebugState.
     */
    public double availableStorageMB = -1;

    public final KeyValueStore dataBag = new KeyValueStore();
    public boolean isReady = true;
    public Toast toast;
    /** Output options of the share/save panel (PDFShareSaveModel reads and sets them). */
    public com.cv.bellafen.common.helper.ProcessingSettings processingSettings = new com.cv.bellafen.common.helper.ProcessingSettings();
    /**
     * Holds the listeners that applyCrop and the request-code-5 branch of onActivityResult forward
     * their results to.
     */
    public final ImageCropDialog cropDialog = new ImageCropDialog(11, false);

    public CompressedPDFActivity() {
        // The map is created at construction, so dataBag is usable before onCreate runs.
        dataBag.values = new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compressed_pdf);
        // The null check keeps the back-press callback from being registered twice on the same
        // instance.
        if (backPressedCallback == null) {
            backPressedCallback = new BackPressHandler(this, 6);
            getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }
        // Called after setContentView so the views it looks up exist; onConfigurationChanged
        // repeats it.
        applyInsets();
        FileUtils.init();
        unnamed.BillingUtils.log("CompressedPDfActivity Open");

        // Drops any default-settings change posted before this screen opened. Otherwise,
        // registering below would deliver it and reset the watermark settings that are set up
        // here.
        EventBus.getDefault().removeStickyEvent(UtilBusEvent.DefaultPDFSettingsChanged.class);
        // Events posted before this point are discarded, so the settings events handled below only
        // reflect changes made after this screen opened.
        prefs = ModuleAppConfig.instance.getPreferenceHelper();
        // A single instance is handed to the runner, the actionHandler and the watermark editor;
        // loadFromPreferences later resets it in place, so all of them see the change.
        watermarkSettings = new WatermarkSettings();

        PdfDocumentHolder documentState = new PdfDocumentHolder();
        documentState.source = new ArrayList<>();
        documentState.currentIndex = 0;
        // lock points back to this activity; the save and restore code casts it to reach
        // currentPage.
        documentState.lock = this;
        documentHolder = documentState;
        AppHelperHub runner = new AppHelperHub();
        runner.first = this;
        runner.second = documentState;
        runner.third = watermarkSettings;
        compressionRunner = runner;

        pdfView = findViewById(R.id.pdfView);
        pdfView.setupSelection();
        progressLayout = findViewById(R.id.pdf_loader);
        progressLayout.setOnClickListener(new ActivityClickListener(this, 0));
        sizeTextView = findViewById(R.id.size_text_view);
        activityResultHelper = new FolderSaveHelper(this);
        sizeCardView = findViewById(R.id.size_card_view);
        sizeCardView.setOnClickListener(new ActivityClickListener(this, 1));

        // Restore the PDF state from the saved bundle, or load the documents fresh
        if (savedInstanceState != null) {
            // This is the same list object as documentState.source. Clearing and refilling it
            // changes the state in place.
            ArrayList<PdfDocument2> documents = (ArrayList<PdfDocument2>) documentState.source;
            // Any exception during restore clears the partial list and reloads from the intent, so
            // a corrupt bundle degrades to a fresh start.
            try {
                ((CompressedPDFActivity) documentState.lock).currentPage = savedInstanceState.getInt("CURRENT_PAGE_KEY", 0);
                documentState.currentIndex = savedInstanceState.getInt("CURRENT_SELECT_INDEX", 0);
                documentState.singleFile = savedInstanceState.getBoolean("SINGLE_FILE");
                // Only non-null documents with a non-empty page list survive. For example, a saved
                // list of three where one has no pages restores as two documents.
                ArrayList<PdfDocument2> savedDocuments = savedInstanceState.getParcelableArrayList("INTERNAL_PDF_DATA_LIST");
                documents.clear();
                if (savedDocuments != null) {
                    for (PdfDocument2 document : savedDocuments) {
                        if (document != null) {
                            ArrayList pages = document.pages;
                            if (pages != null && !pages.isEmpty()) {
                                documents.add(document);
                            }
                        }
                    }
                }
                // If filtering left nothing, the documents are loaded from the intent instead.
                if (documents.isEmpty()) {
                    documentState.loadFromIntent();
                }
                // An index that no longer fits is clamped to the last document; for example, index
                // 2 with two documents becomes 1. An empty list keeps its index, and the empty
                // check below then finishes the screen.
                if (!DocScannerUtils2.isValidIndex(documentState.currentIndex, documents)) {
                    ArrayList<PdfDocument2> loadedDocuments = (ArrayList<PdfDocument2>) documentState.source;
                    if (!loadedDocuments.isEmpty()) {
                        documentState.currentIndex = loadedDocuments.size() - 1;
                    }
                }
                // With surface cleared, loadPdfView's surface check finds null and schedules no
                // delayed refresh for the restored screen.
                documentState.surface = null;
            } catch (Exception e) {
                ErrorLogger.log(e);
                documents.clear();
                documentState.loadFromIntent();
            }
        } else {
            documentState.loadFromIntent();
        }

        // Check if PDF list is empty and finish if so
        if (((ArrayList<PdfDocument2>) documentHolder.source).isEmpty()) {
            Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        View closeButtonParent, closeButton;
        // Size in dp of the close icon.
        int iconSize = 9;
        actionHandler = new CompressedPdfActionHandler();
        actionHandler.calledFromMain = false;
        actionHandler.activity = this;
        actionHandler.watermarkHelper = watermarkSettings;
        actionHandler.model = documentHolder;
        closeButtonParent = findViewById(R.id.close_btn_parent);
        actionHandler.anchorView = closeButtonParent;
        //close button
        closeButton = findViewById(R.id.close_btn);
        IconicsImageView imageView = (IconicsImageView) closeButton;
        IconDrawable crossIcon = IconFactory.create(CommunityMaterial.Icon.cmd_close);
        crossIcon.sizeDp(iconSize);
        crossIcon.color(ThemeColors.iconPrimaryColor);
        imageView.setIcon(crossIcon);
        closeButton.setOnClickListener(new ActivityClickListener(this, 2));
        //bottom menu
        BottomMenuHost bottomMenuView = new BottomMenuHost(this);
        actionHandler.optionsSheet = bottomMenuView;
        actionHandler.watermarkController = new WatermarkMenuHelper(this, bottomMenuView, new CompressPdfWatermarkEditor(actionHandler, this));
        // The fit-type menu starts at the default scale type and reports through the same listener
        // class as the viewer callbacks.
        FitTypeHandler fitTypeMenu = new FitTypeHandler();
        fitTypeMenu.selectedOption = ScaleTypeOptions.SCALE_TYPE_DEFAULT;
        fitTypeMenu.activity = this;
        fitTypeMenu.menuHost = bottomMenuView;
        fitTypeMenu.listener = new CompressedPdfListener(this);
        actionHandler.fitTypeHandler = fitTypeMenu;
        List<AbstractItem> menuItems = new ArrayList<>();
        // Menu order is a non-selectable file-size header, a divider, then the options in the
        // order added; withSetSelected(false) keeps every option from starting highlighted.
        MenuHeader header = new FileSizeItem();
        menuItems.add((AbstractItem) header.withSelectable(false));
        menuItems.add(new MenuDividerItem());
        EnumOptionItem shareItem = new EnumOptionItem(CommonMenuEnums.SHARE);
        shareItem.withSetSelected(false);
        menuItems.add(shareItem);
        EnumOptionItem saveItem = new EnumOptionItem(CommonMenuEnums.SAVE);
        saveItem.withSetSelected(false);
        menuItems.add(saveItem);
        EnumOptionItem compressItem = new EnumOptionItem(CommonMenuEnums.COMPRESS);
        compressItem.withSetSelected(false);
        menuItems.add(compressItem);
        EnumOptionItem watermarkItem = new EnumOptionItem(CommonMenuEnums.WATERMARK);
        watermarkItem.withSetSelected(false);
        menuItems.add(watermarkItem);
        EnumOptionItem fitTypeItem = new EnumOptionItem(CommonMenuEnums.FIT_TYPE);
        fitTypeItem.withSetSelected(false);
        menuItems.add(fitTypeItem);
        EnumOptionItem sizeItem = new EnumOptionItem(CommonMenuEnums.SIZE);
        sizeItem.withSetSelected(false);
        menuItems.add(sizeItem);
        EnumOptionItem orientationItem = new EnumOptionItem(CommonMenuEnums.ORIENTATION);
        orientationItem.withSetSelected(false);
        menuItems.add(orientationItem);
        EnumOptionItem printItem = new EnumOptionItem(CommonMenuEnums.PRINT);
        printItem.withSetSelected(false);
        menuItems.add(printItem);
        EnumOptionItem moreItem = new EnumOptionItem(CommonMenuEnums.MORE);
        moreItem.withSetSelected(false);
        menuItems.add(moreItem);
        bottomMenuView.setMenuItems(menuItems, null, new PdfCompressMenuHandler(actionHandler, 5));
        // When opened from the document viewer, the size card, menu items and toolbar spacer are
        // hidden and the close button is shown; otherwise only the size card is shown.
        if (actionHandler.isCalledFromDocViewer()) {
            sizeCardView.setVisibility(View.GONE);
            closeButtonParent.setVisibility(View.VISIBLE);
            ((BMBaseView) bottomMenuView.menuView).hideAll();

            View toolbarHeightView = findViewById(R.id.base_toolbar_height_view);
            if (toolbarHeightView != null) {
                toolbarHeightView.setVisibility(View.GONE);
            }
        } else {
            sizeCardView.setVisibility(View.VISIBLE);
            closeButtonParent.setVisibility(View.GONE);
        }
        //watermark settings
        try {
            // A document that already has an enabled watermark passes it into the shared settings;
            // otherwise the shared settings are written into the document. A null item or
            // watermark state raises an exception here, which is logged and skipped.
            PdfDocument2 item = documentHolder.getCurrentItem();
            DocumentWatermarkState watermarkState = item.watermarkState;
            WaterMarkDataModel waterMark;
            if (watermarkState.enabled && (waterMark = watermarkState.watermark) != null) {
                watermarkSettings.hasWatermark = true;
                watermarkSettings.watermarkData = waterMark;
            } else {
                watermarkState.enabled = watermarkSettings.hasWatermark;
                watermarkState.watermark = watermarkSettings.watermarkData;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        //saved watermark
        WatermarkMenuHelper watermarkContext = actionHandler.watermarkController;
        try {
            // Type of the watermark already chosen in the shared settings, or null if there is
            // none; it overrides the type of the stored watermark below.
            CommonMenuEnums markEnums = null;
            if (actionHandler.activity.watermarkSettings.watermarkData != null) {
                markEnums = actionHandler.activity.watermarkSettings.watermarkData.watermarkType;
            }
            WaterMarkDataModel initialWatermark = CVDatabaseHandler.getInstance().getLatestWatermark();
            if (initialWatermark != null) {
                Gson gson = new Gson();
                // The Gson round trip builds a new object, so the editor gets a separate instance
                // and not the one returned by the database handler.
                WaterMarkDataModel watermark = (WaterMarkDataModel) gson.fromJson(gson.toJson(initialWatermark), WaterMarkDataModel.class);
                watermarkContext.watermarkEditor.setWatermark(watermark);
                if (markEnums != null) {
                    watermark.watermarkType = markEnums;
                }
            } else {
                // With no stored watermark, the editor gets a bare model carrying only the chosen
                // type, or null when no type is chosen or the type is NO_WATERMARK.
                if (markEnums != null && markEnums != CommonMenuEnums.NO_WATERMARK) {
                    WaterMarkDataModel watermark = new WaterMarkDataModel();
                    watermark.watermarkType = markEnums;
                    watermarkContext.watermarkEditor.setWatermark(watermark);
                } else {
                    watermarkContext.watermarkEditor.setWatermark(null);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }


        // Runs after the actionHandler is fully wired. The bundle is null on a fresh start and is
        // passed through unchanged.
        actionHandler.getShareModel().restoreState(savedInstanceState);
        // The share and save models read back whatever onSaveInstanceState stored under their own
        // keys.
        actionHandler.getSaveModel().restoreState(savedInstanceState);

        // MenuRunnable with code 0 runs on a new thread, off the UI thread.
        new Thread(new MenuRunnable(actionHandler, 0)).start();
        // The document list is built before the first run so the selected item matches the
        // document being compressed.
        setupDocumentList();
        startCompression();
        // Subscribes until destroyed, so that changes made on the settings screens it opens reach it.
        EventBus.getDefault().register(this);
        // Posted each time this screen is created past the empty check.
        EventBus.getDefault().post(new UtilBusEvent.ShowRatingDialog());
        // Counts how many times this screen has opened: the stored value, starting from 0, is
        // raised by one, so the third opening stores 3.
        prefs.putLong("INTERNAL_PDF_ACTIVITY_OPEN_TIME_KEY", prefs.prefs.getLong("INTERNAL_PDF_ACTIVITY_OPEN_TIME_KEY", 0L) + 1L);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PdfDocumentHolder documentState = documentHolder;
        CompressedPDFActivity activity = (CompressedPDFActivity) documentState.lock;
        try {
            outState.putInt("CURRENT_PAGE_KEY", activity.currentPage);
            outState.putInt("CURRENT_SELECT_INDEX", documentState.currentIndex);
            outState.putBoolean("SINGLE_FILE", documentState.singleFile);
            // The bundle gets its own ArrayList copy of the document list, not the holder's live
            // list.
            outState.putParcelableArrayList("INTERNAL_PDF_DATA_LIST", new ArrayList<>((ArrayList<PdfDocument2>) documentState.source));
            // actionHandler is null when onCreate finished early for an empty document list.
            if (activity.actionHandler != null) {
                activity.actionHandler.getShareModel().saveState(outState);
                activity.actionHandler.getSaveModel().saveState(outState);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    //multi pdf list
    public final void setupDocumentList() {
        // Builds one list entry per document; because the order matches source, an item's position
        // equals its document index.
        multiPdfList = findViewById(R.id.multiple_pdf_list_view);
        View pdfListDivider = findViewById(R.id.multi_doc_divider_view);
        //created an object of the item list
        ItemAdapter itemAdapter = new ItemAdapter();
        //adapter wrapping the item source
        FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
        // Single selection without deselection keeps exactly one document highlighted once one is
        // selected.
        SelectExtension options = fastAdapter.getSelectExtension();
        options.withSelectable(true);
        fastAdapter.withSelectable(true);
        options.withMultiSelect(false);
        options.withAllowDeselection(false);
        fastAdapter.withOnClickListener(new CompressedPdfListener(this));
        fastAdapter.withEventHook(new ActionDialogBinder(this, itemAdapter, fastAdapter, 1));

        List<ImageGroupItem> items = new ArrayList<>();
        for (PdfDocument2 document : (ArrayList<PdfDocument2>) documentHolder.source) {
            ImageGroupItem listItem = new ImageGroupItem();
            listItem.images = document.pages;
            items.add(listItem);
        }
        // The current document is preselected only when its index is valid for the item list.
        if (!items.isEmpty() && DocScannerUtils2.isValidIndex(documentHolder.currentIndex, items))
            items.get(documentHolder.currentIndex).withSetSelected(true);

        itemAdapter.set(items);
        //ADDING THE LAYOUT TO THE RECYCLER VIEW
        multiPdfList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        multiPdfList.setAdapter(fastAdapter);
        // A single file hides both the list and its divider; otherwise the list scrolls so the
        // selected document is visible.
        if (documentHolder.hasSingleFile()) {
            multiPdfList.setVisibility(View.GONE);
            pdfListDivider.setVisibility(View.GONE);
        } else {
            multiPdfList.scrollToPosition(documentHolder.currentIndex);

            multiPdfList.setVisibility(View.VISIBLE);
            pdfListDivider.setVisibility(View.VISIBLE);
        }
    }

    public final void showMessageDialog(String msg) {

        try {
            // A null or empty message becomes "", so the dialog still opens with only its OK
            // button.
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
            builder.setMessage(msg);
            // OK closes the screen: the message says there is nothing to compress.
            builder.setPositiveButton(R.string.ok, (dialog, which) -> finish());
            // Not cancelable, so the only way out is OK, which finishes the activity.
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
        }
    }

    public final void startCompression() {
        // Skips the request while a run is in progress or after the activity is destroyed.
        if (compressionRunning || unnamed.ActivityUtils.isActivityDestroyed(this)) return;

        // With no current document the user gets a dialog whose OK closes the screen.
        PdfDocument2 document = documentHolder.getCurrentItem();
        if (document == null) {
            showMessageDialog(ModuleAppConfig.instance.getString(R.string.document_has_no_pages));
            return;
        }

        // Shows the page size from preferences, "A4" when unset, at 0.7 alpha while compression
        // runs.
        SpannableString pageSizeDetailPDFSETTINGS = new SpannableString(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("pdf_page_size", "A4"));
        sizeTextView.setText(pageSizeDetailPDFSETTINGS);
        sizeTextView.setAlpha(0.7f);

        ProgressDialogHelper pd = new ProgressDialogHelper(this);
        progressLayout.setVisibility(View.VISIBLE);

        long startTime = System.currentTimeMillis();
        // Only the current document is compressed, wrapped in a one-element list; the progress
        // maximum is its page count, so a 12-page document gives a maximum of 12.
        ArrayList<PdfDocument2> documents = new ArrayList<>();
        documents.add(document);
        pd.setMax(document.pages.size());

        // Set before submission so settings events that arrive during the run do not start another
        // one.
        compressionRunning = true;

        // The callable runs on the background executor with the runner, the list, the progress
        // helper and the PDF file type; the continuation runs on the UI thread with the start time
        // taken above.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new TaskCallable(compressionRunner, documents, pd, FileTypeEnum.PDF, null, 0))
                .continueWith(new CompressionDoneCallback(this, pd, startTime, 1), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Loads the compressed PDF file into the PDF viewer and updates the UI state.
     */
    public final void loadPdfView(final File compressedPdfFile) {
        try {
            // Returns quietly if the activity was destroyed while compression ran.
            if (unnamed.ActivityUtils.isActivityDestroyed(this)) return;

            final String pdfFilePath = compressedPdfFile.getPath();
            final File file = new File(pdfFilePath);
            // A missing or empty output hides the viewer and throws DSException. The outer catch
            // turns it into a long toast carrying the debug state.
            if (!file.exists() || file.length() == 0) {
                pdfView.setVisibility(View.GONE);
                unnamed.BillingUtils.log("CompressedPDfActivity: PDF generated load error:".concat(ActivityUtils.describeFile(file)));
                String errorMsg = ModuleAppConfig.instance.getString(R.string.unable_to_create_pdf_file_error) + ActivityUtils.describeFile(file);
                throw new DSException(errorMsg, true);
            }

            pdfView.setVisibility(View.VISIBLE);

            // Only when a compressed file was shown before is the viewer's page kept; the first
            // load uses currentPage as restored, or 0.
            if (documentHolder.getCurrentItem() != null && documentHolder.getCurrentItem().compressedPath != null) {
                currentPage = pdfView.getCurrentPage();
            }
            if (documentHolder.getCurrentItem() != null) {
                // The new path is stored on the document so getDebugState reports it.
                documentHolder.getCurrentItem().compressedPath = file.getPath();
            }

            // Releases the previous document before the new file is loaded into the same view.
            pdfView.recycle();

            SelectablePDFView pdfView = this.pdfView;
            PdfDocument2 selectedDocument = documentHolder.getCurrentItem();
            if (selectedDocument != null) {
                // Without preview settings the view resets to zoom 1 at offset 0,0; otherwise the
                // stored zoom and offsets are applied.
                PreviewLoader defaultPageSettings = selectedDocument.previewLoader;
                if (pdfView != null) {
                    if (defaultPageSettings == null) {
                        pdfView.zoomTo(1);
                        pdfView.setCurrentXOffset(0);
                        pdfView.setCurrentYOffset(0);
                    } else {
                        pdfView.zoomTo(defaultPageSettings.zoom);
                        pdfView.setCurrentXOffset(defaultPageSettings.xOffset);
                        pdfView.setCurrentYOffset(defaultPageSettings.yOffset);
                    }
                }
            }

            pdfView = this.pdfView;
            // State saving is turned off on the view, and zoom is capped at 4.
            pdfView.refreshing = true;
            pdfView.setSaveEnabled(false);
            pdfView.setMaxZoom(4.0f);

            // Opens at currentPage with 16 spacing between pages; page changes, load completion
            // and load errors go to this activity's callbacks.
            PDFView.Configurator fromFile = this.pdfView.fromFile(file);
            fromFile.enableAntialiasing(true);
            fromFile.spacing(16);
            fromFile.defaultPage(this.currentPage);
            fromFile.onPageChange(new PdfLoadCallback(this));
            fromFile.onLoad(new CompressedPdfListener(this));
            fromFile.onError(new CompressedPdfListener(this));
            fromFile.load();
            // The file-size display is refreshed for the newly recorded output.
            actionHandler.updateFileSize();

            // Refresh the actionHandler shortly after loading when an operation is pending
            CompressedPdfActionHandler pendingController = actionHandler;
            try {
                // A non-null surface schedules MenuRunnable code 2 after 500 ms on the looper of
                // the thread calling loadPdfView.
                if (pendingController.model.surface != null) {
                    new Handler().postDelayed(new MenuRunnable(pendingController, 2), 500L);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } catch (Throwable e) {
            unnamed.BillingUtils.log("compressedPdfActivity;s loadPdfView error");
            Toast.makeText(CompressedPDFActivity.this, ErrorLogger.log(getDebugState().toString(), e), Toast.LENGTH_LONG).show();
        }
    }

    public final JSONObject getDebugState() {
        // Nests the fields under the key "CompressedPDFActivity " with its trailing space. Absent
        // values are written as the string "null", and any failure yields an empty object.
        try {
            String sharedPdfFilePath = null;
            CompressionSettings savePdfCompressionModel = null;
            if (documentHolder.getCurrentItem() != null) {
                sharedPdfFilePath = documentHolder.getCurrentItem().compressedPath;
                savePdfCompressionModel = documentHolder.getCurrentItem().compressionModel;
            }
            JSONObject object = new JSONObject();
            object.put("compressedPDFPath", (sharedPdfFilePath == null) ? "null" : sharedPdfFilePath);
            object.put("compressionRunning", compressionRunning);
            object.put("compressionModel", (savePdfCompressionModel == null) ? "null" : savePdfCompressionModel.toJson().toString());
            object.put("compressionError", "null");
            object.put("availableStorageMB", availableStorageMB);
            // pdf_data is added only once the actionHandler exists.
            if (actionHandler != null)
                object.put("pdf_data", documentHolder.getSummary());

            JSONObject mainObject = new JSONObject();
            String activityName = "CompressedPDFActivity ";
            mainObject.put(activityName, object);
            return mainObject;
        } catch (Exception ex) {
            return new JSONObject();
        }
    }

    @Override
    public final void onRetryWithCode(int errorCode) {
        // The code is kept as text in PdfExportUtils before compressing again; startCompression
        // still ignores the request while a run is in progress.
        PdfExportUtils.lastErrorText = String.valueOf(errorCode);
        startCompression();
    }

    @Override
    public final void applyCrop(Bitmap bitmap, String url, Rect boundingBox, int typeInt, boolean clearPreviousFace) {

        // Forwards the crop result to the listener held in cropDialog; with no listener it is
        // dropped.
        CropResultListener listener = (CropResultListener) cropDialog.resultListener;
        if (listener != null) {
            listener.onCropResult(bitmap, url, boundingBox, typeInt, clearPreviousFace);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Folder-picker request codes are handled first. This check does not return, so request code 5
        // is still tested below.
        if (FolderSaveHelper.isFolderRequest(requestCode) && resultCode == RESULT_OK) {
            // Folder-picker results go to the save helper only on RESULT_OK.
            activityResultHelper.handleResult(requestCode, data);
        }
        // Request code 5 delivers picked items. Null data shows a short toast; otherwise the
        // selected URIs go to the waiting listener.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data == null) {
                int unable_to_process_request = R.string.unable_to_process_request;
                Toast.makeText(this, ModuleAppConfig.instance.getString(unable_to_process_request), Toast.LENGTH_SHORT).show();
                return;
            }
            ImageCropDialog themeManager = cropDialog;
            if ((PickedImagesListener) themeManager.listener != null) {
                ArrayList items = ApiCompat.getSelectionUris(data);
                if (items != null) {
                    ((PickedImagesListener) themeManager.listener).onResultList(items);
                }
                // The listener is cleared after one delivery, even when no URIs were read, so a
                // later result does not reach it.
                themeManager.listener = null;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Insets are recomputed because a configuration change can move the system bars.
        applyInsets();
    }

    public final void applyInsets() {
        // The content layout gets padding, while the bottom menu and toolbar spacer get margins,
        // from the system bar insets.
        applySystemBarInsetPadding(findViewById(R.id.compressed_pdf_content_layout), true, true, true, false);
        applySystemBarInsetMargin(findViewById(R.id.bottom_menu_view), true, false, true, true);
        applySystemBarInsetMargin(findViewById(R.id.base_toolbar_height_view), true, false, true, true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The settings changed on a screen opened from here: the preview shows them on return.
        if (settingsChanged) {
            // The flag is cleared before the run so that onStart triggers only one compression per
            // deferred change.
            settingsChanged = false;
            startCompression();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }

    /** Whether this screen is on view (started); messages are shown only then. */
    private boolean isShown() {
        // True in STARTED and RESUMED, so paused-but-visible still counts as shown.
        return getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.PDFSettingsChanged event) {
        // Removes the sticky event so it is not delivered again on the next registration. While a
        // compression is running, the event is still consumed and no new run starts; while another
        // screen covers this one, the run waits for the return.
        EventBus.getDefault().removeStickyEvent(event);
        // When the screen is not started, only the flag is set; onStart runs the compression
        // later.
        if (!isShown()) {
            settingsChanged = true;
        } else if (!compressionRunning) {
            startCompression();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.DefaultPDFSettingsChanged event) {
        // Unlike the handler above, this one does not defer while hidden: if no run is active it
        // reloads the watermark settings and compresses at once.
        EventBus.getDefault().removeStickyEvent(event);
        if (!compressionRunning) {
            // Resets the watermark settings shared with the actionHandler and the runner before
            // compressing again.
            watermarkSettings.loadFromPreferences();
            startCompression();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(UtilBusEvent.ShowMSGDialog msgDialog) {
        // Non-sticky, so a message that arrives while the screen is not started is lost and not
        // shown later.
        String msg = msgDialog.msg;
        if (msg != null && isShown())
            FileUtils.showMessage(this, msgDialog.title, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastEvent msg) {
        // A null message or a screen that is not started drops the toast.
        String message = msg.message;
        if (message != null && isShown())
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

}
