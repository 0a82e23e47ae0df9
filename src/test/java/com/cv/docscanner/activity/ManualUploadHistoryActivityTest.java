/*
 * Checks the manual cloud upload history against the local database. Rows are either saved
 * straight into the upload_cloud table or produced by a real save-to-cloud run, and they are read
 * back through the activity's static loadUploadHistory. The @Before step empties that table so
 * each test sees only its own rows. The third test sets up a local DriveStorageServer whose URL
 * goes into the DRIVE_SERVER_URL preference, a WorkManager on one worker thread and a stored Drive
 * account. It deletes the first document's page file, runs the upload, and checks each document's
 * status and the PDFs the server received.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.bellafen.common.misc.SType;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ManualUploadHistoryViewModal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CloudAccount;
import unnamed.DriveStorageServer;
import unnamed.UploadRecord;

/**
 * The manual upload history (ManualUploadHistoryActivity): one row per queued or finished upload,
 * newest first; clearing it drops the finished uploads and keeps the queued ones. A save to cloud
 * of a document whose page file is gone ends Failed there, and the next document still uploads.
 */
@RunWith(HostTestRunner.class)
public class ManualUploadHistoryActivityTest {

    /**
     * Gives the third test a fresh directory for the server's stored files, removed again after
     * each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The upload table is kept by the database singleton across tests: each test starts from none. */
    @Before
    public void emptyUploadTable() {
        // A null where-clause deletes every row of upload_cloud, and only that table is reset.
        LocalDatabase.getInstance().getWritableDatabase().delete("upload_cloud", null, null);
    }

    /**
     * Builds an upload row for document 7, as PDF, to cloud id "account"; only the id, the date
     * string and the status vary between calls.
     */
    private static UploadRecord record(long id, String date, UploadStatusEnum status) {
        UploadRecord record = new UploadRecord();
        record.uploadCloudId = id;
        record.documentId = 7L;
        record.uploadFormat = UploadFormatEnum.PDF;
        record.uploadDate = date;
        record.uploadStatus = status;
        record.cloudUniqueId = "account";
        return record;
    }

    @Test
    public void historyListsEveryUploadNewestFirst() {
        LocalDatabase db = LocalDatabase.getInstance();
        db.saveUploadRecord(record(1L, "1000", UploadStatusEnum.COMPLETE));
        db.saveUploadRecord(record(2L, "2000", UploadStatusEnum.WAITING));

        // The list is raw, so each row is cast to ManualUploadHistoryViewModal before its record
        // is read.
        ArrayList rows = ManualUploadHistoryActivity.loadUploadHistory();

        assertEquals(2, rows.size());
        // Newest first: id 2, dated "2000", leads, and the COMPLETE row dated "1000" comes second,
        // so neither the WAITING nor the COMPLETE row is dropped.
        assertEquals(2L, ((ManualUploadHistoryViewModal) rows.get(0)).manualCloudUpload.uploadCloudId);
        assertEquals(UploadStatusEnum.COMPLETE, ((ManualUploadHistoryViewModal) rows.get(1)).manualCloudUpload.uploadStatus);
    }

    @Test
    public void clearingTheHistoryKeepsQueuedUploads() {
        LocalDatabase db = LocalDatabase.getInstance();
        db.saveUploadRecord(record(3L, "3000", UploadStatusEnum.FAILED));
        db.saveUploadRecord(record(4L, "4000", UploadStatusEnum.WAITING));
        // setup() runs the activity through create, start and resume, so its adapter is filled
        // from the table before the menu is used.
        ManualUploadHistoryActivity screen = Robolectric.buildActivity(ManualUploadHistoryActivity.class).setup().get();

        // The clear item asks for confirmation, and the positive button of the latest dialog
        // confirms it.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.clear_menu));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        ArrayList rows = ManualUploadHistoryActivity.loadUploadHistory();
        // FAILED row 3 is gone and WAITING row 4 stays; the adapter count shows the screen's list
        // was refreshed too, not only the table.
        assertEquals(1, rows.size());
        assertEquals(4L, ((ManualUploadHistoryViewModal) rows.get(0)).manualCloudUpload.uploadCloudId);
        assertEquals(1, screen.adapter.getAdapterItemCount());
    }

    @Test
    public void aDocumentWithoutItsPageFileFailsAndTheNextStillUploads() throws Exception {
        // Port 0 lets the server pick a free port, which rootUrl then carries into the preference.
        DriveStorageServer server = new DriveStorageServer(folder.newFolder("drive"), 0);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            ModuleAppConfig.instance.getPreferenceHelper().putString("DRIVE_SERVER_URL", server.rootUrl());
            // WorkManager runs its work on the single-thread executor; the finally block clears
            // this delegate so later tests don't reach it.
            WorkManagerImpl workManager = BackupTestDocuments.startWorkManager(worker);
            CloudAccount account = new CloudAccount(SType.GOOGLE_DRIVE, "root", "reader@example.org");
            account.suffix = "reader@example.org";
            account.displayName = "Reader";
            // The account is stored before the save screen opens, so the screen's list has the row
            // that is clicked below.
            CVDatabaseHandler.getInstance().insertCloudConnection(account);
            BackupTestDocuments documents = new BackupTestDocuments();
            // assertTrue proves the page file existed and is now gone, so the failing case really
            // is set up.
            assertTrue(documents.pages.get(0).getFile().delete());

            // Both documents chosen on the home screen, saved to the Drive account as PDF.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualSaveToCloudActivity.class)
                    .putExtra("CLOUD_UPLOAD_FOLDER_DATA_MODAL_Ids", new long[] {documents.documents.get(0).documentId, documents.documents.get(1).documentId});
            ManualSaveToCloudActivity screen = Robolectric.buildActivity(ManualSaveToCloudActivity.class, intent).setup().get();
            RecyclerView clouds = screen.recyclerView;
            // Laying the list out at height 2000 creates its child views, so child 0 exists to be
            // clicked; positive() then confirms the save.
            TestViews.layout(clouds, 2000);
            clouds.getChildAt(0).performClick();
            BackupTestDocuments.positive();

            // isFinished holds for succeeded, failed or cancelled work, so a document that failed
            // does not break this check.
            assertTrue(BackupTestDocuments.runQueued(workManager, "MANUAL_CLOUD_UPLOAD_WORKER_ID").isFinished());

            ArrayList rows = ManualUploadHistoryActivity.loadUploadHistory();
            assertEquals(2, rows.size());
            for (Object row : rows) {
                UploadRecord upload = ((ManualUploadHistoryViewModal) row).manualCloudUpload;
                // The document whose page was deleted must be FAILED and the other COMPLETE, which
                // also shows one failure doesn't stop the next upload.
                boolean pageGone = upload.documentId == documents.documents.get(0).documentId;
                assertEquals(pageGone ? UploadStatusEnum.FAILED : UploadStatusEnum.COMPLETE, upload.uploadStatus);
            }
            // The server holds one PDF: the second document's.
            int pdfs = 0;
            // Each stored upload ends in .bin; a file counts when it is longer than 4 bytes and
            // starts with %PDF, read as ISO-8859-1 so each byte maps to one char.
            for (File stored : server.folder.listFiles((dir, name) -> name.endsWith(".bin"))) {
                byte[] content = Files.readAllBytes(stored.toPath());
                pdfs += content.length > 4 && new String(content, 0, 4, "ISO-8859-1").equals("%PDF") ? 1 : 0;
            }
            assertEquals(1, pdfs);
        } finally {
            // Runs even after a failed assertion: the WorkManager delegate is cleared, then the
            // worker thread is stopped, then the server.
            WorkManagerImpl.setDelegate(null);
            worker.shutdownNow();
            server.stop();
        }
    }
}
