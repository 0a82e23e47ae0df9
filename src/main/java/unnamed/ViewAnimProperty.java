/*
 * One android.util.Property whose getter and setter branch on kind, so animators can drive many
 * unrelated targets through a single class. Kinds 0 to 4 move view bounds from PointF values, and
 * 5 to 8 drive the progress and mix of two spinner animation states. Kind 9 sets a
 * ProgressDrawable value, 10 and 11 the ripple radius and alpha of MaterialRippleLayout, 12 a
 * SwitchCompat thumb and 13 a view's transition alpha; any other kind handles the view's clip
 * bounds. Each kind expects its matching target and value types, and a mismatch fails with
 * ClassCastException.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.cv.docscanner.views.MaterialRippleLayout;

import java.util.ArrayList;

public final class ViewAnimProperty extends Property {

    // Selects which target type and which value this property reads and writes.
    public final int kind;

    /**
     * name and cls go to the superclass in reverse order, since Property takes the value type
     * first.
     */
    public ViewAnimProperty(String name, int i, Class cls) {
        super(cls, name);
        this.kind = i;
    }

    @Override // android.util.Property
    public final Object get(Object object) {
        // Kinds 0 to 4 are write-only: after the cast they return null, so no start value can be
        // read back from the target.
        switch (this.kind) {
            case 0: {
                PathAnimState pathAnimState = (PathAnimState) object;
                return null;
            }
            case 1: {
                PathAnimState pathAnimState = (PathAnimState) object;
                return null;
            }
            case 2: {
                View view = (View) object;
                return null;
            }
            case 3: {
                View view = (View) object;
                return null;
            }
            case 4: {
                View view = (View) object;
                return null;
            }
            // Kinds 5 to 8 return the stored progress or mix as a Float, the same fields that set
            // writes.
            case 5:
                return Float.valueOf(((SpinnerState) object).progress);
            case 6:
                return Float.valueOf(((SpinnerState) object).mix);
            case 7:
                return Float.valueOf(((RotationState) object).progress);
            case 8:
                return Float.valueOf(((RotationState) object).mix);
            case 9:
                return Float.valueOf(((ProgressDrawable) object).getValue());
            case 10:
                return Float.valueOf(MaterialRippleLayout.getRadius((MaterialRippleLayout) object));
            case 11:
                // Ripple alpha is the only Integer-valued kind.
                return Integer.valueOf(MaterialRippleLayout.getRippleAlpha((MaterialRippleLayout) object));
            case 12:
                return Float.valueOf(((SwitchCompat) object).mThumbPosition);
            case 13:
                return Float.valueOf(ViewBoundsHelper.impl.getTransitionAlpha((View) object));
            default:
                // Any kind not listed, including 14, reads the view's clip bounds as a Rect.
                return ((View) object).getClipBounds();
        }
    }

    @Override // android.util.Property
    public final void set(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 are the two halves of one bounds animation: one writes the
                // top-left corner, the other the bottom-right. Each write bumps its own counter,
                // and the view's bounds are applied only when both counters match, after which
                // both reset. Example: a start frame gives startCount 1 and endCount 0, so it is
                // only stored; the end frame makes endCount 1, the counters match and both corners
                // are applied together.
                PathAnimState pathAnimState = (PathAnimState) object;
                PointF pointF = (PointF) object2;
                pathAnimState.startX = Math.round(pointF.x);
                pathAnimState.startY = Math.round(pointF.y);
                int startCount = pathAnimState.startCount + 1;
                pathAnimState.startCount = startCount;
                int endCount = pathAnimState.endCount;
                if (startCount == endCount) {
                    ViewBoundsHelper.setLeftTopRightBottom(pathAnimState.view, pathAnimState.startX, pathAnimState.startY, pathAnimState.endX, pathAnimState.endY);
                    pathAnimState.startCount = 0;
                    pathAnimState.endCount = 0;
                    return;
                }
                return;
            }
            case 1: {
                // Mirror of kind 0 for the bottom-right corner; whichever half arrives second
                // applies the bounds.
                PathAnimState pathAnimState = (PathAnimState) object;
                PointF pointF = (PointF) object2;
                pathAnimState.endX = Math.round(pointF.x);
                pathAnimState.endY = Math.round(pointF.y);
                int endCount = pathAnimState.endCount + 1;
                pathAnimState.endCount = endCount;
                if (pathAnimState.startCount == endCount) {
                    ViewBoundsHelper.setLeftTopRightBottom(pathAnimState.view, pathAnimState.startX, pathAnimState.startY, pathAnimState.endX, pathAnimState.endY);
                    pathAnimState.startCount = 0;
                    pathAnimState.endCount = 0;
                    return;
                }
                return;
            }
            case 2: {
                // Moves only the bottom-right corner; left and top stay as they are.
                PointF pointF = (PointF) object2;
                View view = (View) object;
                ViewBoundsHelper.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF.x), Math.round(pointF.y));
                return;
            }
            case 3: {
                // Moves only the top-left corner; right and bottom stay as they are.
                PointF pointF = (PointF) object2;
                View view = (View) object;
                ViewBoundsHelper.setLeftTopRightBottom(view, Math.round(pointF.x), Math.round(pointF.y), view.getRight(), view.getBottom());
                return;
            }
            case 4: {
                PointF pointF = (PointF) object2;
                View view = (View) object;
                // Moves the view without resizing it. Example: a 100 by 50 view and point (10, 20)
                // get bounds (10, 20, 110, 70).
                int left = Math.round(pointF.x);
                int top = Math.round(pointF.y);
                ViewBoundsHelper.setLeftTopRightBottom(view, left, top, view.getWidth() + left, view.getHeight() + top);
                return;
            }
            case 5: {
                // Maps progress, as a fraction of a 5400 ms cycle, onto the first arc segment.
                // Example: progress 0.5 gives playtime 2700 and a base angle of 760, with the
                // start 20 degrees behind at 740. The four stages then add up to 250 degrees each
                // to head and tail.
                SpinnerState spinnerState = (SpinnerState) object;
                Float progressValue = (Float) object2;
                spinnerState.progress = progressValue.floatValue();
                int playtime = (int) (progressValue.floatValue() * 5400.0f);
                EasingInterpolator interpolator = spinnerState.interpolator;
                ArrayList segments = (ArrayList) spinnerState.segments;
                ArcSegment arcSegment = (ArcSegment) segments.get(0);
                float baseAngle = spinnerState.progress * 1520.0f;
                arcSegment.startAngle = -20.0f + baseAngle;
                arcSegment.endAngle = baseAngle;
                // Each stage adds the interpolated progress of its 667 ms window times 250
                // degrees. S1_START offsets drive the head (end angle) and S1_END offsets drive
                // the tail (start angle).
                for (int index = 0; index < 4; index++) {
                    int[] headStarts = SpinnerState.S1_START;
                    int duration = 667;
                    float headProgress = AnimUtils.getProgress(playtime, headStarts[index], duration);
                    float endAngle = arcSegment.endAngle;
                    arcSegment.endAngle = (interpolator.getInterpolation(headProgress) * 250.0f) + endAngle;
                    float tailProgress = AnimUtils.getProgress(playtime, SpinnerState.S1_END[index], duration);
                    float startAngle = arcSegment.startAngle;
                    arcSegment.startAngle = (interpolator.getInterpolation(tailProgress) * 250.0f) + startAngle;
                }
                float startAngle = arcSegment.startAngle;
                float endAngle = arcSegment.endAngle;
                // mix pulls the start toward the end: 0 leaves the arc unchanged and 1 collapses
                // it to zero length. Dividing by 360 turns degrees into turns. Example: start 740,
                // end 760 and mix 0.5 give a start of 750, stored as about 2.083.
                arcSegment.startAngle = ((endAngle - startAngle) * spinnerState.mix) + startAngle;
                arcSegment.startAngle /= 360.0f;
                arcSegment.endAngle = endAngle / 360.0f;
                // The color comes from the first stage whose 333 ms progress lies strictly between
                // 0 and 1, blending one palette entry into the next. Indices wrap modulo the
                // palette length, so the palette must not be empty. Example: 3 colors, colorOffset
                // 2 and stage 1 blend from color 0 to color 1. Both exits invalidate the drawable
                // so the frame is redrawn.
                for (int index = 0; index < 4; index++) {
                    float colorProgress = AnimUtils.getProgress(playtime, SpinnerState.S2_START[index], 333);
                    if (colorProgress > 0.0f && colorProgress < 1.0f) {
                        int colorOffset = spinnerState.colorOffset;
                        int colorIndex = index + colorOffset;
                        int[] colors = spinnerState.palette.colors;
                        int fromIndex = colorIndex % colors.length;
                        int toIndex = (fromIndex + 1) % colors.length;
                        int fromColor = colors[fromIndex];
                        int toColor = colors[toIndex];
                        float interpolation = interpolator.getInterpolation(colorProgress);
                        ((ArcSegment) segments.get(0)).color = ColorMixer.blendColors(interpolation, fromColor, toColor);
                        ((SpinnerDrawable) spinnerState.drawable).invalidateSelf();
                        return;
                    }
                }
                ((SpinnerDrawable) spinnerState.drawable).invalidateSelf();
                return;
            }
            // Mix is only stored here; it takes effect on the next progress write to kind 5, which
            // reads it.
            case 6:
                ((SpinnerState) object).mix = ((Float) object2).floatValue();
                return;
            case 7: {
                // Same scheme over a 6000 ms cycle. The segment rotates by progress times 1080
                // degrees, plus up to 90 degrees for each TIMES entry, each animated over 500 ms.
                // Example: progress 0.5 gives playtime 3000 and a base rotation of 540.
                RotationState rotationState = (RotationState) object;
                Float progressValue = (Float) object2;
                rotationState.progress = progressValue.floatValue();
                int playtime = (int) (progressValue.floatValue() * 6000.0f);
                TimeInterpolator interpolator = rotationState.interpolator;
                ArrayList segments = (ArrayList) rotationState.segments;
                ArcSegment arcSegment = (ArcSegment) segments.get(0);
                float baseRotation = rotationState.progress * 1080.0f;
                int[] times = RotationState.TIMES;
                float extraRotation = 0.0f;
                for (int time : times) {
                    extraRotation += interpolator.getInterpolation(AnimUtils.getProgress(playtime, time, 500)) * 90.0f;
                }
                float rotation = baseRotation + extraRotation;
                arcSegment.rotation = rotation;
                // The arc grows over the first 3000 ms and shrinks over the next 3000. Their
                // difference picks the end angle between ENDPOINTS[0] and ENDPOINTS[1], while the
                // start stays fixed at 0.
                float growProgress = AnimUtils.getProgress(playtime, 0, 3000);
                float shrinkProgress = AnimUtils.getProgress(playtime, 3000, 3000);
                float fraction = interpolator.getInterpolation(growProgress) - interpolator.getInterpolation(shrinkProgress);
                arcSegment.startAngle = 0.0f;
                float[] endpoints = RotationState.ENDPOINTS;
                float lerp = MathHelper.lerp(endpoints[0], endpoints[1], fraction);
                arcSegment.endAngle = lerp;
                float mix = rotationState.mix;
                // A positive mix shortens the arc proportionally; mix 1 reduces the end angle to
                // 0.
                if (mix > 0.0f) {
                    arcSegment.endAngle = (1.0f - mix) * lerp;
                }
                // Color blending here uses 100 ms windows and, unlike kind 5, includes the window
                // ends 0 and 1. The first matching stage wins, and the drawable is invalidated
                // either way.
                int index = 0;
                while (true) {
                    if (index < times.length) {
                        float colorProgress = AnimUtils.getProgress(playtime, times[index], 100);
                        if (colorProgress >= 0.0f && colorProgress <= 1.0f) {
                            int colorOffset = rotationState.colorOffset;
                            int colorIndex = index + colorOffset;
                            int[] colors = rotationState.palette.colors;
                            int fromIndex = colorIndex % colors.length;
                            int toIndex = (fromIndex + 1) % colors.length;
                            int fromColor = colors[fromIndex];
                            int toColor = colors[toIndex];
                            float interpolation = interpolator.getInterpolation(colorProgress);
                            ((ArcSegment) segments.get(0)).color = ColorMixer.blendColors(interpolation, fromColor, toColor);
                            ((SpinnerDrawable) rotationState.drawable).invalidateSelf();
                            return;
                        }
                        index++;
                    } else {
                        ((SpinnerDrawable) rotationState.drawable).invalidateSelf();
                        return;
                    }
                }
            }
            // Stored only; the next kind 7 write uses it.
            case 8:
                ((RotationState) object).mix = ((Float) object2).floatValue();
                return;
            case 9: {
                ProgressDrawable progressDrawable = (ProgressDrawable) object;
                float newValue = ((Float) object2).floatValue();
                // Invalidates only on a real change, so repeated equal values cause no redraw.
                if (progressDrawable.value != newValue) {
                    progressDrawable.value = newValue;
                    progressDrawable.invalidateSelf();
                    return;
                }
                return;
            }
            case 10:
                MaterialRippleLayout.setRadius((MaterialRippleLayout) object, ((Float) object2).floatValue());
                return;
            case 11:
                MaterialRippleLayout.setRippleAlpha((MaterialRippleLayout) object, ((Integer) object2).intValue());
                return;
            // The thumb position is set through SwitchCompat's setter rather than through the
            // field that get reads.
            case 12:
                ((SwitchCompat) object).setThumbPosition(((Float) object2).floatValue());
                return;
            // Transition alpha goes through ViewBoundsHelper.impl, the same object get reads from.
            case 13:
                ViewBoundsHelper.impl.setTransitionAlpha((View) object, ((Float) object2).floatValue());
                return;
            // Fallback for every other kind: sets the view's clip bounds from a Rect, pairing with
            // the default branch of get.
            default:
                ((View) object).setClipBounds((Rect) object2);
                return;
        }
    }
}
