/*
 * Uploads either one given PDF or every document returned by the database, as a foreground
 * IntentService job. onHandleIntent reads the CloudStorage, filePath and fileType extras, gets a
 * CloudService, starts foreground with a progress notification, and then branches on fileType.
 * "auto_upload_pdf" uploads filePath alone; any other value walks
 * DatabaseHelper.getDocuments(false), updating the progress per item and marking each uploaded
 * item STATUS_UPLOADED. Any failure ends the job and is posted as an UploadErrorEvent, which this
 * service receives through its own EventBus registration and turns into an error notification.
 * onDestroy unregisters and closes the shared DatabaseHelper.
 */
package bellafen.cloudsystem;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.NumberFormat;
import java.util.List;

import bellafen.common.db.DatabaseHelper;
import bellafen.common.exceptions.DSException;
import bellafen.common.exceptions.ExceptionHelper;
import bellafen.common.helper.AppHelper;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.model.CloudStorage;
import bellafen.common.model.UploadItem;

import org.greenrobot.eventbus.Subscribe;

public class UpLoadService extends IntentService {

    CloudStorage cloudStorage;

    /**
     * Only the "auto_upload_pdf" branch reads filePath. fileType is passed to upload in both
     * branches.
     */
    String filePath;
    String fileType;

    private NotificationManager notificationManager;

    NotificationCompat.Builder notificationBuilder;

    /**
     * The constructor replaces this value with a generated id, which the progress, foreground and
     * error notifications all share.
     */
    private int notificationId = 12345;

    String channelId = "channel-01";
    String channelName = "Cloud Doc Sync";
    private boolean uploading = false;
    PendingIntent errorIntent;
    PendingIntent contentIntent;

    public UpLoadService() {
        super("UpLoadService");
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
        errorIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets onEvent receive the UploadErrorEvent that this service posts from
        // onHandleIntent.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        //Initialize the notification builder
        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        //Set Notification Manager
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Reuses the shared builder, so each call overwrites the previous title, text and progress.
     * Re-creating an existing channel id does not reset it.
     */
    private Notification buildNotification(String title, String message, int max, int progress) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setSmallIcon(R.drawable.ic_cloud_upload_white_24dp)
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
        //Getting the cloud storage and the file details from the intent
        cloudStorage = intent.getParcelableExtra("cloudStorage");
        filePath = intent.getStringExtra("filePath");
        fileType = intent.getStringExtra("fileType");
        // Only the storage is checked here. Callers must also supply fileType, because the branch
        // below calls equals on it.
        if (cloudStorage == null) {
            return;
        }
        //Get the cloud service for the storage
        CloudService cloudService = CloudServiceFactory.getService(cloudStorage);
        //Create the pending intents
        createPendingIntents();
        List<UploadItem> list = null;
        Notification notification = buildNotification(getString(R.string.file_uploading), getString(R.string.uploading), 100, 0);
        //Sets the forground service request first
        startForeground(notificationId, notification);
        // The single-file branch shows 1/1 at once, because exactly one file is involved.
        if (fileType.equals("auto_upload_pdf")) {
            //When service is uploading the pdf doc
            try {
                notificationManager.notify(notificationId, buildNotification(getString(R.string.file_uploading),
                        NumberFormat.getNumberInstance().format(1) + "/" + NumberFormat.getNumberInstance().format(1) + ' ' + getString(R.string.uploading), 1, 1));
                // A missing file fails with the localized unable-to-find message before any upload
                // starts.
                if (!new File(filePath).exists()) {
                    throw DSException.create(null, ResourceHelper.getString(R.string.unable_to_find_document_for_upload));
                }
                cloudService.upload(filePath, fileType);
            } catch (final Throwable t) {
                // This branch uses the throwable's own message as the notification text, where the
                // list branch uses ExceptionHelper.
                org.greenrobot.eventbus.EventBus.getDefault().post(new UploadErrorEvent(t.getMessage()));
            }
        } else {
            // Documents are read through the shared DatabaseHelper instance that onDestroy later
            // closes. With an empty list the loop does nothing, and only the initial uploading
            // notification is shown.
            list = DatabaseHelper.getInstance(AppHelper.getContext()).getDocuments(false);
            try {
                // Counting from 1 makes the progress read as the item now being started. With
                // three documents it shows 1/3, 2/3 and then 3/3. Each update is posted before
                // that item's upload, so 3/3 appears while the third file is still uploading.
                int fileIndex = 1;
                for (final UploadItem renderF : list) {
                    final int index = fileIndex;
                    notificationManager.notify(notificationId, buildNotification(getString(R.string.file_uploading),
                            NumberFormat.getNumberInstance().format(index) + "/" + NumberFormat.getNumberInstance().format(list.size()) + ' ' + getString(R.string.uploading), list.size(), index));
                    fileIndex++;
                    // The try block wraps the whole loop, so a missing file stops every remaining
                    // upload. Items already uploaded keep their saved status, and later items are
                    // left untouched.
                    if (!new File(renderF.getFilePath()).exists()) {
                        // The FileNotFoundException cause carries the item's id.
                        throw DSException.create(new FileNotFoundException(renderF.getId().toString()), ResourceHelper.getString(R.string.unable_to_find_document_for_upload));
                    }
                    cloudService.upload(renderF.getFilePath(), fileType);
                    /**
                     * Update that the document has been uploaded
                     */
                    UploadItem updateF = renderF;
                    // updateF is the same object as renderF, so the status changes in place. It is
                    // saved only after upload returns without throwing.
                    updateF.setStatus(AppUtils.STATUS_UPLOADED);
                    DatabaseHelper.getInstance(AppHelper.getContext()).update(updateF);
                }
            } catch (final Throwable t) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new UploadErrorEvent(ExceptionHelper.getErrorMessage(t)));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps events from reaching the service while it shuts down. Any
        // failure while closing the database is ignored.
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
    public void onEvent(UploadErrorEvent error) {
        //Cloud service event
        //if the process is failed
        stopForeground(true);
        // Removes the ongoing progress notification, then reuses its id for a non-ongoing error
        // notification that dismisses itself when tapped and opens the main activity.
        notificationManager.cancel(notificationId);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The failure notification uses channelId, which is created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_report_problem_white_24dp).setContentTitle((CharSequence) getResources().getString(R.string.failed_to_upload_document_to_cloud))
                .setContentText(error.message).setOnlyAlertOnce(true).setAutoCancel(true);
        builder.setContentIntent(errorIntent);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Carries only the failure text, which onEvent reads directly. The package-private constructor
     * limits creation to this package.
     */
    public static class UploadErrorEvent {
        String message;

        UploadErrorEvent(String message) {
            this.message = message;
        }
    }
}
