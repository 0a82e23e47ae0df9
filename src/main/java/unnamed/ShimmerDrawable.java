/*
 * A Drawable that paints a gradient band and slides it across its bounds. updateShader builds a
 * linear or radial shader from gradientConfig whenever the bounds change. draw then rotates that
 * shader by the tilt and translates it according to the animator's current fraction. The animator
 * only starts when the config allows auto-start and a callback is attached. Alpha and color
 * filters passed in are ignored.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {
    public ValueAnimator animator;
    public final AnimatorCallback invalidateListener = new AnimatorCallback(this, 5);
    public ShimmerConfig gradientConfig;
    public final Paint paint = new Paint();
    public final Rect drawBounds = new Rect();
    public final Matrix matrix = new Matrix();

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    /**
     * The animator starts at most once here: it must exist, not already be started, have a config
     * with autoStart set, and have a Drawable callback attached.
     */
    public final void startAnimationIfReady() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            ShimmerConfig config = this.gradientConfig;
            if (config == null || !config.autoStart || getCallback() == null) {
                return;
            }
            this.animator.start();
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        ShimmerConfig config = this.gradientConfig;
        // Returns -3 (PixelFormat.TRANSLUCENT) when clipToChildren or alphaShimmer is set, and -1
        // (PixelFormat.OPAQUE) otherwise, including when the config is null.
        return (config == null || !config.clipToChildren) ? (config == null || !config.alphaShimmer) ? -1 : -3 : -3;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int boundsW = bounds.width();
        int boundsH = bounds.height();
        // drawBounds is anchored at 0,0 with the new size, matching the shader coordinates built
        // from the width and height alone.
        drawBounds.set(0, 0, boundsW, boundsH);
        updateShader();
        startAnimationIfReady();
    }

    public final void updateShader() {
        Rect bounds = getBounds();
        int boundsW = bounds.width();
        int boundsH = bounds.height();
        // With zero size or no config the method returns early, and the previous shader, possibly
        // none, stays on the paint.
        if (boundsW == 0 || boundsH == 0) {
            return;
        }
        ShimmerConfig config = this.gradientConfig;
        if (config == null) {
            return;
        }
        int rw = config.fixedWidth;
        if (rw <= 0) {
            // A positive fixed size takes priority over the ratio. Otherwise, for example,
            // widthRatio 0.5 with a width of 301 gives Math.round(150.5) = 151.
            rw = Math.round(config.widthRatio * boundsW);
        }
        ShimmerConfig heightConfig = this.gradientConfig;
        int rh = heightConfig.fixedHeight;
        if (rh <= 0) {
            rh = Math.round(heightConfig.heightRatio * boundsH);
        }
        ShimmerConfig shapeConfig = this.gradientConfig;
        int linearOrientation = shapeConfig.shape;
        Shader shader;
        if (linearOrientation != 1) {
            linearOrientation = shapeConfig.direction;
            int startX;
            // Directions 1 and 3 run the gradient vertically from (0,0) to (0,rh), and every other
            // direction runs it horizontally to (rw,0).
            if ((linearOrientation == 1 || linearOrientation == 3)) {
                startX = 0;
            } else {
                startX = rw;
            }

            int startY;
            if ((linearOrientation == 1 || linearOrientation == 3)) {
                startY = rh;
            } else {
                startY = 0;
            }
            ShimmerConfig linearConfig = this.gradientConfig;
            shader = new LinearGradient(0.0F, 0.0F, (float) startX, (float) startY, linearConfig.colors, linearConfig.positions, Shader.TileMode.CLAMP);
        } else {
            ShimmerConfig radialConfig = this.gradientConfig;
            // The radial gradient is centred on the band. For example, rw=200 and rh=100 give
            // centre (100,50) and radius 200/√2 ≈ 141.4.
            shader = new RadialGradient((float) rw / (float) 2, (float) rh / (float) 2, (float) ((double) Math.max(rw, rh) / Math.sqrt((double) 2)), radialConfig.colors, radialConfig.positions, Shader.TileMode.CLAMP);
        }

        this.paint.setShader(shader);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn until updateShader has set a shader, which needs a config and non-zero
        // bounds.
        if (this.gradientConfig == null || this.paint.getShader() == null) {
            return;
        }
        float tiltTan = (float) Math.tan(Math.toRadians(this.gradientConfig.tilt));
        Rect rect = drawBounds;
        float boundsHeightF = (float) rect.height();
        // The travel range along each axis adds the span the tilt contributes across the other
        // axis. For a 100×50 rect at a 20° tilt, tan ≈ 0.364, so translateHeight ≈ 86.4 and
        // translateWidth ≈ 118.2.
        float translateHeight = rect.width() * tiltTan + boundsHeightF;
        float boundsWidthF = (float) rect.width();
        float translateWidth = tiltTan * rect.height() + boundsWidthF;
        float dx = 0.0F;
        float animatedFraction;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            animatedFraction = valueAnimator.getAnimatedFraction();
        } else {
            // Without an animator the fraction is 0, so the band rests at its start offset.
            animatedFraction = 0.0F;
        }
        int direction = this.gradientConfig.direction;
        float dy;
        // Direction 1 moves dy between +translateHeight and -translateHeight, direction 2 moves dx
        // from -translateWidth to +translateWidth, and direction 3 moves dy from -translateHeight
        // to +translateHeight. Any other value moves dx from +translateWidth to -translateWidth.
        if (direction != 1) {
            if (direction != 2) {
                if (direction == 3) {
                    dy = AnimMath.interpolate(-translateHeight, translateHeight, animatedFraction, translateHeight);
                } else {
                    float end = -translateWidth;
                    dx = AnimMath.interpolate(translateWidth, end, animatedFraction, end);
                    dy = 0.0F;
                }
            } else {
                dx = AnimMath.interpolate(-translateWidth, translateWidth, animatedFraction, translateWidth);
                dy = 0.0F;
            }
        } else {
            float end = -translateHeight;
            dy = AnimMath.interpolate(translateHeight, end, animatedFraction, end);
        }
        Matrix matrix = this.matrix;
        // The reset clears the previous frame's transform. The rotation about the rect's centre
        // comes first, and postTranslate applies the offset after it, in unrotated canvas axes.
        matrix.reset();
        matrix.setRotate(this.gradientConfig.tilt, rect.width() / 2.0F, rect.height() / 2.0F);
        matrix.postTranslate(dx, dy);
        this.paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(rect, this.paint);
    }
}
