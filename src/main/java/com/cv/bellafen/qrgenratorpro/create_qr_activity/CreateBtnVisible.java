/*
 * Callbacks a host implements to switch its create action on or off.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity;

public interface CreateBtnVisible {
    void visible();

    void inVisible();
}
