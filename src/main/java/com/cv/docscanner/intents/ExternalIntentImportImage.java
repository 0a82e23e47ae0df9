/*
 * Imports images another app shares into a document or folder the user picks. onCreate refuses
 * this app's own intents and shows the save-path picker. The pick is stored, and
 * processIntentAsync reads the intent's URIs. createImportCallback then imports the files on a
 * background thread under its own progress dialog and hands the new pages to MultiCallbackAdapter.
 * When nothing could be read or imported, it shows the decode error.
 */
package com.cv.docscanner.intents;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.model.BatchEditorData;
import java.util.ArrayList;

import unnamed.BackPressHandler;
import unnamed.BucketItem2;
import unnamed.CommonUtilsKt;
import unnamed.ErrorLogger;
import unnamed.ExportResult;
import unnamed.FolderListItem;
import unnamed.FolderSelectionListener;
import unnamed.MultiCallbackAdapter;
import unnamed.ProcessCallback;
import unnamed.ProgressDialogHelper;
import unnamed.TaskResult;

public class ExternalIntentImportImage extends ExternalIntentHelper implements FolderSelectionListener {

    public Intent intent;
    public String action;
    public FolderListItem selectedFolder;
    public BucketItem2 selectedDocument;
    public BackPressHandler backPressCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pes_activity_permisson);

        // Registered only when none is held yet, so this instance keeps one back callback.
        if (backPressCallback == null) {
            backPressCallback = new BackPressHandler(this, 8);
            getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        }

        intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        action = intent.getAction();
        if (rejectSameAppIntent(intent))
            return; //When intent is from same app.


        //Showing the select path dialog
        SavePathDialogFragment dialogFragment = new SavePathDialogFragment();
        Bundle b = new Bundle();
        //Allowing images and PDFs.
        b.putString("ENABLE_DOCS", SavePathDialogFragment.EnableDocs.IMAGE_AND_PDF_ENABLE.name());
        b.putString("DISABLED_CLICK_MSG", ModuleAppConfig.instance.getString(R.string.can_not_save_here));
        dialogFragment.setArguments(b);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String SELECT_PATH_TAG = "ExternalIntentPdfToImage";
        dialogFragment.show(fragmentTransaction, SELECT_PATH_TAG);
    }

    @Override
    public final void onBucketSelected(long folderId, boolean isPdf, boolean isFolder, boolean showProgress) {
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        // The chosen id is looked up as a document, which createImportCallback then puts on the
        // import data.
        selectedDocument = db.getBucket(folderId);
        processIntentAsync(this, intent, createImportCallback());
    }

    @Override
    public final void onFolderSelected(FolderListItem folder, boolean isPdf, boolean isFolder, boolean showProgress) {
        // No folder means no import starts.
        if (folder == null)
            return;

        selectedFolder = folder;
        processIntentAsync(this, intent, createImportCallback());
    }

    /**
     * The shared images, once read, are imported into the chosen document (or a new one in the
     * chosen folder) in the background (CommonUtilsKt.importImages); the imported
     * pages then open as MultiCallbackAdapter.onResult does. Nothing read, or a failed import,
     * shows the decode error.
     */
    public final ProcessCallback createImportCallback() {
        return new ProcessCallback() {
            @Override
            public void onResult(ExportResult result) {
                // An empty read shows the decode error, with the result's message in parentheses
                // if there is one, and returns to the main screen.
                if (result.files == null || result.files.isEmpty()) {
                    showDecodeImageError(ExternalIntentImportImage.this, result.message);
                    return;
                }
                BatchEditorData data = new BatchEditorData();
                // The read URIs go into the batch data as a non-camera import, marked with this
                // activity's name.
                data.mUris = result.files;
                data.isCamera = false;
                data.objCreatorName = "ExternalIntentImportImage";
                // Each pick that was made is set on the data; if both fields hold a value, both
                // are set.
                if (selectedFolder != null) {
                    data.setFolderBean(selectedFolder);
                }
                if (selectedDocument != null) {
                    data.setBucketDataModel(selectedDocument);
                }
                ProgressDialogHelper progress = new ProgressDialogHelper(ExternalIntentImportImage.this);
                progress.show();
                // The same progress dialog is handed into the import and dismissed when the task
                // ends.
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> CommonUtilsKt.importImages(ExternalIntentImportImage.this, data, progress)).continueWith(task -> {
                    progress.dismiss();
                    // A faulted task and a null result both show the decode error without a
                    // message.
                    ArrayList pages = (ArrayList) task.getResult();
                    if (task.isFaulted() || pages == null) {
                        showDecodeImageError(ExternalIntentImportImage.this, null);
                    } else {
                        new MultiCallbackAdapter(ExternalIntentImportImage.this, 0).onResult(pages);
                    }
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR);
            }

            @Override
            public void onError(Exception error) {
                // ErrorLogger.log supplies the toast text here; the activity then finishes.
                Toast.makeText(ExternalIntentImportImage.this, ErrorLogger.log(error), Toast.LENGTH_LONG).show();
                finish();
            }
        };
    }
}
