/*
 * Lets a panel re-select a background color restored by undo.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr;

public interface UndoBackgroundColor {
    void undoBackgroundColor(String backgroundColor);
}
