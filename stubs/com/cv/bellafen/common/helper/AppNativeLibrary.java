package com.cv.bellafen.common.helper;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the app's native library (app-native-lib, behind AppNative and AppNativeProcessor),
 * whose code the app does not hold. The image filters are done here in Java on the bitmap's
 * pixels; the calls that gave ad unit ids give none (null).
 */
public final class AppNativeLibrary {

    private AppNativeLibrary() {
    }

    /** No ad unit id can be had without the native library. */
    public static String adUnitId(String context, String actionCode) {
        return null;
    }

    private static int luminance(int color) {
        return (299 * ((color >> 16) & 0xff) + 587 * ((color >> 8) & 0xff) + 114 * (color & 0xff)) / 1000;
    }

    private static int clamp(float value) {
        return value < 0f ? 0 : value > 255f ? 255 : Math.round(value);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static void store(Bitmap bitmap, int[] pixels) {
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Black and white, in place: a pixel turns black below the threshold and white from it. A
     * negative maxValue picks the threshold from the image's mean brightness, lowered as maxHue (the
     * filter strength, 0 to 1) falls; otherwise maxValue (0 to 1) is the threshold.
     */
    public static void processBitmapBW(Bitmap bitmap, float maxHue, float maxValue) {
        int[] pixels = pixels(bitmap);
        long sum = 0;
        for (int color : pixels) {
            sum += luminance(color);
        }
        float threshold = maxValue < 0f
                ? (pixels.length == 0 ? 128f : (float) sum / pixels.length) * (0.5f + 0.5f * maxHue)
                : maxValue * 255f;
        for (int i = 0; i < pixels.length; i++) {
            int alpha = pixels[i] & 0xff000000;
            pixels[i] = alpha | (luminance(pixels[i]) < threshold ? 0x000000 : 0xffffff);
        }
        store(bitmap, pixels);
    }

    /**
     * Brightness, in place: centralPixelShift (0 to 100) lifts the mid tones most, and
     * otherPixelShift (-0.3 to 2) pushes the darker and lighter tones away from the middle (a
     * negative value pulls them in).
     */
    public static void processBitmapBrightness(Bitmap bitmap, float centralPixelShift, float otherPixelShift) {
        int[] table = new int[256];
        for (int c = 0; c < 256; c++) {
            float midWeight = 1f - Math.abs(c - 128) / 128f;
            table[c] = clamp(c + centralPixelShift * midWeight + otherPixelShift * (c - 128) * (1f - midWeight));
        }
        int[] pixels = pixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            pixels[i] = (color & 0xff000000) | (table[(color >> 16) & 0xff] << 16)
                    | (table[(color >> 8) & 0xff] << 8) | table[color & 0xff];
        }
        store(bitmap, pixels);
    }

    /**
     * Whitens the paper, in place on inputBitmap: the background is taken from a blurred copy at
     * outBitmap's (smaller) size, and each pixel is divided by the background under it, so shadows and
     * paper tint go to white while ink stays. edgeDetectionSize (0 to 50) sets the blur, enhanceEdge
     * (0 or more) darkens what differs from the background, resisionByStep (0.1 to 1.5) is the
     * gamma of the result.
     */
    public static void processBitmapCleanFilter(Bitmap inputBitmap, Bitmap outBitmap, float edgeDetectionSize, float enhanceEdge, float resisionByStep) {
        int width = outBitmap.getWidth();
        int height = outBitmap.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap small = Bitmap.createScaledBitmap(inputBitmap, width, height, true);
        int[] background = boxBlur(pixels(small), width, height, Math.max(1, Math.round(edgeDetectionSize / 5f)));
        if (small != inputBitmap) {
            small.recycle();
        }
        int inWidth = inputBitmap.getWidth();
        int inHeight = inputBitmap.getHeight();
        int[] pixels = pixels(inputBitmap);
        float gamma = resisionByStep <= 0f ? 1f : resisionByStep;
        for (int y = 0; y < inHeight; y++) {
            int by = Math.min(height - 1, y * height / inHeight);
            for (int x = 0; x < inWidth; x++) {
                int bg = background[by * width + Math.min(width - 1, x * width / inWidth)];
                int color = pixels[y * inWidth + x];
                int result = color & 0xff000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float c = (color >> shift) & 0xff;
                    float b = Math.max(1, (bg >> shift) & 0xff);
                    float ratio = Math.min(1f, c / b);
                    ratio = (float) Math.pow(ratio, gamma * (1f + enhanceEdge * (1f - ratio)));
                    result |= clamp(ratio * 255f) << shift;
                }
                pixels[y * inWidth + x] = result;
            }
        }
        store(inputBitmap, pixels);
    }

    private static int[] boxBlur(int[] source, int width, int height, int radius) {
        int[] horizontal = new int[source.length];
        int[] result = new int[source.length];
        for (int pass = 0; pass < 2; pass++) {
            int[] in = pass == 0 ? source : horizontal;
            int[] out = pass == 0 ? horizontal : result;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int r = 0, g = 0, b = 0, n = 0;
                    for (int k = -radius; k <= radius; k++) {
                        int sx = pass == 0 ? Math.min(width - 1, Math.max(0, x + k)) : x;
                        int sy = pass == 0 ? y : Math.min(height - 1, Math.max(0, y + k));
                        int color = in[sy * width + sx];
                        r += (color >> 16) & 0xff;
                        g += (color >> 8) & 0xff;
                        b += color & 0xff;
                        n++;
                    }
                    out[y * width + x] = 0xff000000 | (r / n << 16) | (g / n << 8) | b / n;
                }
            }
        }
        return result;
    }

    /**
     * Vivid colours, in place: the brightness at whitePointPercentile (0.5 to 1, of all pixels) becomes
     * white, tones below blackCutoffRatio of it become black, and contrastBias (about -1 to 1)
     * steepens (positive) or flattens (negative) the tones around the middle. With
     * applyFilteringSteps (the contrast black-and-white filter) the pixels turn grey first, and
     * edgePreservation (0 to 1) keeps that share of the grey pixel.
     */
    public static void applyVividFilterProcess(Bitmap bitmap, float whitePointPercentile, float contrastBias,
                                               float blackCutoffRatio, float edgePreservation, boolean applyFilteringSteps) {
        int[] pixels = pixels(bitmap);
        if (pixels.length == 0) {
            return;
        }
        int[] histogram = new int[256];
        for (int color : pixels) {
            histogram[luminance(color)]++;
        }
        long target = (long) (Math.min(1f, Math.max(0.5f, whitePointPercentile)) * (pixels.length - 1));
        int white = 255;
        long seen = 0;
        for (int level = 0; level < 256; level++) {
            seen += histogram[level];
            if (seen > target) {
                white = Math.max(1, level);
                break;
            }
        }
        float black = Math.max(0f, blackCutoffRatio) * white;
        int[] table = new int[256];
        for (int c = 0; c < 256; c++) {
            float v = white <= black ? (c >= white ? 1f : 0f) : Math.min(1f, Math.max(0f, (c - black) / (white - black)));
            v = v + contrastBias * v * (1f - v) * (2f * v - 1f) * 2f;
            table[c] = clamp(v * 255f);
        }
        float keep = applyFilteringSteps ? Math.min(1f, Math.max(0f, edgePreservation)) : 0f;
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            if (applyFilteringSteps) {
                int grey = luminance(color);
                color = (color & 0xff000000) | (grey << 16) | (grey << 8) | grey;
            }
            int result = color & 0xff000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                int c = (color >> shift) & 0xff;
                result |= clamp(table[c] * (1f - keep) + c * keep) << shift;
            }
            pixels[i] = result;
        }
        store(bitmap, pixels);
    }

    /** Copies the bound framebuffer, which holds the texture, into destBitmap (ARGB_8888, same size). */
    public static void readPixelsFromTexture(Bitmap destBitmap, int textureId) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(destBitmap.getWidth() * destBitmap.getHeight() * 4)
                .order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, destBitmap.getWidth(), destBitmap.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();
        destBitmap.copyPixelsFromBuffer(buffer);
    }
}
