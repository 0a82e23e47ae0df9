/*
 * Mutable holder for a background hex color, white by default, and corner radius.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

public class Background {

    /**hex value*/
    public String color = "#FFFFFF";

    public double borderRadius = 0;

}
