package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * STAND-IN for OpenCV's Android bitmap bridge (org.opencv.android.Utils), whose native half needs Android's
 * bitmap library: the pixels are copied in Java between an ARGB_8888 or RGB_565 Bitmap and a Mat of
 * 8-bit RGBA (the layout OpenCV's bridge uses), gray or RGB.
 */
public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        bitmapToMat(bmp, mat, false);
    }

    public static void bitmapToMat(Bitmap bmp, Mat mat, boolean unPremultiplyAlpha) {
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        if (mat == null) throw new IllegalArgumentException("mat == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] argb = new int[w * h];
        bmp.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int a = c >>> 24;
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            if (!unPremultiplyAlpha && a != 255) {
                // OpenCV's bridge keeps the bitmap's premultiplied values unless asked to undo them.
                r = r * a / 255;
                g = g * a / 255;
                b = b * a / 255;
            }
            rgba[i * 4] = (byte) r;
            rgba[i * 4 + 1] = (byte) g;
            rgba[i * 4 + 2] = (byte) b;
            rgba[i * 4 + 3] = (byte) a;
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        matToBitmap(mat, bmp, false);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp, boolean premultiplyAlpha) {
        if (mat == null) throw new IllegalArgumentException("mat == null");
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        int channels = mat.channels();
        if (mat.rows() != h || mat.cols() != w || mat.depth() != CvType.CV_8U
                || (channels != 1 && channels != 3 && channels != 4)) {
            throw new IllegalArgumentException("Mat of " + mat.cols() + "x" + mat.rows() + " and type " + mat.type()
                    + " does not fit a bitmap of " + w + "x" + h);
        }
        Mat continuous = mat.isContinuous() ? mat : mat.clone();
        byte[] data = new byte[w * h * channels];
        continuous.get(0, 0, data);
        int[] argb = new int[w * h];
        for (int i = 0; i < argb.length; i++) {
            int r, g, b, a = 255;
            if (channels == 1) {
                r = g = b = data[i] & 0xff;
            } else {
                r = data[i * channels] & 0xff;
                g = data[i * channels + 1] & 0xff;
                b = data[i * channels + 2] & 0xff;
                if (channels == 4) a = data[i * 4 + 3] & 0xff;
            }
            if (!premultiplyAlpha && a != 255 && a != 0) {
                // The Mat's values stand as the bitmap's premultiplied memory; setPixels takes straight colours.
                r = Math.min(255, r * 255 / a);
                g = Math.min(255, g * 255 / a);
                b = Math.min(255, b * 255 / a);
            }
            argb[i] = a << 24 | r << 16 | g << 8 | b;
        }
        if (continuous != mat) continuous.release();
        bmp.setPixels(argb, 0, w, 0, 0, w, h);
    }
}
