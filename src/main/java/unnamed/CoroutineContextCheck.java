/*
 * Static helpers for a document-scanner app, grouped around a few shared resources. Page OCR
 * results are saved to the local database as JSON by saveOcrResult. drawOcrTextOverPdf reads that
 * JSON back through the image id parsed from the file name, reuses it when the page's aspect ratio
 * still matches, and otherwise runs OCR again through runOcrForFile. It then writes each word as
 * text positioned over the page image in a PDF. Other helpers rotate JPEG files under fileLock,
 * format and write log lines under logLock, read an asset descriptor into a UTF-8 string within a
 * byte limit, time the premium dialog from a stored preference date, and do bit-level number
 * parsing and packing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.SQLException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.compose.foundation.gestures.Orientation;
import androidx.javascriptengine.common.LengthLimitExceededException;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.PremiumDialogModal;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.COLUMN_OCR_MODE;
import com.cv.bellafen.common.enums.OCREngine;
import com.cv.bellafen.common.helper.MozJpegCompressor;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshWebView;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.chromium.net.impl.CronetLogger;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract with only static members, so it is used as a holder of functions and cannot be
 * instantiated directly.
 */
public abstract class CoroutineContextCheck {
    /**
     * Held by rotateImageFile for its whole run, so rotations through this class never interleave
     * their temp-file copies.
     */
    public static final Object fileLock = new Object();
    /**
     * Held by every log helper while formatting and writing. formatLogMessage takes it again on
     * the same thread, which Java monitors allow because they are reentrant.
     */
    public static final Object logLock = new Object();

    public static final Object optionalOrDefault(Optional optional, Object defaultValue) {
        // getClass() only forces a dereference, so a null Optional throws NullPointerException.
        // The default is returned only for an empty Optional and may itself be null.
        optional.getClass();
        return optional.isPresent() ? optional.get() : defaultValue;
    }

    public static final Object optionalOrNull(Optional optional) {
        // Same null check as optionalOrDefault; an empty Optional yields null.
        optional.getClass();
        return optional.orElse(null);
    }

    public static final long doubleToPackedFloat(double value) {
        // The double is narrowed to float before packing, so precision beyond float is lost.
        return packFloatBits(4294967296L, (float) value);
    }

    public static final long intToPackedFloat(int value) {
        // The int widens to float, so large values can round; for example 16777217 packs as
        // 16777216.0f.
        return packFloatBits(4294967296L, value);
    }

    public static PointF rotatedPointSize(com.lowagie.text.Image nestedElement) {
        float width = nestedElement.getWidth();
        float height = nestedElement.getHeight();
        // Reduces the rotation into the range 0 to 2π; fmod keeps the sign of a negative angle, so
        // the next step adds one turn.
        float rotation = (nestedElement.getImageRotation() - 0.0f) % 6.2831855f;
        if (rotation < 0.0f) {
            rotation += 6.2831855f;
        }
        // Degrees are truncated, not rounded. A quarter turn given as float π/2 converts to about
        // 90.0000025 and becomes 90, but any angle just under 90 becomes 89 and does not swap
        // width and height.
        int degrees = (int) Math.toDegrees(rotation);
        if (degrees == 90 || degrees == 270) {
            float swap = height;
            height = width;
            width = swap;
        }
        return new PointF(width, height);
    }

    public static void logInfo(String tag, String msg) {
        synchronized (logLock) {
            // Passes a null throwable, so only the message is logged, with no stack trace.
            Log.i(tag, formatLogMessage(msg, null));
        }
    }

    public static boolean isDigitChar(char c) {
        // Subtraction in char arithmetic wraps, so characters below '0' become large values; for
        // example '/' gives 65535. One unsigned comparison therefore checks both ends of '0'..'9'.
        return (char) (c - '0') < 10;
    }

    public static boolean isNormalValue(double value) {
        // Math.getExponent returns 1024 only for NaN and infinities, so this is true for every
        // finite value, zeros and subnormals included.
        return Math.getExponent(value) <= 1023;
    }

    public static boolean isPdfSearchEnabled() {
        // When the user has not set the preference, the default comes from a boolean resource, so
        // builds can differ in the initial state.
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("ENABLE_PDF_SEARCH_TEXT_KEY", ModuleAppConfig.instance.getResources().getBoolean(R.bool.search_pdf_visibility_dv));
    }

    public static final long packFloatBits(long unitType, float value) {
        // Puts the float's raw 32 bits in the low half and ORs the unit bits into the high half.
        // For example, 1.0f has raw bits 0x3F800000 and, with the unit 4294967296L, packs to
        // 0x13F800000.
        long packed = unitType | (Float.floatToRawIntBits(value) & 4294967295L);
        TextUnitType[] unitTypes = TextUnit.UNIT_TYPES;
        return packed;
    }

    public static final byte[] readAllBytes(InputStream inputStream) throws IOException {
        // available() is only a size hint; the buffer starts at least 8192 bytes and grows as
        // copyStream writes more.
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    public static String readAssetAsString(
            AssetFileDescriptor assetFileDescriptor, int limit, boolean truncate)
            throws LengthLimitExceededException, IOException {
        byte[] bytes;
        try {
            // Runs first, so only a descriptor with a known, non-negative length and offset
            // reaches the size logic.
            validateAssetDescriptor(assetFileDescriptor);
            int length = (int) assetFileDescriptor.getLength();
            // Too long without truncate throws. Too long with truncate keeps limit as the byte
            // count. Otherwise limit shrinks to the real length, so the array is never larger than
            // needed.
            if (assetFileDescriptor.getLength() > limit) {
                if (!truncate) {
                    throw new LengthLimitExceededException(
                            "AssetFileDescriptor.getLength() should be <= " + limit);
                }
            } else {
                limit = length;
            }
            bytes = new byte[limit];
            ParcelFileDescriptor parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor();
            try {
                InputStream fileInputStream =
                        new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                int offset = 0;
                // read may return fewer bytes than asked, so the loop keeps filling from offset
                // until limit bytes arrive or the stream reports end with -1.
                while (offset < limit) {
                    int read = fileInputStream.read(bytes, offset, limit - offset);
                    if (read < 0) {
                        break;
                    }
                    offset += read;
                }
                // A short file, one that ends before limit bytes, is an error rather than a
                // shorter string.
                if (offset != limit) {
                    throw new IOException(
                            "Couldn't read " + limit + " bytes from the AssetFileDescriptor");
                }
            } catch (Throwable th) {
                // On any failure the parcel descriptor is closed first, and a close error is
                // attached as suppressed so the original error is what the caller sees.
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
            // On success it is closed here instead, and the finally block still closes the asset
            // descriptor in every case.
            parcelFileDescriptor.close();
        } finally {
            assetFileDescriptor.close();
        }
        // When truncating, find the last UTF-8 lead byte and drop it and its continuation bytes
        // only if that character is incomplete.
        if (truncate && limit > 0) {
            // Example: five bytes 'a','b',0xE2,0x82 and one more byte that is not a continuation
            // byte. The scan stops at that last byte, which is treated as a 1-byte sequence, so
            // nothing is cut. If instead the fifth byte is 0x82 continuing the E2 sequence, and
            // the file was cut after it, the scan walks back to 0xE2 at index 2; a 3-byte sequence
            // then fits, so nothing is cut.
            int lead = limit - 1;
            // Bytes are signed, so a continuation byte 10xxxxxx is in -128..-65 and masking off
            // its low six bits leaves exactly -128. The scan stops at index 0 even if that byte is
            // a continuation.
            while (lead > 0 && (bytes[lead] & ~0x3f) == -128) {
                lead--;
            }
            int leadByte = bytes[lead] & 0xff;
            int seqLen = leadByte >= 0xf0 ? 4 : leadByte >= 0xe0 ? 3 : leadByte >= 0xc0 ? 2 : 1;
            // Example: limit 4 with bytes 'a','b',0xE2,0x82. The lead byte is at index 2 with a
            // sequence length of 3, and 2+3 > 4, so limit becomes 2 and the string is "ab".
            if (lead + seqLen > limit) {
                limit = lead;
            }
        }
        return new String(bytes, 0, limit, StandardCharsets.UTF_8);
    }

    public static void rotateImageFile(File file) {
        synchronized (fileLock) {
            File tempFile = null;
            // A missing file is skipped with no error, and the finally block is not reached in
            // that case.
            if (file.exists()) {
                try {
                    // Writes to a uniquely named file in the cache directory first, so the
                    // original is only replaced by a complete, non-empty rotated copy.
                    tempFile =
                            new File(
                                    ScannerDirectories.getCachePath(ModuleAppConfig.instance),
                                    "rotation_temp_"
                                            + DocScannerUtils2.uniqueId()
                                            + "_"
                                            + file.getName());
                    rotateJpegFile(file.getPath(), tempFile.getPath());
                    // An empty or missing temp file means decoding or writing failed, and the
                    // original file stays unchanged.
                    if (tempFile.exists() && tempFile.length() > 0) {
                        DocScannerUtils2.copyFile(tempFile, file);
                    }
                } finally {
                    // Runs even when rotating or copying throws, so temp files do not pile up in
                    // the cache.
                    ActivityUtils.deleteQuietly(tempFile);
                }
            }
        }
    }

    /**
     * A file that cannot be decoded is left alone with no output, and a failed compress or write
     * deletes the output. rotateImageFile's length check guards against both. The quality
     * expression always gives 90.
     */
    public static void rotateJpegFile(String inputPath, String outputPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Forces full-colour pixels and no density scaling, so the bitmap keeps the file's exact
        // pixel size before rotation.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = false;
        Bitmap originalBitmap = BitmapFactory.decodeFile(inputPath, options);
        if (originalBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Positive degrees in Android's y-down coordinates turn the image clockwise, and width and
        // height swap in the result.
        matrix.postRotate(90.0f);
        // The filter flag smooths pixels during the transform.
        Bitmap rotatedBitmap =
                Bitmap.createBitmap(
                        originalBitmap,
                        0,
                        0,
                        originalBitmap.getWidth(),
                        originalBitmap.getHeight(),
                        matrix,
                        true);
        try {
            try (FileOutputStream outputStream = new FileOutputStream(outputPath)) {
                if (!rotatedBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        Math.max(1, Math.min(90, 100)),
                        outputStream)) {
                    throw new IOException("JPEG compress failed");
                }
                outputStream.flush();
            }
        } catch (IOException ignored) {
            new File(outputPath).delete();
        } finally {
            // The identity check keeps the same bitmap from being recycled twice.
            if (rotatedBitmap != originalBitmap) {
                originalBitmap.recycle();
            }
            rotatedBitmap.recycle();
        }
    }

    public static void compressBitmapMozJpeg(
            Bitmap bitmap, FileOutputStream outputStream) {
        ImageSettings.getThumbnailQuality();
        // The quality is read from the thumbnail setting and handed to the MozJpeg encoder through
        // JpegParams.
        int quality = ImageSettings.getThumbnailQuality();
        JpegParams jpegParams = new JpegParams();
        jpegParams.quality = quality;
        MozJpegCompressor.compressBitmapToStream(bitmap, jpegParams, outputStream);
    }

    public static void saveOcrResult(
            long imageId,
            long folderId,
            NumberFormats numberFormats,
            boolean useRecognizedText) {
        String ocrText;
        try {
            JSONArray ocrArray = new JSONArray();
            // texts and rects are parallel lists, and entry i pairs text i with rect i, so rects
            // must hold at least as many items as texts.
            for (int i = 0; i < numberFormats.texts.size(); i++) {
                JSONObject entry = new JSONObject();
                DecimalFormat ratioFormat = NumberFormats.RATIO_FORMAT;
                // The keys written here are the ones drawOcrTextOverPdf reads back, so they must
                // change together.
                entry.put("O_T", numberFormats.texts.get(i));
                entry.put("R_T", ((Rect) numberFormats.rects.get(i)).top);
                entry.put("R_B", ((Rect) numberFormats.rects.get(i)).bottom);
                entry.put("R_L", ((Rect) numberFormats.rects.get(i)).left);
                entry.put("R_R", ((Rect) numberFormats.rects.get(i)).right);
                ocrArray.put(entry);
            }
            JSONObject root = new JSONObject();
            DecimalFormat ratioFormat = NumberFormats.RATIO_FORMAT;
            root.put("HAS_OCR_DONE", true);
            // The OCR bitmap's size is stored with the boxes so a later reader can tell whether
            // the page's aspect ratio still matches.
            root.put("B_W", numberFormats.bitmapWidth);
            root.put("B_H", numberFormats.bitmapHeight);
            root.put("REFRESH_OCR_TEXT_KEY", "1");
            root.put("OCR_DATA", ocrArray);
            // When the recognized text is not forced, plain text already stored for the image is
            // kept, and the new text is used only if none exists.
            if (!useRecognizedText) {
                ocrText =
                        LocalDatabase.getInstance()
                                .getOcrText(
                                        imageId, "image_ocr_text");
                if (TextUtils.isEmpty(ocrText)) {
                    ocrText = numberFormats.text;
                }
            } else {
                ocrText = numberFormats.text;
            }
            SQLiteOpenHelper helper = LocalDatabase.getInstance();
            String json = root.toString();
            // Writes are serialized on the shared database helper. An image id of 0 skips the row,
            // but the refresh event is still posted.
            synchronized (helper) {
                if (imageId != 0L) {
                    ContentValues values = new ContentValues();
                    values.put("ocr_image_id", Long.valueOf(imageId));
                    values.put("ocr_folder_id", Long.valueOf(folderId));
                    values.put("image_ocr_text", ocrText);
                    values.put("image_ocr_json_text", json);
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row clashing
                    // on a unique constraint is replaced instead of failing.
                    helper.getWritableDatabase().insertWithOnConflict("LOCAL_OCR_DATA_TABLE", null, values, 5);
                }
            }
            // Sticky: the page viewer, stopped behind the OCR screen, takes it when it starts again.
            EventBus.getDefault().postSticky(new UtilBusEvent.RefreshWebView());
        } catch (Throwable throwable) {
            // Every failure, including checked JSONException, is rethrown unchanged to the caller
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static boolean hasAnalyticsFlag(Intent intent) {
        // Intents with the direct-boot messaging action are excluded before any extras are read.
        if (intent == null
                || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }
        // Only an extra whose string value is exactly "1" counts; a missing or other value gives
        // false.
        return "1".equals(extras.getString("google.c.a.e"));
    }

    public static String formatLogMessage(String msg, Throwable throwable) {
        String details = null;
        if (throwable != null) {
            synchronized (logLock) {
                Throwable current = throwable;
                while (true) {
                    // Walks the cause chain. If any cause is an UnknownHostException, a short note
                    // replaces the full stack trace.
                    if (current != null) {
                        if (current instanceof UnknownHostException) {
                            details = "UnknownHostException (no network)";
                            break;
                        }
                        current = current.getCause();
                    } else {
                        // Runs only after the whole chain is walked without a match; tabs become
                        // four spaces so the indentation below lines up.
                        details = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    }
                }
            }
        }
        // Example: message "Failed" with details "a\nb" gives "Failed\n  a\n  b\n". With no
        // throwable the message is returned unchanged.
        if (!TextUtils.isEmpty(details)) {
            return new StringBuilder(msg).append("\n  ")
                    .append(details.replace("\n", "\n  "))
                    .append('\n')
                    .toString();
        }
        return msg;
    }

    public static int hashMix(int hash) {
        // Multiplies, rotates left by 15 and multiplies again, keeping the low 32 bits, so hash
        // codes that differ only slightly spread across all bits.
        return (int)
                (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    public static int hashCodeOf(Object value) {
        // A null value hashes as hashMix(0), which is 0.
        return hashMix(value == null ? 0 : value.hashCode());
    }

    public static final void throwSqlError(int code, String message) {
        String prefix = "Error code: " + code;
        // For example, code 19 with message "constraint" gives "Error code: 19, message:
        // constraint". String.concat throws NullPointerException if the message is null.
        throw new SQLException(prefix + ", message: ".concat(message));
    }

    /**
     * Reads the eight chars at offset..offset+7, so the caller must ensure offset + 7 is within charSequence.
     * Returns -1 if any of them is not '0'..'9'; otherwise the value is between 0 and 99999999,
     * which always fits in an int.
     */
    public static int parseEightDigits(int offset, CharSequence charSequence) {
        // Packs four UTF-16 chars per long, one per 16-bit lane, and checks all lanes are '0'..'9'.
        long high =
                charSequence.charAt(offset)
                        | (long) charSequence.charAt(offset + 1) << 16
                        | (long) charSequence.charAt(offset + 2) << 32
                        | (long) charSequence.charAt(offset + 3) << 48;
        // Builds the second four-char half the same way, with char offset+7 placed in the top lane
        // on the next line.
        long lowPart =
                charSequence.charAt(offset + 4)
                        | (long) charSequence.charAt(offset + 5) << 16
                        | (long) charSequence.charAt(offset + 6) << 32;
        long low = (long) charSequence.charAt(offset + 7) << 48 | lowPart;
        long highDigits = high - 13511005043687472L;
        long lowDigits = low - 13511005043687472L;
        if (((low + 19703549022044230L | lowDigits | (high + 19703549022044230L | highDigits)) & ~0x7f007f007f007fL) != 0L) {
            return -1;
        }
        // Joins the two four-char halves as first * 10000 + second, with the char at offset most
        // significant. For example, "12345678" gives 1234 * 10000 + 5678.
        return (int) (highDigits * 281475406208040961L >>> 48) * 10000
                + (int) (lowDigits * 281475406208040961L >>> 48);
    }

    public static void validateAssetDescriptor(
            AssetFileDescriptor assetFileDescriptor) {
        // -1 marks an unknown length. The checks pass only when the start offset is non-negative,
        // the length and declared length are not negative other than -1, and the length is known.
        // Unknown length with a non-zero offset gets its own message.
        if (assetFileDescriptor.getStartOffset() < 0) {
            CoroutineErrors.throwIllegalArgumentMessage(
                    "AssetFileDescriptor offset should be >= 0");
            return;
        }
        if (assetFileDescriptor.getLength() != -1
                && assetFileDescriptor.getLength() < 0) {
            CoroutineErrors.throwIllegalArgumentMessage(
                    "AssetFileDescriptor should have valid length");
        } else if (assetFileDescriptor.getDeclaredLength() != -1
                && assetFileDescriptor.getDeclaredLength() < 0) {
            CoroutineErrors.throwIllegalArgumentMessage(
                    "AssetFileDescriptor should have valid declared length");
        } else if (assetFileDescriptor.getLength() == -1
                && assetFileDescriptor.getStartOffset() != 0) {
            AccessibilityActionHelper.throwUnsupported(
                    "AssetFileDescriptor offset should be 0 for unknown length");
        } else if (assetFileDescriptor.getLength() == -1) {
            AccessibilityActionHelper.throwUnsupported(
                    "AssetFileDescriptor should have known length");
        }
    }

    public static long decodeEightDigitsLong(long packed) {
        // Decodes four hex chars packed in 16-bit lanes; returns -1 if any lane is not a hex digit.
        long shifted = packed - 13511005043687472L;
        long letterMask = packed - -9207186978729525190L & 0x8000800080008000L;
        if (letterMask != (packed - -9196209287131529119L & 0x8000800080008000L & (0x7fff7fff7fff7fffL ^ shifted) + 15481359945891895L)) {
            return -1L;
        }
        // Widens each set lane-top bit into a full 16-bit lane mask. Shifting right by 15 moves
        // bits 15, 31, 47 and 63 to the bottom of their lanes, and multiplying by 65535 fills each
        // lane without carrying into the next.
        long letterLanes = (letterMask >>> 15) * 65535L;
        long nibbles = ~letterLanes & shifted | shifted - (letterLanes & 0x27002700270027L);
        long merged = nibbles | nibbles >>> 12;
        // Folds the four nibbles into 16 bits, with the lowest lane as the least significant
        // nibble. Lanes at bits 0, 16, 32 and 48 end up at bits 0, 4, 8 and 12.
        return (merged | merged >>> 24) & 0xffffL;
    }

    public static int parseNonNegativeInt(CharSequence str, int start, int end) {
        int value = 0;
        boolean allDigits = true;
        // Keeps accumulating after a non-digit but returns -1 at the end. An empty range, where
        // start equals end, returns 0.
        for (int i = start; i < end; i++) {
            char ch = str.charAt(i);
            allDigits &= isDigitChar(ch);
            value = value * 10 + (ch - '0');
        }
        return allDigits ? value : -1;
    }

    public static void logWarning(String tag, String msg) {
        synchronized (logLock) {
            Log.w(tag, formatLogMessage(msg, null));
        }
    }

    public static boolean shouldShowPremiumDialog(long shownCount) {
        long currentTimeMillis;
        long lastDialogDate =
                ModuleAppConfig.instance
                        .getPreferenceHelper()
                        .prefs
                        .getLong("LAST_PREMIUM_REQUEST_DIALOG_SHOW_DATE_KEY", 0L);
        // First run only: with no stored date and nothing shown yet, the date is set six days back
        // and no dialog is shown. The seven-day gap for a count under 5 then lets the first dialog
        // appear about one day later.
        if (lastDialogDate == 0 && shownCount == 0) {
            currentTimeMillis =
                    System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6L);
            ModuleAppConfig.instance
                    .getPreferenceHelper()
                    .putLong("LAST_PREMIUM_REQUEST_DIALOG_SHOW_DATE_KEY", currentTimeMillis);
            return false;
        }
        currentTimeMillis = System.currentTimeMillis();
        // Whole days come from integer division by the milliseconds in a day. Example: with
        // shownCount 5 and the last show 14 days 23 hours ago, 14 < 15 gives false. A stored date
        // of 0 with a non-zero count always passes.
        if ((currentTimeMillis - lastDialogDate) / 86400000 >= (shownCount < 5 ? 7 : 15)) {
            ModuleAppConfig.instance
                    .getPreferenceHelper()
                    .putLong("LAST_PREMIUM_REQUEST_DIALOG_SHOW_DATE_KEY", currentTimeMillis);
            return true;
        }
        return false;
    }

    public static void logWarningWithError(String tag, String msg, Throwable throwable) {
        synchronized (logLock) {
            Log.w(tag, formatLogMessage(msg, throwable));
        }
    }

    public static boolean drawOcrTextOverPdf(
            com.lowagie.text.pdf.PdfWriter pdfWriter,
            com.lowagie.text.Image nestedElement,
            com.lowagie.text.Document closeableResource,
            String path,
            float zoom) throws com.cv.bellafen.common.exceptions.DSException {
        boolean ocrUpdated;
        NumberFormats numberFormats;
        // The image id comes from the file name alone. A name that does not parse leaves ocrText
        // null and forces a fresh OCR.
        ContentValues contentValuesFromFile = contentValuesFromFile(new File(path), false);
        String ocrText =
                null;
        if (contentValuesFromFile != null) {
            ocrText =
                    LocalDatabase.getInstance()
                            .getOcrText(
                                    contentValuesFromFile.getAsLong("image_id"),
                                    "image_ocr_json_text");
        }
        NumberFormats storedOcr = new NumberFormats();
        try {
            if (!TextUtils.isEmpty(ocrText)) {
                JSONObject root = new JSONObject(ocrText);
                // A JSON error partway through is logged, and only what was parsed before it
                // remains; ocrDone may still be true with a partial word list.
                storedOcr.ocrDone = root.optBoolean("HAS_OCR_DONE", false);
                if (storedOcr.ocrDone) {
                    storedOcr.bitmapWidth = root.optInt("B_W");
                    storedOcr.bitmapHeight = root.optInt("B_H");
                    JSONArray optJSONArray = root.optJSONArray("OCR_DATA");
                    if (optJSONArray != null) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject entry = optJSONArray.getJSONObject(i);
                            DecimalFormat ratioFormat = NumberFormats.RATIO_FORMAT;
                            storedOcr.texts.add(entry.optString("O_T"));
                            storedOcr.rects.add(
                                    new Rect(
                                            entry.optInt("R_L"),
                                            entry.optInt("R_T"),
                                            entry.optInt("R_R"),
                                            entry.optInt("R_B")));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(
                    CoroutineContextCheck.class.getSimpleName(),
                    "Error:",
                    e);
        }
        if (storedOcr.ocrDone) {
            boolean sizeChanged = false;
            try {
                if (storedOcr.bitmapWidth > 0
                        && storedOcr.bitmapHeight > 0
                        && !(nestedElement.getWidth() <= 0.0f)
                        && !(nestedElement.getHeight() <= 0.0f)) {
                    // The stored bitmap's height/width ratio is compared with the page image's,
                    // after swapping for a quarter-turn rotation, as strings formatted by
                    // RATIO_FORMAT, so only differences visible at that precision count.
                    float bitmapRatio = (float) storedOcr.bitmapHeight / storedOcr.bitmapWidth;
                    PointF pageSize = rotatedPointSize(nestedElement);
                    float pageRatio = pageSize.y / pageSize.x;
                    NumberFormat numberFormat = NumberFormats.RATIO_FORMAT;
                    if (!TextUtils.equals(numberFormat.format(bitmapRatio), numberFormat.format(pageRatio))) {
                        sizeChanged = true;
                    }
                } else {
                    // A missing stored size or an image with no size forces a new OCR. An
                    // exception during the comparison leaves sizeChanged false and reuses the
                    // stored data.
                    sizeChanged = true;
                }
            } catch (Exception ignored) {
            }
            // ocrUpdated, the return value, is true exactly when OCR was run again in this call.
            if (!sizeChanged) {
                ocrUpdated = false;
                numberFormats = storedOcr;
            } else {
                ocrUpdated = true;
                numberFormats = runOcrForFile(path);
            }
        } else {
            ocrUpdated = true;
            numberFormats = runOcrForFile(path);
        }
        if (numberFormats != null) {
            com.lowagie.text.pdf.PdfContentByte contentStream = pdfWriter.getDirectContent();
            float imageScale;
            com.lowagie.text.Font fontSettings;
            com.lowagie.text.pdf.BaseFont fontLoader;
            float pageWidth;
            int bitmapWidth;
            // If the scale, font or page size cannot be set up, the error is logged and nothing is
            // drawn.
            try {
                // Boxes are in OCR-bitmap pixels. They are first scaled by the image's scale on the
                // page (scaled width / width) and then by pageWidth/bitmapWidth to reach page units.
                imageScale = nestedElement.getScaledWidth() / nestedElement.getWidth();
                fontSettings = com.lowagie.text.FontFactory.getFont("Times-Roman", com.lowagie.text.FontFactory.defaultEncoding, false, 8.0f, 0, java.awt.Color.BLACK);
                fontLoader = fontSettings.getBaseFont();
                pageWidth = rotatedPointSize(nestedElement).x;
                bitmapWidth = numberFormats.bitmapWidth;
            } catch (Throwable th) {
                ErrorLogger.log(th);
                return ocrUpdated;
            }
            ArrayList ocrData = numberFormats.texts;
            // Example: a bitmap 2000 px wide, image width 1000 and scaled width 500 give
            // imageScale 0.5 and pageScale 0.5, so a box edge at 400 px lands 100 units from the
            // image's left edge.
            float pageScale = pageWidth / bitmapWidth;
            try {
                for (int i = 0; i < ocrData.size(); i++) {
                    String text = (String) ocrData.get(i);
                    Rect rect = (Rect) numberFormats.rects.get(i);
                    RectF rectF =
                            new RectF(
                                    rect.left * imageScale,
                                    rect.top * imageScale,
                                    rect.right * imageScale,
                                    rect.bottom * imageScale);
                    rectF.set(
                            rectF.left * pageScale,
                            rectF.top * pageScale,
                            rectF.right * pageScale,
                            rectF.bottom * pageScale);
                    // getWidth and getCharBBox are in 1/1000 text-space units, hence the *
                    // 1000. The font size is the larger size that still fits both the box width
                    // and the glyph height range.
                    float widthFit = (rectF.width() * 1000.0f) / fontLoader.getWidth(text);
                    float height = rectF.height();
                    int textTopMax = 0;
                    for (char c : text.toCharArray()) {
                        int[] bounds = fontLoader.getCharBBox(c);
                        if (bounds != null && bounds[3] > textTopMax) {
                            textTopMax = bounds[3];
                        }
                    }
                    int textBottomMin = 0;
                    for (char c : text.toCharArray()) {
                        int[] bounds = fontLoader.getCharBBox(c);
                        if (bounds != null && bounds[1] < textBottomMin) {
                            textBottomMin = bounds[1];
                        }
                    }
                    // Caps the size at the one whose tallest-to-lowest glyph span fills the box
                    // height.
                    float fontSize = Math.min(widthFit, (height * 1000.0f) / (textTopMax - textBottomMin));
                    contentStream.beginText();
                    float width = rectF.width();
                    rectF.height();
                    contentStream.setLineWidth(width);
                    // A size that is zero, negative or NaN falls back to 1 so the text operators
                    // still get a valid size.
                    if (fontSize > 0.0) {
                        contentStream.setFontAndSize(fontLoader, fontSize);
                        fontSettings.setSize(fontSize);
                    } else {
                        contentStream.setFontAndSize(fontLoader, 1.0f);
                        fontSettings.setSize(1.0f);
                    }
                    float ascentSize = fontSettings.getSize();
                    int ascent = 0;
                    for (char c : text.toCharArray()) {
                        int[] bounds = fontLoader.getCharBBox(c);
                        if (bounds != null && bounds[3] > ascent) {
                            ascent = bounds[3];
                        }
                    }
                    float ascentHeight = ascent * 0.001f * ascentSize;
                    float descentSize = fontSettings.getSize();
                    int descent = 0;
                    for (char c : text.toCharArray()) {
                        int[] bounds = fontLoader.getCharBBox(c);
                        if (bounds != null && bounds[1] < descent) {
                            descent = bounds[1];
                        }
                    }
                    float descentHeight = descent * 0.001f * descentSize;
                    // The slack between the box height and the glyph span, with descentHeight zero
                    // or negative.
                    float verticalOffset = rectF.height() - (ascentHeight - descentHeight);
                    if (!ModuleAppConfig.instance
                            .getPreferenceHelper()
                            .prefs
                            .getBoolean("SHOW_OCR_TEXT_OVER_PDF", false)) {
                        // PDF text rendering mode 3 neither fills nor strokes, so the words are
                        // invisible but remain in the page's text layer.
                        contentStream.setTextRenderingMode(3);
                    }
                    // The y value simplifies to image top minus box top minus ascent height, so
                    // the tallest glyph's top meets the box's top edge. The box is measured
                    // downward from the image's top, and PDF y grows upward.
                    contentStream.setTextMatrix(
                            nestedElement.getAbsoluteX()
                                    + rectF.left,
                            closeableResource.getPageSize().getHeight()
                                    - (rectF.bottom + (closeableResource.getPageSize().getHeight() - nestedElement.getAbsoluteY() - nestedElement.getScaledHeight()))
                                    - descentHeight
                                    + verticalOffset);
                    contentStream.setColorFill(java.awt.Color.BLACK);
                    contentStream.showText(text);
                    contentStream.endText();
                }
                contentStream.closePath();
                return ocrUpdated;
            } catch (Throwable th) {
                ErrorLogger.log(th);
            }
            return ocrUpdated;
        }
        // Reached only when neither stored nor fresh OCR data exists; the return after it
        // satisfies the method's signature.
        DismissAction2.throwDsException(0, "Unable to do OCR");
        return false;
    }

    public static final long copyStream(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        // Stops only when read returns a negative value; a zero-length read just loops. Neither
        // stream is closed here.
        for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
            outputStream.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    public static void logDebug(String tag, String msg) {
        synchronized (logLock) {
            Log.d(tag, formatLogMessage(msg, null));
        }
    }

    public static NumberFormats runOcrForFile(String path) {
        NumberFormats numberFormats = null;
        try {
            // OcrService exists nowhere: the page image goes to the on-device recognizer (ML Kit).
            numberFormats = SupplierTask.recognizeText(android.graphics.BitmapFactory.decodeFile(path));
            ContentValues contentValuesFromFile = contentValuesFromFile(new File(path), false);
            if (contentValuesFromFile != null) {
                // Saves under the ids parsed from the file name with useRecognizedText false, so
                // plain text already stored is kept while the JSON boxes are replaced.
                saveOcrResult(contentValuesFromFile.getAsLong("image_id"), contentValuesFromFile.getAsLong("folder_id"), numberFormats, false);
            }
            return numberFormats;
        } catch (Throwable th) {
            ErrorLogger.log(th);
            return numberFormats;
        }
    }

    public static void logError(String tag, String msg) {
        synchronized (logLock) {
            Log.e(tag, formatLogMessage(msg, null));
        }
    }

    public static void logErrorWithError(String tag, String msg, Throwable throwable) {
        synchronized (logLock) {
            Log.e(tag, formatLogMessage(msg, throwable));
        }
    }

    public static ArrayList buildPremiumFeatures() {
        // Six entries in fixed display order, each with an icon, a label resolved from resources
        // at call time in the current locale, and a colour.
        ArrayList arrayList = new ArrayList();
        arrayList.add(
                new PremiumItem(
                        new PremiumDialogModal(
                                R.drawable.ic_premium_svg,
                                ModuleAppConfig.instance
                                        .getString(
                                                R.string.premium_features),
                                R.color.green_500)));
        arrayList.add(
                new PremiumItem(
                        new PremiumDialogModal(
                                R.drawable.ic_ads_svg,
                                ModuleAppConfig.instance
                                        .getString(R.string.remove_ads),
                                R.color.blue_500)));
        arrayList.add(
                new PremiumItem(
                        new PremiumDialogModal(
                                R.drawable.ic_color_scheme_svg,
                                ModuleAppConfig.instance
                                        .getString(R.string.premium_theme),
                                R.color.cyan_500)));
        arrayList.add(
                new PremiumItem(
                        new PremiumDialogModal(
                                R.drawable.ic_cloud_storage_svg,
                                ModuleAppConfig.instance
                                        .getString(R.string.upload_to_drive),
                                R.color.teal_500)));
        arrayList.add(
                new PremiumItem(
                        new PremiumDialogModal(
                                R.drawable.ic_signature_svg,
                                ModuleAppConfig.instance
                                        .getString(R.string.original_signature),
                                R.color.orange_500)));
        arrayList.add(
                new PremiumItem(
                        new PremiumDialogModal(
                                R.drawable.ic_customer_support_svg,
                                ModuleAppConfig.instance
                                        .getString(R.string.vip_support),
                                R.color.purple_500)));
        return arrayList;
    }

    public static ContentValues contentValuesFromFile(File file, boolean folderOnly) {
        // Uses only the file's name; the directory plays no part.
        return parseFileNameToValues(file.getName(), folderOnly);
    }

    public static ContentValues parseFileNameToValues(String name, boolean folderOnly) {
        String part;
        try {
            if (!TextUtils.isEmpty(name)) {
                ContentValues contentValues = new ContentValues();
                String[] nameParts;
                if (folderOnly) {
                    part = DocScannerUtils2.getBaseName(name);
                    // In folder-only mode, the base name must be all digits and at least six long.
                    if (TextUtils.isDigitsOnly(part) && part.length() >= 6) {
                        contentValues.put("folder_id", Long.parseLong(part));
                        return contentValues;
                    }
                } else if (com.cv.bellafen.common.helper.CommonUtils.containsText(name, "_")) {
                    // Expects exactly one underscore, as in "123456_654321.jpg", which gives
                    // folder_id 123456 and image_id 654321. "12345_654321.jpg" fails the six-digit
                    // minimum and returns null.
                    String[] split = name.split("_");
                    if (split != null
                            && split.length == 2
                            && (part = split[0]) != null
                            && part.length() >= 6
                            && TextUtils.isDigitsOnly(split[0])) {
                        contentValues.put(
                                "folder_id", Long.parseLong(split[0]));
                        part = split[1];
                        if (part != null) {
                            // A second part of only dots splits into an empty array, and the index
                            // error is caught below, giving null.
                            nameParts = part.split("\\.");
                            part = nameParts[0];
                            if (part != null && part.length() >= 6 && TextUtils.isDigitsOnly(nameParts[0])) {
                                contentValues.put("image_id", Long.parseLong(nameParts[0]));
                                if (contentValues.size() == 2) {
                                    return contentValues;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Every failed pattern, empty name or parse exception, such as a number too large for
        // long, ends here with null.
        return null;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast a no-op, so the original throwable, checked or not, propagates
        // unchanged. The method never returns, which lets callers write throw sneakyThrow(t) to
        // end the block.
        throw (T) throwable;
    }
}
