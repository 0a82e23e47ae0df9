/*
 * Five tests run on a fixed 411x891 dp xxhdpi window and reach each control the way a user would.
 * Each starts from documents seeded through TestDocuments, or from a written PDF, and from the
 * home that TestViews starts. Checks use window geometry from getLocationInWindow rather than
 * visibility flags alone. Every step that posts work is followed by idling the main looper. rowOf
 * finds a home row by its visible text, and press sends a real down and up touch at window
 * coordinates, so hit-testing rather than performClick decides what is pressed.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.enums.DisplayDateFormatEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.FilterBatchModel;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import unnamed.FileInfo;
import unnamed.FolderListItem;
import unnamed.FolderViewHolder;
import unnamed.MiscHelper;
import unnamed.ScannerDirectories;

/**
 * On a phone-sized window each control is shown once and where it can be pressed: the date format
 * sheet's Apply (whose format the home rows then show), the batch editor's progress circle only
 * while a filter runs, one Search on the Move screen's bar, each Split option's radio beside its
 * words, and the selection bar over the home bar with the list left in place.
 */
@RunWith(HostTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PhoneSizeControlsTest {

    @Test
    public void theDateFormatAppliedInsideTheWindowDatesTheHomeRows() throws Exception {
        TestDocuments.scannedDocument("Receipts", 1, 300, 400);
        AppMainActivity home = TestViews.startHome().get();
        Intent started = TestViews.openFromDrawer(home, R.string.general, R.string.settings);
        SettingsNativeActivity settings = Robolectric.buildActivity(SettingsNativeActivity.class, started).setup().get();
        settings.settingsFragment.findPreference("date_and_time_setting").performClick();
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, shadowOf(settings).getNextStartedActivity()).setup().visible().get();
        // The sheet opens fully a second after the screen shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The sheet's ISO entry (yyyy-MM-dd) is tapped, then Apply is pressed where the window shows it.
        RecyclerView formats = preview.findViewById(R.id.date_format_preview_recyclerview);
        // The row is found by the enum's ordinal, which matches only while the sheet lists
        // DisplayDateFormatEnum values in declaration order.
        int iso = DisplayDateFormatEnum.YYYY_MM_DD.ordinal();
        // Scrolling first gives that position a bound view holder;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        formats.scrollToPosition(iso);
        shadowOf(Looper.getMainLooper()).idle();
        formats.findViewHolderForAdapterPosition(iso).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View apply = preview.findViewById(R.id.apply_btn);
        // at receives the button's window x and y; the checks below keep its top under the toolbar
        // and its bottom inside the decor view, so Apply is fully inside the window.
        int[] at = new int[2];
        apply.getLocationInWindow(at);
        assertTrue(apply.getHeight() > 0);
        assertTrue(at[1] >= preview.findViewById(R.id.toolbar).getBottom());
        assertTrue(at[1] + apply.getHeight() <= preview.getWindow().getDecorView().getHeight());
        // The touch goes to whatever view lies on top at the button's centre, so an Apply covered
        // by another view would not be pressed.
        press(preview, at[0] + apply.getWidth() / 2, at[1] + apply.getHeight() / 2);

        assertTrue(preview.isFinishing());
        // The stored value is the enum constant's name, kept under DATE_FORMAT_KEY.
        assertEquals("YYYY_MM_DD", ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DATE_FORMAT_KEY", ""));
        // The home screen, started again, dates its rows in the applied format.
        AppMainActivity after = TestViews.startHome().get();
        // A fresh home is started so its rows are bound with the format just stored.
        RecyclerView list = after.findViewById(R.id.recycler_view);
        // The list is laid out so its rows exist as children before rowOf searches them.
        TestViews.layout(list, 4000);
        FolderViewHolder row = (FolderViewHolder) list.getChildViewHolder(rowOf(list, "Receipts"));
        // The expected text is today's date in yyyy-MM-dd, since the seeded document was just
        // created.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()), row.timeText.getText().toString());
    }

    @Test
    public void theBatchEditorShowsItsProgressOnlyWhileAFilterRuns() throws Exception {
        FolderListItem document = TestDocuments.scannedDocument("Letter", 2, 300, 400);
        TestViews.startHome();
        BatchEditorActivity viewer = TestViews.openPageViewer(TestViews.openDocument(document, 2));
        // ALL_EDITING from the page list's menu starts NewBatchEditorActivity; the editor is built
        // from the intent the viewer started.
        TestViews.pageList(viewer).handleMenuAction(ImageListMenuEnum.ALL_EDITING);
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before any filter runs, the pager and save bar show and the progress circle does not.
        assertTrue(editor.viewPager.isShown());
        assertFalse(editor.progressBar.isShown());
        assertTrue(editor.saveLayout.isShown());

        // Tapping Color opens the filter panel whose adapter holds FilterBatchModel items.
        TestViews.tap(editor.optionListRecyclerView, editor.getString(R.string.color));
        RecyclerView filters = editor.filterPanel.filterRecyclerView;
        int position = 0;
        // The loop stops at the first item whose colorOptionEnum is NEW_BLACK_AND_WHITE, leaving
        // position at its adapter index.
        while (((FilterBatchModel) editor.filterPanel.adapter.getItem(position)).colorOptionEnum != ColorOptionEnum.NEW_BLACK_AND_WHITE) {
            position++;
        }
        filters.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        filters.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Checked right after the click and before any idling, so the circle must show as soon as
        // the filter starts.
        assertTrue(editor.progressBar.isShown());
        // filterController.loading is polled up to 100 times with 100 ms sleeps, draining the
        // looper each round so the filter's completion can post back.
        for (int i = 0; i < 100 && editor.filterController.loading; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(editor.progressBar.isShown());
    }

    @Test
    public void theMoveScreensBarHasOneSearch() throws Exception {
        TestDocuments.scannedDocument("Bills", 1, 300, 400);
        AppMainActivity home = TestViews.startHome().get();
        // The document's sheet opens, More expands it, and the sheet is laid out again so the Move
        // entry has a view to tap.
        View sheet = TestViews.openDocumentSheet(home, "Bills");
        TestViews.tap(sheet, home.getString(R.string.more));
        TestViews.layout(sheet, 4000);
        TestViews.tap(sheet, home.getString(R.string.move));
        // The started intent must name MoveDocumentsActivity and is used to build that screen, so
        // its extras reach it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MoveDocumentsActivity.class.getName(), started.getComponent().getClassName());
        MoveDocumentsActivity move = Robolectric.buildActivity(MoveDocumentsActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The bar's search items that are shown: Search once.
        Menu bar = ((Toolbar) move.findViewById(R.id.toolbar)).getMenu();
        // Only visible items whose action view is a SearchView count: a hidden one is ignored, and
        // two visible ones fail the check.
        int searches = 0;
        for (int i = 0; i < bar.size(); i++) {
            if (bar.getItem(i).isVisible() && bar.getItem(i).getActionView() instanceof SearchView) {
                searches++;
            }
        }
        assertEquals(1, searches);
    }

    @Test
    public void eachSplitOptionHasItsRadioBesideItsWords() throws Exception {
        // The PDF is registered through MiscHelper under the name Minutes, and the home then lists
        // it as Minutes.pdf, which the next lines open.
        File pdf = HomePdfDocumentTest.writePdf(new File(ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance), "41.pdf"), "One", "Two");
        MiscHelper.registerFile(0, new FileInfo(pdf, "Minutes", 41));
        AppMainActivity home = TestViews.startHome().get();
        View sheet = TestViews.openDocumentSheet(home, "Minutes.pdf");
        TestViews.tap(sheet, home.getString(R.string.more));
        TestViews.layout(sheet, 4000);
        TestViews.tap(sheet, home.getString(R.string.split));

        Dialog split = ShadowDialog.getLatestDialog();
        // 2673 px is the window's 891 dp at xxhdpi's 3x density, so the dialog's decor is laid out
        // at full window height and its option rows get bound.
        TestViews.layout(split.getWindow().getDecorView(), 2673);
        // Each option row: the radio to the right of its title, on the title's line.
        RecyclerView options = split.findViewById(R.id.split_options_rv);
        // At least two rows must be bound, so the checks below cover more than one option.
        assertTrue(options.getChildCount() > 1);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            View words = row.findViewById(R.id.check_box_text);
            View radio = row.findViewById(R.id.radio_btn);
            assertTrue(((TextView) words).getText().length() > 0);
            int[] wordsAt = new int[2];
            int[] radioAt = new int[2];
            words.getLocationInWindow(wordsAt);
            radio.getLocationInWindow(radioAt);
            // The radio's left edge lies at or past the words' right edge, so it sits to the right
            // without overlapping.
            assertTrue(radioAt[0] >= wordsAt[0] + words.getWidth());
            // Each top lies above the other's bottom, so the vertical ranges overlap and the radio
            // shares the title's line.
            assertTrue(radioAt[1] < wordsAt[1] + words.getHeight() && wordsAt[1] < radioAt[1] + radio.getHeight());
        }
    }

    @Test
    public void theSelectionBarStandsOverTheHomeBarAndLeavesTheListInPlace() throws Exception {
        TestDocuments.scannedDocument("Receipts", 1, 300, 400);
        AppMainActivity home = TestViews.startHome().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The list's window position is taken before selection, so any shift when the selection
        // bar appears is caught below.
        int[] before = new int[2];
        list.getLocationInWindow(before);

        // A long press on the row starts the selection; its bar covers the home bar's place.
        rowOf(list, "Receipts").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null actionMode shows that the long press started selection.
        assertNotNull(home.selectionController.actionMode);
        int[] after = new int[2];
        list.getLocationInWindow(after);
        assertEquals(before[1], after[1]);
        View bar = home.findViewById(R.id.action_mode_bar);
        int[] barAt = new int[2];
        int[] toolbarAt = new int[2];
        bar.getLocationInWindow(barAt);
        home.findViewById(R.id.toolbar).getLocationInWindow(toolbarAt);
        assertTrue(bar.isShown());
        // The bar's top is at or above the toolbar's top and its bottom lies below that top, so
        // the bar covers the toolbar's place.
        assertTrue(barAt[1] <= toolbarAt[1] && barAt[1] + bar.getHeight() > toolbarAt[1]);
    }

    /** The home list's row that shows the name. */
    static View rowOf(RecyclerView list, String name) {
        // Only laid-out children are searched, so a row outside the laid-out part is reported as
        // having no row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestViews.findText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " has no row");
    }

    /** A finger's press and lift at the window's point, handed to the window's views as a touch. */
    private static void press(Activity screen, int x, int y) {
        View window = screen.getWindow().getDecorView();
        // Both events share one down time, as a single gesture needs; the up is stamped 50 ms
        // later.
        long now = SystemClock.uptimeMillis();
        // Dispatching from the decor view lets the window's own hit-testing choose the view that
        // receives the touch.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click that the view posts when the up event arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
