package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.cv.docscanner.fcm.MyFirebaseMessagingService;

import java.util.concurrent.Callable;

/**
 * Loads a push message's image for its notification (called from
 * MyFirebaseMessagingService.onMessageReceived): run on a background executor, it gives the image
 * as a Bitmap through Glide, or null when the message names no image.
 */
public final class NotificationImageRequest implements Callable<Bitmap> {
    public final Context context;
    public final MyFirebaseMessagingService service;
    public final Uri imageUrl;

    public NotificationImageRequest(Context context, MyFirebaseMessagingService service, Uri imageUrl) {
        this.context = context;
        this.service = service;
        this.imageUrl = imageUrl;
    }

    @Override
    public Bitmap call() throws Exception {
        if (imageUrl == null) {
            return null;
        }
        return Glide.with(context).asBitmap().load(imageUrl).submit().get();
    }
}
