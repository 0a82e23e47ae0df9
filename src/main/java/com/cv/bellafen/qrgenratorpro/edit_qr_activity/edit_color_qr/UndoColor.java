/*
 * Restores the foreground, background and gradient choices together when an edit is undone.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr;

import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientColor;

public interface UndoColor {
    void undoColorSelection(String fgColor, String bgColor, GradientColor gradientColor);
}
