/*
 * Restores a foreground choice: a solid color, or a gradient when the solid color is null.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr;

import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientColor;

public interface UndoForegroundColor {
    void undoForegroundColor(String solidColor, GradientColor gradientColor);
}
