/*
 * Two tests run with native graphics so views really draw pixels. The first finds settings entries
 * by visible text and clicks the PDF settings row. It checks the toolbar title of the screen that
 * row starts, then reads the trash toolbar's menu titles. The second adds a solid red page to a
 * seeded document and polls the home until a row thumbnail's centre pixel reads red.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.trash.TrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FolderListItem;

/**
 * Settings and the trash show titles that say what their entries do, and a home row shows its
 * document's first page.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTitlesTest {

    @Test
    public void settingsAndTrashEntriesReadAsWhatTheyDo() {
        SettingsNativeActivity settings = Robolectric.buildActivity(SettingsNativeActivity.class).setup().get();
        RecyclerView list = settings.settingsFragment.getListView();
        // The preference list is laid out so its rows exist as children for findText.
        TestViews.layout(list, 4000);
        assertNotNull(findText(list, "PDF settings"));
        assertNotNull(findText(list, "Text recognition (OCR)"));
        // The entry's screen keeps its own title over the app's label once it has started.
        View row = findText(list, "PDF settings");
        // findText returns the text view; the loop climbs to the list's direct child, the row
        // whose click starts the entry.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        PDFSettingActivity pdfSettings = Robolectric.buildActivity(PDFSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The title is read from the first Toolbar found in the decor, which must be the screen's
        // own bar.
        assertEquals("PDF settings", TestViews.find(pdfSettings.getWindow().getDecorView(), Toolbar.class).getTitle().toString());

        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().visible().get();
        // Idling lets the trash menu be built before its items are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = TestViews.find(trash.getWindow().getDecorView(), Toolbar.class).getMenu();
        assertEquals("Empty trash", menu.findItem(R.id.menu_trash_delete).getTitle().toString());
        assertEquals("Restore all", menu.findItem(R.id.menu_trash_trash).getTitle().toString());
    }

    @Test
    public void homeRowShowsTheDocumentsFirstPage() throws Exception {
        Bitmap page = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        // rgb(200, 30, 30) passes the final check (red above 150, green and blue below 80), which
        // a blank or grey thumbnail does not.
        page.eraseColor(Color.rgb(200, 30, 30));
        FolderListItem document = TestDocuments.scannedDocument("Invoices", 0, 1, 1);
        TestDocuments.addPage(document, page);
        AppMainActivity home = TestViews.startHome().get();
        View root = home.getWindow().getDecorView();
        // centre starts at 0, whose red is 0, so the loop runs at least once.
        int centre = 0;
        // The page paths load on a background thread and Glide decodes the page off the main thread.
        for (int i = 0; i < 50 && Color.red(centre) < 150; i++) {
            // Up to 50 rounds of 100 ms, about five seconds, each idling the looper and then
            // drawing the thumbnail.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // The thumbnail is looked up again each round, since it may be bound only after some
            // rounds.
            ImageView thumbnail = root.findViewById(R.id.folder_thumbnail);
            if (thumbnail != null && thumbnail.getWidth() > 0) {
                // The view is drawn into a bitmap of its own size, and the centre pixel is
                // sampled, away from the borders.
                Bitmap drawn = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), Bitmap.Config.ARGB_8888);
                thumbnail.draw(new Canvas(drawn));
                centre = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
            }
        }
        // The sampled pixel's hex is the failure message, showing what was drawn instead.
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 150 && Color.green(centre) < 80 && Color.blue(centre) < 80);
    }
}
