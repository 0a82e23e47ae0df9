/*
 * Runs the splash twice in one test. With fresh app data it starts the product tour, whose finish
 * button starts home with the tour-ended flag set. Once the tour and home have run, the next
 * splash starts home directly.
 */
package com.cv.docscanner.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.cv.docscanner.HostTestRunner;

/** The start job: splash -> tour -> home on the first run, then splash -> home. */
@RunWith(HostTestRunner.class)
public class StartJobTest {

    /**
     * Builds and sets up the screen, then idles the main looper so any start the screen posts has
     * happened before its next started intent is read.
     */
    private static Intent nextAfter(Class<? extends android.app.Activity> type, Intent intent) {
        android.app.Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheTourThenHomeAndLaterRunsGoStraightHome() {
        Intent tour = nextAfter(SplashActivity.class, null);
        assertEquals(ProductTourActivity.class.getName(), tour.getComponent().getClassName());

        ProductTourActivity tourScreen = Robolectric.buildActivity(ProductTourActivity.class, tour).setup().get();
        tourScreen.findViewById(R.id.finish_btn).performClick();
        Intent home = shadowOf(tourScreen).getNextStartedActivity();
        assertEquals(AppMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("TOUR_ACTIVITY_ENDED_KEY", false));
        Robolectric.buildActivity(AppMainActivity.class, home).setup();

        // State from the first run stays within this test, since the runner resets the app only
        // between tests.
        Intent second = nextAfter(SplashActivity.class, null);
        assertEquals(AppMainActivity.class.getName(), second.getComponent().getClassName());
    }
}
