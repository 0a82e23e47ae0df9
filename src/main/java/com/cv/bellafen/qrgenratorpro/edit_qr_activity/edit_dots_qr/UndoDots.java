/*
 * Callback that re-highlights the dot style matching the given circle, rounded-rectangle and scale
 * values.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_dots_qr;

public interface UndoDots {
    void undoDotsSelection(boolean circle, boolean roundRect, float scale);
}
