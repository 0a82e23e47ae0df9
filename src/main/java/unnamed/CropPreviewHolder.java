/*
 * Holds the views and state of one crop preview: a source image inside a parent frame, a polygon
 * of crop corners, a magnifier and an edge-loading indicator. bindViews must run before the other
 * methods, since it finds the views and points the magnifier and polygon at the same image view.
 * rotateTask, a kind-12 DeferredTask, loads the page image with Glide and then hands pendingPoints
 * to applyPoints. applyPoints sets the corners and, when autoRotate is on, turns the frame to the
 * page's stored rotation. rotation keeps the last target angle, so each animation starts from the
 * angle the previous one aimed at.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.ImageMagnifier;
import com.cv.bellafen.editor.docscannereditor.view.PolygonView;

import java.util.Map;

public final class CropPreviewHolder {
    public FileDataModel page;
    public View edgeLoadingView;
    public FrameLayout sourceParent;
    public ImageView sourceImage;
    public ImageMagnifier magnifier;
    public PolygonView polygonView;
    public float rotation;
    /**
     * Corners applied once the image loads; null makes setPolygonPoints use the default corners.
     */
    public Map pendingPoints = null;
    public boolean edgeVisible = false;
    public boolean ready = true;
    public boolean magnifierEnabled = false;
    public boolean cancelled = false;
    public final boolean autoRotate;
    public PreviewLoader imageLoader;
    /**
     * Kind 12 makes the task load page's file into sourceImage, then call applyPoints with
     * pendingPoints.
     */
    public final DeferredTask rotateTask = new DeferredTask(this, 12);

    public CropPreviewHolder(boolean isAutoRotate) {
        this.autoRotate = isAutoRotate;
    }

    /**
     * Returns the scale at which the image, turned a quarter turn, fits the parent frame less the
     * margin. Example: image 800x600, parent 700x900, margin 0: 900/800 gives 1.125, and the
     * rotated width 600*1.125=675 fits within 700, so the result is 1.125.
     */
    public final float computeFitScale() {
        int margin = 0;
        float viewW = this.sourceImage.getMeasuredWidth();
        float viewH = this.sourceImage.getMeasuredHeight();
        View v = this.sourceImage;

        try {
            // If the layout params are not FrameLayout's, the cast throws and the margin falls
            // back to 0.
            margin = ((FrameLayout.LayoutParams) v.getLayoutParams()).leftMargin;
        } catch (Exception e) {
            margin = 0;
        }

        // The left margin is taken off both sides of each dimension.
        float available = (float) (margin * 2);
        float parentW = (float) this.sourceParent.getMeasuredWidth() - available;
        float parentH = (float) this.sourceParent.getMeasuredHeight() - available;

        float scale = 1.0f;

        // A square image matches neither branch and keeps a scale of 1.0.
        if (viewW > viewH) {
            scale = parentH / viewW;
            if (viewH * scale > parentW) {
                scale = parentW / viewH;
            }
        } else if (viewH > viewW) {
            scale = parentW / viewH;
            if (viewW * scale > parentH) {
                scale = parentH / viewW;
            }
        }
        return scale;
    }

    public final void bindViews(View root) {
        this.edgeLoadingView = root.findViewById(R.id.edge_loading_view);
        this.sourceParent = root.findViewById(R.id.source_parent_frame);
        this.sourceImage = root.findViewById(R.id.sourceImageView);
        this.polygonView = root.findViewById(R.id.polygonView);
        this.magnifier = root.findViewById(R.id.imageMagnifier);
        this.magnifier.imageView = this.sourceImage;
        this.polygonView.magnifier = this.magnifier;
        this.polygonView.imageView = this.sourceImage;
    }

    public final void rotateLeft() {
        float currentRot = this.rotation;
        // Keeps the angle in 0..359; from 0, -90 becomes (-90 % 360 + 360) % 360 = 270. The int
        // cast drops any fraction.
        float targetRot = (float) (((int) (currentRot - 90.0f) % 360 + 360) % 360);
        float fitScale = computeFitScale();
        animateRotation(targetRot, fitScale);
    }

    public final void setPolygonPoints(Map points) {
        PolygonView pv = this.polygonView;
        if (points != null) {
            pv.setPoints(points);
        } else {
            pv.setPoints(MediaUtilityBase.defaultCorners());
        }
        this.polygonView.setVisibility(View.VISIBLE);
    }

    public final void applyPoints(Map points) {
        setPolygonPoints(points);
        try {
            if (autoRotate) {
                // Rotation runs only for a positive stored angle that differs from the current
                // one. Any failure here is logged and its message shown as a toast.
                int pageRot = (int) page.editRotation;
                if (pageRot > 0 && ((float) pageRot) != rotation) {
                    float fit = computeFitScale();
                    animateRotation((float) pageRot, fit);
                }
            }
        } catch (Exception e) {
            String msg = ErrorLogger.log(e);
            Toast.makeText(
                    ModuleAppConfig.instance,
                    msg,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * The magnifier gets the target angle at once, before the animation runs.
     */
    public final void animateRotation(float targetRot, float fitScale) {
        magnifier.rotation = targetRot;
        float currentRot = rotation;
        AnimatorSet set = new AnimatorSet();

        // Leaving an upright angle (0, 180 or 360), the frame shrinks from 1 to fitScale as it
        // turns sideways. From any other angle it grows from fitScale back to 1.
        if (currentRot != 0.0f && currentRot != 180.0f && currentRot != 360.0f) {
            ObjectAnimator rotAnim = ObjectAnimator.ofFloat(sourceParent, "rotation", currentRot, targetRot);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(sourceParent, "scaleX", fitScale, 1.0f);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(sourceParent, "scaleY", fitScale, 1.0f);
            set.play(rotAnim).with(scaleXAnim).with(scaleYAnim);
        } else {
            ObjectAnimator rotAnim = ObjectAnimator.ofFloat(sourceParent, "rotation", currentRot, targetRot);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(sourceParent, "scaleX", 1.0f, fitScale);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(sourceParent, "scaleY", 1.0f, fitScale);
            set.play(rotAnim).with(scaleXAnim).with(scaleYAnim);
        }

        set.start();
        // rotation takes the target as the animation starts, so a call made during the animation
        // starts from this target angle.
        rotation = targetRot;
    }

    public final void setEdgeLoadingVisible(boolean show) {
        // The null check lets this run before bindViews has found the view.
        if (edgeLoadingView != null) {
            if (show) {
                edgeLoadingView.setVisibility(View.VISIBLE);
            } else {
                edgeLoadingView.setVisibility(View.GONE);
            }
        }
    }
}
