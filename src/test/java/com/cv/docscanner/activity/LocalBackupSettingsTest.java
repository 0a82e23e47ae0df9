package com.cv.docscanner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.collage.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

/**
 * Local backup (Settings → local backup): a backup of two documents is written under
 * Documents/DocsScannerBackups, and restore, from that folder picked through the external-storage
 * documents provider, brings both documents and their pages back after they were deleted.
 */
@RunWith(HostTestRunner.class)
public class LocalBackupSettingsTest {

    @Test
    public void backupOfTwoDocumentsIsRestoredAfterTheyAreDeleted() throws Exception {
        ExternalStorageDocuments.register();
        List<FolderListItem> documents = new ArrayList<>();
        List<FileDataModel> pages = new ArrayList<>();
        List<byte[]> pageBytes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Document " + i);
            FileDataModel page = CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
            page.getFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(page.getFile())) {
                Bitmap.createBitmap(30 + i, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            documents.add(document);
            pages.add(page);
            pageBytes.add(Files.readAllBytes(page.getFile().toPath()));
        }
        LocalBackupSettings screen = Robolectric.buildActivity(LocalBackupSettings.class).setup().get();
        LocalBackupSettings.LocalBackupPreferenceFragment fragment = (LocalBackupSettings.LocalBackupPreferenceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_import_and_export);

        fragment.findPreference("backup_local_data").performClick();
        awaitNoProgress();
        File folder = new File(Environment.getExternalStoragePublicDirectory("Documents"), "DocsScannerBackups");
        assertTrue(new File(folder, ".dsbackup").exists());
        assertEquals(2L, fragment.getPreferenceManager().getSharedPreferences().getLong("DLP_VERIFIED_DOCUMENTS", 0L));

        CVDatabaseHandler database = CVDatabaseHandler.getInstance();
        for (int i = 0; i < 2; i++) {
            database.deleteImage(pages.get(i));
            database.deleteFolder(documents.get(i).documentId);
            assertTrue(pages.get(i).getFile().delete());
        }

        // Restore asks for the backup folder, and the folder picker answers with Documents/DocsScannerBackups.
        fragment.findPreference("restore_local_backup_data").performClick();
        positive();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:Documents/DocsScannerBackups"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        androidx.documentfile.provider.DocumentFile df = androidx.documentfile.provider.DocumentFile.fromTreeUri(screen, picked.getData());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        awaitNoProgress();
        // The preview tells how many documents the backup holds; OK restores them.
        positive();
        awaitNoProgress();

        for (int i = 0; i < 2; i++) {
            assertEquals("Document " + i, database.getFolder(documents.get(i).documentId).baseName);
            assertArrayEquals(pageBytes.get(i), Files.readAllBytes(pages.get(i).getFile().toPath()));
        }
    }

    private static void positive() {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (at most 10 s) until the latest dialog, the run's progress dialog, is closed. */
    private static void awaitNoProgress() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
                return;
            }
            Thread.sleep(100);
        }
    }
}
