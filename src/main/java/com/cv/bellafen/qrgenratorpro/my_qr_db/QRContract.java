/*
 * MyQRDbHandler's CREATE TABLE, upgrade, queries and row mapping all use these names. Changing a
 * value changes the stored column name, so existing databases would no longer match.
 */
package com.cv.bellafen.qrgenratorpro.my_qr_db;

/*
 * Table and column names of the saved QR codes table.
 */
public class QRContract {
    public static final String TABLE_NAME = "MyQRCodes";

    public static class Columns {
        public static final String _ID = "_id";
        public static final String QR_TYPE_TITLE = "QR_TYPE_TITLE";
        public static final String QR_CONTENT = "QR_CONTENT";
        public static final String QR_IMAGE_PATH = "QR_IMAGE_PATH";
        public static final String QR_CREATED_TIME = "QR_CREATED_TIME";
        public static final String QR_NAME = "QR_NAME";
        public static final String QR_TRASHED_DATE = "QR_TRASHED_DATE";
        public static final String QR_IS_TRASHED = "QR_IS_TRASHED";

        /**
         * The private constructor means Columns only holds constants.
         */
        private Columns() {
        }
    }

}
