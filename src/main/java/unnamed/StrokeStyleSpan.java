/*
 * Text span that applies a DrawStyle to the paint on each draw-state update: Fill sets FILL, a
 * Stroke sets STROKE with its width, miter, join and cap, and any other style reaches
 * throwNoWhenBranchMatched.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle style;

    public StrokeStyleSpan(DrawStyle style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint == null) {
            return;
        }
        if (ObjectUtils.areEqual(this.style, Fill.INSTANCE)) {
            textPaint.setStyle(Paint.Style.FILL);
        } else if (this.style instanceof Stroke) {
            textPaint.setStyle(Paint.Style.STROKE);
            Stroke stroke = (Stroke) this.style;
            textPaint.setStrokeWidth(stroke.width);
            textPaint.setStrokeMiter(stroke.miter);
            int i = stroke.join;
            // Join and cap are int codes 0 to 2; any other value falls back to MITER or BUTT, e.g.
            // join 5 gives MITER.
            textPaint.setStrokeJoin(i == 0 ? Paint.Join.MITER : i == 1 ? Paint.Join.ROUND : i == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
            int i2 = stroke.cap;
            textPaint.setStrokeCap(i2 == 0 ? Paint.Cap.BUTT : i2 == 1 ? Paint.Cap.ROUND : i2 == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
            // Clears any path effect already on the paint so only this stroke's settings shape the
            // outline.
            textPaint.setPathEffect(null);
        } else {
            AccessibilityActionHelper.throwNoWhenBranchMatched();
        }
    }
}
