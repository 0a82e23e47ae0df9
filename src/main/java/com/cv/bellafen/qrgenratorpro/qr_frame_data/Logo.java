/*
 * Holder for a logo path with defaults: scale 0.2, radius 20, width 10.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

public class Logo {
    public String logoPath;
    public float scale = 0.2f;
    public int borderRadius = 20;
    public int borderWidth = 10;

}
