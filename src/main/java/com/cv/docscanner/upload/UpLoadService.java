/*
 * Uploads documents to the CloudStorage passed in the intent, as a foreground service with a
 * progress notification. onHandleIntent reads cloudStorage, filePath and fileType, builds a
 * CloudSync through CloudSyncFactory and takes one of two paths. For fileType auto_upload_pdf it
 * uploads the single file at filePath. Otherwise it uploads each image from ImageStore and marks
 * it synced. Any failure stops the work and is wrapped in UploadFailedEvent, the type handled by
 * onEvent, which ends the foreground state and posts an error notification under the same id.
 */
package com.cv.docscanner.upload;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.cv.docscanner.CvUtility.AppConfig;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.common.DeviceUtils;
import com.cv.docscanner.common.ImageStore;
import com.cv.docscanner.exceptions.DSException;
import com.cv.docscanner.model.ImageBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpLoadService extends IntentService {

    CloudStorage cloudStorage;
    String filePath;
    String fileType;
    NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * The constructor replaces this literal with DeviceUtils.nextNotificationId(); the progress
     * and failure notifications of this instance share that id.
     */
    private int notificationId = 12345;
    String CHANNEL_ID = "channel-01";
    String channelName = "Cloud Doc Sync";
    int channelImportance = NotificationManager.IMPORTANCE_HIGH;
    private boolean foregroundActive = false;

    public UpLoadService() {
        super("UpLoadService");

        notificationId = DeviceUtils.nextNotificationId();

        contentIntent = null;
        cancelIntent = null;
    }

    PendingIntent contentIntent;
    PendingIntent cancelIntent;

    /**
     * Must run before buildNotification and onEvent, which read cancelIntent and contentIntent, so
     * onHandleIntent calls it before startForeground. Both intents open AppMainActivity.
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
     * before each post. The builder from onCreate is reused and reconfigured on every call.
     */
    private Notification buildNotification(String title, String message, int maxPage, int progressPage){

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, channelImportance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationBuilder.a(R.drawable.ic_cloud_upload_white_24dp)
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

        cloudStorage = intent.getParcelableExtra("cloudStorage");
        filePath = intent.getStringExtra("filePath");
        fileType = intent.getStringExtra("fileType");

        // Without a cloudStorage extra nothing happens, not even the foreground notification.
        if(cloudStorage != null){

            final CloudSync cloudSync = CloudSyncFactory.create(cloudStorage);

            createPendingIntents();

            startForeground(notificationId,
                    buildNotification(getString(R.string.file_uploading),getString(R.string.uploading), 100, 0));

            // fileType must be present whenever cloudStorage is, because equals is called on it
            // directly. Only the exact value auto_upload_pdf takes the single-file path. Any other
            // value uploads the image list and is passed to upload unchanged.
            if(fileType.equals("auto_upload_pdf")){

                try
                {
                    // The single file is shown as 1/1, with the bar full, before its upload
                    // starts.
                    notificationManager.notify(notificationId,
                            buildNotification(getString(R.string.file_uploading),
                                    NumberFormat.getNumberInstance().format(1) + "/"
                                            +NumberFormat.getNumberInstance().format(1)+" "+ getString(R.string.uploading),
                                    1, 1));

                    File file = new File(filePath);
                    if (!file.exists()){
                        String msg = AppConfig.getInstance().getString(R.string.unable_to_find_document_for_upload);
                        // A missing file throws before upload is called. The catch below turns
                        // this into an UploadFailedEvent carrying the throwable's own message.
                        throw DSException.wrapWithRetry(null, msg);
                    }
                    cloudSync.upload(filePath, fileType);

                }catch (Throwable t){
                    EventBus.a().d(new UploadFailedEvent(t.getMessage()));
                }

            }else {

                // The list is read once, before the loop. With an empty list no upload and no
                // progress update happens.
                List<ImageBean> imageBeanList = ImageStore.getInstance(AppConfig.getInstance()).getImageList(false);

                try
                {
                    // count starts at 1 and is incremented after it is read. With three images the
                    // notifications show 1/3, 2/3 and 3/3, each posted before that image is
                    // uploaded.
                    int count =1;
                    for (ImageBean imageBean : imageBeanList) {
                        //check if the file exist then only got ahead otherwise through
                        //exception
                        notificationManager.notify(notificationId, buildNotification(getString(R.string.file_uploading), NumberFormat.getNumberInstance().format(count) + "/"
                                +NumberFormat.getNumberInstance().format(imageBeanList.size())+" "+ getString(R.string.uploading),imageBeanList.size(), count++ ));

                        // The file check comes after the progress update, so a missing file still
                        // shows its count before the loop stops. The thrown DSException wraps a
                        // FileNotFoundException carrying the image id.
                        File file = new File(imageBean.getPath());
                        if (!file.exists()){
                            String msg = AppConfig.getInstance().getString(R.string.unable_to_find_document_for_upload);
                            throw DSException.wrapWithRetry(new FileNotFoundException(imageBean.getId().toString()), msg);
                        }

                        cloudSync.upload(imageBean.getPath(), fileType);

                        // The status is written only after upload returns. If a later image fails,
                        // earlier images stay marked synced and the rest keep their old status.
                        imageBean.setSyncStatus(DeviceUtils.STATUS_SYNCED);
                        ImageStore.getInstance(AppConfig.getInstance()).updateImage(imageBean);
                    }

                }catch (Throwable t){
                    // This path builds the text with ErrorUtils.getMessage, while the single-file
                    // path uses the throwable's getMessage.
                    EventBus.a().d(new UploadFailedEvent(ErrorUtils.getMessage(t)));
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        EventBus.a().c(this);

        try{
            if(ImageStore.database!=null){
                // ImageStore.database is static, so closing and nulling it here affects every
                // ImageStore user in the process. Close errors are ignored.
                ImageStore.database.close();
                ImageStore.database = null;
            }
        }catch (Exception e)
        {

        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UploadFailedEvent docListEvent){

        // Ends the foreground state and cancels the progress notification before the failure
        // notification reuses the same id.
        stopForeground(true);
        notificationManager.cancel(notificationId);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, channelImportance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

        builder.a(R.drawable.ic_report_problem_white_24dp)
                .a((CharSequence) getResources().getString(R.string.failed_to_upload_document_to_cloud))
                .b(docListEvent.message)
                .b(true)
                .c(true);

        // The failure notification uses contentIntent, while progress notifications use
        // cancelIntent.
        builder.a(contentIntent);

        notificationManager.notify(notificationId, builder.a());


    }


    /**
     * Carries only the failure text that onEvent shows. The constructor is package-private, so
     * only code in this package can create it.
     */
    public static class UploadFailedEvent{
        String message;

        UploadFailedEvent(String message){
            this.message = message;
        }
    }

}
