/*
 * Shows Android notifications for a CloudSyncWorker on the channel SYNC_CHANNEL_ID, which the
 * constructor creates on Android O and later. showProgressNotification lazily builds one ongoing
 * notification and reposts it under id 12322 on each progress update. showErrorNotification posts
 * a separate dismissible error under id 12321. Before posting, both ask getDisabledReason whether
 * the system would hide the notification; if so, nothing is posted and the reason is logged
 * through updateHiddenReason, which logs only when the reason changes. Neither method stops or
 * fails the sync when its notification is hidden.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.cloudsystem.sync.CloudSyncCancelReceiver;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;

public final class SyncNotifier{
    /**
     * The worker's id goes into the cancel intent's data URI.
     */
    public final CloudSyncWorker worker;
    public final ModuleAppConfig appContext;
    /**
     * Created on the first post that passes the visibility check, then reused.
     */
    public NotificationManagerCompat notificationManager;
    /**
     * Set by buildOngoingNotification and kept, so each progress update edits the same builder
     * instead of starting over.
     */
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Last hidden reason that was logged. It is null after any post, so the next block gets logged
     * again.
     */
    public String hiddenReason;

    public SyncNotifier(CloudSyncWorker cloudSyncWorker) {
        this.worker = cloudSyncWorker;
        appContext = ModuleAppConfig.instance;
        // createNotificationChannel with an existing id only updates its name and description, so
        // repeating it on every construction keeps any importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = ModuleAppConfig.instance.getString(R.string.sync_notification_channel);
            String channelDescription = ModuleAppConfig.instance.getString(R.string.sync_notification_description_channel);
            NotificationChannel channel = new NotificationChannel("SYNC_CHANNEL_ID", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            NotificationManager systemService = ((NotificationManager)ModuleAppConfig.instance.getSystemService(NotificationManager.class));
            systemService.createNotificationChannel(channel);
        }
    }

    /**
     * Returns the first reason the system would hide a sync notification, or null if it can be
     * shown. The checks run in order: the POST_NOTIFICATIONS runtime permission on API 33 and up,
     * the app-wide notification switch, the sync channel's importance, and on API 28 and up
     * whether the channel's group is blocked. A channel that does not exist yet is not treated as
     * disabled.
     */
    public static String getDisabledReason(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return "permission_denied";
        }
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return "app_notifications_disabled";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
            NotificationChannel syncChannel = notificationManager == null ? null : notificationManager.getNotificationChannel("SYNC_CHANNEL_ID");
            if (syncChannel != null && syncChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return "sync_channel_disabled";
            }
            // The group lookup needs a channel that has a group and API 28 or later; otherwise
            // this check is skipped.
            if (!(syncChannel == null || syncChannel.getGroup() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
                NotificationChannelGroup notificationChannelGroup = notificationManager.getNotificationChannelGroup(syncChannel.getGroup());
                if (notificationChannelGroup != null && notificationChannelGroup.isBlocked()) {
                    return "sync_channel_group_disabled";
                }
            }
        }
        return null;
    }

    public final void buildOngoingNotification() {
        ModuleAppConfig context = this.appContext;

        // Tapping the notification opens CloudSyncSetting; request code 12322 matches the progress
        // notification id.
        PendingIntent activity = PendingIntent.getActivity(context, 12322, new Intent(context, CloudSyncSetting.class), 201326592);
        String workId = worker.getId().toString();
        // Putting the work id in the data URI makes each worker's cancel PendingIntent distinct,
        // because intents that differ only in extras are matched as the same PendingIntent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, CloudSyncCancelReceiver.class).setData(Uri.fromParts("sync-work", workId, null)), 67108864);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ModuleAppConfig.instance, "SYNC_CHANNEL_ID");
        this.notificationBuilder = builder;
        builder.setContentTitle(ModuleAppConfig.instance.getString(R.string.syncing_documents));
        builder.setSmallIcon(R.drawable.ic_notification_upload_download);
        builder.addAction(0, ModuleAppConfig.instance.getString(R.string.cloud_cancel_sync), broadcast);
        // Ongoing keeps the user from swiping the notification away, and alert-once keeps later
        // progress reposts silent.
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(activity);
        builder.setPriority(Notification.PRIORITY_LOW);
    }

    /**
     * reason must be non-null, since equals is called on it. Every caller here passes either a
     * literal or the non-null result of getDisabledReason.
     */
    public final void updateHiddenReason(String reason) {
        if (!reason.equals(this.hiddenReason)) {
            Log.i("CloudSync", "notification_hidden reason=" + reason + " sync_can_continue=true");
            this.hiddenReason = reason;
        }
    }

    public final void showErrorNotification(String extraKey, String message, String accountFingerprint) {
        // TextUtils.isEmpty covers both null and empty keys; without a key, no error is shown at
        // all.
        if (TextUtils.isEmpty(extraKey)) {
            return;
        }

        ModuleAppConfig context = this.appContext;
        Intent intent = new Intent(context, CloudSyncSetting.class);
        intent.putExtra(extraKey, message);
        intent.putExtra("SYNC_ERROR_ACCOUNT_FINGERPRINT", accountFingerprint);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 12321, so the settings screen gets the latest error message and account fingerprint.
        PendingIntent pi = PendingIntent.getActivity(context, 12321, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder build = new NotificationCompat.Builder(ModuleAppConfig.instance, "SYNC_CHANNEL_ID");
        build.setSmallIcon(R.drawable.ic_notification_sync_problem);
        build.setContentTitle(ModuleAppConfig.instance.getString(R.string.sync_error_msg));
        build.setContentText(message);
        build.setPriority(Notification.PRIORITY_DEFAULT);
        build.setAutoCancel(true);
        build.setContentIntent(pi);
        // The notification is built before the visibility check, so it is thrown away when the
        // check fails.
        Notification notification = build.build();

        String reason = getDisabledReason(context);
        if (reason != null) {
            this.updateHiddenReason(reason);
            return;
        } else {
            // Cleared so that a later block is logged again, even if its reason is the same as
            // before.
            this.hiddenReason = null;
            try {
                if (this.notificationManager == null) {
                    this.notificationManager = NotificationManagerCompat.from(ModuleAppConfig.instance);
                }
                this.notificationManager.notify(12321, notification);
                return;
            } catch (SecurityException unused) {
                this.updateHiddenReason("permission_changed");
                return;
            }
        }
    }

    public final void showProgressNotification(int progress, int max, String text, boolean indeterminate) {
        // The builder is created on the first call only; later calls just change its progress and
        // text.
        if (this.notificationBuilder == null) {
            this.buildOngoingNotification();
        }
        NotificationCompat.Builder builder = this.notificationBuilder;
        // max is the first argument. Example: progress 3, max 10, not indeterminate shows a bar
        // 30% full.
        builder.setProgress(max, progress, indeterminate);
        builder.setContentText(text);
        // BigTextStyle lets a long status text expand instead of being cut to one line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(text);
        this.notificationBuilder.setStyle(style);

        Notification notification = this.notificationBuilder.build();
        String reason = SyncNotifier.getDisabledReason(this.appContext);
        if (reason != null) {
            this.updateHiddenReason(reason);
        } else {
            this.hiddenReason = null;
            try {
                if (this.notificationManager == null) {
                    this.notificationManager = NotificationManagerCompat.from(ModuleAppConfig.instance);
                }
                // Reusing id 12322 replaces the previous progress notification instead of adding
                // another. The error id 12321 differs, so an error can stay visible alongside it.
                this.notificationManager.notify(12322, notification);
            }
            catch (SecurityException unused) {
                this.updateHiddenReason("permission_changed");
            }
        }
    }
}
