/*
 * Robolectric tests on ImageActivity showing a two-page document built by TestDocuments and opened
 * through TestViews. openTwoPageDocument is package-visible so that other tests, such as the page
 * viewer menu test in HomeScreensTest, start from the same document. Each test acts, idles the
 * main looper, and then reads the latest dialog, the page chip or the page list.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PageRowViewHolder;

/**
 * A scanned document opened from home (ImageActivity): its page rows are drawn, and its "more" menu
 * opens the document sheet, whose footer counts the document's pages.
 */
@RunWith(HostTestRunner.class)
public class ImageActivityTest {

    /** Opens a two-page document made by the app's save code, its pages loaded. */
    static ImageActivity openTwoPageDocument() throws Exception {
        // The document is named Receipts and has two pages, and 2 is also passed to openDocument.
        return TestViews.openDocument(TestDocuments.scannedDocument("Receipts", 2, 30, 40), 2);
    }

    @Test
    public void theMoreMenuShowsTheDocumentSheetWithItsPageCount() throws Exception {
        ImageActivity screen = openTwoPageDocument();
        // A fake menu item carrying more_items is passed straight to onOptionsItemSelected, which
        // must report it handled.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.more_items)));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TextView pages = sheet.findViewById(R.id.bsm_footer_summary);
        // The footer is the count, a space and the pages string, so for this document it starts
        // with "2 ".
        assertEquals("2 " + screen.getString(R.string.pages), pages.getText().toString());
    }

    @Test
    public void jumpToPageCountsAndReachesTheLastPage() throws Exception {
        ImageActivity screen = openTwoPageDocument();
        // Tapping the page-count chip opens the jump dialog read below.
        screen.chipCount.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog jump = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextView total = (TextView) jump.findViewById(R.id.total_page_txt);
        // The total is the total_page_number string, a space and the count, 2 here.
        assertEquals(screen.getString(R.string.total_page_number) + " 2", total.getText().toString());
        ((EditText) jump.findViewById(R.id.page_number_input)).setText("2");
        // Pressing positive after entering 2 must close the dialog and move the chip to
        // current/total, here 2/2.
        jump.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(jump.isShowing());
        assertEquals("2/2", screen.chipCount.getText().toString());
    }

    @Test
    public void theDocumentsPageRowsAreDrawn() throws Exception {
        RecyclerView list = openTwoPageDocument().recyclerView;
        // An exact 1080x4000 measure gives enough height for both page rows to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Unnamed pages are numbered in their rows.
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Only PageRowViewHolder children are collected, in child order, and each must have
            // its binding set.
            if (holder instanceof PageRowViewHolder) {
                assertNotNull(((PageRowViewHolder) holder).binding);
                rows.add(((PageRowViewHolder) holder).firstLineText.getText().toString());
            }
        }
        // The list must be exactly 1 then 2, so both the numbering and the order are checked.
        assertEquals(Arrays.asList("1", "2"), rows);
    }
}
