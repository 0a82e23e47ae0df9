/*
 * Draws an indeterminate circular spinner. draw has spinnerRenderer prepare the canvas, then
 * paints the track and each segment in animatorController.activeIndicators. When the system
 * animator duration scale is 0 and fallbackDrawable exists, drawing and visibility changes go to
 * that static drawable instead. The constructor sets none of the three fields, so spinnerRenderer
 * and animatorController must be assigned before draw, setVisible or the intrinsic size methods
 * run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.Settings;

import java.util.ArrayList;

public final class IndeterminateSpinnerDrawable extends BaseSpinnerDrawable {
  public CircularSpinnerRenderer spinnerRenderer;
  public SpinnerAnimatorController animatorController;
  public StaticSpinnerDrawable fallbackDrawable;

  public IndeterminateSpinnerDrawable(Context context, SpinnerSpec spec) {
    super(context, spec);
  }

  @Override
  public final void draw(Canvas canvas) {
    if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipBounds)) {
      // Escape if bounds are empty, we are not visible, or the canvas is empty.
      return;
    }
    SpinnerSpec spinnerSpec = spec;
    // With animations turned off system-wide, only the static fallback is drawn.
    if (durationScaleProvider != null
        && Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1f) == 0) {
      // Without a fallback drawable, the normal animated drawing runs even when animations are
      // turned off.
      if (fallbackDrawable != null) {
        fallbackDrawable.setBounds(getBounds());
        // The static fallback is tinted with the first indicator colour only.
        fallbackDrawable.setTint(spinnerSpec.indicatorColors[0]);
        fallbackDrawable.draw(canvas);
        return;
      }
    }
    // Paired with the restore at the end, so the transform from adjustCanvas does not leak to
    // later drawing on this canvas.
    canvas.save();
    spinnerRenderer.adjustCanvas(
        canvas,
        getBounds(),
        getGrowFraction(),
        showAnimator != null && showAnimator.isRunning(),
        hideAnimator != null && hideAnimator.isRunning());
    int drawAccentTrack = spinnerSpec.trackGap;
    int alpha = totalAlpha;
    int startTrackColor = drawAccentTrack;
    // The whole circle is filled in one pass only when the track exists, the track gap is 0 and
    // the track is not hidden. Otherwise the track is drawn in pieces between the segments.
    boolean drawFullTrack = spinnerSpec.hasTrack && startTrackColor == 0 && !spinnerSpec.isTrackHidden(false);
    Paint arcPaint = paint;
    if (drawFullTrack) {
      spinnerRenderer.fillTrack(canvas, arcPaint, 0.0f, 1.0f, spinnerSpec.trackColor, alpha, 0);
    } else if (spinnerSpec.hasTrack) {
      // The piece from the last segment's end round to the first segment's start is drawn here. It
      // needs at least one active indicator, or get(0) fails.
      IndicatorSegment headSegment = (IndicatorSegment) ((ArrayList) animatorController.activeIndicators).get(0);
      IndicatorSegment tailSegment =
          (IndicatorSegment) ListAccess.fromEnd(1, (ArrayList) animatorController.activeIndicators);
      canvas.save();
      canvas.rotate(tailSegment.rotationDegrees);
      spinnerRenderer.fillTrack(
          canvas, arcPaint, tailSegment.endFraction, headSegment.startFraction + 1.0f, spinnerSpec.trackColor, alpha, drawAccentTrack);
      canvas.restore();
    }
    for (int i = 0; i < ((ArrayList) animatorController.activeIndicators).size(); i++) {
      IndicatorSegment activeIndicator = (IndicatorSegment) ((ArrayList) animatorController.activeIndicators).get(i);
      // Each segment gets the current phase before it is drawn.
      activeIndicator.phaseFraction = getPhaseFraction();
      spinnerRenderer.fillIndicator(canvas, arcPaint, activeIndicator, totalAlpha);
      // The track pieces between each neighbouring pair of segments are filled here; the
      // wrap-around piece was already drawn above.
      if (i > 0 && !drawFullTrack && spinnerSpec.hasTrack) {
        IndicatorSegment prevIndicator = (IndicatorSegment) ((ArrayList) animatorController.activeIndicators).get(i - 1);
        spinnerRenderer.fillTrack(
            canvas, arcPaint, prevIndicator.endFraction, activeIndicator.startFraction, spinnerSpec.trackColor, alpha, drawAccentTrack);
      }
    }
    canvas.restore();
  }

  @Override
  public final boolean setVisible(boolean visible, boolean restart, boolean animate) {
    // Superclass visibility is always updated. On the fallback path, though, the result returned
    // is the fallback's and not this change flag.
    boolean changed = super.setVisible(visible, restart, animate);
    if (durationScaleProvider != null
        && Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1f) == 0) {
      if (fallbackDrawable != null) {
        return fallbackDrawable.setVisible(visible, restart);
      }
    }

    if (!isRunning()) {
      // When the drawable is not running, the controller's animation state is released.
      animatorController.dispose();
    }

    if (visible && animate) {
      animatorController.onResume();
    }

    return changed;
  }

  @Override
  public final int getIntrinsicWidth() {
    // Width and height both come from getPreferredSize, so the intrinsic size is always square.
    return spinnerRenderer.getPreferredSize();
  }

  @Override
  public final int getIntrinsicHeight() {
    return spinnerRenderer.getPreferredSize();
  }
}
