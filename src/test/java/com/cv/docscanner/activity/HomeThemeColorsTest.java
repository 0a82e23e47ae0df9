/*
 * Robolectric tests run with native graphics on a fixed 411x891dp xxhdpi screen, so drawables
 * really rasterise and layout sizes are those of a phone. Icons are judged by drawing their
 * drawable and counting opaque pixels. Texts are judged by the luminance of their current colour,
 * and theme cards by the colour of their toolbar view's ColorDrawable. In the dark-theme test, the
 * theme is picked through the theme cards and the looper is idled before home starts, so that
 * order must be kept.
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The theme's colours on the home screen, as a phone draws them: the icons of the starting theme,
 * the texts of a picked dark theme (home, drawer, tag field) and the bar colour of each theme card.
 */
@RunWith(HostTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeThemeColorsTest {

    @Test
    public void theStartingThemeDrawsTheButtonGlyphsAndTabIconsAndTheTabsHoldTheirLabels() throws Exception {
        TestDocuments.scannedDocument("Invoices", 1, 30, 40);
        AppMainActivity home = TestViews.startHome().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_two_button).getVisibility());
        // The camera and gallery glyphs, of both pairs, come from the layout (the large gallery's from the code).
        for (int button : new int[]{R.id.camera_btn, R.id.gallery_btn, R.id.camera_btn_l, R.id.gallery_btn_l}) {
            // More than 20 of the 96x96 = 9216 pixels must be opaque, which fails for an empty or
            // fully transparent glyph.
            assertTrue(inkedPixels(home.findViewById(button)) > 20);
        }

        TabLayout tabs = home.findViewById(R.id.tools_tab_layout);
        // Tab 1 is read through its custom view, which holds the PDF tools icon and its label.
        View pdfTools = tabs.getTabAt(1).getCustomView();
        assertTrue(inkedPixels(pdfTools.findViewById(R.id.tool_icon)) > 20);
        View label = pdfTools.findViewById(R.id.tool_text);
        assertTrue(label.getHeight() > 0);
        // The custom view's top inside the tab plus the label's bottom inside its parent places
        // the label's lower edge in the tab's coordinates. For example, a top of 10 and a bottom
        // of 80 must fit a tab at least 90 high, so the label is not cut off.
        assertTrue(pdfTools.getTop() + label.getBottom() <= tabs.getTabAt(1).view.getHeight());
    }

    @Test
    public void aPickedDarkThemeDrawsTheHomeTextsLight() throws Exception {
        TestDocuments.scannedDocument("Invoices", 1, 30, 40);
        TestViews.ThemeCards picker = new TestViews.ThemeCards();
        picker.card("Theme_4389_Dark").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AppMainActivity home = TestViews.startHome().get();
        View root = home.getWindow().getDecorView();
        TextView name = (TextView) findText(root, "Invoices");
        assertNotNull(name);
        // The date is found through the parent shared with the name, so it belongs to the same
        // folder row.
        TextView date = ((View) name.getParent()).findViewById(R.id.folder_time_text);
        for (TextView text : new TextView[]{name, date, (TextView) findText(root, "PDF tools"), (TextView) findText(root, "Recent")}) {
            // A luminance above 0.5 counts as light, and the failure message names the text that
            // failed.
            assertTrue(text.getText() + " reads light", Color.luminance(text.getCurrentTextColor()) > 0.5f);
        }
        RecyclerView drawer = home.drawerHelper.drawer.getRecyclerView();
        TestViews.layout(drawer, 4000);
        // The general entry is tapped and the drawer laid out again before Trash is searched for
        // among the drawer's children.
        TestViews.tap(drawer, home.getString(R.string.general));
        TestViews.layout(drawer, 4000);
        TextView trash = (TextView) findText(drawer, home.getString(R.string.trash));
        assertTrue("the drawer's entries read light", Color.luminance(trash.getCurrentTextColor()) > 0.5f);
        // A new TagActivity is built after the pick, and its hint must pass a lower bar of 0.3
        // luminance than the texts' 0.5.
        TextView tagInput = Robolectric.buildActivity(TagActivity.class).setup().get().tagInput;
        assertTrue("the new tag field's hint reads light", Color.luminance(tagInput.getCurrentHintTextColor()) > 0.3f);
    }

    @Test
    public void eachThemeCardDrawsItsThemesBarColour() {
        TestViews.ThemeCards picker = new TestViews.ThemeCards();
        // The three cards are found by their style names, and each bar colour is compared as an
        // exact integer.
        assertEquals(Color.parseColor("#F37A48"), barColour(picker.card("Theme_1121_Light")));
        assertEquals(Color.parseColor("#7E57C2"), barColour(picker.card("Blue_Theme_Light")));
        assertEquals(Color.parseColor("#1565C0"), barColour(picker.card("Theme_4389_Dark")));
    }

    /**
     * The cast requires the toolbar_view background to be a plain ColorDrawable; any other
     * drawable type throws ClassCastException.
     */
    private static int barColour(View card) {
        return ((ColorDrawable) card.findViewById(R.id.toolbar_view).getBackground()).getColor();
    }

    /** The pixels that the icon of an IconicsImageView covers, drawn 96 pixels square. */
    private static int inkedPixels(View icon) {
        Drawable drawable = ((ImageView) icon).getDrawable();
        // Bounds are set to the whole 96x96 bitmap, so the drawable fills it whatever its
        // intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 96, 96);
        drawable.draw(new Canvas(bitmap));
        int inked = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A pixel counts when its alpha is above 128, that is, more than half opaque. The
                // colour itself is ignored, so light and dark glyphs are counted alike.
                if (Color.alpha(bitmap.getPixel(x, y)) > 128) {
                    inked++;
                }
            }
        }
        return inked;
    }
}
