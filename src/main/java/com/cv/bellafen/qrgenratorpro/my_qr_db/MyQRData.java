/*
 * Holds one row of the saved QR codes table as a mutable bean. MyQRDbHandler fills it field by
 * field from a cursor, and reads its getters when inserting a row.
 */
package com.cv.bellafen.qrgenratorpro.my_qr_db;

import unnamed.Record;

public class MyQRData implements Record {

    /**
     * The row's _id. It stays 0 until set from a query, because addMyQR returns the new id rather
     * than writing it back here.
     */
    private long qrNo;
    private String qrTypeTitle;
    private String qrContent;
    private String qrImagePath;
    /**
     * Stored in a TEXT column and read back with cursor.getLong.
     */
    private long imgCreatedTime;
    private String QRName;
    /**
     * 1 when trashed and 0 otherwise, matching the filter values used by getAllMyQR.
     */
    private int isQrTrashed;
    /**
     * Set from DocScannerUtils2.currentTimestamp() when trashed. Untrashing leaves it unchanged.
     */
    private String qrTrashedDate;


    public MyQRData() {
    }

    /**
     * Leaves qrNo, QRName, the trash flag and the trash date unset. These four values are all that
     * addMyQR writes.
     */
    public MyQRData(String qrTypeTitle, String qrContent, String qrImagePath, long imgCreatedTime) {
        this.qrTypeTitle = qrTypeTitle;
        this.qrContent = qrContent;
        this.qrImagePath = qrImagePath;
        this.imgCreatedTime = imgCreatedTime;
    }

   public long getImgCreatedTime() {
        return imgCreatedTime;
    }

    public int getIsQrTrashed() {
        return isQrTrashed;
    }

    public String getQRName() {
        return QRName;
    }

    public String getQrContent() {
        return qrContent;
    }

    public String getQrImagePath() {
        return qrImagePath;
    }

    public long getQrNo() {
        return qrNo;
    }

    public String getQrTrashedDate() {
        return qrTrashedDate;
    }

    public String getQrTypeTitle() {
        return qrTypeTitle;
    }

    public void setImgCreatedTime(long imgCreatedTime) {
        this.imgCreatedTime = imgCreatedTime;
    }

    public void setIsQrTrashed(int isQrTrashed) {
        this.isQrTrashed = isQrTrashed;
    }

    public void setQRName(String QRName) {
        this.QRName = QRName;
    }

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }

    public void setQrImagePath(String qrImagePath) {
        this.qrImagePath = qrImagePath;
    }

    public void setQrNo(long qrNo) {
        this.qrNo = qrNo;
    }

    public void setQrTrashedDate(String qrTrashedDate) {
        this.qrTrashedDate = qrTrashedDate;
    }

    public void setQrTypeTitle(String qrTypeTitle) {
        this.qrTypeTitle = qrTypeTitle;
    }
}
