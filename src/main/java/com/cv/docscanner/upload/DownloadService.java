/*
 * Runs a cloud download for the CloudStorage passed in the intent, as a foreground service with a
 * progress notification. onHandleIntent builds a CloudSync through CloudSyncFactory and gives it a
 * DownloadProgressListener; its updateProgress redraws the same notification. A failure thrown by
 * the download becomes a DownloadFailedEvent and a DownloadErrorEvent. onEvent handles the first
 * type by ending the foreground state and posting an error notification under the same id. The
 * notification id, channel and builder are shared by all these methods.
 */
package com.cv.docscanner.upload;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.cv.docscanner.CvUtility.ResourceStrings;
import com.cv.docscanner.CvUtility.events.DownloadErrorEvent;
import com.cv.docscanner.CvUtility.events.DownloadFailedEvent;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.common.DeviceUtils;
import com.cv.docscanner.common.ImageStore;

import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadService extends IntentService {

    /**
     * Passed as the first argument to CloudSync.download.
     */
    public static String successKey = "success";
    CloudStorage cloudStorage;
    /**
     * The constructor replaces this literal with DeviceUtils.nextNotificationId(), so the progress
     * and error notifications of one instance share the id it returns.
     */
    private int notificationId = 12131;
    private NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    String CHANNEL_ID = "channel-02";
    String channelName = "Cloud Doc Download";
    int channelImportance = NotificationManager.IMPORTANCE_HIGH;
    private boolean foregroundActive = false;


    public DownloadService() {
        super("DownloadService");
        notificationId = DeviceUtils.nextNotificationId();

        contentIntent = null;
        cancelIntent = null;
    }

    PendingIntent contentIntent;
    PendingIntent cancelIntent;

    /**
     * Both intents open AppMainActivity. They must exist before buildNotification or onEvent read
     * them, so onHandleIntent calls this before startForeground.
     */
    public void createPendingIntents(){

        Intent intentContent = new Intent(this, AppMainActivity.class);
        contentIntent = PendingIntent.getActivity(this,
                0,
                intentContent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intentCancel = new Intent(this, AppMainActivity.class);
        cancelIntent = PendingIntent.getActivity(this,
                0,
                intentCancel,
                PendingIntent.FLAG_UPDATE_CURRENT);

    }



    @Override
    public void onCreate() {
        super.onCreate();

        // Paired with the EventBus call in onDestroy; onEvent below is this service's Subscribe
        // method.
        EventBus.a().a(this);


        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);


        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * On Android O and later a notification needs its channel to exist, so the channel is created
     * on every call; recreating an existing channel id does not add a second one. The single
     * builder from onCreate is reused and reconfigured each time.
     */
    private Notification buildNotification(String title, String message, int maxPage, int progressPage){

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, channelImportance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationBuilder.a(R.drawable.ic_cloud_download_white_24dp)
                .a((CharSequence) title)
                .b(message)
                .a(true)
                .b(true)
                .a(maxPage, progressPage, false);

        notificationBuilder.a(cancelIntent);

        return notificationBuilder.a();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Without a cloudStorage extra the intent is ignored and no foreground notification is
        // shown.
        cloudStorage = intent.getParcelableExtra("cloudStorage");

        if(cloudStorage != null){

            final CloudSync cloudSync = CloudSyncFactory.create(cloudStorage);

            createPendingIntents();

            // Starts at 0 of 100 with the preparing message, until the first updateProgress call
            // replaces it.
            startForeground(notificationId,
                    buildNotification(getString(R.string.downloading_file),getString(R.string.message_preparing), 100, 0));

            try{
                // Throwable is caught, so errors as well as exceptions end in the failure events
                // instead of escaping onHandleIntent on the worker thread.
                cloudSync.download(successKey, new DownloadProgressListener());
            }catch (Throwable t){
                EventBus.a().d(new DownloadFailedEvent(ErrorUtils.getMessage(t)));

                // Unlike DownloadFailedEvent, DownloadErrorEvent also carries notificationId.
                EventBus.a().e(new DownloadErrorEvent(ErrorUtils.getMessage(t), notificationId));
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.a().c(this);

        // ImageStore.database is static, so closing and nulling it here affects every ImageStore
        // user in the process. Close errors are ignored.
        try{
            if(ImageStore.database!=null){
                ImageStore.database.close();
                ImageStore.database = null;
            }
        }catch (Exception e)
        {

        }
        super.onDestroy();
    }

    /**
     * Handed to CloudSync.download. updateProgress(12, 3) shows "3/12" plus the downloading text,
     * with the bar at 3 of 12. NumberFormat groups digits by locale, so 1234 shows as 1,234 in an
     * English locale.
     */
    public class DownloadProgressListener{
        DownloadProgressListener() {}

        @SuppressLint("NewApi")
        public void updateProgress(int totalItems, int index){

            notificationManager.notify(notificationId,
                    buildNotification(getString(R.string.downloading_file),
                            NumberFormat.getNumberInstance().format(index) + "/"
                                    +NumberFormat.getNumberInstance().format(totalItems)+" "+ ResourceStrings.getString(R.string.downloading),
                            totalItems, index));
        }

    }

    @Subscribe
    @SuppressLint("NewApi")
    public void onEvent(DownloadFailedEvent docListEvent){

        // Ends the foreground state and cancels the progress notification before the error
        // notification reuses the same id.
        stopForeground(true);
        notificationManager.cancel(notificationId);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, channelImportance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posted on CHANNEL_ID, the channel created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

        builder.a(R.drawable.ic_report_problem_white_24dp)
                .a((CharSequence) getResources().getString(R.string.file_download_error))
                .b(docListEvent.message)
                .b(true)
                .c(true);

        // Progress notifications use cancelIntent, but this one uses contentIntent; both open
        // AppMainActivity.
        builder.a(contentIntent);

        notificationManager.notify(notificationId, builder.a());
    }


}
