/*
 * Serializable record of a picture name plus four double edge values: left, top, right and bottom.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

import java.io.Serializable;

public class Frame implements Serializable {

    public String picName;
    public double frameLeft;
    public double frameTop;
    public double frameRight;
    public double frameBottom;
}
