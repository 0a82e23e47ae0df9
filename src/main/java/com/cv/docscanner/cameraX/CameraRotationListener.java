package com.cv.docscanner.cameraX;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Follows how the user holds the phone while the camera screen is locked to portrait: getRotation()
 * gives the Surface rotation for the next capture (so the photo comes out upright), and the callback
 * is told the angle the on-screen controls must turn to (0, -90, 180 or 90 degrees) each time the
 * phone is turned to another side.
 */
public final class CameraRotationListener extends OrientationEventListener {

    public interface RotationCallback {
        void onRotationChanged(int rotation, int lastRotation);
    }

    private final RotationCallback callback;
    private int surfaceRotation = Surface.ROTATION_0;
    private int viewRotation = 0;

    public CameraRotationListener(Context context, RotationCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) return;
        int surface;
        int view;
        if (orientation >= 45 && orientation < 135) {
            surface = Surface.ROTATION_270;
            view = -90;
        } else if (orientation >= 135 && orientation < 225) {
            surface = Surface.ROTATION_180;
            view = 180;
        } else if (orientation >= 225 && orientation < 315) {
            surface = Surface.ROTATION_90;
            view = 90;
        } else {
            surface = Surface.ROTATION_0;
            view = 0;
        }
        surfaceRotation = surface;
        if (view != viewRotation) {
            int last = viewRotation;
            viewRotation = view;
            if (callback != null) callback.onRotationChanged(view, last);
        }
    }

    /** The Surface rotation (Surface.ROTATION_*) matching the way the phone is held. */
    public int getRotation() {
        return surfaceRotation;
    }
}
