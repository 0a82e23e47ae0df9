/*
 * Names the eight drag handles of a crop rectangle (four corners and four side midpoints) and maps
 * each to its point on a CropRect. Each constant also links to its opposite handle and to a
 * horizontal and a vertical neighbor, so code can move between related handles without switching
 * on the constant. The static arrays group the constants for iteration.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum;

import geometry.CropRect;

public enum CropAdjustEdge {
    /**
     * Corner constants return their corner point; their opposite is the diagonal corner, the
     * horizontal neighbor shares the same top or bottom line, and the vertical neighbor shares the
     * same left or right line, e.g. T_L pairs with T_R and B_L.
     */
    T_L {
        public float[] getPos(CropRect cropRect) {
            return new float[]{cropRect.getLeft(),cropRect.getTop()};
        }
        public CropAdjustEdge opposite() {return B_R;}
        public CropAdjustEdge horizontalNeighborEdge() {return T_R;}
        public CropAdjustEdge verticalNeighborEdge() {return B_L;}
    },
    /**
     * Side constants return the midpoint of their side; T and B both give R as horizontal neighbor
     * and L as vertical, while L and R both give B and T.
     */
    T {
        public float[] getPos(CropRect cropRect) {
            return new float[]{cropRect.centerX(),cropRect.getTop()};
        }
        public CropAdjustEdge opposite() {return B;}
        public CropAdjustEdge horizontalNeighborEdge() {return R;}
        public CropAdjustEdge verticalNeighborEdge() {return L;}
    },
    L {
        public float[] getPos(CropRect cropRect) {
            return new float[]{cropRect.getLeft(),cropRect.centerY()};
        }
        public CropAdjustEdge opposite() {return R;}
        public CropAdjustEdge horizontalNeighborEdge() {return B;}
        public CropAdjustEdge verticalNeighborEdge() {return T;}
    },
    R {
        public float[] getPos(CropRect cropRect) {
            return new float[]{cropRect.getRight(),cropRect.centerY()};
        }
        public CropAdjustEdge opposite() {return L;}
        public CropAdjustEdge horizontalNeighborEdge() {return B;}
        public CropAdjustEdge verticalNeighborEdge() {return T;}
    },
    B {
        public float[] getPos(CropRect cropRect) {
            return new float[]{cropRect.centerX(),cropRect.getBottom()};
        }
        public CropAdjustEdge opposite() {return T;}
        public CropAdjustEdge horizontalNeighborEdge() {return R;}
        public CropAdjustEdge verticalNeighborEdge() {return L;}
    },
    T_R {
        public float[] getPos(CropRect cropRect) {
            return new float[]{cropRect.getRight(),cropRect.getTop()};
        }
        public CropAdjustEdge opposite() {return B_L;}
        public CropAdjustEdge horizontalNeighborEdge() {return T_L;}
        public CropAdjustEdge verticalNeighborEdge() {return B_R;}
    },
    B_R {
        public float[] getPos(CropRect cropRect) {
            return new float[]{cropRect.getRight(), cropRect.getBottom()};
        }
        public CropAdjustEdge opposite() {return T_L;}
        public CropAdjustEdge horizontalNeighborEdge() {return B_L;}
        public CropAdjustEdge verticalNeighborEdge() {return T_R;}
    },
    B_L {
        public float[] getPos(CropRect cropRect) {
            return new float[]{cropRect.getLeft(), cropRect.getBottom()};
        }
        public CropAdjustEdge opposite() {return T_R;}
        public CropAdjustEdge horizontalNeighborEdge() {return B_R;}
        public CropAdjustEdge verticalNeighborEdge() {return T_L;}
    },;

    /**
     * Corners only, in clockwise order starting at top-left.
     */
    public static final CropAdjustEdge[] EDGES = {
            T_L,
            T_R,
            B_R,
            B_L
    };

    public static final CropAdjustEdge[] SIDES = {
            T,
            L,
            R,
            B
    };

    /**
     * Corners come first, then sides, so iteration meets every corner before any side.
     */
    public static final CropAdjustEdge[] EDGES_AND_SIDES = {
            T_L,
            T_R,
            B_R,
            B_L,
            T,
            L,
            R,
            B
    };
    /**
     * All corners plus the left and right sides only, leaving out T and B.
     */
    public static final CropAdjustEdge[] EDGES_AND_HORIZONTAL_SIDES = {
            T_L,
            T_R,
            B_R,
            B_L,
            L,
            R
    };

    /**
     * Delegates to CropRect.setEdgePos with this constant, so the rectangle decides which of its
     * bounds the point moves.
     */
    public void setPos(CropRect cropRect, float x, float y) {
        cropRect.setEdgePos(this, x, y);
    }

    /**
     * Returns a new two-element array {x, y} on each call.
     */
    public abstract float[] getPos(CropRect cropRect);

    /** The handle's point on plain bounds (a sticker's or text box's outline). */
    public float[] getPos(unnamed.ScreenBounds bounds) {
        // Wraps the bounds in a new CropRect on every call, then uses the same per-constant lookup
        // as the CropRect overload.
        return getPos(new CropRect(bounds));
    }
    /**
     * Diagonal corner for a corner, the facing side for a side: T_L gives B_R, L gives R.
     */
    public abstract CropAdjustEdge opposite();
    public abstract CropAdjustEdge horizontalNeighborEdge();
    public abstract CropAdjustEdge verticalNeighborEdge();
}
