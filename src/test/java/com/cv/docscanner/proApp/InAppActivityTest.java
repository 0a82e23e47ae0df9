package com.cv.docscanner.proApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.activity.AppMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.concurrent.TimeUnit;

import unnamed.SubscriptionStatus;

/**
 * The premium screen, opened from the home screen's crown: it asks the store for its subscriptions;
 * the store here is unavailable, and the user stays free.
 */
@RunWith(HostTestRunner.class)
public class InAppActivityTest {

    @Test
    public void thePremiumScreenAsksForSubscriptionsAndTheUserStaysFree() {
        AppMainActivity home = TestViews.startHome().get();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.app_pro)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InAppActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<InAppActivity> controller = Robolectric.buildActivity(InAppActivity.class, next).setup();
        InAppActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);

        assertEquals(ProductSKUType.SUBSCRIPTION, screen.getProductSkuType());
        assertFalse(screen.isProductPurchased());
        assertFalse(SubscriptionStatus.hasPaidFeatures());
        // Closed as a user leaves it: the screen stops listening for purchase events.
        controller.pause().stop().destroy();
    }
}
