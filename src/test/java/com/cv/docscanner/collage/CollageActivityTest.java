package com.cv.docscanner.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.activity.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

/**
 * A document's "Collage" (ImageActivity's sheet): the collage of its pages is saved as a new page of
 * the document, whose image file is written, and the screen closes.
 */
@RunWith(HostTestRunner.class)
public class CollageActivityTest {

    @Test
    public void theCollageIsSavedAsANewPageOfTheDocument() throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Card");
        for (int i = 0; i < 2; i++) {
            File image = CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId).getFile();
            image.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("folderDataModalKey", document);
        ImageActivity documentScreen = Robolectric.buildActivity(ImageActivity.class, open).setup().get();
        for (int i = 0; i < 50 && documentScreen.imageAdapter.getAdapterItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        documentScreen.presenter.handleMenu(BSMenu.COLLAGE, documentScreen.folderData);
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, shadowOf(documentScreen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        collage.saveCollage();
        // The collage is drawn and written on a background thread; the screen closes on the main thread.
        for (int i = 0; i < 50 && !collage.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(collage.isFinishing());
        java.util.ArrayList pages = CVDatabaseHandler.getInstance().getImagesInFolder(document.documentId);
        assertEquals(3, pages.size());
        for (Object page : pages) {
            assertTrue(((FileDataModel) page).getFile().exists());
        }
    }
}
