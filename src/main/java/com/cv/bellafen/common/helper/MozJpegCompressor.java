/*
 * Encodes JPEGs through native mozjpeg methods. When the native call throws or yields nothing, it
 * falls back to Android's Bitmap.compress. compressBitmapToStream encodes an in-memory bitmap into
 * a caller's stream. compressFile goes from file to file, and its fallback decodes with
 * power-of-two sampling (decodeFileScaled), applies EXIF rotation, then scales the rest of the
 * way. Both first run clampOptions, which rewrites the passed JpegParams in place, and both treat
 * scale as a factor on the longest side in (0, 1]; computeScale and computeFileScale turn a
 * maximum dimension into such a factor.
 */
package com.cv.bellafen.common.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.cv.bellafen.common.exceptions.DSException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.JpegParams;
import unnamed.PdfExportUtils;

/**
 * Low-level MozJPEG compression helper.
 */
public abstract class MozJpegCompressor {

    static {
        // Runs once when the class initializes, so it comes before any call to the native methods
        // declared below.
        DocScannerUtils2.loadNativeLibs();
    }

    /**
     * Compresses a Bitmap to OutputStream using mozjpeg.
     */
    public static boolean compressBitmapToStream(Bitmap inputBitmap, JpegParams options, OutputStream os) {
        // A null bitmap is logged and reported as false without touching the stream.
        if (inputBitmap == null) {
            ErrorLogger.log(new DSException("MozJpeg Native bitmap compression failed: Bitmap is null", true));
            return false;
        }

        // Mutates the caller's options: an out-of-range scale becomes 1, and quality is held to
        // 1–100.
        clampOptions(options);

        long startTime = System.currentTimeMillis();

        Bitmap bitmapToUse = inputBitmap;
        // Bitmaps in other configs, for example RGB_565, are copied to ARGB_8888 first, and that
        // copy feeds both the native and the fallback encoders.
        if (bitmapToUse.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmapToUse = bitmapToUse.copy(Bitmap.Config.ARGB_8888, false);
        }

        //Primary method: native encoding
        Throwable nativeFailure = null;
        try {
            // Progressive mode and optimized coding are both passed as false; the scale is passed
            // through unchanged.
            byte[] compressedBytes = nativeEncodeBitmap(bitmapToUse, options.quality, false, false, options.scale);
            // A null or empty result counts as failure without an exception, so control drops to
            // the fallback with nativeFailure still null.
            if (compressedBytes != null && compressedBytes.length > 0) {
                // The try-with-resources closes the caller's stream after writing, here and in the
                // fallback, so the caller cannot write to it again after a successful return.
                try (OutputStream out = os) {
                    out.write(compressedBytes);
                    out.flush();
                }
                return true;
            }
        } catch (Throwable t) {
            nativeFailure = t;
        }

        //Report why native failed.
        if (nativeFailure != null) {
            ErrorLogger.log(new DSException("MozJpeg Native bitmap compression failed: " + getLastError(), nativeFailure, true));
        } else {
            ErrorLogger.log(new DSException("MozJpeg Native bitmap compression failed: " + getLastError(), true));
        }

        //Fallback method: scale first, then use framework JPEG compression.
        try {
            // Applies the longest-side scaling; a scale of 1 leaves the bitmap as it is.
            Bitmap scaledBitmap = scaleBitmap(bitmapToUse, options.scale);

            //buffer the JPEG in memory before writing it to the stream.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(256 * 1024);
            int quality = options.quality;
            // Bitmap.compress accepts 0 to 100; the value is held to 1–100 here as well.
            if (quality < 1) {
                quality = 1;
            } else if (quality > 100) {
                quality = 100;
            }

            boolean compressed = scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, buffer);
            if (compressed) {
                buffer.flush();
                buffer.size();
                try (OutputStream out = os) {
                    buffer.writeTo(out);
                    out.flush();
                }
                return true;
            }
        } catch (Throwable t) {
            // Any error in the fallback, including one from the stream, is logged and ends in
            // false.
            ErrorLogger.log(new DSException("MozJpeg Native bitmap (Java Fallback) compression failed: " + getLastError(), t, true));
        }

        return false;
    }

    /**
     * Returns true when the output file was written, by native code or by the fallback; in the
     * fallback the result is Bitmap.compress's return value.
     */
    public static boolean compressFile(String input, String output, JpegParams options) {
        //1) try native file → file compression first
        //2) only fallback to Bitmap if native fails.
        clampOptions(options);

        long startTime = System.currentTimeMillis();

        Throwable nativeFailure = null;
        try {
            // Native code reads input and writes output itself; a plain false with no exception
            // still leads to the fallback.
            if (nativeCompressFile(input, output, options.quality, false, false, options.scale)) {
                return true;
            }
        } catch (Throwable t) {
            nativeFailure = t;
        }

        if (nativeFailure != null) {
            ErrorLogger.log(new DSException("MozJpeg Native file compression failed: " + getLastError(), nativeFailure, true));
        } else {
            ErrorLogger.log(new DSException("MozJpeg Native file compression failed: " + getLastError(), true));
        }

        try {
            // When the native exception mentions memory, disk space or write errors, false is
            // returned without the Java retry.
            if (nativeFailure != null && !TextUtils.isEmpty(nativeFailure.getMessage())) {
                String msg = nativeFailure.getMessage().toLowerCase();
                if (msg.contains("insufficient memory") || msg.contains("out of disk") || msg.contains("out of space") || msg.contains("write error")) {
                    return false;
                }
            }

            // Bounds-only decode of the original size, needed below to work out how much scale the
            // sampled decode has left to apply.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(input, bounds);
            // A null decode, such as for a missing or unreadable file, ends in false with no
            // second log entry.
            Bitmap bitmap = decodeFileScaled(input, options.scale);
            if (bitmap == null) {
                return false;
            }

            // Rotation may swap width and height, but the scale math below uses only the longest
            // side, so it is unaffected.
            bitmap = PdfExportUtils.rotateBitmapByExif(bitmap, input);
            // The sampled decode has already made the image smaller: only the rest of the scale
            // is applied, so that the longest side ends at the original's times the scale.
            int decodedLongest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            int originalLongest = Math.max(bounds.outWidth, bounds.outHeight);
            // Example: a 4000x3000 source at scale 0.3 decodes with inSampleSize 2 to 2000x1500,
            // so remainingScale = 0.3*4000/2000 = 0.6 and the output is 1200x900. If the bounds
            // pass gave no size, options.scale is used unchanged.
            float remainingScale = originalLongest > 0 ? options.scale * originalLongest / decodedLongest : options.scale;
            Bitmap scaledBitmap = scaleBitmap(bitmap, remainingScale);

            // The output file is opened only after decoding and scaling succeed, and the finally
            // block closes it even if compress throws.
            FileOutputStream fos = new FileOutputStream(output);
            int quality = options.quality;
            if (quality < 1) {
                quality = 1;
            } else if (quality > 100) {
                quality = 100;
            }

            boolean compressed;
            try {
                compressed = scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            //reset the EXIF orientation of the output file
            try {
                // Marks the output as normally oriented; any failure here is swallowed and does
                // not change the returned value.
                ExifInterface exif = new ExifInterface(output);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                exif.saveAttributes();
            } catch (Throwable ignored) {
            }

            return compressed;
        } catch (Throwable t) {
            // Covers decode, scale, write and stream errors; the throwable itself is not attached
            // to this log entry.
            ErrorLogger.log(new DSException("MozJpeg Native file(Java Fallback) compression failed: " + getLastError(), true));
            return false;
        }
    }

    /*
     * Decodes an image file at (scale <= 1.0) with sampling to reduce peak memory.
     */

    public static Bitmap decodeFileScaled(String path, float scale) {
        // Always decodes as ARGB_8888 without dithering, whether or not sampling is used.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inDither = false;

        // Scales of 1 or more decode at full size with no bounds pass.
        if (scale >= 1.0f) {
            return BitmapFactory.decodeFile(path, opts);
        }

        //computes inSampleSize making sure decoded width/height stay >= the target size
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);

        int w = bounds.outWidth;
        int h = bounds.outHeight;
        if (w <= 0 || h <= 0) {
            // With no readable size, a full-size decode is still attempted, and its result,
            // possibly null, is returned.
            return BitmapFactory.decodeFile(path, opts);
        }

        // Target dimension after scaling
        int targetW = Math.max(1, Math.round(w * scale));
        int targetH = Math.max(1, Math.round(h * scale));

        int inSampleSize = 1;
        // Doubles the sample size while halving again would keep both sides at or above target, so
        // the decoded image is never smaller than the target. Example: 4000x3000 at 0.3 targets
        // 1200x900; size 2 (2000x1500) passes, size 4 (1000x750) fails, so 2 is used.
        while ((w / (inSampleSize * 2)) >= targetW && (h / (inSampleSize * 2)) >= targetH) {
            inSampleSize *= 2;
        }
        opts.inSampleSize = Math.max(1, inSampleSize);

        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Never throws: if the native method cannot be called, for example because the library did not
     * load, a message built from the error is returned instead.
     */
    public static String getLastError() {
        try {
            return nativeGetLastError();
        } catch (Throwable t) {
            return "Native library not loaded: " + t.getMessage();
        }
    }

    /**
     * Compute a scale factor to bring the longest side down to maxDim.
     * If image is smaller than maxDim, returns 1.0.
     */
    public static float computeScale(int width, int height, int maxDim) {
        // Zero or negative sizes, such as the -1 that BitmapFactory reports for an unreadable
        // file, mean no scaling.
        if (width <= 0 || height <= 0) return 1.0f;
        int longest = Math.max(width, height);
        if (longest <= maxDim) return 1.0f;
        // Example: 4000x3000 with maxDim 2000 gives 2000/4000 = 0.5. A non-positive maxDim makes s
        // non-positive, which the next check turns into 1.
        float s = (float) maxDim / (float) longest;
        if (s <= 0f) return 1.0f;
        if (s > 1.0f) return 1.0f;
        return s;
    }

    /**
     * Compute scale for a file by reading width/height using BitmapFactory bounds.
     * Returns 1.0 if the file does not exist or maxDim is not positive.
     */
    public static float computeFileScale(File file, int maxDim) {
        if (!file.exists() || maxDim <= 0) {
            return 1.0f;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the bounds are decoded, so no pixels are allocated.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        return computeScale(options.outWidth, options.outHeight, maxDim);
    }

    /**
     * Creates a scaled bitmap using the "scale" semantics used in this helper.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        // Only scales strictly between 0 and 1 resize; 0, negatives, 1 and above, and NaN all
        // return the same bitmap object.
        if (!(scale > 0f && scale < 1.0f)) {
            return bitmap;
        }

        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();

        int longestSrc = Math.max(srcW, srcH);
        float targetLongest = longestSrc * scale;

        // Despite its name, this is the target length of the longest side, whichever axis that is.
        int targetW = Math.max(1, Math.round(targetLongest));
        // Rounding can leave the longest side unchanged; for example, a 1-pixel side at scale 0.9
        // rounds back to 1.
        if (longestSrc <= targetW) {
            // No downscale needed.
            return bitmap;
        }

        // Example: 3000x4000 at 0.5 gives targetW 2000 and factor 0.5, so the portrait branch
        // creates a 1500x2000 bitmap.
        float factor = (float) targetW / (float) longestSrc;
        int targetH = Math.max(1, Math.round(srcH * factor));

        if (srcW >= srcH) {
            // Landscape: keep width exact.
            return Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
        } else {
            // Portrait: keep height exact.
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(srcW * factor)), targetW, true);
        }
    }

    /**
     * Changes the given object in place and returns it. A scale outside (0, 1] becomes 1, meaning
     * no resize.
     */
    public static JpegParams clampOptions(JpegParams options) {
        if (options.scale <= 0f || options.scale > 1.0f) {
            options.scale = 1.0f;
        }

        if (options.quality < 1) {
            options.quality = 1;
        }
        if (options.quality > 100) {
            options.quality = 100;
        }
        return options;
    }

    private static native byte[] nativeEncodeBitmap(Bitmap bitmap, int quality, boolean progressive, boolean optimizeCoding, float scale);

    private static native boolean nativeCompressFile(String input, String output, int quality, boolean progressive, boolean optimizeCoding, float scale);

    /**
     * Public, but getLastError wraps it so that a missing library yields a message rather than an
     * error.
     */
    public static native String nativeGetLastError();
}
