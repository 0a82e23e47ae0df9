/*
 * Callbacks that restyle a QR code: gradient, foreground and background colors, logo, logo text,
 * eye template and dots. The color panels here call the color methods on the editing activity.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity;

import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientColor;

public interface EditQrCode {
    void customizeGradientColor(GradientColor gradientColor);
    void customizeQRCodeForegroundColor(String color);
    void customizeQRCodeBackgroundColor(String color);
    void customizedQRLogo(String uri);
    void customizeLogoText(String text,String alignment);
    void customizeQRCodeTemplate(String eyePath);
    void customizedQRDots(boolean dotsEnable,boolean clickEnable,float value);
}
