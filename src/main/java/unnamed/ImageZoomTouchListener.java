/*
 * Forwards each touch to the view's own handler. Then, when the shared SyncState is not enabled
 * and the image's zoom is at least 1.2, it asks the ZoomController to sync zoom for this image.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ortiz.touchview.TouchImageView;

public final class ImageZoomTouchListener implements View.OnTouchListener {
    public final ZoomController zoomListener;

    public final TouchImageView imageView;

    public final SyncState zoomState;

    public ImageZoomTouchListener(ZoomController controller, SyncState state, TouchImageView touchImageView) {
        this.zoomListener = controller;
        this.zoomState = state;
        this.imageView = touchImageView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // The view handles the event first, so the zoom read below includes this step of the
        // gesture.
        view.onTouchEvent(event);
        SyncState state = this.zoomState;
        if (!state.enabled) {
            TouchImageView touchImageView = this.imageView;
            if (touchImageView.getCurrentZoom() >= 1.2f) {
                this.zoomListener.syncZoom(touchImageView, state, true);
            }
        }
        // Always consumes the event.
        return true;
    }
}
