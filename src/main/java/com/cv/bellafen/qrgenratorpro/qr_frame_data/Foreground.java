/*
 * Plain holder for a foreground hex color string, null until assigned.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

public class Foreground {

    /**hex value*/
    public String color = null;

}
