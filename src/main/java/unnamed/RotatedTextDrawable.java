/*
 * Shape drawable that draws text centered in its bounds, scaled about a pivot and shifted sideways
 * so it stays inside anchorRect. getClampedOffset gives that horizontal shift; draw applies it and
 * buildCornerShape uses the same value to place the chevron corner. When updateShape is set, each
 * bounds change rebuilds the shape model from that corner. The intrinsic size comes from the text
 * size, text width and padding, with minWidth and minHeight as floors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class RotatedTextDrawable extends BaseShapeDrawable implements TextSizeListener {

    public final TextHelper textHelper;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public int cornerRadius;
    public int minWidth;
    public int minHeight;
    public int horizontalPadding;
    public CharSequence text;
    public final BoundsListener listener;
    public int offsetPx;
    public final Context hostContext;
    public final Rect anchorRect = new Rect();
    public int inset;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float pivotX = 0.5f;
    public float pivotY = 0.5f;
    public float alpha = 1.0f;
    public boolean updateShape;

    /**
     * Center alignment makes the x passed to drawText the middle of the text, and the paint
     * density is taken from the screen.
     */
    public RotatedTextDrawable(Context context, int style) {
        super(context, null, 0, style);

        this.textHelper = new TextHelper(this);
        this.listener = new BoundsListener(this, 2);
        this.hostContext = context;

        TextPaint paint = (TextPaint) textHelper.paint;
        paint.density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The right edge is checked first. For anchor right 500, bounds right 490, inset 8 and
     * offsetPx 4 it gives 500-490-8-4 = -2, a shift of 2 left. For anchor left 10, bounds left 0
     * and the same inset and offset it gives 10-0-8+4 = 6. Otherwise it gives 0.
     */
    public float getClampedOffset() {
        int overlap;
        if (anchorRect.right - getBounds().right - inset - offsetPx < 0) {
            overlap = anchorRect.right - getBounds().right - inset - offsetPx;
        } else if (anchorRect.left - getBounds().left - inset + offsetPx > 0) {
            overlap = anchorRect.left - getBounds().left - inset + offsetPx;
        } else {
            return 0;
        }
        return overlap;
    }

    public OffsetPathBuilder buildCornerShape() {
        float offset = -getClampedOffset();
        // For width 100 and cornerRadius 10 the limit is (100-14.14)/2 = 42.93, so an offset of
        // -60 is clamped to -42.93.
        float maxOffsetX = (float) ((getBounds().width() - Math.sqrt(2) * cornerRadius) / 2);
        float clampedOffsetX = Math.min(Math.max(offset, -maxOffsetX), maxOffsetX);
        return new OffsetPathBuilder(new ChevronArcPath(cornerRadius), clampedOffsetX);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        float offset = getClampedOffset();
        // Shifts up by sqrt(2)*r - r; for a radius of 10 that is 4.14 px.
        float tx = (float) -(Math.sqrt(2.0) * (double) cornerRadius - cornerRadius);
        float sx = scaleX;
        float sy = scaleY;
        float px = getBounds().left + getBounds().width() * pivotX;
        float py = getBounds().top + getBounds().height() * pivotY;
        // Scaling about the pivot happens before the translation, and save and restore keep both
        // off later drawing on the canvas.
        canvas.scale(sx, sy, px, py);
        canvas.translate(offset, tx);
        super.draw(canvas);
        if (text != null) {
            Rect bounds = getBounds();
            TextPaint paint = (TextPaint) this.textHelper.paint;
            paint.getFontMetrics(fontMetrics);
            // ascent is negative, so this centers the glyphs: with ascent -20 and descent 5 the
            // baseline is centerY + 7.5, cast to int.
            int textY = (int) (bounds.centerY() - (fontMetrics.descent + fontMetrics.ascent) / 2.0F);
            TextStyler textStyler = (TextStyler) textHelper.textStyler;
            if (textStyler != null) {
                paint.drawableState = getState();
                textStyler.apply(this.hostContext, (TextPaint) this.textHelper.paint, (TextStyle) this.textHelper.textStyle);
                // The alpha is only applied when a text styler exists.
                paint.setAlpha((int) (alpha * 255.0F));
            }
            canvas.drawText(text, 0, text.length(), bounds.centerX(), textY, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        // At least the text size in pixels, or minHeight if that is larger.
        return (int) Math.max(((TextPaint) textHelper.paint).getTextSize(), minHeight);
    }

    @Override
    public int getIntrinsicWidth() {
        float textWidth = 0.0F;
        float paddingWidth = (horizontalPadding * 2);
        if (text != null) {
            textWidth = textHelper.measureText(text.toString());
        }
        // Padding on both sides plus the measured text width, or minWidth if that is larger.
        return (int) Math.max(paddingWidth + textWidth, minWidth);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The corner shape is only rebuilt when updateShape is set, so new bounds move the chevron
        // only in that case.
        if (updateShape) {
            ShapeAppearanceBuilder builder = ShapeFactory.defaultModel.toBuilder();
            builder.cornerShape = buildCornerShape();
            setShapeAppearanceModel(builder.build());
        }
    }
}
