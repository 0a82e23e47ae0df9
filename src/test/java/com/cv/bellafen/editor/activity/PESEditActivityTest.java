/*
 * Robolectric tests that drive the image editor through two entry points: a document's Manual edit
 * sheet action and a page viewer's Edit action. They then read the editor's state objects through
 * its state handler to check render steps, panel classes, tool state and the pixels of the saved
 * page. The helpers open the editor and wait by polling and idling the main looper. They press
 * tool bar entries or panel rows through laid-out RecyclerViews, and tap save. Before any tool is
 * pressed, the editor must be open with its image layer placed or its start-up crop panel popped.
 */
package com.cv.bellafen.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.CopyPasteComponentView;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.MarkerComponentView;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TextMenuComponentView;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.EditorMainToolbarLayout;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdjustSettings;
import unnamed.AttachedComponent;
import unnamed.BackupManager;
import unnamed.BrushOptionsComponentView;
import unnamed.ColorFilterFragment;
import unnamed.ComponentView;
import unnamed.CropState;
import unnamed.DocScannerUtils2;
import unnamed.EffectChain;
import unnamed.EffectLayerRenderer;
import unnamed.EraserComponent;
import unnamed.ExportImageView;
import unnamed.FolderListItem;
import unnamed.InputDialogFragment;
import unnamed.LayerRenderer;
import unnamed.OptionPresenter;
import unnamed.RotationPanel;
import unnamed.CropFragment;
import unnamed.ScreenStackController;
import unnamed.StickerLayer;
import unnamed.StickerOptionsPanel;
import unnamed.TextSticker;

/**
 * A document's "Manual edit" (ImageActivity's sheet) opens the image editor on the document's pages,
 * one page at a time; its render steps draw the edit and its save writes the page.
 */
@RunWith(HostTestRunner.class)
public class PESEditActivityTest {

    @Test
    public void manualEditOpensTheEditorOnTheDocumentsPages() throws Exception {
        // The helper fills this two-slot array with the pages' files; this test only needs the
        // editor to be holding both pages and to be showing the first.
        PESEditActivity editor = openEditorOnRedPages(new File[2]);

        assertFalse(editor.isFinishing());
        assertEquals(2, editor.editorState.document.getFileDataModels().size());
        assertEquals(0, editor.editorState.currentIndex);
        assertFalse(editor.editorState.isSingleDocument());
    }

    /** The editor on the first of a document's two pages (red JPEGs), once its image layer is in place. */
    private PESEditActivity openEditorOnRedPages(File[] pages) throws Exception {
        // The new document is named "Letter"; each test gets a fresh folder id.
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Letter");
        // A 30 x 40 page, so its centre pixel is (15, 20); the saved-page tests read that pixel
        // and compare it with this opaque fill colour.
        Bitmap red = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffcc3020);
        for (int i = 0; i < pages.length; i++) {
            // Each slot receives the written page's file, so callers can later check that save
            // rewrote it.
            pages[i] = TestDocuments.addPage(document, red).getFile();
        }
        // ImageActivity reads the document from the "folderDataModalKey" extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("folderDataModalKey", document);
        ImageActivity documentScreen = Robolectric.buildActivity(ImageActivity.class, open).setup().get();
        // Calls the sheet's Manual edit through the presenter; the editor's start is only
        // recorded, because Robolectric launches no started activity.
        documentScreen.presenter.handleMenu(BSMenu.MANUAL_EDIT, documentScreen.folderData);
        // The recorded start intent is used to build and set up the editor itself.
        PESEditActivity editor = Robolectric.buildActivity(PESEditActivity.class, shadowOf(documentScreen).getNextStartedActivity()).setup().get();
        // The page's size is read in the background; the image layer is placed once it is known.
        EffectChain chain = editor.getStateHandler().getState(EffectChain.class);
        // Polls at most 50 times, 100 ms apart (about 5 s), idling the main looper so posted work
        // runs; if the layer never appears, the editor is returned anyway and the caller's
        // assertions fail.
        for (int i = 0; i < 50 && chain.defaultLayer.getLayer() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return editor;
    }

    @Test
    public void adjustAndFocusValuesReachTheirRenderSteps() throws Exception {
        PESEditActivity editor = openEditorOnRedPages(new File[2]);
        // The output layer is the view whose renderer holds the ordered list of render steps
        // checked below.
        ExportImageView imageLayer = editor.getStateHandler().getState(EffectChain.class).getOutputLayer();
        AdjustSettings adjust = editor.getStateHandler().getState(AdjustSettings.class);
        adjust.saturation = -1f;
        // Marks the preview dirty so the next drawn frame rebuilds the adjust step from the new
        // saturation.
        adjust.callPreviewDirty();
        // The view's GL thread: a new surface, then the requested frame.
        imageLayer.onSurfaceCreated(null, null);
        imageLayer.onDrawFrame(null);

        // The steps are read by position (2 for adjust, 3 for focus); reordering the chain would
        // break these casts.
        LayerRenderer adjustStep = (LayerRenderer) imageLayer.renderer.renderers.get(2);
        float[] matrix = adjustStep.shaderProgram.colorMatrixValues;
        // Saturation -1 is grey: each output channel takes the same share of red, green and blue.
        assertEquals(0.213f, matrix[0], 0.001f);
        assertEquals(0.715f, matrix[1], 0.001f);
        assertEquals(matrix[0], matrix[4], 0.001f);
        // Drawing the frame gave the adjust step its offscreen buffer.
        assertNotNull(adjustStep.offscreenBuffer);

        // The focus tool's radial focus: the focus step draws into a buffer of its own.
        EffectLayerRenderer focusStep = (EffectLayerRenderer) imageLayer.renderer.renderers.get(3);
        // Before a radial focus is chosen, the focus step has no output buffer.
        assertNull(focusStep.outputBuffer);
        // The focus mode is set on CropState, and the next frame picks it up.
        editor.getStateHandler().getState(CropState.class).mode = BlurComponent.MODE.RADIAL;
        imageLayer.onDrawFrame(null);
        assertNotNull(focusStep.outputBuffer);
    }

    @Test
    public void saveWritesThePageFromItsImageWithTheAdjustValues() throws Exception {
        // One array is shared with the helper, which fills it with the page files that save is
        // checked against.
        File[] pages = new File[2];
        PESEditActivity editor = openEditorOnRedPages(pages);
        // Only the value is set, with no preview redraw; save reads the adjust values when it
        // runs.
        editor.getStateHandler().getState(AdjustSettings.class).saturation = -1f;

        Bitmap saved = save(editor, pages[0]);
        // The page is written at its own width of 30 pixels.
        assertEquals(30, saved.getWidth());
        int pixel = saved.getPixel(15, 20);
        // A non-zero red shows the page is not blank, and red, green and blue within 3 of each
        // other show it was written grey.
        assertNotEquals(0, Color.red(pixel));
        assertEquals(Color.red(pixel), Color.green(pixel), 3);
        assertEquals(Color.red(pixel), Color.blue(pixel), 3);
    }

    /** Taps the editor's save; returns the page as written then (waits at most 5 s for the file to change). */
    public static Bitmap save(PESEditActivity editor, File page) throws InterruptedException {
        // The timestamp is taken before the tap; a changed lastModified afterwards is the proof
        // that save rewrote the file.
        long before = page.lastModified();
        editor.findViewById(R.id.save_layout).performClick();
        // The save's last step closes the editor, once the page's file is written whole.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(before, page.lastModified());
        // decodeFile gives null for a file it cannot read, and the caller's first pixel call would
        // then throw.
        return BitmapFactory.decodeFile(page.getPath());
    }

    /** A document's page opened in the page viewer, whose Edit opens the editor; its start-up crop panel is left. */
    private static PESEditActivity editFromThePageViewer() throws Exception {
        // A scanned document named "Receipts" is opened in the page viewer.
        BatchEditorActivity viewer = TestViews.openPageViewer(TestViews.openDocument(TestDocuments.scannedDocument("Receipts", 1, 30, 40), 1));
        TestViews.pageList(viewer).handleMenuAction(ImageListMenuEnum.EDIT);
        // Idling lets the Edit action post the editor's start.
        shadowOf(Looper.getMainLooper()).idle();
        PESEditActivity editor = Robolectric.buildActivity(PESEditActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        ScreenStackController stack = editor.getStateHandler().getState(ScreenStackController.class);
        // From this entry the editor opens on its crop panel; this waits at most 50 × 100 ms for
        // it to reach the top.
        for (int i = 0; i < 50 && !(topPanel(editor) instanceof CropFragment); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(topPanel(editor) instanceof CropFragment);
        // The crop panel is popped so the tool bar is on top for the tests that press tools.
        stack.popScreen(false);
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** The panel drawn on top in the editor's tool bar. */
    private static ComponentView topPanel(PESEditActivity editor) {
        EditorMainToolbarLayout bar = editor.findViewById(R.id.editor_main_toolbar);
        // Panels are added to the bar after it, so the last child is the one drawn on top; null
        // when the bar has no children, and each child is taken to be an AttachedComponent.
        return bar.getChildCount() == 0 ? null : ((AttachedComponent) bar.getChildAt(bar.getChildCount() - 1)).component;
    }

    /** Presses the tool bar's entry at position; returns the panel on top then. */
    private static ComponentView pressTool(PESEditActivity editor, int position) {
        // RecyclerView binds rows only during layout, so the window is laid out at width 1920
        // before scrolling, after scrolling and after the click; otherwise
        // findViewHolderForAdapterPosition returns null.
        View root = editor.getWindow().getDecorView();
        TestViews.layout(root, 1920);
        RecyclerView tools = TestViews.findList(editor.findViewById(R.id.editor_main_toolbar));
        tools.scrollToPosition(position);
        TestViews.layout(root, 1920);
        // The click is handled on the main looper, so it is idled before the new top panel is
        // read.
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestViews.layout(root, 1920);
        return topPanel(editor);
    }

    @Test
    public void theToolBarsEntriesOpenTheirPanels() throws Exception {
        PESEditActivity editor = editFromThePageViewer();
        ScreenStackController stack = editor.getStateHandler().getState(ScreenStackController.class);
        RecyclerView tools = TestViews.findList(editor.findViewById(R.id.editor_main_toolbar));
        ArrayList<String> labels = new ArrayList<>();
        // Each entry is scrolled to and laid out before its label is read, since rows off screen
        // have no view holder.
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            tools.scrollToPosition(i);
            TestViews.layout(editor.getWindow().getDecorView(), 1920);
            labels.add(((TextView) tools.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.label)).getText().toString());
        }
        // Eleven entries in this order; the positions pressed in the other tests follow it.
        assertEquals(Arrays.asList("Crop rotate", "Color filter", "Rotate", "Eraser tool", "Signature", "Watermark", "Text",
                "Highlight", "Doodle brush", "Copy", "More"), labels);

        // Ten classes for the first ten entries; Signature (position 4) is null because it starts
        // the camera rather than opening a panel, and More is not pressed.
        Class<?>[] panels = {CropFragment.class, ColorFilterFragment.class, RotationPanel.class, BrushOptionsComponentView.class, null,
                TextMenuComponentView.class, TextMenuComponentView.class, MarkerComponentView.class, BrushOptionsComponentView.class,
                CopyPasteComponentView.class};
        for (int i = 0; i < panels.length; i++) {
            if (panels[i] != null) {
                // The entry's label is the assertion message; each panel is popped so that the
                // next press starts from the bare tool bar.
                assertEquals(labels.get(i), panels[i], pressTool(editor, i).getClass());
                stack.popScreen(false);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void theColourFilterChosenInItsPanelShowsInTheSavedPage() throws Exception {
        File[] pages = new File[1];
        PESEditActivity editor = openEditorOnRedPages(pages);
        // The crop panel is popped only if it is on top; the Manual edit entry may not open it.
        if (topPanel(editor) instanceof CropFragment) {
            editor.getStateHandler().getState(ScreenStackController.class).popScreen(false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Position 1 is "Color filter".
        ColorFilterFragment panel = (ColorFilterFragment) pressTool(editor, 1);
        DocColorState colors = editor.getStateHandler().getState(DocColorState.class);
        // Stays -1 if no row has the black-and-white option; when there are several, the last
        // match is kept.
        int row = -1;
        for (int i = 0; i < panel.colorModelAdapter.getAdapterItemCount(); i++) {
            if (((unnamed.ColorModelItem) panel.colorModelAdapter.getAdapterItem(i)).colorOption == com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum.NEW_BLACK_AND_WHITE) {
                row = i;
            }
        }
        panel.colorRecycler.scrollToPosition(row);
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
        // Clicking the row is what sets the mode in DocColorState, which is checked next.
        panel.colorRecycler.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum.NEW_BLACK_AND_WHITE, colors.getCurrentMode());

        int pixel = save(editor, pages[0]).getPixel(15, 20);
        // The written pixel differs from the source red and has equal channels (within 3), so the
        // page was saved black and white.
        assertNotEquals(0xffcc3020, pixel);
        assertEquals(Color.red(pixel), Color.green(pixel), 3);
        assertEquals(Color.red(pixel), Color.blue(pixel), 3);
    }

    @Test
    public void theVibrantFilterShowsBothOfItsSliders() throws Exception {
        PESEditActivity editor = editFromThePageViewer();
        ColorFilterFragment panel = (ColorFilterFragment) pressTool(editor, 1);
        int row = 0;
        // Steps from row 0 to the first row whose option is the vibrant filter.
        while (((unnamed.ColorModelItem) panel.colorModelAdapter.getAdapterItem(row)).colorOption
                != com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER) {
            row++;
        }
        // The row is pressed in the panel's colour settings list, which shows both sliders for
        // this filter.
        pressRow(editor, panel, R.id.color_settings, row);
        assertEquals(View.VISIBLE, panel.filterStrengthSlider.getVisibility());
        assertEquals(View.VISIBLE, panel.darknessSlider.getVisibility());
    }

    /** Presses the row at position of the panel's list with the given id. */
    private static void pressRow(PESEditActivity editor, ComponentView panel, int listId, int position) {
        // Looks the list up inside the panel's own content view, so lists of the same id in other
        // panels are not picked up.
        RecyclerView list = panel.content.findViewById(listId);
        list.scrollToPosition(position);
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPanelsControlChangesItsToolsState() throws Exception {
        PESEditActivity editor = editFromThePageViewer();
        ScreenStackController stack = editor.getStateHandler().getState(ScreenStackController.class);

        // Rotate: the right turn takes a quarter off the crop's rotation.
        RotationPanel rotate = (RotationPanel) pressTool(editor, 2);
        // Row 2 of the rotate title bar; from an unrotated crop, 0 − 90 wraps to 270.
        pressRow(editor, rotate, R.id.titlebar_tool_list, 2);
        assertEquals(270, rotate.cropItem.rotation);
        // No idle is needed here, because the next pressTool idles before reading the panel.
        stack.popScreen(false);

        // Eraser: Size opens a slider that sets the brush size.
        BrushOptionsComponentView eraser = (BrushOptionsComponentView) pressTool(editor, 3);
        float size = eraser.brushState.getBrushSize();
        // Row 2, Size, opens a dialog whose custom view is a SeekBar.
        pressRow(editor, eraser, R.id.optionList, 2);
        ((android.widget.SeekBar) eraser.presenter.dialog.getCustomView()).setProgress(100);
        // Progress 100 must give exactly OptionPresenter.MAX_SIZE, and the next check shows it
        // differs from the starting size.
        assertEquals(OptionPresenter.MAX_SIZE, eraser.brushState.getBrushSize(), 0.0001f);
        assertNotEquals(size, eraser.brushState.getBrushSize(), 0.0001f);
        // The presenter is released before its panel is popped.
        eraser.presenter.release();
        stack.popScreen(false);

        // Highlight and doodle: their Erase option turns the brush into an eraser.
        MarkerComponentView highlight = (MarkerComponentView) pressTool(editor, 7);
        // Row 1 is Erase for both the highlight and doodle panels.
        pressRow(editor, highlight, R.id.optionList, 1);
        assertEquals(DoodleBrushModeEnum.ERASE, highlight.markerModel.getCurrentMode());
        stack.popScreen(false);
        BrushOptionsComponentView doodle = (BrushOptionsComponentView) pressTool(editor, 8);
        // The doodle brush starts in normal mode, so the switch to ERASE is shown by the press.
        assertEquals(DoodleBrushModeEnum.NORMAL_BRUSH, doodle.brushState.getCurrentMode());
        pressRow(editor, doodle, R.id.optionList, 1);
        assertEquals(DoodleBrushModeEnum.ERASE, doodle.brushState.getCurrentMode());
        stack.popScreen(false);

        // Copy: its eraser opens the eraser brush over the copy panel.
        CopyPasteComponentView copy = (CopyPasteComponentView) pressTool(editor, 9);
        // Row 2 of the copy panel pushes an EraserComponent above it, so two pops are needed to
        // reach the tool bar again.
        pressRow(editor, copy, R.id.optionList, 2);
        assertTrue(stack.getTopScreen() instanceof EraserComponent);
        stack.popScreen(false);
        stack.popScreen(false);
        shadowOf(Looper.getMainLooper()).idle();

        // Watermark: Add places a watermark layer, selected, whose panel shows it.
        EffectChain chain = editor.getStateHandler().getState(EffectChain.class);
        TextMenuComponentView watermark = (TextMenuComponentView) pressTool(editor, 5);
        // No text model exists until Add is pressed.
        assertNull(watermark.component.getTextModel());
        pressRow(editor, watermark, R.id.titlebar_tool_list, 0);
        // Add both puts the new layer in the effect list and makes it the selected effect.
        assertTrue(chain.effects.contains(chain.selectedEffect));
        assertTrue(watermark.component.getTextModel().isWaterMark());
        // A new watermark starts with opacity 65.
        assertEquals(65, watermark.component.getTextModel().getOpacity());
    }

    @Test
    public void theTextPanelsAddThenEditSetsTheLayersText() throws Exception {
        PESEditActivity editor = editFromThePageViewer();
        EffectChain chain = editor.getStateHandler().getState(EffectChain.class);
        TextMenuComponentView text = (TextMenuComponentView) pressTool(editor, 6);
        // Row 0 of the text title bar adds a text layer and selects it.
        pressRow(editor, text, R.id.titlebar_tool_list, 0);
        TextSticker layer = (TextSticker) chain.selectedEffect;
        // Added from the Text panel, the layer is not a watermark, though the same panel class
        // serves both tools.
        assertFalse(((TextDrawModel) layer.config).isWaterMark());

        pressRow(editor, text, R.id.optionList, 0);
        // The edit dialog is found by the tag "TextMenuComponentView" it is shown under.
        InputDialogFragment dialog = (InputDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("TextMenuComponentView");
        MaterialDialog shown = (MaterialDialog) dialog.getDialog();
        assertTrue(shown.isShowing());
        ((android.widget.EditText) shown.getCustomView()).setText("Paid 12 May");
        // Only the positive button applies the typed text to the layer's TextDrawModel.
        shown.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paid 12 May", ((TextDrawModel) layer.config).getText());
    }

    @Test
    public void theOpacitySliderFollowsTheFingerThatLandsAfterTheFirstLifts() throws Exception {
        PESEditActivity editor = editFromThePageViewer();
        TextMenuComponentView text = (TextMenuComponentView) pressTool(editor, 6);
        pressRow(editor, text, R.id.titlebar_tool_list, 0);
        // The Opacity row is found by its label; indexOf would give -1 if it were missing.
        pressRow(editor, text, R.id.optionList, rowLabels(editor, text, R.id.optionList).indexOf("Opacity"));
        SeekSlider slider = text.seekBar;
        assertEquals(View.VISIBLE, slider.getVisibility());

        // One finger on the thumb, a second at a quarter; the first lifts, and a new finger (given
        // the freed pointer id 0) lands and moves to the middle: the slider (0..255) follows it there.
        float y = slider.getHeight() / 2f, quarter = slider.getWidth() / 4f, thumb = slider.valueToPosition(slider.percentageProgress);
        slider.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new int[]{0}, thumb, y));
        // The pointer index of the second finger (1) is packed into the action's index bits.
        slider.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new int[]{0, 1}, thumb, y, quarter, y));
        // With no index bits the action refers to pointer index 0, so the finger with id 0 lifts
        // while id 1 stays at the quarter.
        slider.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, new int[]{0, 1}, thumb, y, quarter, y));
        // The new finger reuses id 0 and lands at three quarters, with the id 1 finger still at
        // one quarter.
        slider.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, new int[]{0, 1}, 3 * quarter, y, quarter, y));
        // Only id 0 moves, to the middle; if the slider tracked id 1 it would stay near a quarter.
        slider.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new int[]{0, 1}, 2 * quarter, y, quarter, y));
        // The middle of 0..255 is about 128, allowed within 20.
        assertEquals(128, slider.getValue(), 20);
    }

    /** A touch event of the given pointer ids, each with its x and y in turn. */
    private static MotionEvent touch(int action, int[] ids, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Uses the full MotionEvent.obtain form, with zero down and event times, meta state,
        // buttons, device, edge flags, source and flags, and a precision of 1.
        return MotionEvent.obtain(0, 0, action, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The labels of the rows of the panel's list with the given id. */
    private static ArrayList<String> rowLabels(PESEditActivity editor, ComponentView panel, int listId) {
        RecyclerView list = panel.content.findViewById(listId);
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are scrolled to and laid out one by one, since only bound rows have a view
            // holder.
            list.scrollToPosition(i);
            TestViews.layout(editor.getWindow().getDecorView(), 1920);
            labels.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }

    @Test
    public void theSignatureToolPlacesTheCamerasSignatureWithItsOptions() throws Exception {
        PESEditActivity editor = editFromThePageViewer();
        // Position 4 opens no panel; it starts the camera for a result.
        pressTool(editor, 4);
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        // The request is made with code 101 and asks for capture type "SIGNATURE".
        assertEquals(101, camera.requestCode);
        assertEquals("SIGNATURE", camera.intent.getStringExtra("CAPTURE_TYPE_ENUM_VALUE"));

        // The camera's signature mode answers with the saved signature's picture.
        Bitmap ink = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        ink.eraseColor(Color.BLUE);
        File signature = new File(editor.getFilesDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(signature)) {
            ink.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the picture's path under "SIGNATURE_SELECTION", answering the
        // recorded request.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("SIGNATURE_SELECTION", signature.getPath()));
        shadowOf(Looper.getMainLooper()).idle();

        StickerOptionsPanel panel = (StickerOptionsPanel) topPanel(editor);
        StickerLayer layer = (StickerLayer) editor.getStateHandler().getState(EffectChain.class).selectedEffect;
        // The placed layer is selected and records that it was opened in signature mode.
        assertEquals(StickerOpenMode.SIGNATURE, layer.openMode);
        assertEquals(Arrays.asList("Darken", "Opacity", "Blend mode", "Flip horizontal", "Flip vertical"), rowLabels(editor, panel, R.id.optionList));
        boolean flipped = layer.flipped;
        // Row 3 is "Flip horizontal", and pressing it toggles the layer's flipped flag.
        pressRow(editor, panel, R.id.optionList, 3);
        assertNotEquals(flipped, layer.flipped);
    }

    @Test
    public void anOpenPanelSitsAboveTheToolBar() throws Exception {
        PESEditActivity editor = editFromThePageViewer();
        // Child 0 of the bar layout is the tool bar itself; panels are added after it.
        View toolBar = ((ViewGroup) editor.findViewById(R.id.editor_main_toolbar)).getChildAt(0);
        // Tools 1 and 2 are the colour filter and rotate panels.
        for (int tool : new int[] {1, 2}) {
            View panel = pressTool(editor, tool).view;
            assertTrue(panel.getHeight() > 0);
            // A panel that has height and whose bottom is at or above the tool bar's top does not
            // cover the bar.
            assertTrue(panel.getBottom() <= toolBar.getTop());
            editor.getStateHandler().getState(ScreenStackController.class).popScreen(false);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
