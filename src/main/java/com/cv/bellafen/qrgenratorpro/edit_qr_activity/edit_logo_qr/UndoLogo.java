/*
 * Callback that re-highlights the logo row whose asset path equals the given one, or else the
 * no-logo row.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_logo_qr;

public interface UndoLogo {
    void undoLogoSelection(String logoImgPath);
}
