/*
 * Draws a fading guide for a focus blur over the image and turns touch gestures into focus
 * settings. In RADIAL mode drawUi outlines two circles around the focus point; in other modes
 * except NO_FOCUS it draws two rotated band lines plus rotated icons. canRemove reads each touch
 * and either drags the gradient ring or moves, rotates and scales the focus. It writes normalized
 * values into the CropState held in selection.secondary and posts a RenderRequestEvent. hintAlpha,
 * driven by setHintActive and hintAnimator, gates all drawing, and setImageRect must run before
 * drawing or touch because both read cropSelection.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FocusOverlayView extends TransformableView {

    /**
     * Null until setImageRect builds it; drawUi and canRemove dereference it without a check.
     */
    public CropSelection cropSelection;

    public final CropState cropState;

    /**
     * Opacity factor for the guide, from 0 to 1. It starts at 0, so nothing is drawn until
     * setHintActive runs.
     */
    public float hintAlpha;

    public final Paint strokePaint;

    public final RectF innerOvalRect = new RectF();
    public final RectF outerOvalRect = new RectF();

    /**
     * Refilled by layoutCropBounds on every handled touch and used to keep the dragged focus
     * inside it.
     */
    public final ScreenBounds visibleBounds;
    public final ValueAnimator hintAnimator;

    /**
     * Captured on the first event of a gesture; later events add the gesture deltas to these
     * starting values.
     */
    public float startRadius = 0;
    public float startDistance = 0;
    public float startAngle = 0;
    public float startFocusX = 0;
    public float startFocusY = 0;

    /**
     * True when the gesture began as a single pointer near the gradient ring; the rest of that
     * gesture then resizes the ring instead of moving the focus.
     */
    public boolean isTap = false;
    public final float density;

    public final RectF iconRect;
    public final Matrix rotationMatrix;

    /**
     * The constructor replaces both field initializers, so the end icon actually drawn is the
     * panorama one.
     */
    public Bitmap startIconBitmap =
            IconFactory.createIcon(CommunityMaterial.Icon3.cmd_timer_sand_full, 30, 5).toBitmap();
    public Bitmap endIconBitmap =
            IconFactory.createIcon(CommunityMaterial.Icon3.cmd_timelapse, 30, 5).toBitmap();

    public FocusOverlayView(Context context) {
        super(context);
        new Rect();

        iconRect = new RectF();
        rotationMatrix = new Matrix();
        visibleBounds = ScreenBounds.obtain();

        density = getResources().getDisplayMetrics().density;

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x60FFFFFF);
        strokePaint.setAntiAlias(true);
        strokePaint.setFilterBitmap(true);

        // After a one second delay, runs from 1 to 0 over half a second; each frame copies the
        // value into hintAlpha and requests a redraw.
        hintAnimator = ValueAnimator.ofFloat(1f, 0f);
        hintAnimator.setDuration(500);
        hintAnimator.setStartDelay(1000);

        cropState = (CropState) getStateHandler().getState(CropState.class);

        hintAnimator.addUpdateListener(
                value -> {
                    hintAlpha = (float) value.getAnimatedValue();

                    postInvalidate();
                });

        setBackgroundColor(Color.TRANSPARENT);

        startIconBitmap =
                IconFactory.createIcon(CommunityMaterial.Icon3.cmd_timer_sand_full, 30, 5).toBitmap();

        endIconBitmap =
                IconFactory.createIcon(CommunityMaterial.Icon3.cmd_panorama, 30, 5).toBitmap();

        // Clears the flag that lets Android skip drawing this view, so the overlay gets drawn.
        setWillNotDraw(false);
        setWillDrawUi(true);
    }

    @Override
    public final boolean hasContent() {
        throw null;
    }

    @Override
    public final void drawUi(Canvas canvas) {
        final RectF outerOvalRect = this.outerOvalRect;
        final RectF innerOvalRect = this.innerOvalRect;
        final CropState cropState = this.cropState;
        final Bitmap endIconBitmap = this.endIconBitmap;
        final Bitmap startIconBitmap = this.startIconBitmap;
        final RectF iconRect = this.iconRect;
        final Matrix rotationMatrix = this.rotationMatrix;
        final Paint strokePaint = this.strokePaint;

        // NO_FOCUS has no guide, and a disabled view, which means another tool is active, draws
        // nothing.
        if (!isEnabled() || cropState.mode.equals(BlurComponent.MODE.NO_FOCUS)) {
            return;
        }

        CropSelection selection = cropSelection;
        float hintAlpha = this.hintAlpha;
        // Written as a negation so a NaN alpha also returns; once the fade reaches 0 nothing is
        // drawn.
        if (!(hintAlpha > 0)) {
            return;
        }

        strokePaint.setStrokeWidth(2 * density);
        // Full hint gives alpha 128, and 0.5 gives 64. The same paint draws the icons, so they
        // fade with the lines.
        strokePaint.setAlpha(Math.round(128 * hintAlpha));

        if (cropState.mode.equals(BlurComponent.MODE.RADIAL)) {
            // Focus and radii are in image coordinates; transformation maps them to view pixels,
            // and mapRadius scales a length by the matrix.
            final float[] focus = new float[] {selection.getFocusX(), selection.getFocusY()};
            transformation.mapPoints(focus);

            final float maxRadius = transformation.mapRadius(selection.getRadius());
            final float outerRadius = transformation.mapRadius(selection.getOuterRadius());

            float x = focus[0];
            float y = focus[1];

            innerOvalRect.set(
                    x - maxRadius,
                    y - maxRadius,
                    x + maxRadius,
                    y + maxRadius);
            outerOvalRect.set(
                    x - outerRadius,
                    y - outerRadius,
                    x + outerRadius,
                    y + outerRadius);

            canvas.drawOval(innerOvalRect, strokePaint);
            canvas.drawOval(outerOvalRect, strokePaint);

            return;
        }

        // Linear mode: the band is two horizontal lines at focusY minus and plus the radius, later
        // rotated by the band angle about the focus.
        final float[] focus = new float[] {selection.getFocusX(), selection.getFocusY()};
        final float angle = ((CropState) selection.secondary).angle;
        final float maxRadius = selection.getRadius();
        final float outerRadius = selection.getOuterRadius();
        final float diagonal = Math.max(getWidth(), getHeight());

        float focusX = focus[0];
        float focusY = focus[1];
        // Each line extends five times the larger view side from the focus on both sides, for
        // example 9600 each way for a 1080 by 1920 view.
        float halfLength = diagonal * 5;

        float left = focusX - halfLength;
        float top = focusY - maxRadius;
        float right = halfLength + focusX;
        float bottom = focusY + maxRadius;

        final float[] points = new float[] {
            left, top, right, top,
            left, bottom, right, bottom
        };

        // Rotation is applied in image space first; only then does transformation map the points
        // into view space.
        rotationMatrix.reset();
        rotationMatrix.preRotate(angle, focusX, focusY);
        rotationMatrix.mapPoints(points);
        transformation.mapPoints(points);

        canvas.drawLine(points[0], points[1], points[2], points[3], strokePaint);
        canvas.drawLine(points[4], points[5], points[6], points[7], strokePaint);

        transformation.mapPoints(focus);
        final float mappedRadius = transformation.mapRadius(outerRadius);

        // The point mappedRadius above the focus; the end icon is placed with its bottom edge on
        // it.
        final float[] bottomPoints = new float[] {
            focus[0], focus[1] - mappedRadius,
            focus[0], focus[1] + mappedRadius
        };

        canvas.save();

        float rotation;
        synchronized (transformation) {
            rotation = transformation.getRotation(false);
        }
        // Icons turn with both the view rotation and the band angle, so they stay aligned with the
        // band.
        float iconRotation = rotation + angle;

        final float[] values = new float[9];
        transformation.getValues(values);
        // A mirrored transformation turns the rotation the other way.
        if (values[0] < 0 && values[4] >= 0 || values[0] >= 0 && values[4] < 0) {
            iconRotation = 360f - iconRotation;
        }

        rotationMatrix.reset();
        rotationMatrix.setRotate(iconRotation, focus[0], focus[1]);
        canvas.concat(rotationMatrix);

        // The start icon is centered on the focus, with each half-extent capped at maxRadius so a
        // narrow band shrinks it.
        iconRect.set(
                focus[0] - Math.min(startIconBitmap.getWidth() / 2f, maxRadius),
                focus[1] - Math.min(startIconBitmap.getHeight() / 2f, maxRadius),
                focus[0] + Math.min(startIconBitmap.getWidth() / 2f, maxRadius),
                focus[1] + Math.min(startIconBitmap.getHeight() / 2f, maxRadius));

        canvas.drawBitmap(startIconBitmap, null, iconRect, strokePaint);

        // Because the canvas is rotated, this puts the end icon just beyond the outer edge on one
        // side of the band.
        iconRect.set(
                bottomPoints[0] - endIconBitmap.getWidth() / 2f,
                bottomPoints[1] - endIconBitmap.getHeight(),
                bottomPoints[0] + endIconBitmap.getWidth() / 2f,
                bottomPoints[1]);

        canvas.drawBitmap(endIconBitmap, null, iconRect, strokePaint);

        canvas.restore();

        canvas.save();
        rotationMatrix.reset();
        // Turning the same rect a further 180 degrees about the focus draws a second end icon on
        // the opposite side.
        rotationMatrix.setRotate(iconRotation + 180, focus[0], focus[1]);
        canvas.concat(rotationMatrix);

        canvas.drawBitmap(endIconBitmap, null, iconRect, strokePaint);

        canvas.restore();
    }

    @Override
    public final boolean canAccept(TouchInput touch) {
        return false;
    }

    @Override
    public final boolean canRemove(TouchInput touch) {
        if (!isEnabled()) {
            return false;
        }

        CropEditorItem stateModel = getStateHandler().getState(CropEditorItem.class);
        // Refreshes visibleBounds from the current crop layout before it is used for clamping
        // below.
        stateModel.layoutCropBounds(visibleBounds, stateModel.imageBounds);

        // In NO_FOCUS mode the touch is consumed but nothing changes.
        if (cropState.mode == BlurComponent.MODE.NO_FOCUS) {
            return true;
        }

        CropSelection selection = cropSelection;
        switch (touch.event.getAction() & MotionEvent.ACTION_MASK) {
            // A press shows the guide at full opacity; a release keeps it for the animator's delay
            // and then fades it.
            case MotionEvent.ACTION_DOWN:
                setHintActive(true);
                break;
            case MotionEvent.ACTION_UP:
                setHintActive(false);
                break;
        }

        // Each later event is computed from these starting values plus the gesture delta, not
        // accumulated event by event.
        if (touch.isFirst) {
            startRadius = selection.getRadius();
            startDistance = selection.getGradientRadius();
            float pointerDistance = selection.getGradientRadius();
            startAngle = ((CropState) selection.secondary).angle;
            startFocusX = selection.getFocusX();
            startFocusY = selection.getFocusY();

            isTap = false;
            if (touch.event.getPointerCount() == 1) {
                float[] sampled = touch.points();
                float[] fixed = new float[] {startFocusX, startFocusY};

                float x = sampled[0] - fixed[0];
                float y = sampled[1] - fixed[1];
                float d = Math.abs((float) Math.sqrt(y * y + x * x) - pointerDistance);

                // A single pointer within 20 dp of the gradient ring grabs the ring. With density
                // 2, focus (100,100), gradient radius 150 and a touch at (100,280), the distance
                // 180 misses the ring by 30, under the 40 px limit, so isTap is true.
                isTap = density * 20 >= d;
            }
        } else if (isTap) {
            float[] sampled = touch.points();
            float[] fixed = new float[] {startFocusX, startFocusY};

            float x = sampled[0] - fixed[0];
            float y = sampled[1] - fixed[1];
            // The ring radius becomes the touch's distance from the starting focus divided by the
            // smaller bounds side; 300 over bounds of 1000 by 600 gives 0.5.
            float d = (float) Math.sqrt(y * y + x * x);
            Rect bounds = (Rect) selection.primary;
            double radius = d / Math.min(bounds.width(), bounds.height());

            CropState cropState = (CropState) selection.secondary;
            cropState.gradientRadius = radius;
            cropState.getEventBus().post(new RenderRequestEvent());
        } else {
            // Gives pan, rotation and size change since the gesture started; it is recycled once
            // read.
            PointerSnapshot snapshot = touch.snapshot();
            float fixedX = startFocusX + snapshot.dx;
            float fixedY = startFocusY + snapshot.dy;
            float angle = startAngle + snapshot.rotation;
            float radius = startRadius + snapshot.sizeDelta;
            snapshot.recycle();
            // Clamping also shifts the start point by the overshoot. Dragging back then moves the
            // focus at once, without first having to undo the overshoot.
            if (visibleBounds.left > fixedX) {
                startFocusX += visibleBounds.left - fixedX;
                fixedX = visibleBounds.left;
            }
            if (visibleBounds.right < fixedX) {
                startFocusX += visibleBounds.right - fixedX;
                fixedX = visibleBounds.right;
            }
            if (visibleBounds.top > fixedY) {
                startFocusY += visibleBounds.top - fixedY;
                fixedY = visibleBounds.top;
            }
            if (visibleBounds.bottom < fixedY) {
                startFocusY += visibleBounds.bottom - fixedY;
                fixedY = visibleBounds.bottom;
            }

            Rect bounds = (Rect) selection.primary;
            // Focus is stored as a fraction of the bounds: x 550 with left 50 and width 1000 gives
            // 0.5.
            double focusX = (fixedX - bounds.left) / bounds.width();
            double focusY = (fixedY - bounds.top) / bounds.height();

            // Ratio of gradient radius to inner radius, read before this event's values are
            // written.
            double fixedRatio = selection.getGradientRadius() / selection.getRadius();
            double newRadius = radius / Math.min(bounds.width(), bounds.height());
            {
                CropState cropState = (CropState) selection.secondary;
                cropState.focusX = focusX;
                cropState.focusY = focusY;
                cropState.angle = angle;
                cropState.radius = newRadius;
                // newRadius divides out, so the stored gradient radius is that ratio times
                // getRadiusScale().
                cropState.gradientRadius =
                        fixedRatio * newRadius / newRadius * cropState.getRadiusScale();
                cropState.getEventBus().post(new RenderRequestEvent());
            }
        }

        postInvalidate();

        return true;
    }

    public final void setHintActive(boolean isActive) {
        ValueAnimator animator = hintAnimator;
        // Showing cancels any running fade so the guide stays at full opacity.
        if (isActive) {
            animator.cancel();
            hintAlpha = 1;
        } else {
            // Hiding restarts the fade from 1 even if one was running, so the guide stays visible
            // for the full delay.
            hintAlpha = 1;
            animator.cancel();
            animator.start();
        }

        postInvalidate();
    }

    /**
     * Sticky subscriptions also deliver the latest event of each type when the view registers, on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(HistoryRestoredEvent event) {
        if (cropState.mode != BlurComponent.MODE.NO_FOCUS) {
            setHintActive(false);
        }

        postInvalidate();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(RedrawEvent event) {

        postInvalidate();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(EnabledChangedEvent event) {
        // The overlay is enabled only while the controller's tool type is FOCUS.
        setEnabled(getStateHandler().getState(CropController.class).toolType == ToolMode.FOCUS);
        postInvalidate();
    }

    @Override
    public void setImageRect(Rect bounds) {
        final CropState cropState = this.cropState;

        // Each new image rect replaces the selection that drawUi and canRemove read.
        this.cropSelection = new CropSelection(12, cropState, bounds);

        postInvalidate();
    }
}
