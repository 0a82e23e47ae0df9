/*
 * Runs the crop screen's image area. bindViews looks up the frame, image, corner polygon,
 * magnifier and loading views under a root view and links them. The point setters place the four
 * corners, and rotation turns the whole frame in steps of 90 degrees, with an animated scale so
 * the turned image still fits. bindViews has to run before the fit, point and rotation methods,
 * which use the views it stores. The rotation field holds the frame's current angle;
 * animateRotation reads it to choose the scale direction, then stores the new angle and copies it
 * to the magnifier.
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

public final class CropImageController {

    public PolygonView polygonView;
    public FrameLayout sourceFrame;
    public ImageView mSourceImageView;
    public View loadingView;

    public Map points = null;
    /**
     * Current angle of sourceFrame in degrees, used as the start value of the next rotation
     * animation.
     */
    public float rotation;
    public boolean isLoaded = false;
    public DialogCallback overlayHolder;
    public FileDataModel sizeHolder;
    public final boolean autoRecenter;
    public boolean isAnimating = false;
    public ImageMagnifier magnifier;
    public boolean isCropping = false;
    /** The camera's crop dialog was opened for a retake (CameraConfig.KEY_IS_RETAKE). */
    public boolean argumentFlag;
    // Scale that fits the image into the frame, minus the image's margins.
    public final float computeFitScale() {
        // Measured sizes ignore the frame's rotation property, so these stay the unrotated image
        // size however the frame is turned.
        float imageNaturalWidth = mSourceImageView.getMeasuredWidth();
        float imageNaturalHeight = mSourceImageView.getMeasuredHeight();

        int padding = 0;
        try {
            // Only the left margin is read, and it is applied to both sides of each axis.
            padding = ((FrameLayout.LayoutParams) mSourceImageView.getLayoutParams()).leftMargin;
        } catch (Exception e) {
            // no margin when the layout params are not FrameLayout params
        }

        float containerWidthWithOutPadding = sourceFrame.getMeasuredWidth() - 2 * padding;
        float containerHeightWithOutPadding = sourceFrame.getMeasuredHeight() - 2 * padding;

        float frameScaleCompense = 1f;
        // The image's sides are swapped against the frame, so the image is fitted as it will stand
        // after a quarter turn. Example: a 400x300 image in an 800x600 frame gives 600 / 400 =
        // 1.5, and 300 x 1.5 = 450 fits the 800 width, so 1.5 is kept. A square image keeps 1.
        if (imageNaturalWidth > imageNaturalHeight) {
            frameScaleCompense = containerHeightWithOutPadding / imageNaturalWidth;
            if (imageNaturalHeight * frameScaleCompense > containerWidthWithOutPadding) {
                frameScaleCompense = containerWidthWithOutPadding / imageNaturalHeight;
            }
        } else if (imageNaturalHeight > imageNaturalWidth) {
            frameScaleCompense = containerWidthWithOutPadding / imageNaturalHeight;
            if (imageNaturalWidth * frameScaleCompense > containerHeightWithOutPadding) {
                frameScaleCompense = containerHeightWithOutPadding / imageNaturalWidth;
            }
        }
        return frameScaleCompense;
    }

    public boolean isDocDetectionEnabled = true;
    public final RefreshRunnable refreshRunnable = new RefreshRunnable(this, 14);

    public CropImageController(boolean autoRecenter) {
        this.autoRecenter = autoRecenter;
    }

    /**
     * Can be called again on the same controller. The layout listener is added only when the image
     * view found differs from the one bound before, so rebinding the same view does not stack
     * listeners.
     */
    public final void bindViews(View root) {
        ImageView boundImageView = mSourceImageView;
        loadingView = root.findViewById(R.id.edge_loading_view);
        sourceFrame = root.findViewById(R.id.source_parent_frame);
        mSourceImageView = root.findViewById(R.id.sourceImageView);
        polygonView = root.findViewById(R.id.polygonView);
        magnifier = root.findViewById(R.id.imageMagnifier);
        magnifier.imageView = mSourceImageView;
        polygonView.magnifier = magnifier;
        polygonView.imageView = mSourceImageView;
        // The corners stand at view positions over the image: when a new layout moves or resizes
        // the image, they move with it, so that OK crops the part of the page they show.
        if (mSourceImageView != boundImageView) {
            mSourceImageView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // Skips the first layout, when the old bounds are empty; the proportional move
                // below would otherwise divide by zero.
                if (oldRight <= oldLeft || oldBottom <= oldTop) {
                    return;
                }
                for (DragImageView corner : new DragImageView[]{polygonView.topLeftCorner, polygonView.topRightCorner,
                        polygonView.bottomLeftCorner, polygonView.bottomRightCorner}) {
                    // Each corner keeps its relative place: with old left 0 and right 100, and new
                    // left 0 and right 200, a corner at x 50 moves to 50 / 100 x 200 + 0 = 100.
                    corner.setCX((corner.getCX() - oldLeft) / (oldRight - oldLeft) * (right - left) + left);
                    corner.setCY((corner.getCY() - oldTop) / (oldBottom - oldTop) * (bottom - top) + top);
                }
                polygonView.invalidate();
            });
        }
    }

    public final void rotateLeft() {
        // Subtracts a quarter turn and wraps the result into 0 to 359: from 0, -90 % 360 is -90,
        // and (-90 + 360) % 360 gives 270.
        int rotationTo = (int) (rotation - 90) % 360;
        rotationTo = ((rotationTo % 360) + 360) % 360;

        // newRotation holds the fit scale from computeFitScale, not an angle; animateRotation
        // animates the frame's scale to or from it.
        float newRotation = computeFitScale();
        animateRotation(rotationTo, newRotation);
    }

    /**
     * A null map falls back to CropPointUtils.defaultPoints(); either way the polygon is made
     * visible.
     */
    public final void setPointsOrDefault(Map defPoints) {
        if (defPoints != null) {
            polygonView.setPoints(defPoints);
        } else {
            polygonView.setPoints(CropPointUtils.defaultPoints());
        }
        polygonView.setVisibility(View.VISIBLE);
    }

    public final void setPointsAndFit(Map defPoints) {
        setPointsOrDefault(defPoints);
        try {
            if (autoRecenter) {
                // apply the stored rotation of the image
                int rotationTo = (int) sizeHolder.editRotation;

                if (rotationTo > 0 && rotationTo != rotation) {
                    float newRotation = computeFitScale();
                    animateRotation(rotationTo, newRotation);
                }
            }
        } catch (Exception e) {
            // Any exception here, including the NullPointerException from a null sizeHolder, is
            // shown as a short toast instead of propagating. The points are already set by then.
            Toast.makeText(ModuleAppConfig.instance, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        }
    }

    public final void animateRotation(float rotationTo, float newRotation) {
        magnifier.rotation = rotationTo;
        // At 0, 180 or 360 degrees the frame is upright and about to turn sideways, so the scale
        // grows from 1 to the fit scale. Otherwise it is sideways and returns to upright, so the
        // scale goes from the fit scale back to 1. Rotation and both scale axes run together in
        // one AnimatorSet.
        if (rotation != 0f && rotation != 180f && rotation != 360f) {
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(sourceFrame, "rotation", rotation, rotationTo);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(sourceFrame, "scaleX", newRotation, 1f);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(sourceFrame, "scaleY", newRotation, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(rotationAnim).with(scaleXAnim).with(scaleYAnim);
            animatorSet.start();
        } else {
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(sourceFrame, "rotation", rotation, rotationTo);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(sourceFrame, "scaleX", 1f, newRotation);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(sourceFrame, "scaleY", 1f, newRotation);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(rotationAnim).with(scaleXAnim).with(scaleYAnim);
            animatorSet.start();
        }
        // Stored when the animation starts, not when it ends, so the next call starts from the
        // target angle.
        rotation = rotationTo;
    }

    public final void setLoadingVisible(boolean loading) {
        // Does nothing until bindViews has found the loading view.
        if (loadingView != null) {
            if (loading) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

}
