/*
 * Turns incoming push messages into a local notification that can carry a downloaded large
 * picture. onMessageReceived starts an image request for the payload's image URL on a background
 * executor and continues on the UI executor with ImageLoadCallback, which is given the message.
 * showNotification builds the tap intent, the channel and the notification itself. handleIntent
 * rebuilds a RemoteMessage from any intent that carries extras and passes it straight to
 * onMessageReceived; intents without extras, and failures, fall back to the base class.
 */
package com.cv.docscanner.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.proApp.InAppActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Set;

import unnamed.ErrorLogger;
import unnamed.ImageLoadCallback;
import unnamed.NotificationImageRequest;
import unnamed.TaskResult;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public final void onMessageReceived(RemoteMessage message) {

        // A message without a notification payload produces no notification here.
        if (message.getNotification() != null) {
            Uri imageUrl = null;
            // A missing image URL leaves the image URI null.
            if (message.getNotification().getImageUrl() != null) {
                imageUrl = message.getNotification().getImageUrl();
            }
            // The request runs off the main thread and its result is handled on the UI thread,
            // with the message passed along for the notification text.
            NotificationImageRequest request = new NotificationImageRequest(this, this, imageUrl);
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, request)
                    .continueWith(new ImageLoadCallback(this, message, this), TaskResult.UI_THREAD_EXECUTOR);

        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null && message.getNotification().getBody() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + message.getNotification().getBody());
        }
    }


    /**
     * Builds and posts the notification; empty title and channel name fall back to the app name
     * and a fixed label, and the fixed id 101 means each new message replaces the previous one
     * still shown.
     */
    public static void showNotification(MyFirebaseMessagingService context, Bitmap bitmap, RemoteMessage message, MyFirebaseMessagingService myFirebaseMessagingService) {

        if (message.getNotification() == null) {
            return;
        }

        String msg = message.getNotification().getTitle();
        String channelName = message.getNotification().getChannelId();
        channelName = TextUtils.isEmpty(channelName) ? "DocScanner Offer" : channelName;
        if (TextUtils.isEmpty(msg)) {
            msg = ModuleAppConfig.instance.getString(R.string.application_name);
        }


        Intent resultIntent;
        if (message.getData() == null) {
            // Without data the tap opens the main screen.
            resultIntent = new Intent(context, AppMainActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {

            //Open inAppPurchase screen directly if the data flags PURCHASE_SCREEN_SHOW
            if (message.getData().containsKey("PURCHASE_SCREEN_SHOW")
                    && TextUtils.equals((CharSequence) message.getData().get("PURCHASE_SCREEN_SHOW"), "PURCHASE_SCREEN_SHOW")) {
                resultIntent = new Intent(context, InAppActivity.class);
            } else {
                resultIntent = new Intent(context, AppMainActivity.class);
                for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) message.getData().entrySet()) {
                    resultIntent.putExtra(entry.getKey(), entry.getValue());
                }
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            }
            // Title and body ride along as extras on either target whenever they are not empty.
            if (message.getNotification() != null) {
                if (!TextUtils.isEmpty(message.getNotification().getTitle())) {
                    resultIntent.putExtra("NOTIFICATION_TITLE_INTENT_KEY", message.getNotification().getTitle());
                }
                if (!TextUtils.isEmpty(message.getNotification().getBody())) {
                    resultIntent.putExtra("NOTIFICATION_MESSAGE_INTENT_KEY", message.getNotification().getBody());
                }

            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes each newer notification's extras replace
        // those of the older pending intent, and FLAG_IMMUTABLE keeps other apps from filling in
        // its intent.
        PendingIntent pending = PendingIntent.getActivity(myFirebaseMessagingService, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // No channel id yet; it is set below only on Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(myFirebaseMessagingService, (String) null);
        notificationBuilder.setSmallIcon(R.mipmap.doc_launcher_icon_round);
        notificationBuilder.setContentTitle(msg);
        notificationBuilder.setContentText(message.getNotification().getBody());
        notificationBuilder.setAutoCancel(true);
        // The sound and its attributes apply before Android O. From O on, the channel decides the sound.
        notificationBuilder.setSound(sound);
        notificationBuilder.setContentIntent(pending);

        // A null bitmap leaves the default style.
        showBigPicBitmap(notificationBuilder, bitmap);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id DS_CHANNEL is fixed while its visible name comes from the payload or
            // the fallback; creating an existing channel again can update its name but keeps its
            // importance.
            NotificationChannel channel = new NotificationChannel("DS_CHANNEL", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId("DS_CHANNEL");
        }

        notificationManager.notify(101, notificationBuilder.build());
    }

    /**
     * Adds the expanded picture only when a bitmap was loaded.
     */
    private static void showBigPicBitmap(NotificationCompat.Builder mBuilder, Bitmap bitmap) {
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigpic = new NotificationCompat.BigPictureStyle();
            bigpic.bigPicture(bitmap);
            mBuilder.setStyle(bigpic);
        }

    }


    @Override
    public final void handleIntent(Intent intent) {
        try {

            // Intents with extras are converted here, so the base class handles them only after an
            // error.
            if (intent != null && intent.getExtras() != null) {
                Bundle extras = new Bundle();
                ArrayMap dataMap = new ArrayMap(0);
                if (!TextUtils.isEmpty("MessagingService")) {
                    extras.putString("google.to", "MessagingService");
                } else {
                    throw new IllegalArgumentException("Invalid to: MessagingService");
                }
                for (String key : intent.getExtras().keySet()) {
                    // Every extra is flattened with toString; a null extra value throws and lands
                    // in the catch, which passes the intent to the base class.
                    dataMap.put(key, intent.getExtras().get(key).toString());
                }
                Bundle data = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) dataMap.entrySet()) {
                    data.putString((String) entry.getKey(), (String) entry.getValue());
                }
                // The google.to entry is merged after the data, so it overrides an extra with the
                // same key.
                data.putAll(extras);
                extras.remove("from");
                RemoteMessage msg = new RemoteMessage(data);
                onMessageReceived(msg);
            } else {
                super.handleIntent(intent);
            }

        } catch (Exception e) {
            // After logging, the intent still gets the base class's handling.
            ErrorLogger.log(e);
            super.handleIntent(intent);
        }
    }


}
