/*
 * Static helpers for a document-scanner app: they locate page images named
 * "<documentId>_<pageNumber>.jpg" in a main folder and then in fallback folders, copy content URIs
 * into temp files, convert between id lists and database records through CVDatabaseHandler, and
 * read storage, orientation and stream data. Most helpers reach the application through
 * ModuleAppConfig.instance, so it must be set before they are called. Many of them catch failures
 * and log them or return a default (null, false, 0, or an empty string) instead of throwing.
 * importPdfFromUri and logReflectionError are the exceptions: they let errors escape.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.os.StatFs;
import android.os.Trace;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshFavouriteList;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshFolder;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.google.api.client.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.TimeoutCancellationException;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ActivityUtils {

    public static final Class[] bundleSafeTypes = {Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class};

    public static final int[] defaultIconIds = {13, 15, 14};

    public static final Object sharedLock = new Object();
    public static SharedCache sharedCache = null;

    public static Method isTagEnabledMethod;
    public static Method traceBeginMethod;
    public static Method traceEndMethod;
    public static Method traceCounterMethod;
    public static long traceTagApp;
    public static boolean menuKeyLookupDone;
    public static Field dialogOnKeyListenerField;
    public static boolean dialogListenerLookupDone;
    public static Method onMenuKeyEventMethod;
    public static boolean transitionGroupAvailable = true;


    public abstract void applyItems(ArrayList items);

    public abstract void setFloatValue(Object target, float value);

    public abstract float readFloatValue(Object target);

    /**
     * Looks in the backup directory first; findImageFileInDirs handles the fallback search.
     */
    public static File getCacheImageFile(long documentId, long pageNumber) {
        File cacheFile = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
        return findImageFileInDirs(cacheFile, documentId, pageNumber);
    }

    /**
     * For documentId 42 and page 3 the name is "42_3.jpg". If it is missing from directory, each
     * folder from getBackupDirs("") is tried in iterator order and the first existing match is
     * returned. When nothing matches, the original non-existent path is returned, so callers must
     * still check exists().
     */
    public static File findImageFileInDirs(File directory, long documentId, long pageNumber) {
        File cacheFile = new File(directory, documentId + "_" + pageNumber + ".jpg");
        if (!cacheFile.exists()) {
            Iterator iterator = ScannerDirectories.getBackupDirs("").iterator();
            File backupFile;

            // The break sets backupFile to null, so a null after the loop means no fallback folder
            // had the file.
            do {
                if (!iterator.hasNext()) {
                    backupFile = null;
                    break;
                }

                File backupFolder = (File) iterator.next();
                backupFile = new File(backupFolder, documentId + "_" + pageNumber + ".jpg");
            } while (!backupFile.exists());

            if (backupFile != null) {
                return backupFile;
            }
        }

        return cacheFile;
    }

    /**
     * The temp name is "CV_" plus a unique id, with no extension. Any Exception during open or
     * copy makes the result null rather than throwing. Both streams are closed in finally whether
     * or not the copy finished.
     */
    public static File copyUriToTempFile(Uri srcUri) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        File destFile = null;

        try {
            destFile = new File(PdfExportUtils.getPdfTempPath(), "CV_" + DocScannerUtils2.uniqueId());
            inputStream = ModuleAppConfig.instance.getContentResolver().openInputStream(srcUri);
            outputStream = new FileOutputStream(destFile);

            IOUtils.copy(inputStream, outputStream);
        } catch (Exception e) {
            destFile = null;
        } finally {
            DocScannerUtils2.closeQuietly(inputStream);
            DocScannerUtils2.closeQuietly(outputStream);
        }

        return destFile;

    }

    /**
     * Copies the URI into a fresh "CV_<id>.pdf" temp file and returns it. Every failure escapes
     * unchecked through rethrowUnchecked, so checked exceptions reach callers undeclared.
     */
    public static File importPdfFromUri(Uri srcUri) {
        File desFile = null;
        InputStream fis = null;
        OutputStream fos = null;

        try {
            fis = ModuleAppConfig.instance.getContentResolver().openInputStream(srcUri);
            desFile = new File(PdfExportUtils.getPdfTempPath(), "CV_" + DocScannerUtils2.uniqueId() + ".pdf");
            fos = new FileOutputStream(desFile);
            IOUtils.copy(fis, fos);
            fos.flush();

            // An empty copy is deleted and reported as an import error
            if (desFile.length() == 0) {
                DocScannerUtils2.closeQuietly(fos);
                deleteQuietly(desFile);
                String errorMessage = ModuleAppConfig.instance.getString(R.string.empty_file_import_error);
                throw new DSException(errorMessage, false);
            }

        } catch (Throwable e) {
            // The output stream is closed before deleting so the partial file is released; finally
            // closes both streams again.
            DocScannerUtils2.closeQuietly(fos);
            deleteQuietly(desFile);
            String error = ErrorLogger.getErrorMessage(e);
            // A source that vanished (ENOENT) is still thrown, but with reportable set to false.
            if (com.cv.bellafen.common.helper.CommonUtils.containsText(error, "read failed: ENOENT (No such file or directory)")) {
                DSException ds = DSException.wrapError(e);
                ds.reportable = false;
                // rethrowUnchecked never returns, and the throw keyword only satisfies the
                // compiler's flow analysis.
                throw rethrowUnchecked(ds);
            } else {
                throw rethrowUnchecked(e);
            }
        } finally {
            DocScannerUtils2.closeQuietly(fis);
            DocScannerUtils2.closeQuietly(fos);
        }
        return desFile;
    }

    /**
     * Removal is synchronized on the default EventBus instance, and the removed event is
     * discarded. Any failure is logged, not thrown, so callers cannot tell whether a sticky event
     * existed.
     */
    public static void removeStickyEvent(final Class eventClass) {
        try {
            EventBus eventBus = EventBus.getDefault();

            synchronized (eventBus) {
                Object event = eventBus.removeStickyEvent(eventClass);
            }

        } catch (Throwable e) {
            String message = ErrorLogger.log(e);
            AppLog.log("BatchEditorActivity removeEvent error = " + message);
        }
    }

    /**
     * The leading blank lines let the text be appended to an error message. availableMb is
     * computed before the try so both branches can report it, even when the cache path cannot be
     * resolved.
     */
    public static String getStorageSummary() {
        final long availableMb = getAvailableStorageMb();
        try {
            File cacheDir = ScannerDirectories.getCacheDirectory(ModuleAppConfig.instance);
            return "\n\n(Available Storage: " + availableMb + " MB, Cache: " + cacheDir.getPath() + ")";
        } catch (Throwable ignored) {
            return ToastHelper.concat("\n\n(Available Storage: ", availableMb, " MB, Cache: unavailable)");
        }
    }

    /**
     * Bytes free are block size times available blocks, and integer division by 1,048,576 rounds
     * down. For example 4096-byte blocks times 262,144 free blocks is 1,073,741,824 bytes, which
     * gives 1024 MB. Any failure returns 0, which looks the same as a full disk.
     */
    public static long getAvailableStorageMb() {
        try {
            File cacheDir = ScannerDirectories.getCacheDirectory(ModuleAppConfig.instance);
            StatFs statFs = new StatFs(cacheDir.getPath());
            return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() / (1024 * 1024);
        } catch (Throwable t) {
            return 0;
        }
    }

    public static File getScannedImageFile(long documentId, long pageNumber) {
        File scannedImagesFile = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
        return findScannedImageFile(scannedImagesFile, documentId, pageNumber);
    }

    /**
     * Same lookup pattern as findImageFileInDirs, but the fallback folders come from
     * ScannerDirectories.cachedDirs. That set is built once, on the first miss while it is null,
     * and reused afterwards, so later changes to the output folder or storage state are ignored
     * until it is reset to null. Its iteration order is that of a HashSet, so when several folders
     * hold the same name, which one wins is unspecified.
     */
    public static File findScannedImageFile(File directory, long documentId, long pageNumber) {
        File scannedImagesFile = new File(directory, documentId + "_" + pageNumber + ".jpg");
        if (!scannedImagesFile.exists()) {
            if (ScannerDirectories.cachedDirs == null) {
                ScannerDirectories.cachedDirs = new HashSet<>();
                if (!TextUtils.isEmpty("")) {
                    ScannerDirectories.cachedDirs.add(new File("", ".ScannedImages"));
                }

                File outputFile = ScannerDirectories.getOutputFolderDir();
                if (outputFile != null) {
                    ScannerDirectories.cachedDirs.add(new File(outputFile, ".ScannedImages"));
                }

                // An exception while probing external storage is logged so the set is still kept
                // with the entries added so far.
                try {
                    if (DeviceInfoUtils.isExternalStorageAvailable()) {
                        File appFolder = new File(android.os.Environment.getExternalStorageDirectory(), "CvDocScanner");
                        ScannerDirectories.cachedDirs.add(new File(appFolder, ".ScannedImages"));
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            Iterator iterator = ScannerDirectories.cachedDirs.iterator();
            File foundFile;

            do {
                if (!iterator.hasNext()) {
                    foundFile = null;
                    break;
                }

                File scannedDir = (File) iterator.next();
                foundFile = new File(scannedDir, documentId + "_" + pageNumber + ".jpg");
            } while (!foundFile.exists());

            if (foundFile != null) {
                return foundFile;
            }
        }

        return scannedImagesFile;
    }

    public static ArrayList<FolderListItem> wrapInList(FolderListItem item) {
        ArrayList<FolderListItem> result = new ArrayList<>();
        result.add(item);
        return result;
    }

    /**
     * A null list yields an empty list. Ids keep the input order.
     */
    public static ArrayList<Long> extractDocumentIds(ArrayList<FileDataModel> documentFiles) {
        ArrayList<Long> result = new ArrayList<>();
        if (documentFiles != null) {
            for (FileDataModel file : documentFiles) {
                result.add(file.id);
            }
        }
        return result;
    }

    /**
     * Ids whose record getImage returns as null are skipped, so the result can be shorter than
     * fileIds and positions need not line up with the input.
     */
    public static ArrayList<FileDataModel> loadDocumentsByIds(ArrayList<Long> fileIds) {
        ArrayList<FileDataModel> result = new ArrayList<>();
        if (fileIds != null) {
            for (Long fileId : fileIds) {
                FileDataModel dataModel = CVDatabaseHandler.getInstance().getImage(fileId, true);

                if (dataModel == null) {
                    continue;
                }

                result.add(dataModel);
            }
        }
        return result;
    }

    /**
     * files must not be null. Each page resolves to its processed image (FileDataModel.getFile).
     */
    public static ArrayList resolveDocumentFiles(ArrayList<FileDataModel> files) {
        ArrayList result = new ArrayList<>();
        for (FileDataModel file : files) {
            result.add(file.getFile());
        }
        return result;
    }

    /**
     * Each id adds exactly one entry in the same position, whatever getFolder returns. A null
     * element in entityIds throws NullPointerException when longValue() is called on it.
     */
    public static ArrayList loadEntitiesByIds(ArrayList<Long> entityIds) {
        ArrayList result = new ArrayList<>();
        if (entityIds != null) {
            for (Long id : entityIds) {
                result.add(CVDatabaseHandler.getInstance().getFolder(id.longValue()));
            }
        }
        return result;
    }

    public static ArrayList<Long> collectDocIds(ArrayList<FolderListItem> items) {
        ArrayList<Long> result = new ArrayList<>();
        if (items != null) {
            for (FolderListItem item : items) {
                result.add(item.documentId);
            }
        }
        return result;
    }

    /**
     * Grants read access for each URI to this app's own package. A failure on one URI is swallowed
     * so the remaining URIs are still processed, and the outer catch only logs.
     */
    public static void grantUriPermissions(ArrayList<Uri> uris) {
        try {
            if (uris != null) {
                for (Uri cu : uris) {
                    try {
                        Context context = ModuleAppConfig.instance;
                        context.grantUriPermission(context.getPackageName(), cu, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Throwable ignored) {
                    }
                }
            }

        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * An empty set returns early. A null set throws inside the try and is only logged. The set is
     * copied to an ArrayList to match grantUriPermissions' parameter type.
     */
    public static void grantSetPermissions(HashSet<Uri> setUris) {
        try {
            if (setUris.size() == 0) {
                return;
            }
            List<Uri> shareItems = new ArrayList<>(setUris);
            grantUriPermissions((ArrayList<Uri>) shareItems);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Despite the name, this can throw. An InvocationTargetException whose cause is a
     * RuntimeException rethrows that cause as-is, and other causes go to AppLog.throwRuntime. Any
     * other exception is only logged at verbose level under the tag "Trace".
     */
    public static void logReflectionError(String methodName, Exception e) {
        if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AppLog.throwRuntime(cause);
        } else {
            Log.v("Trace", "Unable to call " + methodName + " via reflection", e);
        }
    }

    /**
     * A missing key reads as 1, so the first call stores 2. putInt takes the value first and the
     * key second.
     */
    public static void incrementShareCounter() {
        int counter = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("SHARE_ACTION_COUNTER_KEY", 1);
        ModuleAppConfig.instance.getPreferenceHelper().putInt(counter + 1, "SHARE_ACTION_COUNTER_KEY");
    }

    public static void inflateMenuWithIcons(
        MenuInflater menuInflater,
        Context context,
        int menuResId,
        Menu menu,
        boolean group) {

        com.mikepenz.iconics.utils.IconicsMenuInflaterUtil.inflate(menuInflater, context, menuResId, menu, group);
    }

    /**
     * A null activity counts as not destroyed. An exception from the checks is logged and also
     * yields false.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            return activity.isFinishing() || activity.isDestroyed();
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * "rgb(1,2,3)" with functionName "rgb" gives true, and so does "rgb()". "rgb(" gives false
     * because it does not end with ")". The text between the parentheses is not checked.
     */
    public static boolean isFunctionSyntax(String str, String functionName) {
        return str.startsWith(functionName.concat("(")) && str.endsWith(")");
    }

    /**
     * Any failure is logged and treated as not landscape.
     */
    public static boolean isLandscape() {
        try {
            return ModuleAppConfig.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * Needs landscape orientation and a screen width, converted from pixels to dp, strictly above
     * 600. A width of exactly 600 dp gives false.
     */
    public static boolean isLandscapeTablet() {
        try {
            int orientation = ModuleAppConfig.instance.getResources().getConfiguration().orientation;
            int screenWidthDp = BannerFetchCallback.pxToDp(CommonUtils.getScreenWidth(ModuleAppConfig.instance));
            return orientation == Configuration.ORIENTATION_LANDSCAPE && screenWidthDp > 600;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * In signed form, UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65. Anything above -65,
     * meaning ASCII (0 to 127) and lead bytes 0xC0 to 0xFF (-64 to -1), counts as the start of a
     * character.
     */
    public static boolean isUtf8CharStart(byte b) {
        return b > -65;
    }

    /**
     * Deletes path recursively through AppUtils3; errors are logged, not thrown.
     */
    public static void deleteFile(String path) {
        try {
            File file = new File(path);
            AppUtils3.deleteRecursively(file);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Turns on fav_file_view_mode, stores the layout's toString() under layoutKey, then posts
     * three refresh events so the file, folder and favourites lists can reload with the new
     * layout.
     */
    public static void saveFavoriteLayout(ViewLayout viewLayout, String layoutKey) {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("fav_file_view_mode", true);
        ModuleAppConfig.instance.getPreferenceHelper().putString(layoutKey, viewLayout.toString());
        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
        EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
        EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
    }

    /**
     * Strings of up to 127 characters come back unchanged. Longer ones are cut to their first 127,
     * so a 200-character input returns 127 characters. A null input throws NullPointerException.
     */
    public static String truncateToMaxLength(String input) {
        String result;
        if (input.length() <= 127) {
            result = input;
        } else {
            result = null;
        }
        if (result == null) {
            return input.substring(0, 127);
        }
        return result;
    }

    /**
     * The boolean returned by delete() is ignored, so a file that could not be removed goes
     * unreported.
     */
    public static void deleteQuietly(final File file) {
        if (file == null) {
            return;
        }
        try {
            file.delete();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * An existing file gives text like "|path:/a/b.jpg|exist:true|size:2048". A null path prints
     * "empty", while an empty or missing path is echoed with "|exist:false|". The empty string
     * comes back only when an exception was logged.
     */
    public static String describePath(String path) {
        try {
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                sb.append("|path:").append(path == null ? "empty" : path).append("|exist:false|");
                return sb.toString();
            }
            if (new File(path).exists()) {
                sb.append("|path:").append(path).append("|exist:true|size:").append(new File(path).length());
                return sb.toString();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return "";
    }

    public static String describeFile(File f) {
        if (f == null) {
            return "File is null";
        } else {
            return describePath(f.getPath());
        }
    }

    /**
     * A 1080 by 1920 bitmap gives "bitmap_size:1080x1920".
     */
    public static String describeBitmap(Bitmap b) {
        return b == null ? "bitmap:null" : "bitmap_size:" + b.getWidth() + "x" + b.getHeight();
    }

    /**
     * Parses controlPoints[index] and accepts values from 0 to 1 inclusive. A NaN passes both
     * comparisons and is returned. For out-of-range values the helper is expected to throw, and
     * the 0.0F return runs only if it returns normally.
     */
    public static float parseControlPoint(int index, String[] controlPoints) {
        float controlPoint = Float.parseFloat(controlPoints[index]);
        if (!(controlPoint < 0.0F) && !(controlPoint > 1.0F)) {
            return controlPoint;
        } else {
            RsaSsaKeyHandler.throwIllegalArgumentWithValue("Motion easing control point value must be between 0 and 1; instead got: ", controlPoint);
            return 0.0F;
        }
    }

    /**
     * Reads 4096-byte chunks until read() returns -1 and returns everything collected. The stream
     * is left open for the caller to close.
     */
    public static byte[] readAllBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int read = stream.read(buffer, 0, 4096);
            if (read < 0) {
                return output.toByteArray();
            }
            output.write(buffer, 0, read);
        }
    }

    /**
     * Keeps reading until length bytes are filled or end of stream and returns the count actually
     * read. For example, asking for 10 from a stream holding 6 returns 6. The buffer must have
     * room for offset plus length, and a length of 0 returns 0 without reading.
     */
    public static int readFully(InputStream stream, byte[] buffer, int offset, int length) throws IOException {
        int total;
        int read;
        for (total = 0; total < length; total += read) {
            read = stream.read(buffer, offset + total, length - total);
            if (read < 0) {
                break;
            }
        }
        return total;
    }

    /**
     * Any exception from recycle() is ignored, and a null bitmap is skipped.
     */
    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext() and returns the first Activity found.
     * The result is null once the chain reaches a context that is not a wrapper, such as the base
     * of an Application context.
     */
    public static Activity findActivity(Context context) {
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * without a throws clause. The RuntimeException return type only lets callers write "throw
     * rethrowUnchecked(e)"; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

}
