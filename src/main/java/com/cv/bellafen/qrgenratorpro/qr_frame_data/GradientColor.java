/*
 * Holds two color strings and a GradientDirection as plain public fields; the no-argument
 * constructor leaves both colors at "#000000" and the direction at HORIZONTAL.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

public class GradientColor {

    public String gradientColorOne="#000000";
    public String gradientColorTwo = "#000000";
    public GradientDirection direction = GradientDirection.HORIZONTAL;

    public GradientColor(String gradientColorOne, String gradientColorTwo, GradientDirection direction) {
        this.gradientColorOne = gradientColorOne;
        this.gradientColorTwo = gradientColorTwo;
        this.direction = direction;
    }

    public GradientColor() {
    }
}
