/*
 * Image-load target with a fixed override size of Integer.MIN_VALUE for both sides. It reports
 * that size to the size callback at once, keeps the Request2 it is given, and leaves the lifecycle
 * and load callbacks empty.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget implements ImageTarget {
    public final int overrideWidth;
    public final int overrideHeight;
    public Request2 request;

    public SizedTarget() {
        // The values checked are the same constants stored below; the message gives the accepted
        // rule, both above 0 or the original-size marker.
        if (!BitmapUtils2.isValidDimensions(-2147483648, -2147483648)) {
            CoroutineErrors.throwIllegalArgumentMessage("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
            throw null;
        }
        this.overrideWidth = Integer.MIN_VALUE;
        this.overrideHeight = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(com.bumptech.glide.request.a a2) {
        a2.k(this.overrideWidth, this.overrideHeight);
    }

    /**
     * getSize keeps no reference to the callback, so there is nothing to remove.
     */
    @Override
    public final void removeCallback(com.bumptech.glide.request.a a2) {
    }

    @Override
    public final Request2 getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(Request2 request) {
        this.request = request;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
