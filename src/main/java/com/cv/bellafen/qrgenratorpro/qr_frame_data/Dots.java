/*
 * Plain holder for a single dots path string, null until assigned.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

public class Dots  {
    public String dotsPath = null;

}
