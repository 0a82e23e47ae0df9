/*
 * Lets another app's images be saved into a document or folder here. After refusing this app's own
 * intents, it shows the save-path picker with images and PDFs enabled. Picking a document stores
 * selectedDocument, and picking a folder stores selectedFolder. Either choice starts
 * processIntentAsync on the kept intent, and ActionCallbackAdapter receives the URIs it reads.
 */
package com.cv.docscanner.intents;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import unnamed.ActionCallbackAdapter;
import unnamed.BackPressHandler;
import unnamed.BucketItem2;
import unnamed.FolderListItem;
import unnamed.FolderSelectionListener;

public class ExternalIntentImageToPdf extends ExternalIntentHelper implements FolderSelectionListener {

    public Intent intent;
    public String action;
    public FolderListItem selectedFolder;
    public BucketItem2 selectedDocument;
    public BackPressHandler backPressCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pes_activity_permisson);

        // Registered only when none is held yet, so this instance keeps a single back callback.
        if (backPressCallback == null) {
            backPressCallback = new BackPressHandler(this, 7);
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
        CVDatabaseHandler dbHandler = CVDatabaseHandler.getInstance();
        // The chosen id is looked up as a document bucket before the shared intent is read.
        selectedDocument = dbHandler.getBucket(folderId);
        processIntentAsync(this, intent, new ActionCallbackAdapter(this, 10));
    }

    @Override
    public final void onFolderSelected(FolderListItem folder, boolean isPdf, boolean isFolder, boolean showProgress) {
        // A null folder is ignored and nothing is read.
        if (folder == null)
            return;

        selectedFolder = folder;
        processIntentAsync(this, intent, new ActionCallbackAdapter(this, 10));
    }
}
