/*
 * Holder for a text string and its hex color, black by default.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

public class Text {
    public String text;
    public String textColor = "#000000";

}
