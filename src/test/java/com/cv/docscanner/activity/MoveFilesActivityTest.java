/*
 * Drives MoveFilesActivity with a COPY TransferModel for the one page of a new source document,
 * then calls transferToNewDocument with a name. It waits for the activity to finish and finds the
 * new document by that name in the database. It checks that the copy holds one page and that the
 * source still holds its own page.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.collage.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.DocumentQuery;
import unnamed.FolderListItem;
import unnamed.TransferModel;

/**
 * Copying pages into a new document (MoveFilesActivity's "new document"): the new document is made
 * beside the pages' own document and holds a copy of each page; the screen then closes.
 */
@RunWith(HostTestRunner.class)
public class MoveFilesActivityTest {

    @Test
    public void pagesAreCopiedIntoANewDocument() throws Exception {
        FolderListItem source = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Source");
        long page = DocScannerUtils2.uniqueId();
        CollageActivity.createImageEntry(page, source.documentId);
        TransferModel model = new TransferModel();
        model.transferType = TRANSFER_TYPE.COPY;
        model.sourceFolderId = source.documentId;
        // The model carries the transfer type, the source document and the page ids, and is passed
        // whole as the TRANSFER_MODEL_KEY extra.
        model.fileIds.add(page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveFilesActivity.class).putExtra("TRANSFER_MODEL_KEY", model);
        MoveFilesActivity screen = Robolectric.buildActivity(MoveFilesActivity.class, intent).setup().get();

        screen.transferToNewDocument("Copied");
        // The copy runs on a background thread; its result closes the screen on the main thread.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            // Up to 50 rounds of 100 ms, about five seconds; each round idles the main looper so
            // the posted result can run and finish the screen.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        FolderListItem copy = null;
        // The loop keeps the last document named Copied; if none was made, copy stays null and the
        // next line throws, failing the test.
        for (FolderListItem document : CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(-1L, 0))) {
            if ("Copied".equals(document.baseName)) {
                copy = document;
            }
        }
        ArrayList pages = CVDatabaseHandler.getInstance().getImagesInFolder(copy.documentId);
        assertEquals(1, pages.size());
        // The source still has its one page, so COPY leaves it where it was.
        assertEquals(1, CVDatabaseHandler.getInstance().getImagesInFolder(source.documentId).size());
    }
}
