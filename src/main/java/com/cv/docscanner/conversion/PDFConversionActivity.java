/*
 * Shows a grid of PDF conversion choices and passes a picked file on to the conversion screen.
 * onCreate restores the last chosen conversion type, then finds the views, sets up the toolbar and
 * fills the grid, in that order because the later steps use the views and the activity field that
 * initViews sets. Tapping a conversion records its type and calls ConversionLauncher. When a
 * result with request code 80 arrives, the picked content is copied into the cache directory on a
 * background executor. Back on the UI thread, the activity either shows the error or starts
 * DocConvertActivity with the name, the copied path and the recorded type.
 */
package com.cv.docscanner.conversion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.helper.FullSpanItem;
import com.cv.bellafen.common.helper.ProgressHelper;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.google.api.client.util.IOUtils;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import converter.ConversionLauncher;
import converter.HeaderItem;
import converter.SpacerItem;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.ScannerDirectories;
import unnamed.TaskResult;

public class PDFConversionActivity extends BaseActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    Activity activity;
    FastItemAdapter<com.mikepenz.fastadapter.items.AbstractItem> adapter;
    /*default conversion type*/
    ConversionEnum conversionType = ConversionEnum.PDF_TO_DOCX;

    /**
     * List order is grid order: a spacer, a header with the PDF-to-format conversions, then a
     * header with the format-to-PDF ones.
     */
    private ArrayList<com.mikepenz.fastadapter.items.AbstractItem> getConversionItemList() {
        ArrayList<com.mikepenz.fastadapter.items.AbstractItem> list = new ArrayList<>();
        list.add(new SpacerItem());

        list.add(new HeaderItem("Format conversion"));
        list.add(new ConversionItem(ConversionEnum.PDF_TO_DOCX, R.drawable.ic_docx));
        list.add(new ConversionItem(ConversionEnum.PDF_TO_DOC, R.drawable.ic_doc_col));
        list.add(new ConversionItem(ConversionEnum.PDF_TO_PPTX, R.drawable.ic_pptx));
        list.add(new ConversionItem(ConversionEnum.PDF_TO_XLSX, R.drawable.ic_excel));
        list.add(new ConversionItem(ConversionEnum.PDF_TO_HTML, R.drawable.ic_html));
        list.add(new ConversionItem(ConversionEnum.PDF_TO_ODT, R.drawable.ic_odt));
        list.add(new HeaderItem("Other process"));
        list.add(new ConversionItem(ConversionEnum.DOCX_TO_PDF, R.drawable.ic_excel));
        list.add(new ConversionItem(ConversionEnum.DOC_TO_PDF, R.drawable.ic_doc_col));
        list.add(new ConversionItem(ConversionEnum.PPTX_TO_PDF, R.drawable.ic_pptx));
        list.add(new ConversionItem(ConversionEnum.XLSX_TO_PDF, R.drawable.ic_html));
        return list;
    }
    private void initViews() {

        // Assigned first, because getSpanCount, copyUriToFile and the intents read this field
        // rather than this.
        activity = this;
        recyclerView = findViewById(R.id.recycler_view);
        toolbar = findViewById(R.id.toolbar);
        adapter = new FastItemAdapter<>();
    }

    /**
     * Copies the content behind the given URI into a new file in the app's storage.
     *
     * @param sourceFileName The name of the picked file, used for its extension.
     * @param sourceFileUri The content/source URI selected from file picker.
     * @return The copied destination file.
     */
    private File copyUriToFile(String sourceFileName, Uri sourceFileUri)
            throws DSException, IOException {

        // An empty extension aborts before any file is created.
        String fileExt = CommonUtils.getExtension(sourceFileName);
        if (TextUtils.isEmpty(fileExt)) {
            throw new DSException("File extension not found", true);
        }

        // A generated unique name plus the source extension keeps each copy apart from earlier
        // ones in the cache directory.
        File file = new File(ScannerDirectories.getCacheDirectory(activity), CommonUtils.generateUniqueName() + fileExt);

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = activity.getContentResolver().openInputStream(sourceFileUri);
            fos = new FileOutputStream(file);
            IOUtils.copy(is, fos);

        } finally {
            // Both streams are closed in the finally block even when opening or copying throws,
            // the output stream first.
            DocScannerUtils2.closeQuietly(fos);
            DocScannerUtils2.closeQuietly(is);
        }

        // A zero-length result, whether the source was empty or nothing was written, is reported
        // as a failure.
        if (file.length() == 0) {
            throw new DSException("Unable to copy file into app.", true);
        }
        return file;
    }

    /**
     * Handles the result of copyUriToFile() operation: shows the error on failure,
     * otherwise launches the DocConvertActivity to continue the conversion flow.
     *
     * @param progressHelper The loading dialog to dismiss after completion.
     * @param sourceFileName The original file name used for conversion.
     * @param copyTask The result task containing the copied destination file.
     */
    private Object handleCopyResult(
            ProgressHelper progressHelper,
            String sourceFileName,
            TaskResult copyTask) {

        // Dismissed before either branch, so the dialog closes on success and failure alike; this
        // runs on the UI thread executor.
        progressHelper.dismiss();

        if (copyTask.isFaulted()) {
            String message = ErrorLogger.getErrorMessage(copyTask.getError());
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

        } else {
            // On success, the task result is the File returned by copyUriToFile.
            File destFile = (File) copyTask.getResult();

            Intent intent = new Intent(activity, DocConvertActivity.class);
            intent.putExtra("CONVERSION_FILE_NAME", sourceFileName);
            intent.putExtra("CONVERSION_FILE_PATH", destFile.getPath());
            // conversionType is read when the copy finishes, so it is the type set by the last
            // selectConversion or restored in onCreate.
            intent.putExtra("CONVERSION_TYPE", conversionType.name());
            startActivity(intent);
        }
        return null;
    }

    /**
     * Returns false in every branch, so the click is not reported as handled. A ConversionItem
     * starts its conversion, a SpacerItem opens the conversion list, and any other item does
     * nothing.
     */
    private boolean onItemClick(View view, IAdapter itemAdapter, com.mikepenz.fastadapter.items.AbstractItem clickedItem, int position) {
        if (clickedItem instanceof ConversionItem) {
            ConversionItem item = (ConversionItem) clickedItem;
            ConversionEnum type = (ConversionEnum) item.type;
            selectConversion(type);
        } else if (clickedItem instanceof SpacerItem) {
            startActivity(new Intent(activity, ConversionListActivity.class));
        }
        return false;
    }

    private void selectConversion(ConversionEnum type) {
        // Stored before launching so handleCopyResult later sends this type with the copied file.
        this.conversionType = type;

        ConversionLauncher.launch(activity,type.name(),false,null);
    }

    private void setupRecyclerView() {

        adapter.setNewList(getConversionItemList());

        recyclerView.setAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, getSpanCount());
        // A view type of 123421 or a FullSpanItem fills a whole row; every other item takes one
        // cell, and any exception in the lookup also falls back to one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                try {
                    if (adapter.getItemViewType(position) == 123421) {
                        return layoutManager.getSpanCount();
                    }  else if (adapter.getAdapterItem(position) instanceof FullSpanItem) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                } catch (Exception e) {
                    ErrorLogger.getErrorMessage(e);
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        adapter.withOnClickListener((view, itemAdapter, item, position) -> {
            return onItemClick(view, itemAdapter, item, position);
        });
    }

    private void setToolbarTitle() {
        try {
            toolbar.setTitle(ResourceHelper.getString(R.string.conversion_pdf));
        } catch (Exception e) {
            ErrorLogger.getErrorMessage(e);
        }
    }

    private void setToolbar() {
        // The title is cleared before setSupportActionBar. It is set again only when an action bar
        // exists, together with the up arrow and a navigation click that finishes the activity.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setToolbarTitle();
            toolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    /**
     * Divides the screen width in pixels by a fixed 190 and never returns fewer than 4 columns.
     * Example: 1080 px gives 1080 / 190 = 5; 720 px gives 3, which is raised to 4; an exception
     * leaves 0, which also becomes 4.
     */
    public int getSpanCount() {
        int spanCount = 0;
        try {
            final int itemLayoutWidth = 190;
            spanCount =  activity.getResources().getDisplayMetrics().widthPixels / itemLayoutWidth;
        } catch (Exception e) {
            ErrorLogger.getErrorMessage(e);
        }
        return Math.max(spanCount,4);
    }

    /**
     * Handles the file the user picked from storage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 80 with non-null data and URI is handled;
        // anything else only reaches super.
        if (resultCode == Activity.RESULT_OK && requestCode == 80) {

            if (data != null) {

                Uri sourceFileUri = data.getData();
                if (sourceFileUri != null) {
                    String sourceFileName = DocScannerUtils2.getFileNameFromUri(activity, sourceFileUri);

                    // Shown before the background copy starts and dismissed in handleCopyResult.
                    ProgressHelper progressHelper = new ProgressHelper(activity).show();

                    // The copy runs off the UI thread; continueWith then handles its outcome on
                    // the UI thread executor.
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> copyUriToFile(sourceFileName,sourceFileUri))
                            .continueWith(copyTask -> {
                                return handleCopyResult(progressHelper, sourceFileName, copyTask);
                            }, TaskResult.UI_THREAD_EXECUTOR);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the chosen type if the activity is recreated.
        outState.putString("CONVERSION_TYPE", conversionType.name());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf takes the name written by onSaveInstanceState; without a saved name, the default
        // PDF_TO_DOCX stays.
        if (savedInstanceState != null && savedInstanceState.getString("CONVERSION_TYPE") != null) {
            conversionType = ConversionEnum.valueOf(savedInstanceState.getString("CONVERSION_TYPE"));
        }
        setContentView(R.layout.activity_pdf_conversion);

        initViews();

        setToolbar();

        setupRecyclerView();

    }
}
