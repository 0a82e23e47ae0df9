package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum;

/**
 * What the crop/rotate surface's gesture is doing now; CropRotateSurface reads it to decide which
 * touch handling and redraws apply.
 */
public enum CropMode {
    IDLE,
    CROP,
    ADJUSTING,
    PANNING,
    ZOOMING,
    ROTATING,
    SKEWING,
    WARPING,
    FLIPPING,
    LOCKED
}
