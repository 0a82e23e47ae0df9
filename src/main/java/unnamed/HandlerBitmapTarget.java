/*
 * Keeps a bitmap once it has loaded and posts a message with what=1 and this target as obj to the
 * given Handler. The message is scheduled at targetTime on the uptime clock that sendMessageAtTime
 * uses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class HandlerBitmapTarget extends SizedTarget {
    public Bitmap resource;
    public final Handler handler;
    public final int index;
    public final long targetTime;

    public HandlerBitmapTarget(Handler handler, int index, long targetTime) {
        this.handler = handler;
        this.index = index;
        this.targetTime = targetTime;
    }

    @Override
    public final void onResourceReady(Object obj, ObjectFilter objectFilter) {
        this.resource = (Bitmap) obj;
        Handler handler = this.handler;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.targetTime);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Dropping the bitmap here means a handler that reads resource afterwards sees null.
        this.resource = null;
    }
}
