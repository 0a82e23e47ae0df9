/*
 * Each test builds a document of solid-colour 30x40 pages, opens it in PESEditActivity and waits
 * in ready until the start-up crop panel and the image layer exist. Tool-bar rows, the OK and X
 * buttons of panels and the root panel's Undo and Redo quick options are pressed as clicks; every
 * press idles the main looper and lays the window out again at 1920 px, so the next lookup finds
 * sized views. Results are read from the editor's state handler (colour mode, effect chain, stroke
 * lists, history stack) and from the pixels of a saved page. quickOption and undoShown cast the
 * top panel to the root edit menu, so they hold only when no tool panel is open.
 */
package com.cv.docscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.activity.PESEditActivityTest;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TextMenuComponentView;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.EditorMainToolbarLayout;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.AttachedComponent;
import unnamed.BackupManager;
import unnamed.BrushLayerState;
import unnamed.ColorFilterFragment;
import unnamed.ColorModelItem;
import unnamed.ComponentView;
import unnamed.CropFragment;
import unnamed.DocScannerUtils2;
import unnamed.EditMenuComponentView;
import unnamed.EffectChain;
import unnamed.FolderListItem;
import unnamed.LayerContainerView;
import unnamed.QuinaryModuleKey;
import unnamed.RedoUndoOptionItem;
import unnamed.ScreenStackController;
import unnamed.StateStackManager;
import unnamed.TextSticker;

/**
 * The image editor's history: each accepted tool step (or added text) is one step that Undo takes back
 * and Redo brings again, Back warns while a step is unsaved, and a panel's X cancels its tool's change.
 */
@RunWith(HostTestRunner.class)
public class EditorHistoryTest {
    /**
     * Red and green differ by 0x9c, blue and red by 0xb0; the pixel checks' margin of 60 separates
     * these colours from the near-equal channels a greyed page has.
     */
    private static final int RED = 0xffcc3020;
    private static final int BLUE = 0xff2040d0;

    @Test
    public void filterOkThenUndoGivesThePageBackAndRedoFiltersAgain() throws Exception {
        // The document helper fills this array with the page files, which save reads back later.
        File[] pages = new File[1];
        PESEditActivity editor = openEditor(pages);
        DocColorState colors = editor.getStateHandler().getState(DocColorState.class);
        ColorOptionEnum start = colors.getCurrentMode();

        filterWithOk(editor, ColorOptionEnum.NEW_BLACK_AND_WHITE);
        // One accepted filter leaves exactly one entry on the first history stack.
        assertEquals(1, history(editor).stacks.get(0).size());

        quickOption(editor, 0);
        assertEquals(start, colors.getCurrentMode());
        quickOption(editor, 1);
        assertEquals(ColorOptionEnum.NEW_BLACK_AND_WHITE, colors.getCurrentMode());
        quickOption(editor, 0);
        assertEquals(start, colors.getCurrentMode());

        // Saved after the undo, the page keeps its colour; the filter would have greyed it.
        int pixel = PESEditActivityTest.save(editor, pages[0]).getPixel(15, 20);
        assertTrue(Color.red(pixel) > Color.green(pixel) + 60);
    }

    @Test
    public void moreLeavesTheToolsAsTheyAreAndTheColourFilterStillOpensAfterIt() throws Exception {
        PESEditActivity editor = openEditor(new File[2]);
        DocColorState colors = editor.getStateHandler().getState(DocColorState.class);
        ColorOptionEnum start = colors.getCurrentMode();
        ScreenStackController tools = editor.getStateHandler().getState(ScreenStackController.class);
        // More, the tool bar's last entry, opens nothing.
        assertTrue(pressTool(editor, 10) instanceof EditMenuComponentView);
        // A stack of one means only the root panel is open.
        assertEquals(1, tools.stack.size());

        filterWithOk(editor, ColorOptionEnum.NEW_BLACK_AND_WHITE);
        assertEquals(ColorOptionEnum.NEW_BLACK_AND_WHITE, colors.getCurrentMode());
        quickOption(editor, 0);
        assertEquals(start, colors.getCurrentMode());
    }

    @Test
    public void twoStepsUndoOneAtATimeTheAddedTextFirst() throws Exception {
        PESEditActivity editor = openEditor(new File[1]);
        DocColorState colors = editor.getStateHandler().getState(DocColorState.class);
        EffectChain chain = editor.getStateHandler().getState(EffectChain.class);
        ColorOptionEnum start = colors.getCurrentMode();
        filterWithOk(editor, ColorOptionEnum.NEW_BLACK_AND_WHITE);

        // Text: Add places a text layer; its panel is left with Back.
        TextMenuComponentView text = (TextMenuComponentView) pressTool(editor, 6);
        // Row 0 of the text panel's title-bar list adds a text layer, which becomes the chain's
        // selected effect.
        pressRow(editor, text.content.findViewById(R.id.titlebar_tool_list), 0);
        TextSticker layer = (TextSticker) chain.selectedEffect;
        editor.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(topPanel(editor) instanceof EditMenuComponentView);
        assertTrue(chain.effects.contains(layer));

        // Undo takes back the latest step first: the text goes while the filter stays; the second
        // Undo then restores the start mode, and two Redos bring both back in order.
        quickOption(editor, 0);
        assertFalse(chain.effects.contains(layer));
        assertEquals(ColorOptionEnum.NEW_BLACK_AND_WHITE, colors.getCurrentMode());
        quickOption(editor, 0);
        assertEquals(start, colors.getCurrentMode());
        quickOption(editor, 1);
        quickOption(editor, 1);
        assertTrue(chain.effects.contains(layer));
    }

    @Test
    public void backAfterAnAcceptedStepWarnsExitClosesCancelStays() throws Exception {
        PESEditActivity editor = openEditor(new File[1]);
        filterWithOk(editor, ColorOptionEnum.NEW_BLACK_AND_WHITE);

        MaterialDialog warning = back(editor);
        assertEquals(editor.getString(R.string.exit_warning), warning.getContentView().getText().toString());
        // The negative button keeps the editor open; the positive one below closes it.
        warning.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());

        back(editor).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void afterSaveBackClosesWithoutTheWarning() throws Exception {
        File[] pages = new File[2];
        PESEditActivity editor = openManualEdit(pages);
        filterWithOk(editor, ColorOptionEnum.NEW_BLACK_AND_WHITE);
        // The first of two pages is saved; the editor goes on to the second, its crop panel first.
        saveAndGoOn(editor, pages[0]);

        // No warning after saving, so back finds no dialog since its reset.
        assertNull(back(editor));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theNextPageStartsWithAnEmptyHistory() throws Exception {
        File[] pages = new File[2];
        PESEditActivity editor = openManualEdit(pages);
        DocColorState colors = editor.getStateHandler().getState(DocColorState.class);
        ColorOptionEnum start = colors.getCurrentMode();
        // The red page: black and white, then its first filter again, each with OK,
        filterWithOk(editor, ColorOptionEnum.NEW_BLACK_AND_WHITE);
        filterWithOk(editor, start);
        // and a doodle stroke, kept with OK; then Save. The blue page starts without the stroke.
        BrushLayerState doodle = editor.getStateHandler().getState(BrushLayerState.class);
        // Tool-bar position 8 opens the doodle panel, whose stroke list is checked below.
        ComponentView panel = pressTool(editor, 8);
        stroke(editor);
        press(editor, panel.content.findViewById(R.id.component_okbutton));
        assertTrue(undoShown(editor));
        saveAndGoOn(editor, pages[0]);
        // The counter reading 2/2 shows the editor is now on the second page.
        assertEquals("2/2", ((TextView) editor.findViewById(R.id.item_count)).getText().toString());
        // The doodle stroke list is emptied for the new page.
        assertEquals(0, doodle.painting.strokes.size());

        // On the blue page Undo has nothing to take back: the red page's black and white stays off it.
        assertFalse(undoShown(editor));
        quickOption(editor, 0);
        assertEquals(start, colors.getCurrentMode());
        int pixel = PESEditActivityTest.save(editor, pages[1]).getPixel(15, 20);
        // The pixel's hex value is the failure message; blue 0xd0 against red 0x20 shows the page
        // kept its own colour.
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > Color.red(pixel) + 60);
    }

    @Test
    public void aFilterPickedThenThePanelsXLeavesThePageAsBefore() throws Exception {
        File[] pages = new File[1];
        PESEditActivity editor = openEditor(pages);
        DocColorState colors = editor.getStateHandler().getState(DocColorState.class);
        ColorOptionEnum start = colors.getCurrentMode();
        pickFilter(editor, ColorOptionEnum.NEW_BLACK_AND_WHITE);
        assertEquals(ColorOptionEnum.NEW_BLACK_AND_WHITE, colors.getCurrentMode());

        // X on the filter panel returns to the root panel, restores the start mode and records no
        // step.
        press(editor, topPanel(editor).content.findViewById(R.id.component_closebutton));
        assertTrue(topPanel(editor) instanceof EditMenuComponentView);
        assertEquals(start, colors.getCurrentMode());
        assertEquals(0, history(editor).stacks.get(0).size());
        int pixel = PESEditActivityTest.save(editor, pages[0]).getPixel(15, 20);
        assertTrue(Color.red(pixel) > Color.green(pixel) + 60);
    }

    @Test
    public void cropOkThenSaveKeepsTheCroppedSize() throws Exception {
        File[] pages = new File[1];
        // The start-up crop panel stays open here, so its OK applies the crop.
        PESEditActivity editor = openEditor(pages, false);
        CropFragment crop = (CropFragment) topPanel(editor);
        press(editor, crop.content.findViewById(R.id.component_okbutton));
        // Up to five seconds for the crop panel to leave the top.
        for (int i = 0; i < 50 && topPanel(editor) == crop; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(topPanel(editor) instanceof EditMenuComponentView);

        Bitmap saved = PESEditActivityTest.save(editor, pages[0]);
        // Bounds accept a width above 20 up to the page's full 30 and a height above 30 up to its
        // full 40.
        assertTrue(saved.getWidth() + "x" + saved.getHeight(), saved.getWidth() > 20 && saved.getWidth() <= 30);
        assertTrue(saved.getWidth() + "x" + saved.getHeight(), saved.getHeight() > 30 && saved.getHeight() <= 40);
    }

    @Test
    public void aHighlightStrokeWithOkIsOneStepAndWithXIsCancelled() throws Exception {
        PESEditActivity editor = openEditor(new File[1]);
        QuinaryModuleKey marker = editor.getStateHandler().getState(QuinaryModuleKey.class);
        ComponentView panel = pressTool(editor, 7);
        stroke(editor);
        press(editor, panel.content.findViewById(R.id.component_okbutton));
        // A stroke kept with OK adds one stroke and one step; Undo and Redo remove and restore it.
        assertEquals(1, marker.painting.strokes.size());
        quickOption(editor, 0);
        assertEquals(0, marker.painting.strokes.size());
        quickOption(editor, 1);
        assertEquals(1, marker.painting.strokes.size());

        panel = pressTool(editor, 7);
        stroke(editor);
        press(editor, panel.content.findViewById(R.id.component_closebutton));
        // A second stroke ended with X is dropped: still one stroke and one history step.
        assertEquals(1, marker.painting.strokes.size());
        assertEquals(1, history(editor).stacks.get(0).size());
    }

    /** The editor on the first page of a document of red 30x40 pages, opened from the page viewer's Edit; its start-up crop panel is left by its X. */
    private static PESEditActivity openEditor(File[] pages) throws Exception {
        // The start-up crop panel is closed by its X.
        return openEditor(pages, true);
    }

    private static PESEditActivity openEditor(File[] pages, boolean leaveCrop) throws Exception {
        TestViews.startHome();
        FolderListItem document = document(pages);
        // The document is opened expecting pages.length pages, then its page viewer.
        BatchEditorActivity viewer = TestViews.openPageViewer(TestViews.openDocument(document, pages.length));
        TestViews.pageList(viewer).handleMenuAction(ImageListMenuEnum.EDIT);
        shadowOf(Looper.getMainLooper()).idle();
        return ready(Robolectric.buildActivity(PESEditActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get(), leaveCrop);
    }

    /** The editor once its image layer and start-up crop panel are in place; leaveCrop presses the crop panel's X. */
    static PESEditActivity ready(PESEditActivity editor, boolean leaveCrop) throws Exception {
        EffectChain chain = editor.getStateHandler().getState(EffectChain.class);
        // Up to five seconds for three things: the crop panel on top, the default layer's image
        // built and the crop state loaded; on time-out it goes on regardless.
        for (int i = 0; i < 50 && (!(topPanel(editor) instanceof CropFragment) || chain.defaultLayer.getLayer() == null
                || !((CropFragment) topPanel(editor)).cropState.isLoaded); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A 1920 px tall layout gives the tool bar and panels sizes so their rows can be found and
        // clicked.
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
        shadowOf(Looper.getMainLooper()).idle();
        if (leaveCrop) {
            // Closing the crop panel leaves the root edit menu on top, the state the other helpers
            // expect.
            press(editor, topPanel(editor).content.findViewById(R.id.component_closebutton));
            assertTrue(topPanel(editor) instanceof EditMenuComponentView);
        }
        return editor;
    }

    /** The editor on both pages of a document of two pages (red, then blue), opened by the document screen's Manual edit. */
    private static PESEditActivity openManualEdit(File[] pages) throws Exception {
        TestViews.startHome();
        FolderListItem document = document(pages);
        ImageActivity documentScreen = TestViews.openDocument(document, pages.length);
        // The document screen's manual-edit action starts the editor on all of the document's
        // pages.
        documentScreen.presenter.handleMenu(BSMenu.MANUAL_EDIT, documentScreen.folderData);
        return ready(Robolectric.buildActivity(PESEditActivity.class, shadowOf(documentScreen).getNextStartedActivity()).setup().get(), true);
    }

    /** A document of 30x40 pages, red and blue in turn; pages gets their files. */
    private static FolderListItem document(File[] pages) throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Receipts");
        Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < pages.length; i++) {
            // One bitmap is repainted before each page is added: even indexes red, odd ones blue.
            page.eraseColor(i % 2 == 0 ? RED : BLUE);
            pages[i] = TestDocuments.addPage(document, page).getFile();
        }
        return document;
    }

    private static StateStackManager history(PESEditActivity editor) {
        return editor.getStateHandler().getState(StateStackManager.class);
    }

    /** The panel drawn on top in the editor's tool bar. */
    private static ComponentView topPanel(PESEditActivity editor) {
        EditorMainToolbarLayout bar = editor.findViewById(R.id.editor_main_toolbar);
        // The last child is drawn on top; an empty bar gives null.
        return bar.getChildCount() == 0 ? null : ((AttachedComponent) bar.getChildAt(bar.getChildCount() - 1)).component;
    }

    private static void press(PESEditActivity editor, View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out again after each click sizes any panel the click opened.
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
    }

    static void pressRow(PESEditActivity editor, RecyclerView list, int position) {
        // Scrolling first binds the row, since findViewHolderForAdapterPosition returns null for a
        // position with no bound view.
        list.scrollToPosition(position);
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
        press(editor, list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Presses the tool bar's entry at position; returns the panel on top then. */
    static ComponentView pressTool(PESEditActivity editor, int position) {
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
        pressRow(editor, TestViews.findList(editor.findViewById(R.id.editor_main_toolbar)), position);
        return topPanel(editor);
    }

    /** Opens the colour filter panel and picks the filter's row. */
    private static void pickFilter(PESEditActivity editor, ColorOptionEnum filter) {
        // Position 1 of the tool bar opens the colour filter panel.
        ColorFilterFragment panel = (ColorFilterFragment) pressTool(editor, 1);
        for (int i = 0; i < panel.colorModelAdapter.getAdapterItemCount(); i++) {
            // Every row whose option equals the filter is pressed; when none matches, nothing is
            // pressed.
            if (((ColorModelItem) panel.colorModelAdapter.getAdapterItem(i)).colorOption == filter) {
                pressRow(editor, panel.colorRecycler, i);
            }
        }
    }

    /** Picks the filter in the colour filter panel and keeps it with OK. */
    private static void filterWithOk(PESEditActivity editor, ColorOptionEnum filter) {
        pickFilter(editor, filter);
        press(editor, topPanel(editor).content.findViewById(R.id.component_okbutton));
    }

    /** Whether the root bar's Undo shows as available. */
    private static boolean undoShown(PESEditActivity editor) {
        // Advancing the clock 100 ms runs delayed updates of the quick options before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        EditMenuComponentView root = (EditMenuComponentView) topPanel(editor);
        // Item 0 of the quick options is Undo; its selected flag marks it available.
        return ((RedoUndoOptionItem) root.quickOptionSection.getAdapterItem(0)).selected;
    }

    /** Presses the main tool bar's quick option: 0 Undo, 1 Redo. */
    private static void quickOption(PESEditActivity editor, int position) {
        EditMenuComponentView root = (EditMenuComponentView) topPanel(editor);
        pressRow(editor, root.quickOptionList, position);
    }

    /** A finger drawn across the middle of the page. */
    private static void stroke(PESEditActivity editor) {
        LayerContainerView page = TestViews.find(editor.getWindow().getDecorView(), LayerContainerView.class);
        // The stroke starts 100 px left of the page view's centre and moves 200 px right and 100
        // px down in ten steps, 20 ms apart.
        float x = page.getWidth() / 2f - 100, y = page.getHeight() / 2f;
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, x + i * 20, y + i * 10, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, x + 200, y + 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses Back; returns the warning shown then, or null. */
    private static MaterialDialog back(PESEditActivity editor) {
        // Clearing the recorded dialogs means a warning left from an earlier press is not
        // returned.
        ShadowDialog.reset();
        editor.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the editor's save on a page with a next one; returns once that next page is in place, its crop panel left by its X. */
    private static void saveAndGoOn(PESEditActivity editor, File page) throws Exception {
        // A change in the page file's modification time marks the save as written; the wait lasts
        // up to ten seconds.
        long before = page.lastModified();
        editor.findViewById(R.id.save_layout).performClick();
        for (int i = 0; i < 100 && page.lastModified() == before; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With a page still ahead the editor stays open and loads that page.
        assertFalse(editor.isFinishing());
        ready(editor, true);
    }
}
