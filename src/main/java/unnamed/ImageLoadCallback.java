package unnamed;

import android.graphics.Bitmap;

import com.cv.docscanner.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Posts a push message's notification once its image has loaded (called from
 * MyFirebaseMessagingService.onMessageReceived): runs on the main thread after
 * NotificationImageRequest; an image that failed to load is logged and the notification shows text
 * only.
 */
public final class ImageLoadCallback implements ValueMapper {
    public final MyFirebaseMessagingService context;
    public final RemoteMessage message;
    public final MyFirebaseMessagingService service;

    public ImageLoadCallback(MyFirebaseMessagingService context, RemoteMessage message, MyFirebaseMessagingService service) {
        this.context = context;
        this.message = message;
        this.service = service;
    }

    @Override
    public Object map(TaskResult result) {
        if (result.isFaulted()) {
            ErrorLogger.log(result.getError());
        }
        MyFirebaseMessagingService.showNotification(context, (Bitmap) result.getResult(), message, service);
        return null;
    }
}
