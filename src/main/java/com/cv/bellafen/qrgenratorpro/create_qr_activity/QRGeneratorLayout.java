/*
 * Each form CreateQRActivity shows implements this and returns its QRDetail.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity;

public interface QRGeneratorLayout {
    QRDetail createQr();
}
