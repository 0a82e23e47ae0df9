package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import unnamed.BatchImageListFragment;
import unnamed.FolderListItem;

/**
 * On a phone-sized screen the document screens give their content the room: a document's page
 * rows, the page viewer's pages and its menu, the notes editor with its bar, and the compress
 * screen's preview, size and menu lie within the window.
 */
@RunWith(HostTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class DocumentScreensLayoutTest {

    @Test
    public void theDocumentScreensShowTheirContentWithinThePhonesWindow() throws Exception {
        FolderListItem scanned = TestDocuments.scannedDocument("Receipts", 3, 300, 400);
        AppMainActivity home = TestViews.startHome().get();
        ImageActivity document = TestViews.openDocument(scanned, 3);
        int height = laidOut(document);
        RecyclerView rows = document.recyclerView;
        assertTrue(rows.getHeight() > height / 2);
        assertEquals(3, rows.getChildCount());
        assertWithin(rows.getChildAt(2), height);

        BatchEditorActivity viewer = TestViews.openPageViewer(document);
        laidOut(viewer);
        BatchImageListFragment pageList = TestViews.pageList(viewer);
        assertTrue(pageList.viewPager.getHeight() > height / 2);
        assertWithin(pageList.bottomMenuView, height);

        // The page's Move: the bar on top, the new-document card and the documents below it.
        TestDocuments.scannedDocument("Bills", 1, 300, 400);
        viewer.openMoveDialog();
        Activity move = Robolectric.buildActivity(MoveFilesActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        laidOut(move);
        View documents = move.findViewById(R.id.folder_recycler_view);
        assertTrue(documents.getHeight() > height / 2);
        assertTrue(((RecyclerView) documents).getChildCount() > 0);
        assertWithin(move.findViewById(R.id.create_new_doc_card), height);
        assertTrue(move.findViewById(R.id.toolbar).getBottom() <= move.findViewById(R.id.create_new_doc_card).getTop());

        pageList.handleMenuAction(ImageListMenuEnum.NOTE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent note = shadowOf(viewer).getNextStartedActivity();
        Activity notes = Robolectric.buildActivity(NotesOnDocumentActivity.class, note).setup().get();
        laidOut(notes);
        // The editor is a WebView, which Robolectric measures but does not place.
        assertTrue(notes.findViewById(R.id.editor).getMeasuredHeight() > height / 2);
        assertWithin(notes.findViewById(R.id.bottom_menu_view), height);

        assertTrue(shadowOf(home).clickMenuItem(R.id.pdf_jpeg));
        CompressedPDFActivity compress = Robolectric.buildActivity(CompressedPDFActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && compress.documentHolder.getCurrentItem().compressedPath == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        laidOut(compress);
        assertTrue(compress.findViewById(R.id.pdfView).getHeight() > height / 2);
        TextView size = compress.findViewById(R.id.size_text_view);
        assertTrue(size.getText().length() > 0);
        assertWithin(size, height);
        assertWithin(compress.findViewById(R.id.bottom_menu_view), height);
        // The menu row holds the size, then Share, Save, ... each from the left edge of the window on.
        RecyclerView menu = TestViews.findList(compress.findViewById(R.id.bottom_menu_view));
        View share = menu.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(compress.getString(R.string.share), ((TextView) share.findViewById(R.id.label)).getText().toString());
        assertTrue(share.getRight() <= compress.getResources().getDisplayMetrics().widthPixels / 2);
    }

    /** Lays the activity's window out at the screen's size and returns the window's height. */
    private static int laidOut(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, width, height);
        return height;
    }

    /** The view is shown, has a size and ends within the window. */
    private static void assertWithin(View view, int height) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.isShown());
        assertTrue(view.getHeight() > 0);
        assertTrue(at[1] + view.getHeight() <= height);
    }
}
