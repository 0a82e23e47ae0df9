/*
 * Builds a 30x40 page, red in its top half and blue below, as the only page of a new document, and
 * opens it from the page viewer in the image editor. It then applies the Rotate tool's right turn
 * and saves. One turn is checked twice: the crop frame over the page takes the turned 4:3 shape,
 * and the saved file is 40x30 with the red half on the right.
 */
package com.cv.docscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;

import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.activity.PESEditActivityTest;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.surface.CropOverlaySurface;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;

import unnamed.BackupManager;
import unnamed.CropEditorItem;
import unnamed.DocScannerUtils2;
import unnamed.FolderListItem;
import unnamed.RotationPanel;

/** The image editor's Rotate tool: a quarter turn reaches the saved page. */
@RunWith(HostTestRunner.class)
public class EditorRotateTest {

    @Test
    public void aRightTurnThenSaveWritesThePageTurnedWithItsTopOnTheRight() throws Exception {
        TestViews.startHome();
        // A 30x40 page, red above and blue below.
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Receipts");
        Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        // The blue fill comes first, then rows 0 to 19 are painted red, so the colour split lies
        // exactly at half the height.
        page.eraseColor(0xff2040d0);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 30; x++) {
                page.setPixel(x, y, 0xffcc3020);
            }
        }
        File file = TestDocuments.addPage(document, page).getFile();
        BatchEditorActivity viewer = TestViews.openPageViewer(TestViews.openDocument(document, 1));
        TestViews.pageList(viewer).handleMenuAction(ImageListMenuEnum.EDIT);
        // Runs the work the Edit action posted, so the viewer's start request exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        PESEditActivity editor = EditorHistoryTest.ready(Robolectric.buildActivity(PESEditActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get(), true);

        // Rotate, then its right turn (the third button of its bar), then Save.
        RotationPanel rotate = (RotationPanel) EditorHistoryTest.pressTool(editor, 2);
        EditorHistoryTest.pressRow(editor, rotate.content.findViewById(R.id.titlebar_tool_list), 2);
        // The crop frame drawn over the turned page has the turned page's shape.
        CropOverlaySurface frame = (CropOverlaySurface) editor.getStateHandler().getState(CropEditorItem.class).getLayer();
        RectF shown = frame.mapCropRect(frame.transformation);
        // Width over height of the shown frame must be 40/30, about 1.333, for the turned page;
        // the unturned 30/40 would give 0.75, far outside the 0.05 tolerance.
        assertEquals(shown.toString(), 4 / 3f, shown.width() / shown.height(), 0.05f);

        Bitmap saved = PESEditActivityTest.save(editor, file);
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        // A clockwise turn sends source row y to column 39 - y, so the red rows 0 to 19 land in
        // columns 20 to 39: x 35 is red and x 5 is blue.
        int right = saved.getPixel(35, 15);
        int left = saved.getPixel(5, 15);
        // The margin of 60 leaves room for JPEG blurring of the colours while still telling red
        // from blue.
        assertTrue(Integer.toHexString(right), Color.red(right) > Color.blue(right) + 60);
        assertTrue(Integer.toHexString(left), Color.blue(left) > Color.red(left) + 60);
    }
}
