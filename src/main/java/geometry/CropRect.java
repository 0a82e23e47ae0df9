package geometry;

import android.graphics.RectF;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;

import unnamed.ScreenBounds;

/**
 * The crop frame of the editor's crop tool, in screen coordinates: a ScreenBounds that knows how
 * to move one of its handles (CropAdjustEdge) and how to keep itself valid (sides in order, at
 * least minSize wide and high when enforceMinSize is set, the fixed aspect ratio when one is set,
 * and inside a limit when one is given). CropAdjustEdge reads it through getLeft/getTop/getRight/
 * getBottom and moves it through setEdgePos.
 */
public class CropRect extends ScreenBounds {
    /** width / height to keep; 0 or less means free. */
    public double aspectRatio;
    /** Smallest width and height, used while enforceMinSize is set. */
    public float minSize;
    public boolean enforceMinSize;

    public CropRect() {
    }

    public CropRect(RectF src) {
        super(src);
    }

    /** A new frame (frames carry settings, so they are not taken from the ScreenBounds pool). */
    public static CropRect obtain() {
        return new CropRect();
    }

    /** Frames are not pooled: giving one back does nothing. */
    @Override
    public void recycle() {
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    /**
     * Moves the handle to (x, y): a corner moves its two sides, a side handle only its own side.
     * The opposite sides stay; with enforceMinSize the moved side stops minSize short of them.
     */
    public void moveEdge(CropAdjustEdge edge, float x, float y) {
        float min = enforceMinSize ? minSize : 0f;
        switch (edge) {
            case T_L:
                left = Math.min(x, right - min);
                top = Math.min(y, bottom - min);
                break;
            case T_R:
                right = Math.max(x, left + min);
                top = Math.min(y, bottom - min);
                break;
            case B_R:
                right = Math.max(x, left + min);
                bottom = Math.max(y, top + min);
                break;
            case B_L:
                left = Math.min(x, right - min);
                bottom = Math.max(y, top + min);
                break;
            case T:
                top = Math.min(y, bottom - min);
                break;
            case B:
                bottom = Math.max(y, top + min);
                break;
            case L:
                left = Math.min(x, right - min);
                break;
            case R:
                right = Math.max(x, left + min);
                break;
            default:
                break;
        }
    }

    /** The same as moveEdge (the name CropAdjustEdge.setPos uses). */
    public void setEdgePos(CropAdjustEdge edge, float x, float y) {
        moveEdge(edge, x, y);
    }

    /**
     * Puts the sides in order, grows the frame about its centre to minSize when enforceMinSize is
     * set, fits the aspect ratio when one is set, and, with a non-null limit, moves the frame into
     * the limit and cuts what still sticks out. Running it twice changes nothing more.
     */
    public void validate(RectF limit) {
        sort();
        if (enforceMinSize) {
            float cx = centerX();
            float cy = centerY();
            float w = Math.max(width(), minSize);
            float h = Math.max(height(), minSize);
            set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        if (aspectRatio > 0) {
            fitAspectRatio(aspectRatio);
        }
        if (limit != null) {
            float dx = 0f;
            float dy = 0f;
            if (left < limit.left) {
                dx = limit.left - left;
            } else if (right > limit.right) {
                dx = limit.right - right;
            }
            if (top < limit.top) {
                dy = limit.top - top;
            } else if (bottom > limit.bottom) {
                dy = limit.bottom - bottom;
            }
            offset(dx, dy);
            if (!intersect(limit)) {
                set(limit);
            }
            if (aspectRatio > 0) {
                fitAspectRatio(aspectRatio);
            }
        }
    }
}
