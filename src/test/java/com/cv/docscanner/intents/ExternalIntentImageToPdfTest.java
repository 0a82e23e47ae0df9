package com.cv.docscanner.intents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.activity.BatchEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.BatchItem;

/**
 * Two images shared into the app's image-to-PDF entry and imported at the top level ("Import here"
 * in the save-path dialog's first folder): they become the two pages of one new document.
 */
@RunWith(HostTestRunner.class)
public class ExternalIntentImageToPdfTest {

    @Test
    public void twoImagesImportedAtTheTopLevelMakeOneNewDocument() throws Exception {
        int documentsBefore = CVDatabaseHandler.getInstance().countTableRows("folder");

        Intent next = ExternalIntentImportImageTest.shareAndImportAtTheTopLevel(ExternalIntentImageToPdf.class, "page1.jpg", "page2.jpg");

        assertEquals(BatchEditorActivity.class.getName(), next.getComponent().getClassName());
        // The batch editor imports the images into a new document.
        BatchEditorActivity editor = Robolectric.buildActivity(BatchEditorActivity.class, next).setup().get();
        for (int i = 0; i < 100 && (editor.imageList == null || editor.imageList.size() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(documentsBefore + 1, CVDatabaseHandler.getInstance().countTableRows("folder"));
        long documentId = ((BatchItem) editor.imageList.get(0)).fileDataModel.folderId;
        assertEquals(2, CVDatabaseHandler.getInstance().getImagesInFolder(documentId).size());
    }
}
