/*
 * Exercises the batch editor on a two-page document drawn in code and saved with an original copy
 * of each page. One test applies the sharp black-and-white preset and then the original preset,
 * and reads the stripe pixel back from the page file after each. The other turns a page, saves,
 * reopens the editor from the same viewer, saves a crop, and checks the saved page's size. The
 * helpers open the editor through the viewer's menu and tap filters through real RecyclerView
 * rows. They wait on the editor's loading flag while idling the main looper.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.model.FilterBatchModel;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import unnamed.BottomItemClickListener;
import unnamed.BottomOption;
import unnamed.CropMenuClickListener;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.MenuCropDialog;

/**
 * The batch editor opened from the page viewer's Batch edit on a document of two scanned pages (a
 * red stripe over dark ink lines), each kept with its original as the camera and the import keep it.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages have pixels to filter, turn and write
public class NewBatchEditorActivityTest {

    /**
     * The stripe's ink; assertColour compares against it channel by channel within 12.
     */
    private static final int RED = Color.rgb(208, 48, 32);

    @Test
    public void sharpBlackThenOriginalGivesThePageItsColoursBack() throws Exception {
        FolderListItem document = letter();
        NewBatchEditorActivity editor = openBatchEdit(TestViews.openPageViewer(TestViews.openDocument(document, 2)));
        // COLOR at position 1 opens the filter panel, and idling lets the panel appear.
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.COLOR, editor), 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first page in the folder's list; its file is decoded again after each filter to see
        // what was written.
        File page = CVDatabaseHandler.getInstance().getImagesInFolder(document.documentId).get(0).getFile();
        // The page's Vivid light offers its strengths, each named once under its preset.
        TestViews.layout(editor.filterPanel.applyFilterLayout, 1200);
        // The LOW strength label must be shown exactly once among the visible views under the
        // layout.
        assertEquals(1, named(editor.filterPanel.applyFilterLayout, FilterStrengthEnum.LOW.getName()));

        tapFilter(editor, ColorOptionEnum.NEW_BLACK_AND_WHITE);
        int grey = stripe(page);
        // After sharp black the stripe is grey: its red and green channels agree within 12.
        assertEquals(Color.red(grey), Color.green(grey), 12);
        tapFilter(editor, ColorOptionEnum.ORIGINAL);
        // The original preset must bring the stripe back to RED within 12 on each channel.
        assertColour(RED, stripe(page));
    }

    @Test
    public void aPageTurnedAndSavedKeepsItsTurnWhenCroppedAgain() throws Exception {
        FolderListItem document = letter();
        BatchEditorActivity viewer = TestViews.openPageViewer(TestViews.openDocument(document, 2));
        NewBatchEditorActivity editor = openBatchEdit(viewer);
        // ROTATE at position 0 turns the page; awaitEditor lets that finish before save is
        // clicked, and the saved editor must be finishing.
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.ROTATE, editor), 0);
        awaitEditor(editor);
        editor.saveLayout.performClick();
        awaitEditor(editor);
        assertTrue(editor.isFinishing());

        // A second editor from the same viewer, so the crop save starts from the page as saved
        // after the turn.
        editor = openBatchEdit(viewer);
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.CROP, null), 0);
        shadowOf(Looper.getMainLooper()).idle();
        MenuCropDialog crop = (MenuCropDialog) editor.getSupportFragmentManager().findFragmentByTag("NewBatchEditorCropDialog");
        new CropMenuClickListener(crop).onClick(null, null, new BottomOption(BottomItemsEnum.CROP_SAVE, editor), 0);
        awaitEditor(editor);

        FileDataModel page = CVDatabaseHandler.getInstance().getImagesInFolder(document.documentId).get(0);
        Bitmap saved = BitmapFactory.decodeFile(page.getFile().getPath());
        // 400 by 600 is the turned shape of the 600 by 400 page, so the crop save kept the turn.
        assertEquals(400, saved.getWidth());
        assertEquals(600, saved.getHeight());
    }

    /** Pages of 600x400 and 400x600: a red stripe along the top over dark ink lines on white. */
    private static FolderListItem letter() throws Exception {
        FolderListItem document = TestDocuments.scannedDocument("Letter", 0, 1, 1);
        // Each pair is width then height: one landscape page and one portrait page.
        for (int[] size : new int[][]{{600, 400}, {400, 600}}) {
            Bitmap image = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            canvas.drawColor(Color.WHITE);
            Paint ink = new Paint();
            ink.setColor(RED);
            // The stripe fills rows 0 to 80 across the full width, and stripe() samples row 40,
            // its middle.
            canvas.drawRect(0, 0, size[0], 80, ink);
            ink.setColor(Color.rgb(20, 20, 30));
            ink.setStrokeWidth(6);
            // Dark lines every 40 px from y = 140, 6 px thick, 20 px in from each side; a 400-high
            // page gets seven, at 140 to 380.
            for (int y = 140; y < size[1]; y += 40) {
                canvas.drawLine(20, y, size[0] - 20, y, ink);
            }
            FileDataModel page = TestDocuments.addPage(document, image);
            // The original's folder may not exist yet, so mkdirs makes it; the page file is then
            // copied there, so both start identical.
            page.getOriginalFile().getParentFile().mkdirs();
            Files.copy(page.getFile().toPath(), page.getOriginalFile().toPath());
        }
        return document;
    }

    /** The viewer's page menu, Batch edit. */
    private static NewBatchEditorActivity openBatchEdit(BatchEditorActivity viewer) {
        // ALL_EDITING starts the editor with an intent; getNextStartedActivity takes that intent
        // to build the editor, so each call uses up one started intent.
        TestViews.pageList(viewer).handleMenuAction(ImageListMenuEnum.ALL_EDITING);
        return Robolectric.buildActivity(NewBatchEditorActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
    }

    private static void tapFilter(NewBatchEditorActivity editor, ColorOptionEnum option) throws InterruptedException {
        RecyclerView list = editor.filterPanel.filterRecyclerView;
        int position = 0;
        // Steps through the adapter items from 0 until the option matches, so the option must be
        // in the list.
        while (((FilterBatchModel) editor.filterPanel.adapter.getItem(position)).colorOptionEnum != option) {
            position++;
        }
        list.scrollToPosition(position);
        // Measuring 1080 wide exactly and at most 1920 high, then laying out, makes the list bind
        // the scrolled-to row so its view holder exists to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        awaitEditor(editor);
    }

    /** How many shown texts under view read text. */
    private static int named(View view, String text) {
        // Views that are not VISIBLE, and everything under them, add nothing to the count.
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // contentEquals compares the shown CharSequence directly; each match adds 1, and the
        // children of a ViewGroup are counted recursively.
        int count = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += named(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    private static void awaitEditor(NewBatchEditorActivity editor) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Up to 100 rounds of 100 ms while the filter controller reports loading; the looper is
        // idled first so work posted by the click can start.
        for (int i = 0; i < 100 && editor.filterController.loading; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The colour in the middle of the page's red stripe. */
    private static int stripe(File page) {
        Bitmap image = BitmapFactory.decodeFile(page.getPath());
        // The middle column at row 40, inside the 80 px red band that letter() draws.
        return image.getPixel(image.getWidth() / 2, 40);
    }

    private static void assertColour(int expected, int actual) {
        // Both colours in hex go into the message; each channel may differ by up to 12.
        String message = Integer.toHexString(expected) + " != " + Integer.toHexString(actual);
        assertEquals(message, Color.red(expected), Color.red(actual), 12);
        assertEquals(message, Color.green(expected), Color.green(actual), 12);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 12);
    }
}
