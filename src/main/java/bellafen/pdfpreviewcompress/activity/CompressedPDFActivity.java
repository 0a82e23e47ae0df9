/*
 * Shows a PDF built from an image list taken from the shared data store, and lets the user rebuild
 * it with a different quality, page scale type, size, margin or background color, then share,
 * open, print, save or merge it. onCreate loads the images, settles the document name, configures
 * both seek bars, starts the first build and fills the two option rows. The seek bars, scale
 * options, margin toggle, color picker and RefreshPdfEvent all end in compressPdf. compressPdf is
 * a three-stage task chain: it fills compressedFiles through pdfCompressor, turns them into a PDF
 * with PdfBackgroundSettings.createPdf, and hands the path to loadPdfView, the only place that
 * sets compressedPdfPath. Actions that need output read compressedPdfPath or compressedFiles and
 * refuse with a message while these are null or empty. compressionError and isCompressing carry
 * the outcome of the last build into toasts, debug reports and the event handler.
 */
package bellafen.pdfpreviewcompress.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.i.j_2;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.c.f_2;
import com.bellafen.globalappsmodule.theme.ThemeColors;
import com.mikepenz.fastadapter.c;
import com.mikepenz.fastadapter.t.h_2;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;
import bellafen.common.activity.BaseActivity;
import bellafen.common.db.CVDatabaseHandler;
import bellafen.common.exceptions.DSException;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppPreferences;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.CrashReporter;
import bellafen.common.helper.HorizontalRecyclerView;
import bellafen.common.helper.PDFOperation;
import bellafen.common.helper.PageLayoutManager;
import bellafen.common.helper.PdfBackgroundSettings;
import bellafen.common.helper.PdfColors;
import bellafen.common.helper.PdfPrintHelper;
import bellafen.common.helper.PdfShareHelper;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.helper.ScaleTypeOptions;
import bellafen.common.helper.ScannerOptions;
import bellafen.common.helper.StorageUtils;
import bellafen.common.misc.CompressScreenOpenedEvent;
import bellafen.common.misc.RefreshPdfEvent;
import bellafen.common.misc.ToastEvent;
import bellafen.common.model.FolderModel;
import bellafen.common.model.ImageItem;
import bellafen.common.model.OptionItem;
import bellafen.common.model.SelectableItem;
import bellafen.common.usage.UsageTracker;
import bellafen.pdfpreviewcompress.R;
import bellafen.pdfpreviewcompress.model.CompressionModel;
import bellafen.pdfpreviewcompress.model.MergeImageItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Besides the activity, this class receives two callbacks: p gets the folder picked for saving,
 * and onColorSelection gets the new page background color.
 */
public class CompressedPDFActivity extends BaseActivity implements com.afollestad.materialdialogs.d.a.f_2, ColorChooserDialog.ColorCallback {


    PDFView pdfView;

    /**
     * Source images read once in onCreate; onCreate finishes the activity before anything else
     * runs if this is null or empty, so later code indexes it freely.
     */
    ArrayList<ImageItem> originalImages;
    /**
     * Cleared and refilled by the first stage of every compressPdf run, and read by sharing,
     * save-as-image and getDebugInfo; it stays empty after a run whose image step threw.
     */
    ArrayList<File> compressedFiles = new ArrayList<>();
    /**
     * Each compressPdf call shows a dialog obtained from this builder and dismisses that same
     * dialog in its final stage, so it must be created before the first build.
     */
    MaterialDialog.Builder loadingDialog;

    /**
     * Path of the last PDF that loadPdfView verified as existing and non-empty; null until the
     * first success, and it keeps pointing at that earlier PDF if a later rebuild fails.
     */
    String compressedPdfPath;
    PdfCompressHelper pdfCompressor;

    com.mikepenz.fastadapter.r.a optionAdapter;
    com.mikepenz.fastadapter.b fastAdapter;

    HorizontalRecyclerView optionList;
    HorizontalRecyclerView pdfOptionList;
    BubbleSeekBar compressSeekBar;
    BubbleSeekBar sizeSeekBar;
    LinearLayout pdfSizeLine;
    View moreOptionsView;
    View optionBarView;

    /**
     * Holds the quality chosen on compressSeekBar and is passed to createCompressedImages on every
     * build.
     */
    public CompressionModel compressionModel = new CompressionModel();
    /**
     * Page to open when a PDF is loaded; it survives recreation through the saved instance state.
     */
    int currentPage = 0;
    String pdfFileName;
    /**
     * True from the start of compressPdf until its final stage; only the RefreshPdfEvent handler
     * consults it, while the other triggers start a new build regardless.
     */
    boolean isCompressing = false;
    /**
     * Last throwable caught in either build stage, cleared after a successful load; p uses it to
     * explain why no PDF can be saved.
     */
    public Throwable compressionError = null;
    /**
     * Stays -1 until checkAvailableStorage computes a value, so debug reports can tell that no
     * measurement succeeded.
     */
    public double availableStorageMb = -1;

    /**
     * Passed to createPdf on every build; choosing SCALE_TYPE_SMALL_SIZE in the PDF option row
     * also reveals sizeSeekBar.
     */
    ScaleTypeOptions scaleTypeOption = ScaleTypeOptions.SCALE_TYPE_DEFAULT;
    AppPreferences preferences = AppContext.getInstance().getPreferences();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compressed_pdf);

        AppUtils.onActivityOpened();
        AppUtils.log("CompressedPDfActivity Open");
        AppUtils.setupActivity(this);
        AppUtils.setupActivityWindow(this);

        pdfOptionList = (HorizontalRecyclerView) findViewById(R.id.pdfOptionList);
        sizeSeekBar = (BubbleSeekBar) findViewById(R.id.pdfmenu_seekbar);
        pdfSizeLine = (LinearLayout) findViewById(R.id.pdf_size_line);
        optionBarView = findViewById(R.id.optionBar);
        moreOptionsView = findViewById(R.id.moreOptions);
        // The extra-options panel starts hidden; a COMPRESS tap toggles it in onOptionClicked.
        moreOptionsView.setVisibility(View.GONE);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        compressSeekBar = (BubbleSeekBar) findViewById(R.id.compress_seekbar);
        // Created before compressPdf runs, because every build shows and later dismisses a dialog
        // from this builder.
        loadingDialog = AppUtils.createProgressDialog(this, false);
        // Created before initOptionList, which reads both option lists from this helper.
        pdfCompressor = new PdfCompressHelper(this);


        //Get images from the saved place
        Object data = AppContext.getInstance().getDataStore().get("FILE_LIST_KEY", false);
        // Only an ArrayList is accepted; any other stored value leaves originalImages null, which
        // ends the activity just below.
        if (data instanceof ArrayList) {
            originalImages = (ArrayList<ImageItem>) data;
        }

        // The return keeps the rest of onCreate from touching a null or empty list after finish()
        // is called.
        if (originalImages == null || originalImages.size() == 0) {
            Toast.makeText(this, ResourceHelper.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A missing extra gives null, which getDocumentName passes through unchanged and the empty
        // check then turns into "New Document". The literal "New Document" is replaced by the
        // single image's name or the first image's folder name; for example, three images in one
        // folder take that folder's name.
        pdfFileName = getIntent().getStringExtra("DOC_NAME_KEY");
        pdfFileName = getDocumentName(pdfFileName, originalImages);
        if (TextUtils.isEmpty(pdfFileName)) {
            pdfFileName = "New Document";
        }

        initSeekBars();

        // A successful build ends in loadPdfView and updateFileSize, which use optionAdapter, so
        // initOptionList must run as part of this same setup.
        compressPdf();
        initOptionList();

        checkAvailableStorage();

        EventBus.d().p(new CompressScreenOpenedEvent());
    }

    /**
     * Fills the main option row from pdfCompressor.getOptionItems. Only taps on SelectableItem
     * entries reach onOptionClicked, and the listener reports every tap as handled. The PDF
     * scale-type row is built at the end.
     */
    public void initOptionList() {
        optionList = (HorizontalRecyclerView) findViewById(R.id.optionList);
        optionAdapter = new com.mikepenz.fastadapter.r.a();
        fastAdapter = com.mikepenz.fastadapter.b.f0(optionAdapter);
        optionList.setAdapter(fastAdapter);


        List<com.mikepenz.fastadapter.l> allItems = pdfCompressor.getOptionItems();
        optionAdapter.q(allItems);

        fastAdapter.k0(false);
        fastAdapter.s0(true);
        fastAdapter.r0(true);

        fastAdapter.l0(new h_2<com.mikepenz.fastadapter.s.a>() {
            @Override
            public boolean i(View v, c<com.mikepenz.fastadapter.s.a> adapter, com.mikepenz.fastadapter.s.a item, int position) {
                if (item instanceof SelectableItem) {
                    onOptionClicked(((SelectableItem) item));
                }
                return true;
            }
        });
        initPdfOptionList();
    }


    /**
     * The optionAdapter declared here shadows the field of the same name, so findOptionPosition
     * and updateFileSize never see these scale-type items.
     */
    private void initPdfOptionList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        com.mikepenz.fastadapter.r.a optionAdapter = new com.mikepenz.fastadapter.r.a();
        com.mikepenz.fastadapter.b adapter = com.mikepenz.fastadapter.b.f0(optionAdapter);
        List<OptionItem> allOptions = pdfCompressor.getPdfOptions();
        optionAdapter.q(allOptions);
        pdfOptionList.setAdapter(adapter);
        pdfOptionList.setLayoutManager(manager);

        adapter.r0(true);
        adapter.s0(true);
        adapter.k0(false);
        adapter.h0(false);
        adapter.l0(new h_2() {
            @Override
            public boolean i(View v, c adapter, com.mikepenz.fastadapter.l item, int position) {
                if (item instanceof OptionItem) {
                    OptionItem.Option pdfOption = ((OptionItem) item).option;
                    // Only ScaleTypeOptions entries act: the choice is stored, sizeSeekBar is
                    // shown just for SCALE_TYPE_SMALL_SIZE, and the PDF is rebuilt with the new
                    // scale type.
                    if (pdfOption instanceof ScaleTypeOptions) {
                        ScaleTypeOptions scaleTypeOptions = (ScaleTypeOptions) pdfOption;
                        scaleTypeOption = scaleTypeOptions;
                        if (scaleTypeOptions == ScaleTypeOptions.SCALE_TYPE_SMALL_SIZE) {
                            sizeSeekBar.setVisibility(View.VISIBLE);
                        } else {
                            sizeSeekBar.setVisibility(View.GONE);
                        }
                        compressPdf();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Runs after every successful loadPdfView, and acts on the requested operation only once.
     */
    private void handleIntentOperation() {
        try {
            String operationKey = getIntent().getStringExtra("PDF_OPERATION_KEY");
            // The extra is removed before it is used, so later rebuilds, which call this method
            // again, do not repeat the operation.
            getIntent().removeExtra("PDF_OPERATION_KEY");
            if (operationKey == null) {
                return;
            }
            // An unknown name makes valueOf throw IllegalArgumentException, which the catch below
            // only logs.
            PDFOperation operation = PDFOperation.valueOf(operationKey);

            if (operation == PDFOperation.COMPRESS) {
                int position = findOptionPosition(ScannerOptions.COMPRESS);
                // The test rejects the -1 returned when the option is absent, and it also skips an
                // option found at index 0.
                if (position > 0) {
                    fastAdapter.e0(position, true);
                }

            } else if (operation == PDFOperation.SHARE) {
                int position = findOptionPosition(ScannerOptions.SHARE);
                if (position > 0) {
                    fastAdapter.e0(position, true);
                }

            } else if (operation == PDFOperation.SAVE_AS_PDF) {
                // SAVE also scrolls the option row so the selected entry is in view.
                int position = findOptionPosition(ScannerOptions.SAVE);
                if (position > 0) {
                    fastAdapter.e0(position, true);
                    if (optionList != null) {
                        optionList.smoothScrollToPosition(position);
                    }
                }

            }

        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the page number is kept. After recreation compressedPdfPath is null, so loadPdfView
        // opens this restored page instead of reading the viewer's page.
        outState.putInt("CURRENT_PAGE_KEY", currentPage);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPage = savedInstanceState.getInt("CURRENT_PAGE_KEY", 0);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // setTheme runs after super.applyTheme, so this style is the last one applied.
        setTheme(R.style.DarkStatusBarStyle);
    }

    /**
     * Hands at most nine images to the collage screen through the data store under IMAGE_LIST_KEY,
     * along with the folder id and the merge flag, then closes this activity. Ten or more images
     * only produce the maximum_collage_item toast, which matches the nine-item cap in the merge
     * dialog.
     */
    private void startCollageActivity(Activity act, ArrayList<ImageItem> finalImageList,
                                      long folderId) {
        Intent intent = new Intent(act, AppContext.collageActivityClass);
        new ArrayList<>();
        List<ImageItem> imageItems = new ArrayList<>();

        if (finalImageList.size() < 10) {
            for (int i = 0, len = finalImageList.size(); i < len; i++) {
                imageItems.add(finalImageList.get(i));
            }

            AppContext.getInstance().getDataStore().put(AppUtils.IMAGE_LIST_KEY, imageItems);

            intent.putExtra(AppUtils.FOLDER_ID_KEY, folderId);
            intent.putExtra(AppUtils.IS_MERGE_KEY, true);
            act.startActivity(intent);
            finish();
        } else {
            Toast.makeText(act, ResourceHelper.getString(bellafen.common.R.string.maximum_collage_item), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stage one runs the image compression, stage two builds the PDF file, and the last stage, on
     * the executor given last, updates the UI. Each trigger of a rebuild calls this again with the
     * current compressionModel, scaleTypeOption and pdfFileName.
     */
    public void compressPdf() {
        isCompressing = true;
        final MaterialDialog dialog = loadingDialog.O();
        // Used only on success: a start at 1000 ms and a finish at 3500 ms passes 2500 to
        // logCompressionTime.
        final long startTime = System.currentTimeMillis();
        Task.c(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    AppUtils.log("CompressedPDfActivity: Started Creating PDF:" + originalImages.size());
                    // The list is emptied before compressing, so a throw from
                    // createCompressedImages leaves it empty instead of holding the previous run's
                    // files.
                    compressedFiles.clear();
                    ArrayList<File> files = pdfCompressor.createCompressedImages(originalImages, compressionModel);
                    compressedFiles.addAll(files);
                } catch (Throwable e) {
                    // The error is recorded before it is rethrown wrapped, so getDebugInfo and the
                    // save dialog can report the real cause.
                    compressionError = e;
                    throw ExceptionLogger.wrap(e);
                }
                return null;
            }
        }).f(new Continuation<Void, String>() {
            @Override
            public String then(Task<Void> task) throws Exception {
                if (task.l()) {
                    throw task.h();
                }

                // Guards createPdf against a compressor that returned no files without throwing.
                if (compressedFiles.size() == 0) {
                    throw new DSException(ResourceHelper.getString(R.string.file_not_found), true);
                }

                try {
                    return PdfBackgroundSettings.createPdf(compressedFiles, pdfFileName, scaleTypeOption);
                } catch (Throwable e) {
                    compressionError = e;
                    throw ExceptionLogger.wrap(e);
                }
            }
        }, Task.h).f(new Continuation<String, Object>() {
            @Override
            public Void then(Task<String> task) {

                // Reset before any check, so a failed build still clears the busy flag and removes
                // the dialog.
                isCompressing = false;
                AppUtils.dismissDialog(dialog);

                try {
                    // Three cases lead to the error toast: the previous stage's l() check, an
                    // empty result path, or a path whose file does not exist.
                    if (task.l() || TextUtils.isEmpty(task.i()) || !new File(task.i()).exists()) {
                        AppUtils.log("compressedPdfActivity's compressPdf error");
                        // The cause's message, when there is one, is appended on its own line
                        // below the main error text.
                        String errorMsg = ExceptionLogger.getErrorMessage(task.h(), getDebugInfo().toString());
                        if (task.h() != null && task.h().getCause() != null) {
                            errorMsg = errorMsg + "\n" + task.h().getCause().getMessage();
                        }
                        Toast.makeText(CompressedPDFActivity.this,
                                errorMsg,
                                Toast.LENGTH_LONG).
                                show();
                    } else {
                        // Cleared only here, so compressionError keeps the last failure until a
                        // build reaches this point.
                        compressionError = null;
                        AppUtils.log("CompressedPDfActivity: PDF generated success:" + CrashReporter.getFileDetails(task.i()));
                        loadPdfView(task.i());
                        PdfCompressHelper.logCompressionTime(CompressedPDFActivity.this, (System.currentTimeMillis() - startTime));
                    }
                } catch (Exception e) {
                    Toast.makeText(CompressedPDFActivity.this, ExceptionLogger.log(e), Toast.LENGTH_LONG).show();
                }
                return null;
            }
        }, Task.j);
    }

    /**
     * Builds the snapshot attached to error reports: null fields become the string "null", each
     * list becomes an array or "null|0", and each compressed file is written as "path| exist:true"
     * or "path| exist:false". Everything is nested under the key "CompressedPDFActivity " (with
     * its trailing space), and any failure while building returns an empty object.
     */
    JSONObject getDebugInfo() {
        try {
            JSONObject object = new JSONObject();
            object.put("pdfFileName", pdfFileName == null ? "null" : pdfFileName);
            object.put("compressedPDFPath", compressedPdfPath == null ? "null" : compressedPdfPath);
            object.put("compressionRunning", isCompressing);
            object.put("compressionModel", compressionModel == null ? "null" : compressionModel.getSummary());
            object.put("compressionError", compressionError == null ? "null" : Log.getStackTraceString(compressionError));
            object.put("availableStorageMB", availableStorageMb);

            if (originalImages != null && originalImages.size() > 0) {
                //add images in json
                JSONArray array = new JSONArray();
                for (int i = 0; i < originalImages.size(); i++) {
                    array.put(originalImages.get(i).toDebugString());
                }
                object.put("originalImageList", array);
            } else {
                object.put("originalImageList", "null|0");
            }

            if (compressedFiles != null && compressedFiles.size() > 0) {
                //add compressed file
                JSONArray array = new JSONArray();
                for (int i = 0; i < compressedFiles.size(); i++) {
                    array.put(compressedFiles.get(i).getPath() + "| exist:" + compressedFiles.get(i).exists());
                }
                object.put("compressedImageList", array);
            } else {
                object.put("compressedImageList", "null|0");
            }


            JSONObject parentJson = new JSONObject();
            parentJson.put("CompressedPDFActivity ", object);

            return parentJson;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Only the exact value "New Document" is replaced: one image gives that image's name, and more
     * images give the name of the first image's folder. A null PDFName is returned unchanged, and
     * if the lookup throws, the error is logged and the given name is kept.
     */
    public String getDocumentName(String PDFName, ArrayList<ImageItem> images) {
        String docName = PDFName;
        try {
            if (TextUtils.equals(PDFName, "New Document")) {
                if (images.size() == 1) {
                    docName = images.get(0).getName();
                } else if (images.size() > 0) {
                    docName = FolderModel.getFolder(null, images.get(0).getFolderId()).getName();
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
            AppUtils.log("compressedPdfActivity's getNameFromDB error");
        }
        return docName;
    }


    /**
     * Scans the main option row from index 0 and returns the first SelectableItem whose option
     * matches, or -1 when none does.
     */
    public int findOptionPosition(ScannerOptions option) {
        for (int i = 0; i < optionAdapter.h().size(); i++) {
            com.mikepenz.fastadapter.l item = optionAdapter.j(i);
            if (item instanceof SelectableItem) {
                if (((SelectableItem) item).option == option) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfCompressor != null) {
            pdfCompressor.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pdfCompressor != null) {
            pdfCompressor.onConfigurationChanged();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * COMPRESS toggles the extra-options panel and SIZE toggles the size line; any other option
     * closes both panels after its action. For example, tapping COMPRESS while the panel is hidden
     * shows it and hides the size line, and tapping it again hides it.
     */
    public void onOptionClicked(final SelectableItem item) {
        boolean isSizeClicked = false;
        boolean isMoreClicked = false;

        if (item.option instanceof ScannerOptions) {
            AppUtils.log("CompressedPDfActivity: click:" + ((ScannerOptions) item.option).name());
        }

        // The switch casts without checking, so item.option must be a ScannerOptions; the
        // instanceof test above guards only the log line.
        switch ((ScannerOptions) item.option) {
            case COMPRESS:
                if (originalImages.size() > 0) {
                    CVDatabaseHandler.getInstance().updateFolderLastUsed(originalImages.get(0).getFolderId());
                }
                // The panel is to be shown only when it is currently hidden, which makes repeated
                // COMPRESS taps alternate.
                isMoreClicked = moreOptionsView.getVisibility() == View.VISIBLE ? false : true;
                AppUtils.trackEvent("PDF Compress");
                break;
            case SAVE:
                pdfCompressor.showSaveOptions();
                AppUtils.trackEvent("PDF SAVE");
                break;
            case SHARE:
                if (originalImages.size() > 0) {
                    CVDatabaseHandler.getInstance().updateFolderLastUsed(originalImages.get(0).getFolderId());
                }
                // Returning here skips the panel updates below, so the panels stay as they were
                // when there is nothing to share.
                if (compressedPdfPath == null) {
                    ExceptionLogger.log(new Exception(getDebugInfo().toString()));
                    Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                UsageTracker.recordAction();
                PdfShareHelper.share(this, compressedPdfPath, compressedFiles, pdfFileName);
                AppUtils.trackEvent("PDF SHARE");
                break;
            case OPEN_WITH:
                if (compressedPdfPath == null) {
                    ExceptionLogger.log(new Exception(getDebugInfo().toString()));
                    Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                UsageTracker.recordAction();
                PdfShareHelper.openWith(compressedPdfPath, CompressedPDFActivity.this);
                AppUtils.trackEvent("PDF OPEN_WITH");
                break;
            case SIZE:
                // Mirrors the COMPRESS toggle for the size line.
                isSizeClicked = pdfSizeLine.getVisibility() == View.VISIBLE ? false : true;
                break;
            case MORE:
                showMoreMenu();
                break;
        }
        // Any option other than a COMPRESS that opens the panel hides the extra-options panel.
        if (moreOptionsView != null) {
            if (isMoreClicked) {
                pdfSizeLine.setVisibility(View.GONE);
                moreOptionsView.setVisibility(View.VISIBLE);
            } else {
                moreOptionsView.setVisibility(View.GONE);
            }
        }

        if (isSizeClicked) {
            if (moreOptionsView != null) {
                moreOptionsView.setVisibility(View.GONE);
            }
            pdfSizeLine.setVisibility(View.VISIBLE);
            // Opening the size line always hides sizeSeekBar, even when SCALE_TYPE_SMALL_SIZE was
            // chosen earlier.
            sizeSeekBar.setVisibility(View.GONE);
        } else {
            pdfSizeLine.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up both seek bars with the same colors and text sizes; only their ranges, labels and
     * listeners differ. Releasing compressSeekBar rebuilds with the new quality, and releasing
     * sizeSeekBar rebuilds only under SCALE_TYPE_SMALL_SIZE.
     */
    public void initSeekBars() {
        BubbleConfigBuilder configBuilder = compressSeekBar.getConfigBuilder();
        configBuilder.e(0);
        configBuilder.d(100);
        configBuilder.f(100);
        configBuilder.h(2);

        //inactive line
        configBuilder.q(ContextCompat.getColor(this, R.color.white));
        configBuilder.g(ThemeColors.accentColor);

        //active line
        configBuilder.m(ThemeColors.accentColor);

        configBuilder.l();

        //setting for the thumb text
        configBuilder.i(ContextCompat.getColor(this, R.color.white));
        configBuilder.k(14);
        configBuilder.n(8);
        configBuilder.o(12);
        configBuilder.p(18);

        //setting for the actual progress text
        configBuilder.a(ThemeColors.accentColor);
        configBuilder.b(18);

        //Set the number of section
        configBuilder.j(2);

        configBuilder.c();
        compressSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Of the three listener methods only this one rebuilds; the other two are empty,
                // so progress changes that reach them do not rebuild the PDF.
                compressionModel.setQuality(progress);
                compressPdf();
            }

            @Override
            public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        compressSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                // The incoming array is cleared first, so exactly the three labels low, good and
                // high appear, at sections 0, 1 and 2.
                array.clear();
                array.put(0, getString(R.string.low));
                array.put(1, getString(R.string.good));
                array.put(2, getString(R.string.high));
                return array;
            }
        });

        //size seekbar initialize

        BubbleConfigBuilder configBuilder1 = sizeSeekBar.getConfigBuilder();
        configBuilder1.e(0);
        configBuilder1.d(1);
        configBuilder1.f(1);
        configBuilder1.h(0);

        //inactive line
        configBuilder1.q(ContextCompat.getColor(this, R.color.white));
        configBuilder1.g(ThemeColors.accentColor);

        //active line
        configBuilder1.m(ThemeColors.accentColor);

        configBuilder1.l();

        //setting for the thumb text
        configBuilder1.i(ContextCompat.getColor(this, R.color.white));
        configBuilder1.k(14);
        configBuilder1.n(8);
        configBuilder1.o(12);
        configBuilder1.p(18);

        //setting for the actual progress text
        configBuilder1.a(ThemeColors.accentColor);
        configBuilder1.b(18);

        //Set the number of section
        configBuilder1.j(2);

        configBuilder1.c();
        sizeSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Ignored unless the small-size scale type is active, and a value of 0 never
                // rebuilds, so releasing at the left end leaves the PDF as it is.
                if (scaleTypeOption == ScaleTypeOptions.SCALE_TYPE_SMALL_SIZE) {
                    if (progressFloat != 0) {
                        // The value is stored on the enum constant itself, so it stays in place
                        // for every later use of SCALE_TYPE_SMALL_SIZE in this process.
                        scaleTypeOption.setProgressValue(progressFloat);
                        compressPdf();
                    }
                }

            }

            @Override
            public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        sizeSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                // Labels are placed at keys 0 and 10 after the array is cleared.
                array.clear();
                array.put(0, getString(R.string.small_size));
                array.put(10, getString(R.string.larg_size));
                return array;
            }
        });
    }


    /**
     * Shows the built PDF only if its file exists and has a non-zero length; otherwise the viewer
     * is hidden and the thrown DSException becomes a long toast in the catch below. On success it
     * records compressedPdfPath, reloads the viewer at the kept page, refreshes the size label and
     * schedules handleIntentOperation.
     */
    public void loadPdfView(String pdfPath) {
        try {
            if (!new File(pdfPath).exists() || new File(pdfPath).length() == 0) {
                pdfView.setVisibility(View.GONE);
                throw new DSException(ResourceHelper.getString(R.string.unable_to_create_pdf_file_error) + CrashReporter.getFileDetails(pdfPath), true);
            }

            pdfView.setVisibility(View.VISIBLE);
            // When a PDF is already on screen its current page is read before the viewer is reset,
            // so a rebuild reopens the page the user was on; the first load uses the saved or
            // default currentPage.
            if (compressedPdfPath != null) {
                currentPage = pdfView.getCurrentPage();
            }
            pdfView.T();
            compressedPdfPath = pdfPath;
            pdfView.b0(true);
            pdfView.setSaveEnabled(false);
            pdfView.setMaxZoom(4.0f);
            PDFView.Configurator configurator = pdfView.fromFile(new File(compressedPdfPath));
            configurator.e(16);
            configurator.a(currentPage);

            configurator.d(new com.github.barteksc.pdfviewer.k.a(CompressedPDFActivity.this, false));
            configurator.c(new j_2() {
                @Override
                public boolean a(MotionEvent e) {
                    if (optionBarView.getVisibility() == View.VISIBLE) {
                        optionBarView.setVisibility(View.GONE);
                    } else {
                        optionBarView.setVisibility(View.VISIBLE);
                    }

                    if (moreOptionsView.getVisibility() == View.VISIBLE) {
                        moreOptionsView.setVisibility(View.GONE);
                        optionAdapter.m().s();
                    }


                    if (pdfSizeLine.getVisibility() == View.VISIBLE) {
                        pdfSizeLine.setVisibility(View.GONE);
                    }

                    return false;
                }
            });
            configurator.b();
            // Must follow the assignment of compressedPdfPath, since updateFileSize measures that
            // file.
            updateFileSize();

            // Runs 100 ms later instead of right away, giving the lists and viewer time to settle
            // before a requested operation is applied.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleIntentOperation();
                }
            }, 100);
        } catch (Throwable t) {
            AppUtils.log("compressedPdfActivity;s loadPdfView error");
            Toast.makeText(this, ExceptionLogger.getErrorMessage(t, getDebugInfo().toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void l(com.afollestad.materialdialogs.d.a dialog) {

    }

    /**
     * Handles the folder picked for saving. The folder is stored as the save path even when it is
     * not writable, which only triggers a warning. The dialog tag then chooses between saving the
     * PDF, which needs compressedPdfPath, and saving images, which needs a non-empty
     * compressedFiles.
     */
    @Override
    public void p(com.afollestad.materialdialogs.d.a dialog, File folder) {
        try {
            if (!CrashReporter.isWritable(folder.getPath())) {
                Toast.makeText(this, "Path location is not writable.", Toast.LENGTH_LONG).show();
            }
            preferences.putString("IMAGE_PDF_STORE_PATH", folder.getPath());

            if (TextUtils.equals(dialog.getTag(), "SAVE_AS_PDF")) {
                if (compressedPdfPath != null) {
                    List<File> bitmaps = new ArrayList<>();
                    bitmaps.add(new File(compressedPdfPath));
                    pdfCompressor.saveAs("SAVE_AS_PDF", ResourceHelper.getString(R.string.save_as_pdf));
                } else {
                    // Without a recorded error the user sees file_not_found; otherwise the message
                    // of the wrapped build error is shown.
                    if (compressionError == null) {
                        ExceptionLogger.log(new Exception(getDebugInfo().toString()));
                        Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_LONG).show();
                    } else {
                        Throwable exception = ExceptionLogger.wrap(compressionError);
                        Toast.makeText(this, exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            } else if (TextUtils.equals(dialog.getTag(), "SAVE_AS_IMAGE")) {
                if (compressedFiles != null && compressedFiles.size() != 0) {
                    pdfCompressor.saveAs("SAVE_AS_IMAGE", ResourceHelper.getString(R.string.save_as_image));
                } else {
                    ExceptionLogger.log(new Exception(getDebugInfo().toString()));
                    Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                }

            } else {
                // Any other tag, including null, only shows wrong_selection.
                Toast.makeText(this, getString(R.string.wrong_selection), Toast.LENGTH_SHORT).show();
                return;
            }

        } catch (Exception e) {
            Toast.makeText(this, ExceptionLogger.getErrorMessage(e, getDebugInfo().toString()), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onColorSelection(ColorChooserDialog dialog, int selectedColor) {
        // The chosen color goes straight into a rebuild, so the new background appears only after
        // the next compressPdf succeeds.
        setQualityAndCompress(selectedColor);
    }

    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {

    }


    /**
     * Opens a bottom sheet of extra PDF actions built from pdf_more_bottom_menu, with the margin
     * item titled from the pdf_margin preference. Each choice either opens a dialog or screen,
     * prints the current PDF, or changes a setting and rebuilds.
     */
    public void showMoreMenu() {

        PopupMenu popup = new PopupMenu(this, null);
        android.view.Menu popUpMenu = popup.a();
        g.d.b.f.b.a(getMenuInflater(), this, R.menu.pdf_more_bottom_menu, popUpMenu);
        if (!preferences.getBoolean("pdf_margin", false)) {
            popUpMenu.findItem(R.id.margin_pdf).setTitle(ResourceHelper.getString(R.string.add_margin_pdf));
        } else {
            popUpMenu.findItem(R.id.margin_pdf).setTitle(ResourceHelper.getString(R.string.remove_margin_pdf));
        }

        BottomSheetBuilder builder = new BottomSheetBuilder(this, R.style.AppTheme_BottomSheetDialog);
        builder.d(0);
        builder.setMenu(popUpMenu);
        builder.setItemClickListener(new f_2() {
            @Override
            public void a(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.resize) {
                    pdfCompressor.showResizeDialog();
                    AppUtils.trackEvent("PDF Resize");
                    AppUtils.log("CompressedPDfActivity: click:resize");
                } else if (id == R.id.merge_documents) {
                    AppUtils.trackEvent("PDF Merge Documents");
                    AppUtils.log("CompressedPDfActivity: click:merge_documents");
                    showMergeDocumentDialog();

                } else if (id == R.id.pdf_settings) {
                    AppUtils.log("CompressedPDfActivity: click:pdf_settings");
                    Intent intents = new Intent(CompressedPDFActivity.this, AppContext.pdfSettingsActivityClass);
                    startActivity(intents);
                } else if (id == R.id.print) {
                    AppUtils.trackEvent("PDF PRINT");
                    AppUtils.log("CompressedPDfActivity: click:print");
                    if (compressedPdfPath == null) {
                        AppUtils.log("compressedPdfActivity's pprint error because of compressPdfPath is null");
                        ExceptionLogger.log(new Exception(getDebugInfo().toString()));
                        Toast.makeText(AppContext.getInstance(), R.string.file_not_found, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UsageTracker.recordAction();
                    PdfPrintHelper.print(CompressedPDFActivity.this, compressedPdfPath);
                } else if (id == R.id.margin_pdf) {
                    AppUtils.log("CompressedPDfActivity: click:margin_pdf");
                    PageLayoutManager pageLayoutManager = new PageLayoutManager();
                    // A fresh PageLayoutManager supplies the margins; if all four sum to 0, for
                    // example 0, 0, 0 and 0, only a toast appears and the preference is not
                    // flipped.
                    if (pageLayoutManager.marginLeft + pageLayoutManager.marginRight + pageLayoutManager.marginTop + pageLayoutManager.marginBottom == 0.0f) {
                        Toast.makeText(CompressedPDFActivity.this, ResourceHelper.getString(R.string.please_change_the_margin_values), Toast.LENGTH_SHORT).show();
                    } else {

                        // Flips pdf_margin and rebuilds, so the new margin setting takes effect on
                        // the next build.
                        if (!preferences.getBoolean("pdf_margin", false)) {
                            preferences.putBoolean("pdf_margin", true);
                            popUpMenu.findItem(R.id.margin_pdf).setTitle(ResourceHelper.getString(R.string.add_margin_pdf));
                        } else {
                            preferences.putBoolean("pdf_margin", false);
                            popUpMenu.findItem(R.id.margin_pdf).setTitle(ResourceHelper.getString(R.string.remove_margin_pdf));
                        }

                        compressPdf();
                    }


                } else if (id == R.id.pdf_background_color) {
                    AppUtils.trackEvent("PDF BG COLOR");
                    AppUtils.log("CompressedPDfActivity: click:background_color");
                    showColorPicker();
                } else if (id == R.id.pdf_header_footer_settings) {
                    AppUtils.log("CompressedPDfActivity: click:pdf_header_footer_settings");
                    Intent intent = new Intent(CompressedPDFActivity.this, AppContext.headerFooterActivityClass);
                    startActivity(intent);
                }
            }
        });
        builder.a().show();
    }

    /**
     * Empty; called by updateFileSize after each size label update.
     */
    public void onPdfSizeUpdated() {

    }

    /**
     * Lists every original image with multi-selection. The selection cap of nine matches the limit
     * in startCollageActivity. The confirming button sends the chosen images to the collage
     * screen.
     */
    private void showMergeDocumentDialog() {

        View mergePdfView = getLayoutInflater().inflate(R.layout.inflate_pdf_image_recycleview, null);

        RecyclerView recycleView = (RecyclerView) mergePdfView.findViewById(R.id.recycleview);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        final com.mikepenz.fastadapter.commons.a.a<MergeImageItem> collageAdapter = new com.mikepenz.fastadapter.commons.a.a<>();

        for (ImageItem image : originalImages) {
            collageAdapter.v0(new MergeImageItem(image));
        }
        collageAdapter.s0(true);
        collageAdapter.h0(true);
        collageAdapter.r0(true);
        collageAdapter.k0(true);

        recycleView.setAdapter(collageAdapter);

        collageAdapter.l0(new h_2() {
            @Override
            public boolean i(View v, c adapter, com.mikepenz.fastadapter.l item, int position) {
                com.mikepenz.fastadapter.u.a selectExtension = collageAdapter.x(com.mikepenz.fastadapter.u.a.class);
                if (selectExtension != null) {
                    // The selection extension runs before this click listener, so the count
                    // includes the tapped item. Past 9, the tap is undone and consumed.
                    if (selectExtension.u().size() > 9) {
                        Toast.makeText(CompressedPDFActivity.this, ResourceHelper.getString(bellafen.common.R.string.maximum_collage_item), Toast.LENGTH_SHORT).show();
                        if (item.isSelected()) {
                            item.withSetSelected(false);
                            collageAdapter.notifyItemChanged(position);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Filled inside the button callback; it starts empty when the dialog is built, so only
        // items selected in this dialog are sent.
        final ArrayList<ImageItem> selectedImages = new ArrayList<>();


        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(mergePdfView, false);
        builder.L(ResourceHelper.getString(R.string.merge_document));
        builder.J(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                com.mikepenz.fastadapter.u.a selectExtension = collageAdapter.x(com.mikepenz.fastadapter.u.a.class);
                if (selectExtension == null) {
                    return;
                }
                long folderId = 0;
                for (Object item : selectExtension.u()) {
                    if (item instanceof MergeImageItem) {
                        ImageItem image = ((MergeImageItem) item).image;
                        if (image != null) {
                            selectedImages.add(image);
                            // Overwritten on every selected image, so the folder id passed on
                            // comes from the last selected one.
                            folderId = image.getFolderId();
                        }
                    }
                }

                if (selectedImages.size() == 0) {
                    Toast.makeText(AppContext.getInstance(), ResourceHelper.getString(bellafen.common.R.string.please_select_any_image), Toast.LENGTH_SHORT).show();
                } else {
                    startCollageActivity(CompressedPDFActivity.this, selectedImages, folderId);
                }
            }
        });
        builder.O();
    }

    /**
     * The picker offers the PdfColors palettes, and a confirmed color comes back through
     * onColorSelection.
     */
    private void showColorPicker() {
        ColorChooserDialog.Builder colorPicker = new ColorChooserDialog.Builder(this, bellafen.common.R.string.change_pdf_background_color);
        colorPicker.e(R.string.done_button);
        colorPicker.c(R.string.cancel);
        colorPicker.a(R.string.back);
        colorPicker.f(true);
        colorPicker.customColors(PdfColors.primaryColors, PdfColors.subColors);
        colorPicker.show(this);
    }

    private void setQualityAndCompress(int i) {
        // The ARGB int is stored as decimal text; opaque white, 0xFFFFFFFF, becomes "-1".
        PdfBackgroundSettings.backgroundColor = String.valueOf(i);

        //compress the pdf
        compressPdf();
    }

    /**
     * Computes free space on the app storage path and warns when it is between 0 and 100 MB. Any
     * failure is only logged, and the field keeps -1 if the failure comes before the assignment.
     */
    public void checkAvailableStorage() {
        try {
            File path = new File(StorageUtils.getStoragePath(AppContext.getInstance()));
            StatFs stat = new StatFs(path.getPath());
            long blockSize, availableBlocks;
            // The long variants need API 18; older devices use the int getters.
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();

            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            // Free bytes are the block size times the free blocks; for example, 4096-byte blocks
            // with 12800 free give 52,428,800 bytes, which is 50 MB and triggers the warning.
            availableStorageMb = (float) (blockSize * availableBlocks) / 1024 / 1024;

            // Exactly 0 MB, and every value of 100 MB or more, produce no warning.
            if (availableStorageMb > 0 && availableStorageMb < 100) {
                Toast.makeText(CompressedPDFActivity.this, ResourceHelper.getString(R.string.insufficient_storage_warning), Toast.LENGTH_LONG).show();
            }
        } catch (Throwable t) {
            AppUtils.log("compressedPdfActivity;s memory error");
            ExceptionLogger.log(t);
        }
    }

    /**
     * Formats the byte length of the current PDF for the size entry of pdfCompressor and refreshes
     * row 0 of the main option row. It then calls onPdfSizeUpdated. Errors produce only a log line
     * and an error message that is not shown.
     */
    public void updateFileSize() {
        try {
            String formattedSize = Formatter.formatFileSize(AppContext.getInstance(), new File(compressedPdfPath).length());
            pdfCompressor.sizeItem.setSizeText(formattedSize);
            optionAdapter.m().notifyItemChanged(0);
            onPdfSizeUpdated();
        } catch (Exception e) {
            AppUtils.log("compressedPdfActivity's size update error");
            ExceptionLogger.getErrorMessage(e, getDebugInfo().toString());
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPdfEvent message) {
        //Remove sticky event. no need to keep in future
        EventBus.d().u(message);
        // A rebuild already in progress is not restarted, since compressPdf would share
        // compressedFiles with the running one.
        if (!isCompressing) {
            compressPdf();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastEvent event) {
        // Events without a message are ignored.
        if (event.message != null) {
            Toast.makeText(this, event.message, Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.d().r(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.d().w(this);
    }
}
