package com.cv.docscanner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.TestDocuments;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

/**
 * Two documents of one page each, made through the app's own code, for the backup, restore and
 * sync tests; and the dialog steps the settings screens' tests take.
 */
public final class BackupTestDocuments {
    public final List<FolderListItem> documents = new ArrayList<>();
    public final List<FileDataModel> pages = new ArrayList<>();
    public final List<byte[]> pageBytes = new ArrayList<>();

    public BackupTestDocuments() throws IOException {
        for (int i = 0; i < 2; i++) {
            FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Document " + i);
            FileDataModel page = TestDocuments.addPage(document, Bitmap.createBitmap(30 + i, 40, Bitmap.Config.ARGB_8888));
            documents.add(document);
            pages.add(page);
            pageBytes.add(Files.readAllBytes(page.getFile().toPath()));
        }
    }

    /** Deletes both documents, their pages and the pages' files. */
    void delete() {
        CVDatabaseHandler database = CVDatabaseHandler.getInstance();
        for (int i = 0; i < 2; i++) {
            database.deleteImage(pages.get(i));
            database.deleteFolder(documents.get(i).documentId);
            assertTrue(pages.get(i).getFile().delete());
        }
    }

    /** Both documents are back under their names, with their pages' files as they were. */
    void assertRestored() throws IOException {
        for (int i = 0; i < 2; i++) {
            assertEquals("Document " + i, CVDatabaseHandler.getInstance().getFolder(documents.get(i).documentId).baseName);
            assertArrayEquals(pageBytes.get(i), Files.readAllBytes(pages.get(i).getFile().toPath()));
        }
    }

    static void positive() {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (at most 10 s) until the latest dialog, the run's progress dialog, is closed. */
    static void awaitNoProgress() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
                return;
            }
            Thread.sleep(100);
        }
    }
}
