/*
 * Carries one generated result: the encoded data, the kind's title and the content.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity;

public class QRDetail {
    String qrData;
    String qrTypeTitle;
    String qrContent;

    public QRDetail(String qrData, String qrTypeTitle, String qrContent) {
        this.qrData = qrData;
        this.qrTypeTitle = qrTypeTitle;
        this.qrContent = qrContent;
    }
}
