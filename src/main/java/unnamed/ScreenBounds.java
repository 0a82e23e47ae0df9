package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayDeque;

/**
 * A rectangle in screen or image coordinates (a RectF) that drawing code takes from a small pool
 * with obtain() and gives back with recycle(), so that per-frame work allocates nothing.
 */
public class ScreenBounds extends RectF {

    private static final int POOL_LIMIT = 64;
    private static final ArrayDeque<ScreenBounds> POOL = new ArrayDeque<>();

    public ScreenBounds() {
    }

    public ScreenBounds(RectF src) {
        super(src);
    }

    public ScreenBounds(Rect src) {
        super(src);
    }

    /** An empty rectangle from the pool. */
    public static ScreenBounds obtain() {
        ScreenBounds bounds;
        synchronized (POOL) {
            bounds = POOL.poll();
        }
        if (bounds == null) {
            return new ScreenBounds();
        }
        bounds.setEmpty();
        return bounds;
    }

    public static ScreenBounds obtain(float left, float top, float right, float bottom) {
        ScreenBounds bounds = obtain();
        bounds.set(left, top, right, bottom);
        return bounds;
    }

    /** Gives the rectangle back to the pool; the caller must not use it afterwards. */
    public void recycle() {
        synchronized (POOL) {
            if (POOL.size() < POOL_LIMIT && !POOL.contains(this)) {
                POOL.push(this);
            }
        }
    }

    /** Grows every side outwards by the distance (shrinks for a negative one). */
    public void expand(float distance) {
        inset(-distance, -distance);
    }

    /** Multiplies every coordinate by the factor. */
    public void scaleBy(float factor) {
        left *= factor;
        top *= factor;
        right *= factor;
        bottom *= factor;
    }

    /** The integer rectangle of the rounded coordinates. */
    public Rect toRect() {
        Rect rect = new Rect();
        round(rect);
        return rect;
    }

    /** Writes the corners clockwise from top left (x, y pairs) into the first 8 places of points. */
    public float[] fillCorners(float[] points) {
        points[0] = left;
        points[1] = top;
        points[2] = right;
        points[3] = top;
        points[4] = right;
        points[5] = bottom;
        points[6] = left;
        points[7] = bottom;
        return points;
    }

    /** Shrinks the width or the height, about the centre, so that width / height equals the ratio. */
    public void fitAspectRatio(double ratio) {
        if (ratio <= 0 || width() <= 0 || height() <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float w = width();
        float h = height();
        if (w / h > ratio) {
            w = (float) (h * ratio);
        } else {
            h = (float) (w / ratio);
        }
        set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }
}
