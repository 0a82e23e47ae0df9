package com.ortiz.touchview;

/**
 * Stand-in (the TouchImageView library is not served by any registry): the image point kept in
 * place when the view's size changes; saved in a Bundle, hence an enum (Serializable).
 */
public enum FixedPixel {
    CENTER, TOP_LEFT, BOTTOM_RIGHT
}
