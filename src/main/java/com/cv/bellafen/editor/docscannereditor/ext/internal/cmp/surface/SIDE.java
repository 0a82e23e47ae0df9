package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.surface;

import android.graphics.Rect;

/** A side of the image that the crop frame is clamped to (was CropRotateSurface.SIDE). */
public enum SIDE {
    TOP {
        @Override
        boolean isOverLimit(float[] pts, Rect limit) {
            return pts[1] < limit.top;
        }

        @Override
        void setLimit(float[] pts, Rect limit) {
            // X must be found before pts[1] is overwritten, because interpolateX reads pts[1]
            // as the start of the line. Reversed, the point would not move along the line at
            // all.
            pts[0] = interpolateX(pts, limit.top);
            pts[1] = limit.top;
        }

    },
    BOTTOM {
        @Override
        boolean isOverLimit(float[] pts, Rect limit) {
            return pts[1] > limit.bottom;
        }

        @Override
        void setLimit(float[] pts, Rect limit) {
            pts[0] = interpolateX(pts, limit.bottom);
            pts[1] = limit.bottom;
        }
    },
    LEFT {
        @Override
        boolean isOverLimit(float[] pts, Rect limit) {
            return pts[0] < limit.left;
        }

        @Override
        void setLimit(float[] pts, Rect limit) {
            pts[1] = interpolateY(pts, limit.left);
            // Y must be found before pts[0] is overwritten, because interpolateY reads pts[0]
            // as the start of the line.
            pts[0] = limit.left;
        }
    },
    RIGHT {
        @Override
        boolean isOverLimit(float[] pts, Rect limit) {
            return pts[0] > limit.right;
        }

        @Override
        void setLimit(float[] pts, Rect limit) {
            pts[1] = interpolateY(pts, limit.right);
            pts[0] = limit.right;
        }
    };

    /**
     * Answers whether the value is over a limit.
     */
    abstract boolean isOverLimit(float[] pts, Rect limit);

    /**
     * Changes the value to equal a limit.
     */
    abstract void setLimit(float[] pts, Rect limit);

    /**
     * Interpolates the value of a point's x coordinate between
     * two points given the y coordinate.
     */
    public static float interpolateX(float[] linePoints, float yPosition) {
        final float x0 = linePoints[0];
        final float y0 = linePoints[1];
        final float x1 = linePoints[2];
        final float y1 = linePoints[3];
        // Example: the line (0,0)-(10,20) at y = 5 gives x = 2.5. A horizontal line (y1 == y0)
        // divides by zero and yields NaN or infinity, which callers filter with isFiniteValue.
        return x0 + (yPosition - y0) / (y1 - y0) * (x1 - x0);
    }

    /**
     * Interpolates the value of a point's y coordinate between
     * two points given the x coordinate.
     */
    public static float interpolateY(float[] linePoints, float xPosition) {
        final float x0 = linePoints[0];
        final float y0 = linePoints[1];
        final float x1 = linePoints[2];
        final float y1 = linePoints[3];
        // Example: the line (0,0)-(20,10) at x = 5 gives y = 2.5. A vertical line (x1 == x0)
        // yields NaN or infinity.
        return y0 + (xPosition - x0) / (x1 - x0) * (y1 - y0);
    }
}
