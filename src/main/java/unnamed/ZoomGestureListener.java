/*
 * Pinch-zooms a RecyclerView by setting a scale matrix on it, and switches its layout with a fade
 * and scale animation. onScale multiplies a running scale, clamps it to 0.5 to 2.0, and past a
 * threshold posts a ZoomRunnable after 1.4 seconds. onScaleEnd runs another ZoomRunnable on a new
 * thread. The static animating flag, set by animateToLayout and cleared 1.4 seconds later, makes
 * onScale ignore pinches while it is set.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Static, so it is shared by every instance.
     */
    public static boolean animating;
    public final RecyclerView recyclerView;
    public final Matrix scaleMatrix = new Matrix();
    public float scale = 1.0F;
    public static void applyMatrix(ZoomGestureListener listener) {
        listener.recyclerView.setAnimationMatrix(listener.scaleMatrix);
    }
    public final void animateToLayout(int layerCount, boolean closing) {
        try {
            View view = this.recyclerView;
            if (view == null) {
                return;
            }

            animating = true;
            ViewLayout viewLayout = ViewLayout.LIST_VIEW;
            // A layer count of 1 gives the compact list, 3 the compat grid, 4 the grid, and any
            // other value the plain list.
            if (layerCount == 1) viewLayout = ViewLayout.LIST_VIEW_COMPACT;
            else if (layerCount == 3) viewLayout = ViewLayout.GRID_VIEW_COMPAT;
            else if (layerCount == 4) viewLayout = ViewLayout.GRID_VIEW;

            // While fading out, a closing view grows to 1.4 and any other view shrinks to 0.2;
            // LayoutSwitchAction then gets the chosen layout and a second scale, 1.5 when not
            // closing or 0.2 when closing.
            view.animate()
                    .alpha(0)
                    .scaleX(closing ? 1.4F : 0.2F)
                    .scaleY(closing ? 1.4F : 0.2F)
                    .setDuration(250L)
                    .withEndAction(new LayoutSwitchAction(view, viewLayout, !closing ? 1.5F : 0.2F))
                    .start();
            // Saves the count under the key layerCount.
            ModuleAppConfig.instance.getPreferenceHelper().putInt(layerCount, "layerCount");
            (new Handler(Looper.getMainLooper())).postDelayed(() -> animating = false, 1400L);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Matrix matrix = this.scaleMatrix;
        RecyclerView recyclerView = this.recyclerView;


        try {
            if (!animating) {
                scale *= detector.getScaleFactor();
                // For example, scale 1.0 and factor 1.3 give 1.3; another 1.3 gives 1.69, which is
                // past 1.5, so mode 2 is posted. A factor of 3 from 1.0 is clamped to 2.0.
                scale = Math.max(0.5F, Math.min(scale, 2.0F));
                float centerX = recyclerView.getWidth() / 2.0F;
                float centerY = recyclerView.getHeight() / 2.0F;
                matrix.setScale(scale, scale, centerX, centerY);
                recyclerView.setAnimationMatrix(matrix);
                // past a pinch threshold, a follow-up action is scheduled after a delay
                if (scale <= 0.6D) {
                    MainThreadHandler.mainHandler.postDelayed(new ZoomRunnable(this, 1), 1400L);
                } else if (scale >= 1.5D) {
                    MainThreadHandler.mainHandler.postDelayed(new ZoomRunnable(this, 2), 1400L);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return true;
    }
    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        (new Thread(new ZoomRunnable(this, 0))).start();
    }

    public ZoomGestureListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
