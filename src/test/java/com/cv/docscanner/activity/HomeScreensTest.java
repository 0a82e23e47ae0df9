/*
 * Robolectric tests that drive screens reached from the home activity and check what they show.
 * Test data comes from TestDocuments or from the camera's own save path. Activities are built with
 * Robolectric, and the main looper is idled after every click so posted work, started intents and
 * dialogs are in place before anything is read. Navigation is checked through the next started
 * activity's component class, and dialogs through ShadowDialog's latest dialog, so each test has
 * to keep the order click, idle, then read.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.ImageListBottomMenuModel;
import com.cv.docscanner.model.ImageListMenuEnum;
import com.cv.docscanner.model.TagsAddNewModel;
import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BottomItemClickListener;
import unnamed.BottomOption;
import unnamed.CameraFeature;
import unnamed.FolderViewHolder;

/**
 * Screens reached from the home screen as a user sees them: a picked theme on the home list and in
 * its preview, the tag line's "+" chip, the page viewer's bottom menu, the batch editor's colour
 * panel and delete dialog, and the home's empty state.
 */
@RunWith(HostTestRunner.class)
public class HomeScreensTest {

    @Test
    public void aPickedDarkThemeDrawsTheHomeListAndItsPreview() throws Exception {
        // One scanned document named Invoices is made first, so the home list has a folder row to
        // inspect.
        TestDocuments.scannedDocument("Invoices", 1, 30, 40);
        // The theme settings' free list: the dark default theme's card is tapped.
        View dark = new TestViews.ThemeCards().card("Theme_4389_Dark");
        dark.performClick();
        // Idling here runs whatever the theme card's click posted before home is created, so home
        // is built after the pick.
        shadowOf(Looper.getMainLooper()).idle();
        AppMainActivity home = TestViews.startHome().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestViews.layout(list, 4000);
        // The loop searches the laid-out children by holder type. If several folder rows are
        // bound, the last one wins. If none is bound, row stays null and the next assertion fails.
        FolderViewHolder row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof FolderViewHolder) {
                row = (FolderViewHolder) list.getChildViewHolder(list.getChildAt(i));
            }
        }
        assertNotNull(row);
        assertNotNull(findText(row.itemView, "Invoices"));
        // The row draws on the dark theme's surface, with the thicker stroke of a dark surface.
        MaterialCardView card = (MaterialCardView) row.itemView;
        // The background and the stroke width of 3 are read from the bound row itself, so they
        // reflect the theme in force when home was created.
        assertEquals(Color.parseColor("#1E1E1E"), card.getCardBackgroundColor().getDefaultColor());
        assertEquals(3, card.getStrokeWidth());

        // The preview is opened directly with the style resource under themeKey and
        // for_date_time_preview set to false.
        Intent preview = new Intent(home, ThemePreviewActivity.class).putExtra("themeKey", R.style.Theme_4389_Dark).putExtra("for_date_time_preview", false);
        ThemePreviewActivity screen = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.util.TypedValue surface = new android.util.TypedValue();
        // With resolveRefs true, resolveAttribute follows references, so surface.data holds the
        // final colour integer, which is compared with the row's background.
        screen.getTheme().resolveAttribute(R.attr.colorSurface, surface, true);
        assertEquals(Color.parseColor("#1E1E1E"), surface.data);
        // The preview must still be running after setup, so it did not finish itself on these
        // extras.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void thePlusChipOpensTagCreationAndTheNewTagShowsInTheLine() {
        AppMainActivity home = TestViews.startHome().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestViews.layout(list, 4000);
        // The tag line is a RecyclerView nested in a row of the home list. It can only be found
        // after the outer list is laid out, and it needs its own layout before its chips exist as
        // children.
        RecyclerView tagLine = list.findViewById(R.id.tags_horizontal_Recycle_view);
        TestViews.layout(tagLine, 200);
        View plus = null;
        for (int i = 0; i < tagLine.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = tagLine.getChildViewHolder(tagLine.getChildAt(i));
            // The "+" chip is recognised by its holder type, not by any text.
            if (holder instanceof TagsAddNewModel.ViewHolder) {
                plus = holder.itemView;
            }
        }
        assertNotNull(plus);
        plus.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the intent the chip's click started. If no activity was
        // started, it is null and getComponent throws.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), next.getComponent().getClassName());

        // TagActivity is built from that same intent, so it receives whatever extras the chip put
        // on it.
        TagActivity tags = Robolectric.buildActivity(TagActivity.class, next).setup().get();
        tags.tagInput.setText("Taxes");
        tags.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both lists are laid out again so the tag added after the first layout is bound as a chip
        // before its text is searched for.
        TestViews.layout(list, 4000);
        TestViews.layout(tagLine, 200);
        assertNotNull(findText(tagLine, "Taxes"));
    }

    @Test
    public void thePageViewerMenuShowsSeveralEntriesAndNoteOpensTheNotes() throws Exception {
        BatchEditorActivity viewer = TestViews.openPageViewer(ImageActivityTest.openTwoPageDocument());
        RecyclerView menu = viewer.findViewById(R.id.bottom_item_menu);
        // The menu is measured exactly 1080 wide and at most 400 high, so only the entries that
        // fit become children, and more than five must fit.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        assertTrue(menu.getChildCount() > 5);

        int note = -1;
        // Finds the NOTE entry's adapter position by the model's enum. Every item is cast to
        // ImageListBottomMenuModel, so an item of another type throws. If NOTE is absent, note
        // stays -1.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = ((com.mikepenz.fastadapter.FastAdapter<?>) menu.getAdapter()).getItem(i);
            if (((ImageListBottomMenuModel) item).imageListMenuEnum == ImageListMenuEnum.NOTE) {
                note = i;
            }
        }
        // NOTE may lie past the entries created by the first layout, so the menu scrolls to it and
        // lays out again before its holder is looked up by position.
        menu.scrollToPosition(note);
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        menu.findViewHolderForAdapterPosition(note).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(NotesOnDocumentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theBatchEditorsFirstColorPressOpensThePanelAndItsDeleteDialogHoldsItsOwnViews() throws Exception {
        // Pages come through the camera's own saveImage path, so the editor receives what a
        // capture produces rather than TestDocuments pages.
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        for (int i = 0; i < 2; i++) {
            // Each of the two shots is a 40x30 bitmap written by TestDocuments.writeShot, with a 3
            // ms pause before each.
            Thread.sleep(3);
            CameraFeature.CaptureFile shot = TestDocuments.writeShot(camera, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
            camera.captureMode.saveImage(shot.file, shot);
        }
        camera.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The batch editor is built from the intent that the done button started.
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        View panel = editor.findViewById(R.id.apply_filter_layout);
        // The filter panel starts hidden, so seeing it visible after the COLOR press shows that
        // the press opened it.
        assertEquals(View.GONE, panel.getVisibility());
        // The click listener is called directly, with its first two arguments null and position 1,
        // instead of through the bottom bar's views.
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.COLOR, editor), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The flag is cleared before DELETE, so the delete path is exercised with
        // cropStartedFromCamera false.
        editor.cropStartedFromCamera = false;
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.DELETE, editor), 1);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) dialog.getCustomView();
        // The custom view is either the content group itself or a wrapper around it. If
        // content_msg is not found directly, the first child is taken as the group.
        if (content.findViewById(R.id.content_msg) == null) {
            content = (ViewGroup) content.getChildAt(0);
        }
        // The group must hold exactly three children.
        assertEquals(3, content.getChildCount());
        // The message only has to start with delete_confirm, so extra text after it still passes.
        assertTrue(((TextView) content.findViewById(R.id.content_msg)).getText().toString().startsWith(editor.getString(R.string.delete_confirm)));
        assertEquals(editor.getString(R.string.move_to_trash), ((CheckBox) content.findViewById(R.id.checkbox_prompt)).getText().toString());
    }

    @Test
    public void theEmptyHomeReadsAsTextNotAsResourceNames() {
        // No document is created here, so home starts empty and its empty view must be visible.
        AppMainActivity home = TestViews.startHome().get();
        View empty = home.findViewById(R.id.bucket_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        TextView title = home.findViewById(R.id.empty_state_title);
        // The title is compared with literal English text, so this assertion depends on the
        // default strings.
        assertEquals("No documents yet", title.getText().toString());
        // The whole decor view is searched, so no view anywhere may show that phrase.
        assertNull(findText(home.getWindow().getDecorView(), "Other tag empty state title"));
    }
}
