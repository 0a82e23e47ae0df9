/*
 * Empty marker type, so any option panel can be held as one type.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity;

public interface EditQrOptions {
}
