/*
 * Runs one cloud download as a foreground IntentService job and reports its progress and failure
 * through notifications. onHandleIntent reads the CloudStorage extra and gets a CloudService from
 * CloudServiceFactory. It then shows an initial progress notification with startForeground and
 * passes a ProgressCallback to the download, so each progress report re-posts the same
 * notification id. A failure becomes a DownloadFailedEvent on the EventBus, and the service itself
 * receives that event through its registration in onCreate. A sticky CloudErrorEvent carrying the
 * notification id is also posted for other subscribers.
 */
package bellafen.cloudsystem;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.text.NumberFormat;

import bellafen.common.db.DatabaseHelper;
import bellafen.common.events.Events;
import bellafen.common.exceptions.ExceptionHelper;
import bellafen.common.helper.AppHelper;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.model.CloudStorage;

import org.greenrobot.eventbus.Subscribe;

public class DownloadService extends IntentService {

    /**
     * Passed as the first argument to CloudService.download.
     */
    public static String successKey = "success";

    CloudStorage cloudStorage;

    public NotificationManager notificationManager;

    private NotificationCompat.Builder notificationBuilder;

    /**
     * The constructor replaces this value with AppUtils.generateNotificationId(). The progress,
     * foreground and failure notifications all share the id, so each one replaces the one before.
     */
    private int notificationId = 12131;
    /**
     * buildNotification and onEvent create this channel on Android O and later before posting to
     * it.
     */
    String channelId = "channel-02";
    String channelName = "Cloud Doc Download";
    private boolean downloading = false;
    /**
     * Both stay null until onHandleIntent calls createPendingIntents.
     */
    PendingIntent errorIntent;
    PendingIntent contentIntent;

    public DownloadService() {
        super("DownloadService");
        notificationId = AppUtils.generateNotificationId();
        errorIntent = null;
        contentIntent = null;
    }

    /**
     * Both intents open the main activity with request code 0 and FLAG_UPDATE_CURRENT, so they
     * resolve to the same PendingIntent.
     */
    public void createPendingIntents() {
        Intent notificationIntent = new Intent(this, AppHelper.mainActivityClass);
        errorIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Registering here is what lets onEvent receive the DownloadFailedEvent that onHandleIntent
     * posts. The builder and manager must exist before buildNotification runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        //Initialize the notification builder
        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        //Set Notification Manager
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Reuses the single notificationBuilder, so each call overwrites the previous title, text and
     * progress. Re-creating an existing channel id does not reset it. setOngoing keeps the user
     * from swiping the notification away, and setOnlyAlertOnce stops each update from alerting
     * again.
     */
    private Notification buildNotification(String title, String message, int max, int progress) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setSmallIcon(R.drawable.ic_cloud_download_white_24dp)
                .setContentTitle((CharSequence) title)
                .setContentText(message)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(max, progress, false);
        notificationBuilder.setContentIntent(contentIntent);
        return notificationBuilder.build();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        cloudStorage = intent.getParcelableExtra("cloudStorage");
        // A missing extra ends the job before any notification is shown or foreground is started.
        if (cloudStorage == null) {
            return;
        }
        CloudService cloudService = CloudServiceFactory.getService(cloudStorage);
        // The pending intents must exist before buildNotification attaches contentIntent.
        createPendingIntents();
        // Starts the bar at 0 of 100 until the download reports real totals.
        Notification notification = buildNotification(getString(R.string.downloading_file), getString(R.string.message_preparing), 100, 0);
        //Sets the forground service request first
        startForeground(notificationId, notification);
        // Catching Throwable sends every failure, errors included, through the event bus instead
        // of ending the worker thread.
        try {
            cloudService.download(successKey, new ProgressCallback());
        } catch (Throwable e) {
            // With EventBus's default posting mode, onEvent runs on this worker thread before the
            // sticky event below is posted.
            org.greenrobot.eventbus.EventBus.getDefault().post(new Events.DownloadFailedEvent(ExceptionHelper.getErrorMessage(e)));
            //send error event code - the error can be handled through the event bus
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new Events.CloudErrorEvent(ExceptionHelper.getErrorMessage(e), notificationId));
        }
    }

    //Updates the progress notification while downloading
    public class ProgressCallback {
        ProgressCallback() {
        }

        @SuppressLint("NewApi")
        public void updateProgress(final int max, final int progress) {
            // Example: updateProgress(2048, 512) shows "512/2,048" (grouped in the default locale)
            // followed by the downloading text, with the bar a quarter full.
            notificationManager.notify(notificationId, buildNotification(getString(R.string.downloading_file),
                    NumberFormat.getNumberInstance().format(progress) + "/" + NumberFormat.getNumberInstance().format(max) + ' ' + ResourceHelper.getString(R.string.downloading), max, progress));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps further events from reaching the service while it shuts down.
        // The shared DatabaseHelper instance is then closed and its static field cleared, and any
        // failure while closing is ignored.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        try {
            if (DatabaseHelper.instance != null) {
                DatabaseHelper.instance.close();
                DatabaseHelper.instance = null;
            }
        } catch (Exception i) {
            //Do nothing
        }
        super.onDestroy();
    }

    @Subscribe
    @SuppressLint("NewApi")
    public void onEvent(final Events.DownloadFailedEvent error) {
        //Cloud service event
        //if the process is failed
        stopForeground(true);
        // stopForeground(true) and cancel remove the ongoing progress notification. The same id is
        // then reused for a non-ongoing error notification that dismisses itself when tapped and
        // opens the main activity through errorIntent.
        notificationManager.cancel(notificationId);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The builder uses channelId, the channel created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_report_problem_white_24dp).setContentTitle((CharSequence) getResources().getString(R.string.file_download_error))
                .setContentText(error.message).setOnlyAlertOnce(true).setAutoCancel(true);
        builder.setContentIntent(errorIntent);
        notificationManager.notify(notificationId, builder.build());
    }
}
