/*
 * Walks the drawer to the other-apps screen, checks that the drawer's intent targets OurOtherApp,
 * and builds the screen from that same intent. It then reads the first two list rows and clicks
 * the share area of the second. The click's result is read as the chooser intent the screen
 * starts.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * "Discover other apps" in the home drawer lists the other apps; the iOS scanner's row has a share
 * button with a size that shares its store link, and the game's row shows none.
 */
@RunWith(HostTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OurOtherAppTest {

    @Test
    public void iosRowSharesItsLinkFromItsShareButton() {
        AppMainActivity home = TestViews.startHome().get();
        Intent started = TestViews.openFromDrawer(home, R.string.other, R.string.discover_other_apps);
        assertEquals(OurOtherApp.class.getName(), started.getComponent().getClassName());
        OurOtherApp screen = Robolectric.buildActivity(OurOtherApp.class, started).setup().visible().get();
        // Idling the main looper runs the posted work, so the RecyclerView has bound its rows
        // before children are read by index.
        shadowOf(Looper.getMainLooper()).idle();

        // Row order matters here: child 0 must be the game and child 1 the iOS scanner, or both
        // checks read the wrong row.
        View game = screen.recyclerView.getChildAt(0);
        assertFalse(game.findViewById(R.id.bb_share_icon).isShown());
        View share = screen.recyclerView.getChildAt(1).findViewById(R.id.share_layout);
        assertTrue(share.isShown() && share.getWidth() > 0 && share.getHeight() > 0);
        share.performClick();

        // The share is wrapped in a chooser, so the shared text sits on the EXTRA_INTENT inside
        // it, not on the chooser itself.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://apps.apple.com/"));
    }
}
