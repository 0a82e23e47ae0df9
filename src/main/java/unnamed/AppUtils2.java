/*
 * Static helpers for several unrelated jobs: mapping or copying file and resource content,
 * decoding certificate arrays, skipping XML elements, reading image headers, naming new documents,
 * and deciding which sync failures reach Crashlytics. The naming path runs through
 * buildDocumentName, which joins the prefix, date, time and postfix helpers; the date and time
 * helpers in turn read format choices through getCurrentDateFormat and getCurrentTimeFormat. The
 * naming helpers and reportSyncFailure all read the shared preferences held by
 * ModuleAppConfig.instance, and reportSyncFailure also writes a timestamp back there to limit how
 * often each failure is reported.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.params.OutputConfiguration;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.Xml;
import android.view.Surface;

import androidx.core.R;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.enums.NewDocumentDateFormatEnum;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds only static members and constants; being abstract, it is never instantiated directly.
 */
public abstract class AppUtils2 {
    /**
     * Framework attribute ids in a fixed order; a TypedArray obtained with one of these arrays
     * holds each value at the index of its id here, so reordering an array changes every index
     * read through it.
     */
    public static final int[] vectorAttrs = {
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
    };

    public static final int[] groupAttrs = {
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
    };

    public static final int[] pathAttrs = {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
    };

    public static final int[] clipPathAttrs = {
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType
    };

    public static final int[] drawableAttrs = {
            android.R.attr.drawable
    };

    public static final int[] animatedVectorAttrs = {
            android.R.attr.name,
            android.R.attr.animation
    };

    /**
     * One shared zero-length array, so callers that need an empty stack trace don't allocate a new
     * one each time.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * Maps the whole content of the Uri read-only into memory, or returns null when no descriptor
     * is opened or any IOException occurs, including a missing file.
     */
    public static MappedByteBuffer mapUriReadOnly(Context ctx, Uri uri) {
        ContentResolver cr = ctx.getContentResolver();
        // If pfd is null the stream initializer yields null, and try-with-resources skips closing
        // null resources, so the null check below runs without an exception.
        try (ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "r", null);
             FileInputStream inputStream = pfd != null ? new FileInputStream(pfd.getFileDescriptor()) : null;) {

            if (pfd == null || inputStream == null) return null;
            FileChannel channel = inputStream.getChannel();
            // The buffer stays valid after the try block closes the stream and descriptor, because
            // a Java mapping does not depend on its channel staying open.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }

    public static short reduceModulus(int value) {
        // Java evaluates the subtraction before the right shift, so the shift applies to the whole
        // difference. Trace for 65536: 65536*62209 has low 16 bits of zero, so the cast gives 0
        // and the product with 3329 is 0; then 65536 - 0 = 65536, and shifting right by 16 gives
        // 1.
        return (short) (value - ((short) (value * 62209) * 3329) >> 16);
    }

    /**
     * Returns a list of certificate groups, each a list of Base64-decoded byte arrays; an id of 0
     * or an empty array gives an empty list.
     */
    public static List loadBase64Certificates(Resources resources, int certsId) {
        if (certsId == 0) return Collections.emptyList();
        else {
            TypedArray typedArray = resources.obtainTypedArray(certsId);
            try {
                if (typedArray.length() == 0) return Collections.emptyList();
                else {
                    List result = new ArrayList();
                    // TypedValue type 1 is a reference: the array then lists string-array
                    // resources, and each one with a non-zero id becomes its own group. Otherwise
                    // the resource itself is read as a single string array forming one group.
                    if (typedArray.getType(0) == 1) {
                        for (int i = 0; i < typedArray.length(); ++i) {
                            int typedArrayId = typedArray.getResourceId(i, 0);
                            if (typedArrayId != 0) {
                                String[] stringArray = resources.getStringArray(typedArrayId);
                                List certs = new ArrayList();
                                for (String s : stringArray) {
                                    // Flag 0 is Base64.DEFAULT; a malformed string makes decode
                                    // throw IllegalArgumentException, which the finally still lets
                                    // through after recycling.
                                    byte[] data = Base64.decode(s, 0);
                                    certs.add(data);
                                }
                                result.add(certs);
                            }
                        }
                    } else {
                        String[] stringArray = resources.getStringArray(certsId);
                        List certs = new ArrayList();
                        for (String s : stringArray) {
                            byte[] data = Base64.decode(s, 0);
                            certs.add(data);
                        }
                        result.add(certs);
                    }
                    return result;
                }
            } finally {
                // Runs on every exit, including the early empty-list return, so the TypedArray is
                // always handed back.
                typedArray.recycle();
            }
        }
    }


    /**
     * Always logs the failure to the logger, then sends a throttled diagnostic to Crashlytics only
     * for failures that pass the filters below.
     */
    public static void reportSyncFailure(Throwable e, CloudSyncLogger logger, boolean isFull, int attempt) {

        logger.logError(attempt, "sync_failure", e);
        String provider = logger.provider;

        // Failures expected in normal use are never reported: auth problems, cancellation,
        // conflicts, changes by another client, missing cloud files, and an existing file when an
        // HTTP error is also present.
        if (SyncErrors.findCause(e, DSException.AuthException.class) != null
                || SyncErrors.isCancellation(e)
                || SyncErrors.findCause(e, DSException.SyncConflictResolutionNeeded.class) != null
                || SyncErrors.findCause(e, DSException.RemoteDBModifiedBYOtherClient.class) != null
                || SyncErrors.findCause(e, DSException.CloudFileNotFoundException.class) != null
                || (SyncErrors.findCloudHttpError(e) != null
                && SyncErrors.findCause(e, DSException.FileAlreadyExist.class) != null)) {
            return;
        }

        final CloudHttpException http = SyncErrors.findCloudHttpError(e);
        // A retryable HTTP error skips this filter. Otherwise a classified failure is reported
        // only when its kind is UNKNOWN, or SERVER during a full sync; an unclassified one is
        // dropped when its DSException is marked not retryable.
        if (http == null || !http.isRetryable()) {
            SyncFailure failure = SyncFailure.fromThrowable(e);
            if (failure != null) {
                SyncFailure.Kind kind = failure.kind;
                if (kind != SyncFailure.Kind.UNKNOWN && (kind != SyncFailure.Kind.SERVER || !isFull)) return;
            } else {
                DSException dsException = (DSException) SyncErrors.findCause(e, DSException.class);
                if (dsException != null && !dsException.retryable) return;
            }
        }

        String failureKey = SyncErrors.describeFailure(e);
        try {
            // The key combines provider, phase and failure description, so each distinct
            // combination has its own 24-hour window.
            String key = "SYNC_DIAGNOSTIC_" + provider + "_" + logger.phase + "_" + failureKey;
            long now = System.currentTimeMillis();
            long lastReported = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong(key, 0);
            // Reports when nothing was stored yet, when the clock moved back past the stored time,
            // or after 86,400,000 ms. Example: stored at T, now T plus 23 hours, so nothing is
            // sent.
            if (lastReported <= 0 || now < lastReported || now - lastReported >= 24 * 60 * 60 * 1000L) {
                Exception diagnostic = SyncErrors.buildSyncException(e, provider, logger.phase, attempt, logger.runId);
                FirebaseCrashlytics.getInstance().recordException(diagnostic);
                // The timestamp is written only after recordException succeeds; if it throws, the
                // next call tries again.
                ModuleAppConfig.instance.getPreferenceHelper().putLong(key, now);
            }
        } catch (RuntimeException ignored) {
            // A RuntimeException from preferences or Crashlytics ends up here, so reporting never
            // breaks the sync caller.
            logger.logPhase(true, "diagnostic_unavailable");
        }
    }

    /**
     * Expects the parser to sit on a start tag and leaves it on the matching end tag. With 2 as
     * START_TAG and 3 as END_TAG: for <a><b/></a> starting at a, the count goes 2, 1, 0.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int openElements = 1;
        while (openElements > 0) {
            int eventType = parser.next();
            if (eventType == 2) ++openElements;
            else if (eventType == 3) --openElements;
        }
    }





    /**
     * Reads only the image header through the app's content resolver and returns BitmapFactory's
     * outMimeType, which is null when the type is unknown.
     */
    public static String readImageMimeType(Uri fileUri) throws DSException, FileNotFoundException {
        ContentResolver cr = ModuleAppConfig.instance.getContentResolver();
        InputStream is = cr.openInputStream(fileUri);
        if (is == null) {
            throw DSException.fileError(null);
        }

        try {
            BitmapFactory.Options dbo = new BitmapFactory.Options();
            // Only bounds are decoded, so no pixels are allocated and bmp is normally null; a
            // width or height of zero or less means the stream could not be read as an image.
            dbo.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeStream(is, null, dbo);

            if ((dbo.outWidth <= 0) || (dbo.outHeight <= 0)) {
                String errMsg = ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.invalid_image_format);
                throw new DSException(errMsg, false);
            }
            ActivityUtils.recycleQuietly(bmp);
            return dbo.outMimeType;
        } finally {
            // The stream is closed on every path, including the invalid-format throw.
            DocScannerUtils2.closeQuietly(is);
        }
    }

    /**
     * Copies a raw resource into outFile and returns copyStreamToFile's result; errors while
     * closing the resource stream are ignored, while a missing resource id still throws from
     * openRawResource.
     */
    public static boolean copyRawResourceToFile(File outFile, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(is, outFile);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Overwrites outFile from the stream and returns false on any IOException, including failure
     * to create the file. The input stream is left open for the caller to close.
     */
    public static boolean copyStreamToFile(InputStream in, File outFile) {
        // Lifts StrictMode's disk-write check for this thread only; the finally restores the
        // previous policy even when copying fails.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        OutputStream out = null;
        try {
            out = new FileOutputStream(outFile, false);
            byte[] buffer = new byte[1024];
            int c;
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * Two maps are equal here when they hold the same key-value pairs, whatever their classes; a
     * null or non-Map argument gives false.
     */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        } else if (!(other instanceof Map)) {
            return false;
        } else {
            Set entries = map.entrySet();
            return entries.equals(((Map) other).entrySet());
        }
    }

    public static boolean isMainThread() {
        // True only on the thread that runs the main looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static BigInteger toUnsignedBigInteger(byte[] bytes) {
        // Signum 1 reads the bytes as a big-endian unsigned magnitude: {0xFF} gives 255 rather
        // than -1, and an empty array gives zero.
        return new BigInteger(1, bytes);
    }

    public static NewDocumentDateFormatEnum getCurrentDateFormat() {

        // An unknown stored name makes valueOf throw, so a bad preference falls back to SHORT
        // instead of failing.
        try {
            String dateFormatStr = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_DATE_FORMAT", NewDocumentDateFormatEnum.SHORT.name());
            return NewDocumentDateFormatEnum.valueOf(dateFormatStr);
        } catch (Exception e) {
        }
        return NewDocumentDateFormatEnum.SHORT;
    }

    public static Set getEmojiConsistencySet() {

        try {
            // Looked up by reflection, so platforms without this class reach the catch and get an
            // empty set.
            Class emojiConsistencyClass = Class.forName("android.text.EmojiConsistency");

            Method f = emojiConsistencyClass.getMethod("getEmojiConsistencySet");
            Object result = f.invoke(null);

            if (result == null) {
                return Collections.emptySet();
            } else {

                Set emojiSet = (Set) result;
                for (Iterator i = emojiSet.iterator(); i.hasNext(); ) {

                    // The set is returned only when every element is an int[]; the first element
                    // of any other type makes the result empty.
                    if (i.next() instanceof int[])
                        continue;

                    return Collections.emptySet();
                }
                return (Set) emojiSet;

            }
        } catch (Throwable so) {
            return Collections.emptySet();
        }
    }

    /**
     * Joins prefix, date, time and postfix, each followed by a space and included only when
     * non-empty. Example: prefix "Scan", date off, time on giving "10-15-30 AM", no postfix: "Scan
     * 10-15-30 AM " is trimmed to "Scan 10-15-30 AM" and then sanitized.
     */
    public static String buildDocumentName() {
        String folder_name_preference = "";
        if (!TextUtils.isEmpty(prefixFolderName())) folder_name_preference += prefixFolderName() + " ";

        // The stored toggle decides; the boolean resource is only the default when nothing is
        // stored yet.
        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("CURRENT_DATE", com.cv.bellafen.common.helper.ResourceHelper.getBoolean(com.cv.docscanner.R.bool.current_date_visibility_dv)) && !TextUtils.isEmpty(currentDateText())) {
            folder_name_preference = new StringBuilder(folder_name_preference).append(currentDateText()).append(" ").toString();
        }

        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("CURRENT_TIME", com.cv.bellafen.common.helper.ResourceHelper.getBoolean(com.cv.docscanner.R.bool.current_time_visibility_dv)) && !TextUtils.isEmpty(currentTimeText())) {
            folder_name_preference = new StringBuilder(folder_name_preference).append(currentTimeText()).append(" ").toString();
        }
        if (!TextUtils.isEmpty(postfixFolderName())) {

            folder_name_preference = new StringBuilder(folder_name_preference).append(postfixFolderName()).toString();
        }

        // When every part is empty, the app's doc_scanner string is used as the name.
        if (TextUtils.isEmpty(folder_name_preference)) {
            folder_name_preference = ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.doc_scanner);
        }
        return DocScannerUtils2.sanitizeFileName(folder_name_preference.trim(), false);
    }

    /**
     * Any failure is logged and yields "", which makes buildDocumentName leave the date out.
     */
    public static String currentDateText() {
        try {
            java.text.DateFormat sdf = getCurrentDateFormat().createDateFormat(ModuleAppConfig.instance);
            String sdfText = sdf.format(new Date());
            return DocScannerUtils2.sanitizeFileName(sdfText, false);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return "";
    }

    public static String currentTimeText() {
        try {
            NewDocumentTimeFormatEnum timeFormat = getCurrentTimeFormat();
            java.text.DateFormat timeFormatter;

            // Both fixed patterns use a 12-hour clock with an AM/PM marker; any other choice uses
            // the system time format.
            if (timeFormat == NewDocumentTimeFormatEnum.HH_MM_SS) {
                timeFormatter = new SimpleDateFormat("hh-mm-ss aa", Locale.getDefault());
            } else if (timeFormat == NewDocumentTimeFormatEnum.MM_HH_SS) {
                timeFormatter = new SimpleDateFormat("mm-hh-ss aa", Locale.getDefault());
            } else {
                timeFormatter = DateFormat.getTimeFormat(ModuleAppConfig.instance);
            }

            // Colons and underscores become hyphens, so a system time of "14:05" turns into
            // "14-05" before sanitizing.
            String result = timeFormatter.format(new Date()).replaceAll(":", "-");
            result = result.replaceAll("_", "-");
            return DocScannerUtils2.sanitizeFileName(result, false);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return "";
    }

    public static String postfixFolderName() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("POSTFIX_FOLDER_NAME", "");
    }

    public static String prefixFolderName() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("PREFIX_FOLDER_NAME", "");
    }

    /**
     * Creates an empty, uniquely named file in the cache directory, or returns null when there is
     * no cache directory or all 100 names are taken.
     */
    public static File createTempFontFile(Context context) {
        File tempDir = context.getCacheDir();
        if (tempDir == null) return null;

        // Example prefix for pid 1234 and tid 1240: ".font1234-1240-", giving ".font1234-1240-0"
        // on the first try.
        String prefix = ".font" + android.os.Process.myPid() + '-' + android.os.Process.myTid() + '-';
        for (int i = 0; i < 100; ++i) {
            File file = new File(tempDir, prefix + i);
            try {
                // createNewFile succeeds only when the file did not exist yet, so two callers
                // never get the same file.
                if (file.createNewFile()) return file;
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Get the time format user selected
     *
     * @return Time format
     */
    public static NewDocumentTimeFormatEnum getCurrentTimeFormat() {

        // A stored name that no longer matches an enum constant falls back to DEFAULT instead of
        // throwing.
        try {
            String timeFormat = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_TIME_FORMAT", NewDocumentTimeFormatEnum.DEFAULT.name());
            return NewDocumentTimeFormatEnum.valueOf(timeFormat);
        } catch (Exception e) {
        }
        return NewDocumentTimeFormatEnum.DEFAULT;
    }


    /**
     * Calls Looper.getMainLooper by reflection and returns true only when it yields a non-null
     * looper; a missing class or method, or a failed call, gives false.
     */
    public static boolean isMainLooperAvailable() {

        try {
            Class looperClass = Class.forName("android.os.Looper");
            Method getMyLooper = looperClass.getDeclaredMethod("getMainLooper");
            return getMyLooper.invoke(null) != null;
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return false;
    }


}
