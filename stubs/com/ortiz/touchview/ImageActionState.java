package com.ortiz.touchview;

/**
 * Stand-in (the TouchImageView library is not served by any registry): what the zoomable view's
 * touch handling is doing at the moment.
 */
public enum ImageActionState {
    NONE, DRAG, ZOOM, FLING
}
