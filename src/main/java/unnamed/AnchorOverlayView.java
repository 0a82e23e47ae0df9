/*
 * Draws a dimming layer across the whole view with a clear hole over the anchor view, rendered
 * once into a cached full-size bitmap. Layout passes and anchor changes set the dirty flag, and
 * the next dispatchDraw rebuilds the bitmap from the current measured size and anchor position
 * before drawing it. Between rebuilds the cached bitmap is drawn unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import io.github.douglasjunior.androidSimpleTooltip.R;

/* AnchorOverlayView is a View that draws a translucent overlay with a hole
 * cut out around the anchor.
 *
 * shape: 1: rect, otherwise oval
 *
 */
public final class AnchorOverlayView extends View {

    /**
     * A resource id, not the alpha itself; its integer value is read at each rebuild and applied
     * as the overlay paint's alpha.
     */
    public static final int overlayAlpha = R.integer.simpletooltip_overlay_alpha;


    /**
     * Grows the hole by this many pixels on every side of the anchor.
     */
    public final float padding;


    public final int shape;

    public final int overlayColor;


    public View anchorView;

    public Bitmap overlayBitmap;

    /**
     * Starts true so that the first draw builds the bitmap.
     */
    public boolean dirty = true;

    public AnchorOverlayView(Context context, View anchorView, int shape, float padding, int overlayColor) {
        super(context);
        this.anchorView = anchorView;
        this.padding = padding;
        this.shape = shape;
        this.overlayColor = overlayColor;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size or position may have changed, so the hole baked into the cached bitmap is stale.
        dirty = true;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Rebuilds when stale or when no usable bitmap exists; with zero width or height nothing
        // is built and dirty stays true, so a later draw retries.
        if (dirty || overlayBitmap == null || overlayBitmap.isRecycled()) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            if (w > 0 && h > 0) {
                // The old bitmap is recycled before it is replaced so its pixel memory is freed at
                // once.
                if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                    overlayBitmap.recycle();
                }
                overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas = new Canvas(overlayBitmap);

                RectF overlayRect = new RectF(0, 0, w, h);
                Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                overlayPaint.setColor(overlayColor);
                overlayPaint.setAntiAlias(true);
                // setAlpha must come after setColor, because setColor replaces the paint's alpha
                // with the colour's own.
                overlayPaint.setAlpha(getResources().getInteger(overlayAlpha));
                overlayCanvas.drawRect(overlayRect, overlayPaint);

                //clear
                overlayPaint.setColor(Color.TRANSPARENT);
                // With SRC_OUT and a fully transparent source, every pixel under the shape ends
                // with zero alpha, so the shape clears the overlay instead of painting over it.
                overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

                RectF overlayAnchorViewRect = CategoryDbUtils.getRectInWindow(anchorView);
                RectF overlayTargetViewRect = CategoryDbUtils.getRectInWindow(this);
                // Gives the anchor's position relative to this view; for example, an anchor at
                // window (100,300) and an overlay at (0,80) give left 100 and top 220.
                float overlayLeft = overlayAnchorViewRect.left - overlayTargetViewRect.left;
                float overlayTop = overlayAnchorViewRect.top - overlayTargetViewRect.top;
                // The extent comes from the anchor's measured size; with width 50, height 40 and
                // padding 10, the example's hole becomes (90,210) to (160,270).
                float overlayRight = overlayLeft + anchorView.getMeasuredWidth();
                float overlayBottom = overlayTop + anchorView.getMeasuredHeight();
                RectF anchorRect = new RectF(overlayLeft - padding,
                        overlayTop - padding,
                        overlayRight + padding,
                        overlayBottom + padding);

                // Shape 1 clears a rectangle; any other value clears the oval inscribed in the
                // same padded rectangle.
                if (shape == 1) {
                    overlayCanvas.drawRect(anchorRect, overlayPaint);
                } else {
                    overlayCanvas.drawOval(anchorRect, overlayPaint);
                }

                dirty = false;
            }
        }
        // Nothing is drawn until a bitmap has been built.
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        // The hole position is baked into the cached bitmap, so this call marks it dirty and the
        // next redraw rebuilds it.
        dirty = true;
        invalidate();
    }


    @Override
    public final boolean isInEditMode() {
        return true;
    }
}
