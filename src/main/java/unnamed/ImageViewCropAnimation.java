/*
 * Animates an ImageView and its CropOverlayView together from a start state to an end state over
 * 300 ms with an accelerate-decelerate curve. Each frame computes a new crop window, a set of
 * overlay bound points and a 3×3 image matrix from the start and end arrays for the current
 * fraction. It then invalidates both views. The start and end fields must be filled before the
 * animation starts. Fill-after keeps the final frame, and the listener clears the animation from
 * the view once it ends.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

public final class ImageViewCropAnimation extends Animation
        implements Animation.AnimationListener {
    public final CropOverlayView cropOverlay;
    /**
     * Scratch buffers, cropRect included, reused every frame so no arrays or rects are allocated
     * per frame.
     */
    public final float[] currentMatrix;
    public final float[] currentPoints;
    public final RectF cropRect;
    public final RectF endRect;
    /**
     * Nine values, matching the layout used by Matrix.setValues.
     */
    public final float[] endMatrix;
    public final float[] endPoints;
    public final ImageView imageView;
    public final RectF startRect;
    public final float[] startMatrix;
    public final float[] startPoints;

    public ImageViewCropAnimation(ImageView imageView, CropOverlayView cropOverlay) {
        this.startPoints = new float[8];
        this.endPoints = new float[8];
        this.startRect = new RectF();
        this.endRect = new RectF();
        this.startMatrix = new float[9];
        this.endMatrix = new float[9];
        this.cropRect = new RectF();
        this.currentPoints = new float[8];
        this.currentMatrix = new float[9];
        this.imageView = imageView;
        this.cropOverlay = cropOverlay;
        setDuration(300L);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    @Override
    public final void applyTransformation(float f, Transformation t) {
        // Each value comes from its end and start pair and the fraction f, which runs from 0 to 1.
        float l = MathUtils.interpolate(this.endRect.left, this.startRect.left, f, this.startRect.left);
        RectF rect = this.cropRect;
        rect.left = l;
        rect.top = MathUtils.interpolate(this.endRect.top, this.startRect.top, f, this.startRect.top);
        rect.right = MathUtils.interpolate(this.endRect.right, this.startRect.right, f, this.startRect.right);
        rect.bottom = MathUtils.interpolate(this.endRect.bottom, this.startRect.bottom, f, this.startRect.bottom);
        this.cropOverlay.setCropWindowRect(rect);
        float[] points = this.currentPoints;
        for (int i = 0; i < points.length; i++) {
            points[i] = MathUtils.interpolate(this.endPoints[i], this.startPoints[i], f, this.startPoints[i]);
        }
        // Bounds are applied together with the view's current size so the overlay can keep them
        // inside the image view.
        this.cropOverlay.setBounds(points, this.imageView.getWidth(), this.imageView.getHeight());
        float[] matrix = this.currentMatrix;
        for (int i = 0; i < matrix.length; i++) {
            matrix[i] = MathUtils.interpolate(this.endMatrix[i], this.startMatrix[i], f, this.startMatrix[i]);
        }
        // The view's matrix is overwritten with the blended values and set back, so the image
        // moves in step with the crop window.
        Matrix imageMatrix = this.imageView.getImageMatrix();
        imageMatrix.setValues(matrix);
        this.imageView.setImageMatrix(imageMatrix);
        this.imageView.invalidate();
        this.cropOverlay.invalidate();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Detaches the animation from the view once it finishes; the final frame stays because
        // fill-after is set.
        this.imageView.clearAnimation();
    }
}
