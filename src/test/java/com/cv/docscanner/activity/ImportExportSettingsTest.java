package com.cv.docscanner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.collage.CollageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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
 * The import/export settings screen: export writes the documents into the zip file the user names,
 * and import of that zip brings them back after they were deleted.
 */
@RunWith(HostTestRunner.class)
public class ImportExportSettingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void exportedZipImportsTheDeletedDocumentsBack() throws Exception {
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
        ImportExportSettings screen = Robolectric.buildActivity(ImportExportSettings.class).setup().get();
        ImportExportSettings.ImportExportPreferenceFragment fragment = (ImportExportSettings.ImportExportPreferenceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_import_and_export);

        fragment.findPreference("backup_data").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File zip = new File(folder.getRoot(), "backup.zip");
        Intent create = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        shadowOf(screen).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        awaitNoProgress();
        assertTrue(zip.length() > 0);

        CVDatabaseHandler database = CVDatabaseHandler.getInstance();
        for (int i = 0; i < 2; i++) {
            database.deleteImage(pages.get(i));
            database.deleteFolder(documents.get(i).documentId);
            assertTrue(pages.get(i).getFile().delete());
        }

        fragment.findPreference("restore_data").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        positive();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // Which copy to keep where both exist: the first choice, then Continue.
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
