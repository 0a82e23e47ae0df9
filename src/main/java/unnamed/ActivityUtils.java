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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ActivityUtils {
    public static final ServiceFactory outputCache = new ServiceFactory(21);

    /**
     * Matched with isInstance, so subclasses and implementations count too.
     */
    public static final Class[] bundleSafeTypes = {Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class};

    public static final int[] defaultIconIds = {13, 15, 14};

    public static final Object sharedLock = new Object();
    public static SharedCache sharedCache = null;

    /**
     * Reflection targets are cached in these statics. The Done flags mark a finished lookup, so a
     * failed lookup leaves its field null and is never retried.
     */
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

    public static File getCacheImageFile(long documentId, long pageNumber) {
        File cacheFile = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
        return findImageFileInDirs(cacheFile, documentId, pageNumber);
    }

    /**
     * Looks for documentId_pageNumber.jpg, e.g. 42_3.jpg, first in directory and then in each
     * backup dir in iteration order; the first existing file wins. If none exists, the path in
     * directory is returned anyway, so callers must check exists().
     */
    public static File findImageFileInDirs(File directory, long documentId, long pageNumber) {
        File cacheFile = new File(directory, documentId + "_" + pageNumber + ".jpg");
        if (!cacheFile.exists()) {
            Iterator iterator = ScannerDirectories.getBackupDirs("").iterator();
            File backupFile;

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
     * Any failure returns null. Both streams are closed either way.
     */
    public static File copyUriToTempFile(Uri srcUri) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        File destFile = null;

        try {
            destFile = FileHelper.getTempFile(FileHelper.newTempFileName());
            inputStream = ModuleAppConfig.instance.getContentResolver().openInputStream(srcUri);
            outputStream = new FileOutputStream(destFile);

            IOUtils.copy(inputStream, outputStream);
        } catch (Exception e) {
            destFile = null;
        } finally {
            FileHelper.closeQuietly(inputStream);
            FileHelper.closeQuietly(outputStream);
        }

        return destFile;

    }

    /**
     * Copies a picked PDF to a temp file named CV_ plus a timestamp. On failure the partial file
     * is deleted and the error is thrown without being declared.
     */
    public static File importPdfFromUri(Uri srcUri) {
        File desFile = null;
        InputStream fis = null;
        OutputStream fos = null;

        try {
            fis = ModuleAppConfig.instance.getContentResolver().openInputStream(srcUri);
            desFile = FileHelper.getTempFile("CV_" + FileHelper.timestamp() + ".pdf");
            fos = new FileOutputStream(desFile);
            IOUtils.copy(fis, fos);
            // Flushed before the size check, so length() counts every written byte.
            fos.flush();

            // An empty copy is deleted and reported as an import error
            if (desFile.length() == 0) {
                FileHelper.closeQuietly(fos);
                deleteQuietly(desFile);
                String errorMessage = ModuleAppConfig.instance.getString(R.string.empty_file_import_error);
                throw new DSException(errorMessage, false);
            }

        } catch (Throwable e) {
            FileHelper.closeQuietly(fos);
            deleteQuietly(desFile);
            String error = ErrorLogger.getErrorMessage(e);
            // A source that vanished (ENOENT) is still thrown, but with shouldReport set to false.
            if (FileHelper.containsText(error, "read failed: ENOENT (No such file or directory)")) {
                DSException ds = DSException.from(e);
                ds.shouldReport = false;
                throw rethrowUnchecked(ds);
            } else {
                throw rethrowUnchecked(e);
            }
        } finally {
            FileHelper.closeQuietly(fis);
            FileHelper.closeQuietly(fos);
        }
        return desFile;
    }

    public static void removeStickyEvent(final Class eventClass) {
        try {
            Bindings eventBus = Bindings.getDefault();

            // The removal holds the bus's lock on stickyEvents. Errors are only logged.
            synchronized (eventBus.stickyEvents) {
                Object event = eventClass.cast(eventBus.stickyEvents.remove(eventClass));
            }

        } catch (Throwable e) {
            String s = ErrorLogger.log(e);
            FileHelper.log("BatchEditorActivity removeEvent error = " + s);
        }
    }

    /**
     * Starts with two newlines so it can be appended to a message.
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

    public static long getAvailableStorageMb() {
        try {
            File cacheDir = ScannerDirectories.getCacheDirectory(ModuleAppConfig.instance);
            StatFs statFs = new StatFs(cacheDir.getPath());
            // Free space on the cache volume in whole MB, rounded down: 4096-byte blocks × 262144
            // free gives 1024.
            return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() / (1024 * 1024);
        } catch (Throwable t) {
            // 0 is also returned on failure, so 0 can mean unknown.
            return 0;
        }
    }

    public static File getScannedImageFile(long documentId, long pageNumber) {
        File scannedImagesFile = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
        return findScannedImageFile(scannedImagesFile, documentId, pageNumber);
    }

    public static File findScannedImageFile(File directory, long documentId, long pageNumber) {
        File scannedImagesFile = new File(directory, documentId + "_" + pageNumber + ".jpg");
        if (!scannedImagesFile.exists()) {
            // The fallback directories are collected once into ScannerDirectories.cachedDirs and
            // never rebuilt. Storage that becomes available later is not searched.
            if (ScannerDirectories.cachedDirs == null) {
                ScannerDirectories.cachedDirs = new HashSet<>();
                if (!TextUtils.isEmpty("")) {
                    ScannerDirectories.cachedDirs.add(new File("", ".ScannedImages"));
                }

                File outputFile = ScannerDirectories.getOutputFolderDir();
                if (outputFile != null) {
                    ScannerDirectories.cachedDirs.add(new File(outputFile, ".ScannedImages"));
                }

                try {
                    // A storage error is logged and that directory left out; the other directories
                    // are still searched.
                    if (ThreadUtil.isStorageAvailable()) {
                        File appFolder = new File(ThreadUtil.getStorageRoot(), "CvDocScanner");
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
     * Ids with no record are skipped, so the result can be shorter than the input and positions
     * need not match.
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
     * files must not be null. Both directories are resolved once and shared by every file.
     */
    public static ArrayList resolveDocumentFiles(ArrayList<FileDataModel> files) {
        ArrayList result = new ArrayList<>();
        String baseDirPath = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
        File baseDir = FileDataModel.getImageDir(baseDirPath);
        File backupDir = FileDataModel.getBackupDir(baseDirPath);
        for (FileDataModel file : files) {
            result.add(file.resolveFile(baseDir, backupDir));
        }
        return result;
    }

    /**
     * Every id adds getFolder's result unfiltered, so the size equals the input's.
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
                result.add(item.id);
            }
        }
        return result;
    }

    public static final boolean isSentinel(Object value) {
        return value == SegmentSentinels.EMPTY;
    }

    public static void grantUriPermissions(ArrayList<Uri> uris) {
        try {
            if (uris != null) {
                for (Uri cu : uris) {
                    // A failing URI is skipped so the rest still get their grant. A null list does
                    // nothing.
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
     * An empty set returns early. A null set fails and is only logged.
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
     * InvocationTargetException means the invoked method itself failed. A RuntimeException cause
     * is rethrown as is, and any other cause goes to AppLog.throwRuntimeException. Other
     * exceptions are only logged at verbose level.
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

    public static void incrementShareCounter() {
        // A missing counter reads as 1, so the first call stores 2.
        int counter = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("SHARE_ACTION_COUNTER_KEY", 1);
        ModuleAppConfig.instance.getPreferenceHelper().putInt(counter + 1, "SHARE_ACTION_COUNTER_KEY");
    }

    /**
     * Inflates the menu normally, then parses the same XML again to set each item's icon from its
     * Iconics attributes. Parse errors are printed and leave the default icons.
     */
    public static void inflateMenuWithIcons(
        MenuInflater menuInflater,
        Context context,
        int menuResId,
        Menu menu,
        boolean group) {

        menuInflater.inflate(menuResId, menu);
        try {
            XmlResourceParser parser = context.getResources().getXml(menuResId);
            AttributeSet attrs = Xml.asAttributeSet(parser);

            parseMenuXml(context, attrs, parser, menu, group);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * null counts as not destroyed, as does any error.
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

    public static boolean isFunctionSyntax(String str, String functionName) {
        return str.startsWith(functionName.concat("(")) && str.endsWith(")");
    }

    public static boolean isLandscape() {
        try {
            return ModuleAppConfig.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    public static boolean isLandscapeTablet() {
        try {
            int orientation = ModuleAppConfig.instance.getResources().getConfiguration().orientation;
            int screenWidthDp = DisplayUnits.pxToDp(ScreenInfo.getScreenWidth(ModuleAppConfig.instance));
            // Needs landscape and a width strictly above 600 dp; exactly 600 dp does not count.
            return orientation == Configuration.ORIENTATION_LANDSCAPE && screenWidthDp > 600;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * -65 is 0xBF as a signed byte. UTF-8 continuation bytes run from 0x80 to 0xBF (-128 to -65),
     * so any byte above -65, ASCII included, starts a character.
     */
    public static boolean isUtf8CharStart(byte b) {
        return b > -65;
    }

    /**
     * The AttributeSet wraps this same parser, so it reads whichever tag the parser is on.
     * obtainStyledAttributes therefore has to run while positioned on the item.
     */
    public static void parseMenuXml(Context context, AttributeSet attrs, XmlPullParser parser, Menu menu, boolean group) throws IOException, XmlPullParserException {
        int eventType = parser.getEventType();
        String tagName;
        boolean lookingForEndOfUnknownTag = false;
        String unknownTagName = null;

        // This loop will skip to the menu start tag
        do {
            if (eventType == XmlPullParser.START_TAG) {
                tagName = parser.getName();
                if ("menu".equals(tagName)) {
                    // Go to next tag
                    eventType = parser.next();
                    break;
                }
                Errors.fail(StringConcat.concat("Expecting menu, got ", tagName));
                return;
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        boolean reachedEndOfMenu = false;
        while (!reachedEndOfMenu) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Inside an unknown tag, every nested start tag is ignored until that tag's
                    // own end tag.
                    if (lookingForEndOfUnknownTag) {
                        break;
                    }

                    tagName = parser.getName();
                    switch (tagName) {
                        case "item":
                            HashMap<String, String> attrsMap = new HashMap<>();
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                attrsMap.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                            }

                            // The TypedArray is recycled in finally, even when building the icon
                            // throws.
                            TypedArray a = context.obtainStyledAttributes(attrs, com.mikepenz.iconics.core.R.styleable.Iconics);
                            IconDrawable icon;
                            try {
                                IconBuilder builder = new IconBuilder(context, a);
                                builder.iconAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_icon;
                                builder.colorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_color;
                                builder.sizeAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_size;
                                builder.paddingAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_padding;
                                builder.offsetXAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_offset_x;
                                builder.offsetYAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_offset_y;
                                builder.contourColorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_contour_color;
                                builder.contourWidthAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_contour_width;
                                builder.backgroundColorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_background_color;
                                builder.cornerRadiusAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_corner_radius;
                                builder.backgroundContourColorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_background_contour_color;
                                builder.backgroundContourWidthAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_background_contour_width;
                                builder.shadowRadiusAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_shadow_radius;
                                builder.shadowDxAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_shadow_dx;
                                builder.shadowDyAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_shadow_dy;
                                builder.shadowColorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_shadow_color;
                                builder.animationsAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_animations;

                                icon = builder.build(true);
                            } finally {
                                a.recycle();
                            }

                            if (icon != null) {
                                // Turns @+id/name or @id/name into name for getIdentifier, so
                                // @+id/action_share becomes action_share. An item that gets an
                                // icon must have an id attribute.
                                String name = attrsMap.get("id").replace("@", "");
                                if (name.startsWith("+id/")) {
                                    name = name.replace("+id/", "");
                                }

                                int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                                MenuItem item = menu.findItem(id);
                                item.setIcon(icon);
                            }
                            break;

                        case "menu":
                            // With group set, a nested menu is parsed recursively up to its own
                            // closing tag. Without it, the nested items are read at this level and
                            // the nested closing tag ends this loop.
                            if (group) {
                                parseMenuXml(context, attrs, parser, menu, group);
                            }
                            break;

                        default:
                            lookingForEndOfUnknownTag = true;
                            unknownTagName = tagName;
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    if (lookingForEndOfUnknownTag && tagName.equals(unknownTagName)) {
                        lookingForEndOfUnknownTag = false;
                        unknownTagName = null;
                    } else if (tagName.equals("menu")) {
                        reachedEndOfMenu = true;
                    }
                    break;

                // continue skips parser.next(), because nothing follows END_DOCUMENT.
                case XmlPullParser.END_DOCUMENT:
                    Errors.fail("Unexpected end of document");
                    reachedEndOfMenu = true;
                    continue;
            }

            eventType = parser.next();
        }

    }

    /**
     * Resolves a motion easing theme attribute and returns the default when the theme lacks it. A
     * string may be cubic-bezier(x1, y1, x2, y2) or path(...); any other string is loaded as an
     * interpolator by resourceId. A non-string value fails.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attrResId, TimeInterpolator defaultInterpolator) {
        TypedValue easingTypedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, easingTypedValue, true)) {
            return defaultInterpolator;
        } else if (easingTypedValue.type == TypedValue.TYPE_STRING) {
            String easingString = String.valueOf(easingTypedValue.string);
            if (!isFunctionSyntax(easingString, "cubic-bezier") && !isFunctionSyntax(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, easingTypedValue.resourceId);
            } else if (isFunctionSyntax(easingString, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", and the closing parenthesis is dropped too.
                // cubic-bezier(0.4, 0, 0.2, 1) splits into 0.4, 0, 0.2 and 1. Float.parseFloat
                // ignores the spaces the split leaves.
                String[] controlPoints = easingString.substring(13, easingString.length() - 1).split(",");
                if (controlPoints.length == 4) {
                    return new PathInterpolator(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints));
                } else {
                    XAesGcmProtoSerialization.throwIllegalIntArgument(controlPoints.length, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                    return null;
                }
            } else if (isFunctionSyntax(easingString, "path")) {
                final String pathData = StringFormatter.substringTrimmed(1, 5, easingString);

                Path path = new Path();
                PathSegment[] pathSegments = CaptureSessionStore.parsePathData(pathData);
                try {
                    CaptureSessionStore.applyToPath(pathSegments, path);
                } catch (RuntimeException e) {
                    ErrorLogger2.throwWithCause("Error in parsing ".concat(pathData), e);
                    return null;
                }
                return new PathInterpolator(path);
            } else {
                CoroutineErrors.throwIllegalArgumentMessage("Invalid motion easing type: ".concat(easingString));
                return null;
            }
        } else {
            CoroutineErrors.throwIllegalArgumentMessage("Motion easing theme " + "attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* " + "attributes.");
            return null;
        }
    }

    /**
     * Instances of bundleSafeTypes pass, except objects that are both Marker2 and Serializable. A
     * ValueWrapper passes only for long, double or number kinds, and then on its inner value; a
     * null inner value passes.
     */
    public static final boolean isSupportedValue(Object value) {
        if (!(value instanceof ValueWrapper)) {
            if (value instanceof Marker2 && value instanceof Serializable) {
                return false;
            } else {

                for (Class c : bundleSafeTypes) {
                    if (c.isInstance(value)) {
                        return true;
                    }
                }
                return false;
            }
        } else if (((ValueWrapper) value).getKind() != Config.TYPE_LONG && ((ValueWrapper) value).getKind() != Config.TYPE_DOUBLE && ((ValueWrapper) value).getKind() != ValueType.TYPE_NUMBER) {
            return false;
        } else {
            Object numberValue = ((ValueWrapper) value).getValue();
            return numberValue != null ? isSupportedValue(numberValue) : true;
        }
    }

    public static void deleteFile(String path) {
        try {
            File file = new File(path);
            FileDeleter.deleteRecursively(file);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    public static void saveFavoriteLayout(ViewLayout viewLayout, String layoutKey) {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("fav_file_view_mode", true);
        AppState appState = FileHelper.appState;
        ModuleAppConfig.instance.getPreferenceHelper().putString(layoutKey, viewLayout.toString());
        // Preferences are written before the refresh events are posted, so handlers that reload
        // read the new layout.
        Bindings.getDefault().post(new UtilBusEvent.Refreshfile());
        ToastHelper.ensureBus(Bindings.getDefault()).post(new UtilBusEvent.RefreshFolder());
        Bindings.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
    }

    /**
     * From API 29 the call is made directly. Below it, after one NoSuchMethodError,
     * transitionGroupAvailable stays false and later calls do nothing.
     */
    public static void setTransitionGroupCompat(ViewGroup viewGroup, boolean transitionGroup) {
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModes.setTransitionGroup(viewGroup, transitionGroup);
            return;
        }
        if (transitionGroupAvailable) {
            try {
                BlendModes.setTransitionGroup(viewGroup, transitionGroup);
                return;
            } catch (NoSuchMethodError ignored) {
                transitionGroupAvailable = false;
            }
        }
    }

    /**
     * Strings longer than 127 characters keep only their first 127, so 200 characters become 127.
     * null input fails.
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

    public static void deleteQuietly(final File file) {
        if (file == null) {
            return;
        }
        try {
            file.delete();
            AppState appState = FileHelper.appState;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Formats e.g. |path:/a/b.jpg|exist:true|size:2048. A null path gives |path:empty|exist:false|
     * and an empty one gives |path:|exist:false|. An empty string is returned only on error.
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

    public static String describeBitmap(Bitmap b) {
        return b == null ? "bitmap:null" : "bitmap_size:" + b.getWidth() + "x" + b.getHeight();
    }

    /**
     * Each control point must lie in 0..1 inclusive, so 1.2 fails.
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
     * Compat routing for a key event no view handled, below API 28. From 28 on it returns false at
     * once, and it also returns false when no view is recorded for the key code.
     */
    public static boolean handleUnhandledKeyEvent(View v, KeyEvent event) {
        WeakHashMap viewMap = ViewKeyEvents.viewMap;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        } else {
            ArrayList pendingListeners = UnhandledKeyDispatcher.pendingListeners;
            UnhandledKeyDispatcher dispatcher = (UnhandledKeyDispatcher) v.getTag(androidx.core.R.id.tag_unhandled_key_event_manager);
            Reference viewReference = null;
            if (dispatcher == null) {
                dispatcher = new UnhandledKeyDispatcher();
                dispatcher.attachedViews = null;
                dispatcher.viewTags = null;
                dispatcher.rootView = null;
                v.setTag(androidx.core.R.id.tag_unhandled_key_event_manager, dispatcher);
            }

            // The same KeyEvent object can arrive more than once. The last one is held weakly, and
            // a repeat returns false without touching the table.
            Reference lastEvent = dispatcher.rootView;
            if (lastEvent != null && lastEvent.get() == event) {
                return false;
            }

            dispatcher.rootView = new WeakReference<>(event);
            if (dispatcher.viewTags == null) {
                dispatcher.viewTags = new SparseArray<>();
            }

            SparseArray viewTags = dispatcher.viewTags;
            // Action 1 is ACTION_UP. The key code's entry is removed on release, so the next press
            // starts fresh.
            if (event.getAction() == 1) {
                int index = viewTags.indexOfKey(event.getKeyCode());
                if (index >= 0) {
                    viewReference = (WeakReference) viewTags.valueAt(index);
                    viewTags.removeAt(index);
                }
            }

            if (viewReference == null) {
                viewReference = (WeakReference) viewTags.get(event.getKeyCode());
            }

            if (viewReference == null) {
                return false;
            }

            // A recorded view that was cleared or is detached gets no call, and the event still
            // counts as handled.
            View targetView = (View) viewReference.get();
            if (targetView != null && targetView.isAttachedToWindow()) {
                ArrayList listeners = (ArrayList) targetView.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
                if (listeners != null) {
                    int last = listeners.size() - 1;
                    if (last >= 0) {
                        listeners.get(last).getClass();
                        Errors.fail();
                        return false;
                    }
                }
            }

            return true;
        }
    }

    /**
     * Below API 29, TRACE_TAG_APP and isTagEnabled are reached by reflection and cached after the
     * first successful lookup.
     */
    public static final boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return BlendModes.isTracingEnabled();
        } else {
            try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong((Object) null);
                    isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                }

                Method method = isTagEnabledMethod;
                if (method != null) {
                    return (Boolean) method.invoke((Object) null, traceTagApp);
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            } catch (Exception e) {
                // A failure thrown inside isTagEnabled is handed on by logReflectionError. Lookup
                // and access failures are only logged and read as disabled.
                logReflectionError("isTagEnabled", e);
                return false;
            }
        }
    }

    public static final void ComposeAdScope(final ComposableFilter modifier, final CoroutineFunction content, RenderState $composer, final int $changed) {
        final UiComposer $composer2 = (UiComposer) $composer;
        $composer2.startRestartGroup(-1298353104);
        int $dirty;
        // $changed and $dirty hold three bits per parameter, starting at bit 1. 4 means changed, 2
        // means unchanged, and 0 means it must be checked here. Bit 0 is passed to shouldExecute
        // on its own.
        if ((6 & $changed) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if ((48 & $changed) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }

        // 19 masks bit 0 and the low flag of both slots. 18 means both parameters reported
        // unchanged (2 and 16) with bit 0 clear, which is the only case where the body may be
        // skipped.
        if ($composer2.shouldExecute($dirty & 1, (19 & $dirty) != 18)) {
            // ComposerDefaults.EMPTY marks a slot with nothing remembered yet, so the state is
            // built once per position and reused on recomposition.
            Object state = $composer2.rememberedValue();
            if (state == ComposerDefaults.EMPTY) {
                state = new AdContentState(CompatHelper.kindSeven);
                $composer2.updateRememberedValue(state);
            }

            // The callee takes the state as its first parameter, so both slots move up one
            // position. Shifting by 3 and masking with 0x3f0 moves modifier's 4 to 32 and
            // content's 32 to 256. The callee's first slot is left at 0, so it checks the state
            // itself.
            ComposeAdContent((AdContentState) state, modifier, content, $composer2, $dirty << 3 & 0x3f0);
        } else {
            $composer2.skipToGroupEnd();
        }

        RestartScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            // On restart the lambda calls this function again with the same modifier, content and
            // $changed.
            scope.updater = new AdTagKt$$ExternalSyntheticLambda3(modifier, content, $changed);
        }

    }

    /**
     * Flattens without changing meaning. A one-child composite becomes its child, and a child with
     * the same operator is spliced into its parent. AND(a, AND(b, c)) becomes AND(a, b, c), while
     * AND(a, OR(b, c)) keeps its OR child.
     */
    public static MemberGroupsSpec simplifyFilter(MemberGroupsSpec filter) {
        validateFilter(filter);
        if (filter instanceof FieldFilter) {
            return filter;
        } else {
            CompositeFilter compositeFilter = (CompositeFilter) filter;
            ArrayList filters = compositeFilter.filters;
            CompositeFilter$Operator op = compositeFilter.operator;
            List subfilters = Collections.unmodifiableList(filters);
            if (subfilters.size() == 1) {
                return simplifyFilter((MemberGroupsSpec) subfilters.get(0));
            } else {
                Iterator iterator = compositeFilter.filters.iterator();
                MemberGroupsSpec subfilter;
                // With no composite child the filter is returned as is. This is the recursion's
                // base case.
                do {
                    if (!iterator.hasNext()) {
                        return compositeFilter;
                    }

                    subfilter = (MemberGroupsSpec) iterator.next();
                } while (!(subfilter instanceof CompositeFilter));

                // Children are simplified first, so one pass flattens same-operator chains of any
                // depth: AND(a, AND(b, AND(c, d))) becomes AND(a, b, c, d).
                ArrayList simplifiedSubfilters = new ArrayList();

                for (Iterator subIterator = subfilters.iterator(); subIterator.hasNext(); ) {
                    simplifiedSubfilters.add(simplifyFilter((MemberGroupsSpec) subIterator.next()));
                }

                List filtersToCombine = new ArrayList();
                Iterator combineIterator = simplifiedSubfilters.iterator();

                while (combineIterator.hasNext()) {
                    MemberGroupsSpec filterToCombine = (MemberGroupsSpec) combineIterator.next();
                    if (filterToCombine instanceof FieldFilter) {
                        filtersToCombine.add(filterToCombine);
                    } else if (filterToCombine instanceof CompositeFilter) {
                        CompositeFilter format = (CompositeFilter) filterToCombine;
                        if (format.operator.equals(op)) {
                            filtersToCombine.addAll(Collections.unmodifiableList(format.filters));
                        } else {
                            filtersToCombine.add(format);
                        }
                    }
                }

                if (filtersToCombine.size() == 1) {
                    return (MemberGroupsSpec) filtersToCombine.get(0);
                } else {
                    return new CompositeFilter(filtersToCombine, op);
                }
            }
        }
    }

    /**
     * Rewrites the filter as an OR of ANDs of field filters. Children are converted first. An OR
     * of such children qualifies once simplified, so only an AND can remain, and it is expanded
     * pairwise. AND(OR(a, b), c) becomes OR(AND(c, a), AND(c, b)).
     */
    public static MemberGroupsSpec toDisjunctiveNormalForm(MemberGroupsSpec filter) {
        validateFilter(filter);
        if (filter instanceof FieldFilter) {
            return filter;
        } else {
            CompositeFilter compositeFilter = (CompositeFilter) filter;
            int subfilterCount = Collections.unmodifiableList(compositeFilter.filters).size();
            if (subfilterCount == 1) {
                return toDisjunctiveNormalForm((MemberGroupsSpec) filter.getItems().get(0));
            } else {
                ArrayList dnfSubfilters = new ArrayList();
                for (Iterator iterator = Collections.unmodifiableList(compositeFilter.filters).iterator(); iterator.hasNext(); ) {
                    dnfSubfilters.add(toDisjunctiveNormalForm((MemberGroupsSpec) iterator.next()));
                }

                MemberGroupsSpec simplified = simplifyFilter(new CompositeFilter(dnfSubfilters, compositeFilter.operator));
                if (isInDnf(simplified)) {
                    return simplified;
                }

                Assertions.check(simplified instanceof CompositeFilter, "field filters are already in DNF form.");
                CompositeFilter simplifiedComposite = (CompositeFilter) simplified;
                boolean isAnd = simplifiedComposite.isAnd();
                ArrayList terms = simplifiedComposite.filters;
                Assertions.check(isAnd, "Disjunction of filters all of which are already in DNF form is itself in DNF form.");
                Assertions.check(Collections.unmodifiableList(terms).size() > 1, "Single-filter composite filters are already in DNF form.");
                // Folds left to right: AND(t1, t2, t3) becomes andFilters(andFilters(t1, t2), t3),
                // and each step is already in normal form.
                MemberGroupsSpec result = (MemberGroupsSpec) Collections.unmodifiableList(terms).get(0);
                for (int i = 1; i < Collections.unmodifiableList(terms).size(); ++i) {
                    result = andFilters(result, (MemberGroupsSpec) Collections.unmodifiableList(terms).get(i));
                }

                return result;
            }
        }
    }

    public static void validateFilter(MemberGroupsSpec filter) {
        Assertions.check(filter instanceof FieldFilter || filter instanceof CompositeFilter, "Only field filters and composite filters are accepted.");
    }

    /**
     * Conjoins two filters; the result is in normal form when both inputs are. Two field filters
     * make a flat AND. A field filter and a composite go through distributeField. Two ANDs are
     * concatenated. Otherwise the OR side is distributed over the other side.
     */
    public static MemberGroupsSpec andFilters(MemberGroupsSpec lhs, MemberGroupsSpec rhs) {
        MemberGroupsSpec result = null;
        validateFilter(lhs);
        validateFilter(rhs);
        boolean lhsIsFieldFilter = lhs instanceof FieldFilter;
        boolean rhsIsFieldFilter = rhs instanceof FieldFilter;

        if (lhsIsFieldFilter && rhsIsFieldFilter) {
            result = new CompositeFilter(Arrays.asList(new MemberGroupsSpec[]{(FieldFilter) lhs, (FieldFilter) rhs}), CompositeFilter$Operator.AND);
        } else if (lhsIsFieldFilter && rhs instanceof CompositeFilter) {
            result = distributeField((FieldFilter) lhs, (CompositeFilter) rhs);
        } else if (lhs instanceof CompositeFilter && rhsIsFieldFilter) {
            result = distributeField((FieldFilter) rhs, (CompositeFilter) lhs);
        } else {
            CompositeFilter lhsCompositeFilter = (CompositeFilter) lhs;
            CompositeFilter rhsCompositeFilter = (CompositeFilter) rhs;
            ArrayList lhsFilters = lhsCompositeFilter.filters;
            CompositeFilter$Operator lhsOperator = lhsCompositeFilter.operator;
            Assertions.check(
                !Collections.unmodifiableList(lhsFilters).isEmpty() && !Collections.unmodifiableList(rhsCompositeFilter.filters).isEmpty(),
                "Found an empty composite filter");
            if (lhsCompositeFilter.isAnd() && rhsCompositeFilter.isAnd()) {
                List rhsFilters = Collections.unmodifiableList(rhsCompositeFilter.filters);
                ArrayList newFilters = new ArrayList(lhsCompositeFilter.filters);
                newFilters.addAll(rhsFilters);
                result = new CompositeFilter(newFilters, lhsOperator);
            } else {
                // At least one side is an OR here. If lhs is OR it is the one distributed,
                // otherwise rhs is. OR(a, b) with AND(c, d) gives OR(AND(c, d, a), AND(c, d, b)).
                CompositeFilter$Operator orOperator = CompositeFilter$Operator.OR;
                CompositeFilter filterToDistribute;
                if (lhsOperator == orOperator) {
                    filterToDistribute = lhsCompositeFilter;
                } else {
                    filterToDistribute = rhsCompositeFilter;
                }

                CompositeFilter filterToBeDistributedOver;
                if (lhsOperator == orOperator) {
                    filterToBeDistributedOver = rhsCompositeFilter;
                } else {
                    filterToBeDistributedOver = lhsCompositeFilter;
                }

                ArrayList newFilterList = new ArrayList();

                for (Iterator iterator = Collections.unmodifiableList(filterToDistribute.filters).iterator(); iterator.hasNext(); ) {
                    MemberGroupsSpec filterToAnd = (MemberGroupsSpec) iterator.next();
                    newFilterList.add(andFilters(filterToAnd, filterToBeDistributedOver));
                }

                result = new CompositeFilter(newFilterList, CompositeFilter$Operator.OR);
            }
        }

        // Simplified so that same-operator nesting produced above is flattened.
        return simplifyFilter(result);
    }

    /**
     * Reads to end of stream in 4 KiB chunks and holds everything in memory. The stream is left
     * open.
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
     * Returns the count read, which is below length only at end of stream: 6 when 6 of 10 remain.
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

    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Exception ignored) {
            }
        }
    }

    public static int resolveInteger(int attrResId, int defaultValue, Context context) {
        TypedValue value = ThemeUtils.resolveTypedValue(attrResId, context);
        // Only a decimal integer is accepted. A hex integer or any other type gives defaultValue.
        if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain ends
     * without one.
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
     * Throws any Throwable, checked or not, with no throws clause, because the cast to T is
     * unchecked. The return type lets call sites write throw rethrowUnchecked(e) so nothing after
     * it needs to be reachable.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Parses an optionally signed decimal long. More than 16 significant digits saturate instead
     * of failing: 00000000000000000123 gives 123, 12345678901234567 gives Long.MAX_VALUE, and
     * -12345678901234567 gives Long.MIN_VALUE.
     */
    public static final long parseLongSafe(String rawStr) {
        int length = rawStr.length();
        int i;
        if (length > 0 && StringSearch.containsChar("+-", rawStr.charAt(0))) {
            i = 1;
        } else {
            i = 0;
        }

        // Digit strings too long for a long saturate to the bounds
        checkOverflow:
        {
            if (length - i > 16) {
                int digitsBegin = i;
                for (; i < length; i++) {
                    char ch = rawStr.charAt(i);
                    // Only zeros before the first non-zero digit are skipped. Later zeros count as
                    // digits.
                    if (ch == '0') {
                        if (digitsBegin == i) {
                            ++digitsBegin;
                        }
                    } else if ('1' > ch || ch >= ':') {
                        // Any non-digit abandons the saturation check and leaves Long.parseLong to
                        // reject the string.
                        break checkOverflow;
                    }
                }

                if (length - digitsBegin > 16) {
                    if (rawStr.charAt(0) == '-') {
                        return Long.MIN_VALUE;
                    }

                    return Long.MAX_VALUE;
                }
            }
        }

        // A '+' is dropped only when a digit follows, so "+" alone and "+-5" reach Long.parseLong
        // unchanged.
        if (StringPrefixes.startsWith(rawStr, "+", false) && length > 1) {
            char ch = rawStr.charAt(1);
            if ('0' <= ch && ch < ':') {
                return Long.parseLong(StringSearch.drop(1, rawStr));
            }
        }
        return Long.parseLong(rawStr);
    }

    /**
     * Parses an ISO-8601 duration such as PT1H30M or -P2DT0.5S into the encoded long used by the
     * helpers below. Only D may come before T, and only H, M and S after it. Years, months and
     * weeks fail.
     */
    public static final long parseIsoDuration(String value) {
        int length = value.length();
        if (length == 0) {
            CoroutineErrors.throwIllegalArgumentMessage("The string is empty");
            return 0L;
        }

        int initMarker = DurationConverter.initMarker;
        char firstChar = value.charAt(0);
        int index;
        if (firstChar != '+' && firstChar != '-') {
            index = 0;
        } else {
            index = 1;
        }

        // A leading '+' or '-' is allowed before P. A '-' negates the summed total once, after all
        // components are added.
        boolean isNegative = index > 0 && value.length() > 0 && BackupFileUtils.charEquals(value.charAt(0), '-', false);
        if (length <= index) {
            CoroutineErrors.throwIllegalArgumentMessage("No components");
            return 0L;
        }
        if (value.charAt(index) != 'P') {
            RsaSsaKeyHandler.throwIllegalArgument();
            return 0L;
        }

        // P with nothing after it fails.
        int i = index + 1;
        if (i == length) {
            RsaSsaKeyHandler.throwIllegalArgument();
            return 0L;
        }

        DurationUnit prevUnit = null;
        long total = 0L;
        boolean timeComponent = false;
        while (i < length) {
            // T may appear only once and may not be last, so P1DT fails.
            if (value.charAt(i) == 'T') {
                if (!timeComponent && ++i != length) {
                    timeComponent = true;
                    continue;
                }

                RsaSsaKeyHandler.throwIllegalArgument();
                return 0L;
            }

            int valueEnd;
            // A number runs over digits and '+', '-', '.'. The character after it must be its unit
            // letter, so PT5 fails with "Missing unit".
            for (valueEnd = i; valueEnd < value.length(); ++valueEnd) {
                char ch = value.charAt(valueEnd);
                if (('0' > ch || ch >= ':') && !StringSearch.containsChar("+-.", ch)) {
                    break;
                }
            }

            String component = value.substring(i, valueEnd);
            if (component.length() == 0) {
                RsaSsaKeyHandler.throwIllegalArgument();
                return 0L;
            }

            i = component.length() + i;
            if (i < 0 || i >= value.length()) {
                CoroutineErrors.throwIllegalArgumentMessage("Missing unit for value ".concat(component));
                return 0L;
            }

            char unitChar = value.charAt(i);
            ++i;
            DurationUnit unit;
            if (!timeComponent) {
                if (unitChar != 'D') {
                    CoroutineErrors.throwIllegalArgumentMessage(ToastHelper.concat("Invalid or unsupported duration ISO non-time unit: ", unitChar));
                    return 0L;
                }
                unit = DurationUnit.DAYS;
            } else if (unitChar == 'H') {
                unit = DurationUnit.HOURS;
            } else if (unitChar == 'M') {
                unit = DurationUnit.MINUTES;
            } else if (unitChar == 'S') {
                unit = DurationUnit.SECONDS;
            } else {
                CoroutineErrors.throwIllegalArgumentMessage(ToastHelper.concat("Invalid duration ISO time unit: ", unitChar));
                return 0L;
            }

            // Units must strictly decrease, so PT1M1H and PT1H1H both fail.
            if (prevUnit != null && prevUnit.compareTo(unit) <= 0) {
                CoroutineErrors.throwIllegalArgumentMessage("Unexpected order of duration components");
                return 0L;
            }

            int fractionIndex = StringSearch.indexOfChar(component, '.', 0, 6);
            // Only seconds may carry a fraction. PT1.5S adds 1 s from the integer part and 0.5 s
            // from Double.parseDouble(".5"). A fraction on any other unit reaches parseLongSafe,
            // and Long.parseLong rejects the '.'.
            if (unit == DurationUnit.SECONDS && fractionIndex > 0) {
                total = DurationConverter.plus(
                    DurationConverter.plus(total, durationOfLong(parseLongSafe(component.substring(0, fractionIndex)), unit)),
                    durationOfDouble(Double.parseDouble(component.substring(fractionIndex)), unit));
            } else {
                total = DurationConverter.plus(total, durationOfLong(parseLongSafe(component), unit));
            }
            prevUnit = unit;
        }

        if (isNegative) {
            return DurationConverter.negate(total);
        }
        return total;
    }

    /**
     * For units up to SECONDS any int fits in nanoseconds without a range check. Integer.MAX_VALUE
     * seconds is about 2.15e18 ns, below the 4.61e18 limit. Larger units go through
     * durationOfLong, which checks the range.
     */
    public static final long durationOfInt(int $this$toDuration, DurationUnit unit) {
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            DurationUnit nanos = DurationUnit.NANOSECONDS;
            return durationOfNanos(nanos.getTimeUnit$kotlin_stdlib().convert($this$toDuration, unit.getTimeUnit$kotlin_stdlib()));
        }
        return durationOfLong($this$toDuration, unit);
    }

    public static final long durationOfLong(long $this$toDuration, DurationUnit unit) {
        DurationUnit nanos = DurationUnit.NANOSECONDS;
        // This is the largest magnitude still held in nanoseconds, expressed in the caller's unit.
        // 4611686018426999999 is one nanosecond short of 4611686018427 whole milliseconds. For
        // SECONDS this comes to 4611686018, so 4611686019 s already takes the millisecond path.
        long maxNsInUnit = unit.getTimeUnit$kotlin_stdlib().convert(4611686018426999999L, nanos.getTimeUnit$kotlin_stdlib());
        if (-maxNsInUnit <= $this$toDuration && $this$toDuration <= maxNsInUnit) {
            return durationOfNanos(nanos.getTimeUnit$kotlin_stdlib().convert($this$toDuration, unit.getTimeUnit$kotlin_stdlib()));
        } else {
            DurationUnit millis = DurationUnit.MILLISECONDS;
            // Outside that range the value is kept in milliseconds, bounded by ±(2^62 − 1).
            // TimeUnit.convert saturates at Long.MIN_VALUE or Long.MAX_VALUE when it overflows.
            return encodeMillisRepresentation(NativeAdSupport.coerceIn(millis.getTimeUnit$kotlin_stdlib().convert($this$toDuration, unit.getTimeUnit$kotlin_stdlib()), -4611686018427387903L, 4611686018427387903L));
        }
    }

    /**
     * NaN is rejected. A result outside the nanosecond range is recomputed in milliseconds from
     * the original value, not from the rounded nanoseconds.
     */
    public static final long durationOfDouble(double $this$toDuration, DurationUnit unit) {
        double nsDouble = DurationUnits.convertDurationUnit($this$toDuration, unit, DurationUnit.NANOSECONDS);
        if (!Double.isNaN(nsDouble)) {
            long nsLong = StdlibUtils.roundToLong(nsDouble);
            return -4611686018426999999L <= nsLong && nsLong < 4611686018427000000L ? durationOfNanos(nsLong) : durationOfMillis(StdlibUtils.roundToLong(DurationUnits.convertDurationUnit($this$toDuration, unit, DurationUnit.MILLISECONDS)));
        } else {
            CoroutineErrors.throwIllegalArgumentMessage("Duration value cannot be NaN.");
            return 0L;
        }
    }

    /**
     * Milliseconds become nanoseconds only while the product stays in range. 4611686018426 ms
     * gives 4611686018426000000 ns, which fits, while 4611686018427 ms and beyond stay in
     * milliseconds.
     */
    public static final long durationOfMillis(final long $this$asDurationMillis) {
        return -4611686018426L <= $this$asDurationMillis && $this$asDurationMillis < 4611686018427L ? durationOfNanos($this$asDurationMillis * 1000000L) : encodeMillisRepresentation(NativeAdSupport.coerceIn($this$asDurationMillis, -4611686018427387903L, 4611686018427387903L));
    }

    // Nanosecond durations are stored shifted left with a clear low bit
    public static final long durationOfNanos(final long $this$asDurationNanos) {
        int initMarker = DurationConverter.initMarker;
        int marker = DurationConstants.marker;
        // Worked example: 5 ns encodes as 10. Every caller in this class checks the range first,
        // so the shift cannot overflow a long.
        return $this$asDurationNanos << 1;
    }

    // Millisecond durations are stored shifted left with the low bit set
    public static final long encodeMillisRepresentation(final long $this$asDurationMillisInDoubleRepresentation) {
        int initMarker = DurationConverter.initMarker;
        int marker = DurationConstants.marker;
        // Worked example: 5 ms encodes as 11. The value is bounded by ±4611686018427387903 (2^62 −
        // 1) before this, so the shift plus the added bit stays inside a long.
        return ($this$asDurationMillisInDoubleRepresentation << 1) + 1L;
    }

}
