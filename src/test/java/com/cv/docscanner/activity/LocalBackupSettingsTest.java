/*
 * Robolectric tests for the local backup settings screen. Each test registers
 * ExternalStorageDocuments and then clicks preferences on the LocalBackupPreferenceFragment found
 * in content_import_and_export. Results are read from toasts, the latest dialog, files under
 * Documents/DocsScannerBackups and the DLP_VERIFIED_DOCUMENTS preference. awaitNoProgress is
 * called after every click that starts a backup or restore, before anything is read.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.activity.BackupTestDocuments.awaitNoProgress;
import static com.cv.docscanner.activity.BackupTestDocuments.positive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.TextView;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.FileDataModel;

/**
 * Local backup (Settings → local backup): a backup of two documents is written under
 * Documents/DocsScannerBackups, and restore, from that folder picked through the external-storage
 * documents provider, brings both documents and their pages back after they were deleted and
 * counts documents, not pages; the backup's progress dialog counts the documents; a backup with
 * no documents ends with the app's failure message.
 */
@RunWith(HostTestRunner.class)
public class LocalBackupSettingsTest {

    @Test
    public void backupOfTwoDocumentsIsRestoredAfterTheyAreDeleted() throws Exception {
        // ExternalStorageDocuments is registered before the screen is built, and its AUTHORITY is
        // used later to build the picked folder's tree Uri.
        ExternalStorageDocuments.register();
        BackupTestDocuments documents = new BackupTestDocuments();
        LocalBackupSettings screen = Robolectric.buildActivity(LocalBackupSettings.class).setup().get();
        LocalBackupSettings.LocalBackupPreferenceFragment fragment = (LocalBackupSettings.LocalBackupPreferenceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_import_and_export);

        // One document has a second page: the restore still counts two documents.
        FileDataModel secondPage = TestDocuments.addPage(documents.documents.get(1), Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // The backup runs on the two documents, one of which now has an extra page.
        fragment.findPreference("backup_local_data").performClick();
        awaitNoProgress();
        assertEquals(screen.getString(R.string.dlp_backup_done), ShadowToast.getTextOfLatestToast());
        File folder = new File(Environment.getExternalStoragePublicDirectory("Documents"), "DocsScannerBackups");
        // Success is checked three ways: the done toast, the .dsbackup file in the folder, and a
        // verified count of 2 in the shared preferences, which is the number of documents, not
        // pages.
        assertTrue(new File(folder, ".dsbackup").exists());
        assertEquals(2L, fragment.getPreferenceManager().getSharedPreferences().getLong("DLP_VERIFIED_DOCUMENTS", 0L));
        documents.delete();
        // The extra page is also removed from the database and its file deleted, so the restore
        // has to bring it back too. A true return from delete shows that the file existed.
        CVDatabaseHandler.getInstance().deleteImage(secondPage);
        assertTrue(secondPage.getFile().delete());

        // Restore asks for the backup folder, and the folder picker answers with Documents/DocsScannerBackups.
        fragment.findPreference("restore_local_backup_data").performClick();
        // positive() confirms restore's first dialog before the folder-picker request is read.
        positive();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The reply is a tree Uri for primary:Documents/DocsScannerBackups under the registered
        // authority, with both read and write grant flags.
        Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:Documents/DocsScannerBackups"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        awaitNoProgress();
        // The preview tells how many documents the backup holds; OK restores them.
        positive();
        // This wait lets the restore started by the preview's OK finish before the documents are
        // checked.
        awaitNoProgress();

        documents.assertRestored();
        // The toast counts the two documents, not their pages.
        assertEquals("2 documents restored.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupProgressCountsTheDocuments() throws Exception {
        ExternalStorageDocuments.register();
        // The documents are created only so the backup has something to save; the instance is not
        // kept.
        new BackupTestDocuments();
        LocalBackupSettings screen = Robolectric.buildActivity(LocalBackupSettings.class).setup().get();
        LocalBackupSettings.LocalBackupPreferenceFragment fragment = (LocalBackupSettings.LocalBackupPreferenceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_import_and_export);

        fragment.findPreference("backup_local_data").performClick();
        awaitNoProgress();

        // The count view is found by the framework id progress_number, looked up at run time.
        // Spaces are removed so "2 / 2" also matches "2/2", and a missing view gives null, which
        // fails the comparison.
        TextView count = ShadowDialog.getLatestDialog().findViewById(Resources.getSystem().getIdentifier("progress_number", "id", "android"));
        assertEquals("2/2", count == null ? null : count.getText().toString().replace(" ", ""));
    }

    @Test
    public void backupWithNoDocumentsClosesItsDialogAndSaysWhy() throws Exception {
        // No documents are created in this test, so the backup has nothing to save.
        ExternalStorageDocuments.register();
        LocalBackupSettings screen = Robolectric.buildActivity(LocalBackupSettings.class).setup().get();
        LocalBackupSettings.LocalBackupPreferenceFragment fragment = (LocalBackupSettings.LocalBackupPreferenceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_import_and_export);

        fragment.findPreference("backup_local_data").performClick();
        awaitNoProgress();

        // The latest dialog must be closed, and the toast must show
        // local_backup_no_complete_documents.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getString(R.string.local_backup_no_complete_documents), ShadowToast.getTextOfLatestToast());
    }
}
