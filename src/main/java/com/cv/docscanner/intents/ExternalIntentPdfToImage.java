/*
 * Imports PDFs that another app shares or opens into a document or folder the user picks. After
 * refusing this app's own intents, it shows the save-path picker, here without arguments. Each
 * pick is stored, and startImport gathers the intent's file URIs into a MultiPurposeHolder and
 * passes them to ScanExporter. Anything unusable shows the PDF error, which opens the main screen
 * and finishes.
 */
package com.cv.docscanner.intents;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cv.docscanner.R;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.util.HashSet;

import unnamed.BucketItem2;
import unnamed.ErrorLogger;
import unnamed.FolderListItem;
import unnamed.FolderSelectionListener;
import unnamed.MultiCallbackAdapter;
import unnamed.MultiPurposeHolder;
import unnamed.ScanExporter;

public class ExternalIntentPdfToImage extends ExternalIntentHelper implements FolderSelectionListener {
    public Intent intent;
    public String action;
    public FolderListItem selectedFolder;
    public BucketItem2 selectedDocument;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pes_activity_permisson);

        this.intent = getIntent();
        this.action = intent.getAction();

        if (rejectSameAppIntent(intent))
            return; //When intent is from same app.

        DialogFragment fragment = new SavePathDialogFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String SELECT_PATH_TAG = "ExternalIntentPdfToImage";
        fragment.show(fragmentTransaction, SELECT_PATH_TAG);
    }

    /**
     * Accepts only send, send-multiple, edit and view intents. The holder carries the URI set as
     * first, then the folder and the document when picked. An empty set or any throwable ends in
     * the PDF error.
     */
    public final void startImport() {
        if (!isShareOrViewAction(action)) {
            showDecodePdfError(this);
            return;
        }

        try {
            MultiPurposeHolder holder = new MultiPurposeHolder(2);
            HashSet pdfPaths = getFileSet(intent);
            holder.first = pdfPaths;
            if (selectedFolder != null) holder.second = selectedFolder;
            if (selectedDocument != null) holder.third = selectedDocument;

            boolean isDecodeFailed = pdfPaths.size() == 0;

            if (isDecodeFailed) {
                showDecodePdfError(this);
                return;
            }

            ScanExporter scanExporter = new ScanExporter(this);
            scanExporter.start(holder, new MultiCallbackAdapter(this, 18));

        } catch (Throwable th) {
            ErrorLogger.log(th);
            showDecodePdfError(this);
        }
    }

    @Override
    public final void onBucketSelected(long folderId, boolean isPdf, boolean isFolder, boolean showProgress) {
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        // Looked up as a document; the import then starts at once.
        selectedDocument = db.getBucket(folderId);
        startImport();
    }

    @Override
    public final void onFolderSelected(FolderListItem folder, boolean isPdf, boolean isFolder, boolean showProgress) {
        // A null folder starts nothing.
        if (folder == null)
            return;

        selectedFolder = folder;
        startImport();
    }
}
