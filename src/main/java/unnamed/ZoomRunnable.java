/*
 * Runnable whose action picks a zoom step for a ZoomGestureListener: 0 eases the scale back to
 * 1.0, 1 and 2 request a layout one below or one above the stored layerCount preference, and any
 * other value applies the listener's matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import com.cv.docscanner.helper.ModuleAppConfig;

public final class ZoomRunnable implements Runnable {
    public final int action;
    public final ZoomGestureListener gestureListener;

    public ZoomRunnable(ZoomGestureListener listener, int action) {
        this.action = action;
        this.gestureListener = listener;
    }

    @Override
    public final void run() {
        int action = this.action;
        ZoomGestureListener listener = this.gestureListener;
        switch (action) {
            case 0:
                {
                    // Steps the scale back towards 1.0 and redraws after each step
                    View view = listener.recyclerView;
                    try {
                        while (true) {
                            float scale = listener.scale;
                            if (scale == 1.0F) {
                                return;
                            }
                            if (scale > 1.0F) {
                                // Clamping makes the scale land exactly on 1.0, so the equality
                                // test ends the loop despite float rounding. Example: 1.12 goes to
                                // about 1.07, then 1.02, then 1.0 after three steps.
                                listener.scale = Math.max(1.0F, scale - 0.05F);
                            } else {
                                listener.scale = Math.min(1.0F, scale + 0.05F);
                            }
                            Matrix matrix = listener.scaleMatrix;
                            float newScale = listener.scale;
                            matrix.setScale(newScale, newScale, view.getWidth() / 2.0F, view.getHeight() / 2.0F);
                            // Each step posts action 3 to the view's thread to apply the matrix.
                            // This loop sleeps 10 ms per step, so if it ran on that same thread,
                            // every posted apply would wait until the loop returned.
                            view.post(new ZoomRunnable(listener, 3));
                            try {
                                Thread.sleep(10L);
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag and leaves the scale where it
                                // stopped.
                                Thread.currentThread().interrupt();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    return;
                }
            case 1:
                {
                    int layerCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("layerCount", 2);
                    // With the default of 2, case 1 asks for 1 and case 2 for 3; the bounds keep
                    // each request within 1 to 4.
                    if (layerCount > 1) {
                        listener.animateToLayout(layerCount - 1, false);
                    }
                    return;
                }
            case 2:
                {
                    int layerCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("layerCount", 2);
                    if (layerCount < 4) {
                        listener.animateToLayout(layerCount + 1, true);
                    }
                    return;
                }
            default:
                // Action 3, posted by case 0, lands here.
                ZoomGestureListener.applyMatrix(listener);
                return;
        }
    }
}
