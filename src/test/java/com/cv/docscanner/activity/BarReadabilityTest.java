/*
 * Pixels are real because of GraphicsMode NATIVE, and the qualifiers fix the screen at 891 dp
 * tall, which is 2673 pixels at xxhdpi's 3 pixels per dp. Each test opens a screen, and draw lays
 * out and renders its decor view into a bitmap. The test then takes one pixel near the bottom
 * middle of the bar as the bar colour. assertReadable scans a view's window bounds for the pixel
 * with the highest luminance contrast ratio against that colour. inkedShare instead measures how
 * much of an icon's own rendering differs from a transparent background. Theme tests click a card
 * on the theme screen before starting home, so home and later screens are built under that theme.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.advancepdfpreview.AdvancePdfToolsTest;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.docscanner.CropAndSignatureBarTest;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.mikepenz.fastadapter.select.SelectExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.CropDialogFragment;
import unnamed.FolderListItem;

/**
 * The bars of the screens opened from home read as home's: their titles and back arrows stand out
 * from the bar colour (also on the bars kept blue under a white theme); the signature crop dialog's actions show
 * their icons. The home's selection bar reads on its bar in the starting, a dark and a white theme, and its
 * Select all (the bar then counting the selected documents) and Delete act; the PDF viewer's page counter
 * reads over its pages.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BarReadabilityTest {

    @Test
    public void screenBarsReadLightAndTheCropActionsShowTheirIcons() throws Exception {
        AppMainActivity home = TestViews.startHome().get();

        Intent intent = TestViews.openFromDrawer(home, R.string.general, R.string.settings);
        // visible() attaches the window, so the decor view draws as a shown screen would.
        SettingsNativeActivity settings = Robolectric.buildActivity(SettingsNativeActivity.class, intent).setup().visible().get();
        Bitmap drawn = draw(settings);
        Toolbar bar = settings.toolbar;
        // A point in the bar's middle, 3 pixels above its bottom edge, stands for the bar colour.
        int barColour = drawn.getPixel(bar.getWidth() / 2, bar.getBottom() - 3);
        assertReadable(drawn, TestViews.findText(bar, settings.getString(R.string.settings)), barColour);
        assertReadable(drawn, navigationButton(bar), barColour);

        AppMainActivityTest.selectTool(home, R.string.signature);
        // selectTool starts the signature list; its intent is taken from home's next started
        // activity.
        SignatureActivity list = Robolectric.buildActivity(SignatureActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        drawn = draw(list);
        bar = list.findViewById(R.id.signature_toolbar);
        barColour = drawn.getPixel(bar.getWidth() / 2, bar.getBottom() - 3);
        assertReadable(drawn, TestViews.findText(bar, list.getString(R.string.signature)), barColour);
        assertReadable(drawn, navigationButton(bar), barColour);

        // Add → Gallery → a picked picture opens the crop dialog; each action shows its own icon.
        list.addSignatureButton.performClick();
        SignatureImportActivity screen = Robolectric.buildActivity(SignatureImportActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The Gallery option starts an activity for result, which is read back with
        // getNextStartedActivityForResult.
        TestViews.tap(screen.getWindow().getDecorView(), screen.getString(R.string.gallery));
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // CropAndSignatureBarTest.pick answers that request and returns the crop dialog fragment
        // it opens.
        CropDialogFragment crop = CropAndSignatureBarTest.pick(screen, gallery, 400, 200);
        // The dialog has its own window, so it is laid out apart from the screen behind it.
        TestViews.layout(crop.getDialog().getWindow().getDecorView(), 2673);
        RecyclerView actions = crop.actionsRecyclerView;
        assertEquals(5, actions.getChildCount());
        ArrayList<Bitmap> icons = new ArrayList<>();
        for (int i = 0; i < actions.getChildCount(); i++) {
            View icon = actions.getChildAt(i).findViewById(R.id.bottom_action_image);
            float dp = icon.getResources().getDisplayMetrics().density;
            // At xxhdpi dp is 3.0, so each icon view needs at least 48 × 48 pixels.
            assertTrue("action " + i + " has room for its icon", icon.getWidth() >= 16 * dp && icon.getHeight() >= 16 * dp);
            Bitmap iconPixels = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            // Only the icon view is drawn, onto a transparent bitmap, so inkedShare against
            // TRANSPARENT counts just the icon's own ink.
            icon.draw(new Canvas(iconPixels));
            assertTrue("action " + i + " draws its icon", inkedShare(iconPixels, new Rect(0, 0, icon.getWidth(), icon.getHeight()), Color.TRANSPARENT) > 0.02f);
            for (Bitmap other : icons) {
                // sameAs compares pixels; each icon must differ from every earlier one, so one
                // icon reused for two actions fails.
                assertFalse("each action has its own icon", other.sameAs(iconPixels));
            }
            icons.add(iconPixels);
        }
    }

    @Test
    public void aWhiteThemeKeepsTheDocumentScreensBlueBarLight() throws Exception {
        FolderListItem document = TestDocuments.scannedDocument("Invoices", 1, 30, 40);
        // Clicking a free theme card applies that theme; the idle lets the click's posted work
        // finish.
        new TestViews.ThemeCards().card("Theme_4389_White").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Home is started as the app does before a document opens; its controller is not kept.
        TestViews.startHome();
        ImageActivity screen = TestViews.openDocument(document, 1);
        Bitmap drawn = draw(screen);
        Toolbar bar = TestViews.find(screen.getWindow().getDecorView(), Toolbar.class);
        int barColour = drawn.getPixel(bar.getWidth() / 2, bar.getBottom() - 3);
        // The document screen's bar must stay exactly this blue even though the white theme is
        // applied.
        assertEquals(Color.parseColor("#1565C0"), barColour);
        assertReadable(drawn, navigationButton(bar), barColour);
        // The first action icon in the bar must also read against the blue.
        assertReadable(drawn, TestViews.find(bar, ActionMenuItemView.class), barColour);
    }

    @Test
    public void theSelectionBarReadsInEachThemeAndItsActionsAct() throws Exception {
        TestDocuments.scannedDocument("Receipts", 1, 30, 40);
        TestDocuments.scannedDocument("Invoices", 1, 30, 40);
        TestDocuments.scannedDocument("Letters", 1, 30, 40);
        AppMainActivity home = null;
        // Null means the starting theme, with no card clicked; the last pass leaves home under the
        // white theme for the steps after the loop.
        for (String theme : new String[] {null, "Theme_4389_Dark", "Theme_4389_White"}) {
            if (theme != null) {
                new TestViews.ThemeCards().card(theme).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            home = TestViews.startHome().visible().get();
            // A long press starts the selection mode, so the bar counts one selected document.
            PhoneSizeControlsTest.rowOf(home.findViewById(R.id.recycler_view), "Receipts").performLongClick();
            Bitmap drawn = draw(home);
            View bar = home.findViewById(R.id.action_mode_bar);
            int barColour = drawn.getPixel(bar.getWidth() / 2, bar.getBottom() - 3);
            assertReadable(drawn, TestViews.findText(bar, "1"), barColour);
            assertReadable(drawn, bar.findViewById(R.id.action_mode_close_button), barColour);
            for (int word : new int[] {R.string.select_all, R.string.share, R.string.delete}) {
                assertReadable(drawn, TestViews.findText(bar, home.getString(word)), barColour);
            }
        }

        View bar = home.findViewById(R.id.action_mode_bar);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestViews.tap(bar, home.getString(R.string.select_all));
        // Select all selects every item of the adapter; with three documents the bar then shows 3.
        assertEquals(list.getAdapter().getItemCount(), ((SelectExtension<?>) home.selectionController.selectExtension).getSelectedItems().size());
        assertNotNull(TestViews.findText(bar, "3"));
        // A tap on a row during selection toggles it, here deselecting Letters and dropping the
        // count to 2.
        PhoneSizeControlsTest.rowOf(list, "Letters").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(TestViews.findText(bar, "2"));
        TestViews.tap(bar, home.getString(R.string.delete));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.delete_confirm), ask.getContentView().getText().toString());
        // Deletion ends asynchronously, so the loop after it polls up to 5 s until the Receipts
        // row is gone.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 50 && TestViews.findText(list, "Receipts") != null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(TestViews.findText(list, "Receipts"));
        assertNull(TestViews.findText(list, "Invoices"));
        // Letters was deselected, so it alone survives the delete.
        assertNotNull(TestViews.findText(list, "Letters"));
    }

    @Test
    public void thePdfViewersPageCounterReadsOverItsPages() throws Throwable {
        AdvancePDFActivity screen = AdvancePdfToolsTest.openThreePagePdf();
        Bitmap drawn = draw(screen);
        TextView counter = screen.findViewById(R.id.page_no_textview);
        // The counter shows the first page of three.
        assertEquals("1/3", counter.getText().toString());
        Rect area = bounds(counter);
        // The pixel 2 pixels inside the counter's top-left corner stands for what lies behind its
        // text.
        assertReadable(drawn, counter, drawn.getPixel(area.left + 2, area.top + 2));
    }

    private static Bitmap draw(Activity screen) {
        // Runs pending main-thread work first so the drawing shows the screen's current state.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // The decor view sits at 0,0, so getLocationInWindow coordinates are also this bitmap's
        // coordinates.
        TestViews.layout(root, 2673);
        Bitmap drawn = Bitmap.createBitmap(1080, 2673, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        return drawn;
    }

    private static View navigationButton(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The first ImageButton among the toolbar's children is taken as its back arrow.
            if (bar.getChildAt(i) instanceof ImageButton) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("the bar has no back arrow");
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        // Window coordinates, which match the bitmap drawn by draw.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The view's most contrasting pixel stands out from the bar colour as text should (4.5:1). */
    private static void assertReadable(Bitmap drawn, View view, int barColour) {
        // A view that findText or find could not locate fails here as null.
        assertNotNull(view);
        Rect area = bounds(view);
        // Starts at 1, the ratio of a colour against itself. Example: white against black gives (1
        // + 0.05) / (0 + 0.05) = 21, while a pixel equal to the bar colour gives 1.
        double best = 1;
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                double l1 = Color.luminance(drawn.getPixel(x, y)) + 0.05;
                double l2 = Color.luminance(barColour) + 0.05;
                // Dividing the larger by the smaller keeps the ratio at 1 or above, whichever
                // colour is lighter.
                best = Math.max(best, Math.max(l1, l2) / Math.min(l1, l2));
            }
        }
        assertTrue(view + " contrast " + best, best >= 4.5);
    }

    /** The share of the area's pixels that differ clearly from the background. */
    private static float inkedShare(Bitmap drawn, Rect area, int background) {
        int inked = 0;
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                int pixel = drawn.getPixel(x, y);
                // Sums the absolute differences of all four channels, 0 to 1020. Example: an
                // opaque black pixel against TRANSPARENT differs only in alpha, by 255, so it
                // counts.
                int difference = Math.abs(Color.red(pixel) - Color.red(background)) + Math.abs(Color.green(pixel) - Color.green(background))
                        + Math.abs(Color.blue(pixel) - Color.blue(background)) + Math.abs(Color.alpha(pixel) - Color.alpha(background));
                if (difference > 120) {
                    inked++;
                }
            }
        }
        // An empty area gives 0 / 0f, which is NaN, and any comparison against it fails; the size
        // check above keeps icons from being empty.
        return inked / (float) (area.width() * area.height());
    }
}
