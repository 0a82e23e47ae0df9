package com.cv.docscanner.intents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.BatchItem;

/**
 * Two images shared into the app's image-to-PDF entry and imported at the top level ("Import here"
 * in the save-path dialog's first folder): they become the two pages of one new document.
 */
@RunWith(HostTestRunner.class)
public class ExternalIntentImageToPdfTest {

    @Test
    public void twoImagesImportedAtTheTopLevelMakeOneNewDocument() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Uri> shared = new ArrayList<>();
        shared.add(ExternalIntentImportImageTest.contentUriOfJpeg(app, "page1.jpg"));
        shared.add(ExternalIntentImportImageTest.contentUriOfJpeg(app, "page2.jpg"));
        Intent intent = new Intent(app, ExternalIntentImageToPdf.class).setAction(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        int documentsBefore = CVDatabaseHandler.getInstance().countTableRows("folder");

        ExternalIntentImageToPdf screen = Robolectric.buildActivity(ExternalIntentImageToPdf.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("ExternalIntentPdfToImage");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.move_here).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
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
