package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.Utils;

/**
 * A drawable that draws one icon-font glyph: Iconics' IconicsDrawable (callers use its own
 * setters: icon, color, colorRes, sizeDp, paddingDp, ...). Its size and background corner radii
 * also stand in public fields (pixels) that callers read and write directly; a written field takes
 * effect on the next measure, bitmap or draw.
 */
public class IconDrawable extends IconicsDrawable {

    /** Intrinsic width and height in px; -1 while no size is set. */
    public int widthPx = -1;
    public int heightPx = -1;
    /** Background corner radii in px; -1 while the background is off. */
    public int cornerRadiusX = -1;
    public int cornerRadiusY = -1;

    private int appliedCornerRadiusX = -1;
    private int appliedCornerRadiusY = -1;
    private float shadowRadiusPx = 0;
    private int shadowColor = 0;

    public IconDrawable(Context context) {
        super(context);
    }

    public IconDrawable(Context context, IIcon icon) {
        super(context, icon);
    }

    private int dp(int value) {
        return Utils.convertDpToPx(mContext, value);
    }

    /** The background is drawn only with corner radii set; square corners unless some are set. */
    public IconDrawable enableBackground() {
        if (cornerRadiusX < 0 || cornerRadiusY < 0) {
            roundedCornersPx(0);
        }
        return this;
    }

    /** Shadow under the glyph, centred; the view must draw in software for it to show. */
    public IconDrawable setShadowColor(int color) {
        shadowColor = color;
        shadowPx(shadowRadiusPx, 0, 0, shadowColor);
        return this;
    }

    public IconDrawable setShadowRadius(int radiusDp) {
        shadowRadiusPx = dp(radiusDp);
        shadowPx(shadowRadiusPx, 0, 0, shadowColor);
        return this;
    }

    // Iconics' chained setters, typed so that a chain started on an IconDrawable stays one.

    @Override
    public IconDrawable icon(IIcon icon) {
        super.icon(icon);
        return this;
    }

    @Override
    public IconDrawable color(int color) {
        super.color(color);
        return this;
    }

    @Override
    public IconDrawable colorRes(int colorRes) {
        super.colorRes(colorRes);
        return this;
    }

    @Override
    public IconDrawable sizeDp(int sizeDp) {
        super.sizeDp(sizeDp);
        return this;
    }

    @Override
    public IconDrawable paddingDp(int paddingDp) {
        super.paddingDp(paddingDp);
        return this;
    }

    @Override
    public IconDrawable roundedCornersDp(int radiusDp) {
        super.roundedCornersDp(radiusDp);
        return this;
    }

    @Override
    public IconDrawable backgroundColor(int color) {
        super.backgroundColor(color);
        return this;
    }

    @Override
    public IconDrawable backgroundColorRes(int colorRes) {
        super.backgroundColorRes(colorRes);
        return this;
    }

    @Override
    public IconDrawable contourWidthDp(int widthDp) {
        super.contourWidthDp(widthDp);
        return this;
    }

    @Override
    public IconDrawable contourColor(int color) {
        super.contourColor(color);
        return this;
    }

    @Override
    public IconDrawable alpha(int alpha) {
        super.alpha(alpha);
        return this;
    }

    @Override
    public IconDrawable sizePx(int size) {
        widthPx = size;
        heightPx = size;
        super.sizePx(size);
        return this;
    }

    @Override
    public IconDrawable sizePxX(int size) {
        widthPx = size;
        super.sizePxX(size);
        return this;
    }

    @Override
    public IconDrawable sizePxY(int size) {
        heightPx = size;
        super.sizePxY(size);
        return this;
    }

    @Override
    public IconDrawable roundedCornersPx(int radius) {
        roundedCornersRxPx(radius);
        roundedCornersRyPx(radius);
        return this;
    }

    @Override
    public IconDrawable roundedCornersRxPx(int radius) {
        cornerRadiusX = radius;
        appliedCornerRadiusX = radius;
        super.roundedCornersRxPx(radius);
        return this;
    }

    @Override
    public IconDrawable roundedCornersRyPx(int radius) {
        cornerRadiusY = radius;
        appliedCornerRadiusY = radius;
        super.roundedCornersRyPx(radius);
        return this;
    }

    /** Iconics turns the background on (square corners) when its color is set. */
    @Override
    public IconDrawable backgroundColor(ColorStateList colors) {
        super.backgroundColor(colors);
        if (colors != null) {
            if (cornerRadiusX == -1) {
                cornerRadiusX = appliedCornerRadiusX = 0;
            }
            if (cornerRadiusY == -1) {
                cornerRadiusY = appliedCornerRadiusY = 0;
            }
        }
        return this;
    }

    /** Hands sizes and radii written straight into the fields on to the drawing. */
    private void applyFields() {
        if (widthPx != super.getIntrinsicWidth()) {
            super.sizePxX(widthPx);
        }
        if (heightPx != super.getIntrinsicHeight()) {
            super.sizePxY(heightPx);
        }
        applyCornerRadii();
    }

    private void applyCornerRadii() {
        if (cornerRadiusX != appliedCornerRadiusX) {
            appliedCornerRadiusX = cornerRadiusX;
            super.roundedCornersRxPx(cornerRadiusX);
        }
        if (cornerRadiusY != appliedCornerRadiusY) {
            appliedCornerRadiusY = cornerRadiusY;
            super.roundedCornersRyPx(cornerRadiusY);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return widthPx;
    }

    @Override
    public int getIntrinsicHeight() {
        return heightPx;
    }

    @Override
    public Bitmap toBitmap() {
        applyFields();
        return super.toBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        applyCornerRadii();
        super.draw(canvas);
    }
}
