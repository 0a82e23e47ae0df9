/*
 * Runs CollageActivity from the very intent ImageActivity.startCollage builds: a bare Activity
 * acts as the caller, and its shadow records the started intent, which is then replayed into
 * CollageActivity. Both tests wait by sleeping 100 ms and then idling the main looper, because
 * page images are handled off the main thread and only show up once their results are posted back.
 * The first test follows a save through to the database and the next screen. The second fires two
 * reloads back to back and checks that no page view is duplicated.
 */
package com.cv.docscanner.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.TestDocuments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

/**
 * Making a collage of a document's pages (CollageActivity, as ImageActivity.startCollage opens it):
 * the picked pages are laid out on the sheet, and saving adds the collage as a new page image of
 * the document and opens the batch editor on it.
 */
@RunWith(HostTestRunner.class)
public class CollageActivityTest {

    @Test
    public void savedCollageBecomesANewPage() throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Receipts");
        ArrayList<FileDataModel> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each 40x60 blank bitmap is stored as a page of the document, and the returned model
            // goes into the list that startCollage receives.
            pages.add(TestDocuments.addPage(document, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));
        }
        // setup() moves the caller into a started state, so startActivity calls made on it are
        // recorded and can be read back with getNextStartedActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        com.cv.docscanner.activity.ImageActivity.startCollage(caller, pages, document.documentId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CollageActivity screen = Robolectric.buildActivity(CollageActivity.class, intent).setup().visible().get();
        // Waits up to 20 rounds of 100 ms (about 2 s) and stops as soon as both page views are
        // attached.
        for (int i = 0; i < 20 && screen.collageView.getChildCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, screen.collageView.getChildCount());

        screen.saveButton.performClick();
        Intent next = null;
        // Saving finishes in the background; the loop stops at the first intent recorded, or after
        // about 5 s.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }

        ArrayList<FileDataModel> after = CVDatabaseHandler.getInstance().getImagesInFolder(document.documentId);
        // The two pages added above plus the collage make three. Each file must also be non-empty,
        // which shows the collage image was written to disk and not only registered.
        assertEquals(3, after.size());
        for (FileDataModel page : after) {
            assertTrue(page.getFile().length() > 0);
        }
        assertEquals(BatchEditorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aReloadDuringAnEarlierDrawShowsEachPageOnce() throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Receipts");
        ArrayList<FileDataModel> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(TestDocuments.addPage(document, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        com.cv.docscanner.activity.ImageActivity.startCollage(caller, pages, document.documentId);
        CollageActivity screen = Robolectric.buildActivity(CollageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        // Both reloads run with no idling between them, so the second begins while work from the
        // first can still be pending.
        screen.reloadCollageView();
        screen.reloadCollageView();
        // There is no early exit here, so both reloads get the full 2 s to settle; any duplicated
        // page views would then show in the count.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, screen.collageView.getChildCount());
    }
}
