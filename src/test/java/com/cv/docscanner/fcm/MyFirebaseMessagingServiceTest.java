/*
 * Builds the messaging service through Robolectric and hands it a RemoteMessage made from a plain
 * Bundle: notification keys for title and body, plus one custom data entry. The notification is
 * built after a background step and posted on the main thread, so the test polls the
 * NotificationManager shadow. It then reads the content PendingIntent's saved intent to see where
 * a tap leads and which extras travel with it, without firing it.
 */
package com.cv.docscanner.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.activity.AppMainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A push message with a notification payload and data posts the app's notification: its title and
 * body, opening the home screen with the message's data and text.
 */
@RunWith(HostTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messagePostsANotificationThatOpensTheHomeScreen() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        // The gcm.n.* keys are read by RemoteMessage as its notification part, while "offer",
        // having no reserved prefix, ends up in the message's data map.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New filters");
        bundle.putString("gcm.n.body", "Try the new scan filters");
        bundle.putString("offer", "summer");

        // Called directly, without Firebase delivering anything.
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The (absent) image is loaded on a background thread; the notification is posted on the main thread.
        for (int i = 0; i < 50 && shadowOf(manager).getNotification(101) == null; i++) {
            // Up to 50 rounds of 100 ms, ending once a notification under id 101 is present.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Notification notification = shadowOf(manager).getNotification(101);
        assertNotNull(notification);
        assertEquals("New filters", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try the new scan filters", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent returns the intent wrapped in the PendingIntent, so its target and extras
        // can be checked without sending it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppMainActivity.class.getName(), opens.getComponent().getClassName());
        // The data entry is carried over under its own key, and the body text is copied in under
        // NOTIFICATION_MESSAGE_INTENT_KEY.
        assertEquals("summer", opens.getStringExtra("offer"));
        assertEquals("Try the new scan filters", opens.getStringExtra("NOTIFICATION_MESSAGE_INTENT_KEY"));
    }
}
