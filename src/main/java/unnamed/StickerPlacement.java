package unnamed;

import android.graphics.Rect;

/**
 * Where a sticker (a TextSticker or a StickerLayer) sits in the image rect. The sticker keeps its
 * centre as fractions of the rect (anchorX/anchorY) and its size as a fraction of the rect's
 * shorter side (scale), so it stays in place when the image is shown at another size; this maps
 * those values to and from image coordinates.
 */
public final class StickerPlacement {
    public final Object sticker;
    public final Rect bounds;

    public StickerPlacement(Object sticker, Rect bounds) {
        this.sticker = sticker;
        this.bounds = bounds;
    }

    private float shortSide() {
        return Math.min(bounds.width(), bounds.height());
    }

    public float centerX() {
        double anchor = sticker instanceof TextSticker ? ((TextSticker) sticker).anchorX : ((StickerLayer) sticker).anchorX;
        return (float) (bounds.left + anchor * bounds.width());
    }

    public float centerY() {
        double anchor = sticker instanceof TextSticker ? ((TextSticker) sticker).anchorY : ((StickerLayer) sticker).anchorY;
        return (float) (bounds.top + anchor * bounds.height());
    }

    /** The sticker's size in image coordinates. */
    public float getScale() {
        double scale = sticker instanceof TextSticker ? ((TextSticker) sticker).scale : ((StickerLayer) sticker).scale;
        return (float) (scale * shortSide());
    }

    /** Moves, turns and sizes the sticker (image coordinates); an empty rect changes nothing. */
    public void update(float x, float y, float rotation, float size) {
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        double ax = (x - bounds.left) / (double) bounds.width();
        double ay = (y - bounds.top) / (double) bounds.height();
        double scale = size / shortSide();
        if (sticker instanceof TextSticker) {
            TextSticker text = (TextSticker) sticker;
            text.anchorX = ax;
            text.anchorY = ay;
            text.rotation = rotation;
            text.scale = scale;
        } else {
            StickerLayer layer = (StickerLayer) sticker;
            layer.anchorX = ax;
            layer.anchorY = ay;
            layer.rotation = rotation;
            layer.scale = scale;
            layer.positioned = true;
        }
    }

    /** As update(x, y, rotation, size), also setting a text sticker's wrap width (image coordinates). */
    public void update(float x, float y, float rotation, float size, float width) {
        update(x, y, rotation, size);
        if (sticker instanceof TextSticker && bounds.width() != 0 && bounds.height() != 0) {
            ((TextSticker) sticker).cornerRadius = width / shortSide();
        }
    }
}
