/*
 * Four gradient directions: horizontal, vertical and both diagonals; every Java enum is
 * serializable anyway.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

import java.io.Serializable;

public enum GradientDirection implements Serializable {
    HORIZONTAL,
    VERTICAL,
    LEFT_TOP_TO_RIGHT_BOTTOM,
    LEFT_BOTTOM_TO_RIGHT_TOP
}
