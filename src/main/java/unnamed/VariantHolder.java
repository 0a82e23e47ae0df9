/*
 * Stores a kind code and three untyped slots, and offers two static helpers that read shared app
 * state from ModuleAppConfig.instance, which must be set before either helper is called.
 * describeFileModel builds a log line: a JSON view of a file record, then a stored sync warning,
 * then storage path details. buildImageItemText looks up each image of a folder in the local
 * missing-file table, reports one record's reversed flag through the AtomicBoolean, and returns a
 * label ending in the folder name in bold.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.http.UrlResponseInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.camera.core.impl.CameraInternal;
import androidx.lifecycle.Lifecycle;
import androidx.work.impl.foreground.SystemForegroundService;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.LocalDatabase;
import com.dropbox.core.util.IOUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public final class VariantHolder {

    public static volatile VariantHolder sharedInstance;
    public static VariantHolder fallbackInstance;
    public final int kind;
    /**
     * Untyped slots. Only the four-argument constructor fills them; the kind-only constructor
     * leaves all three null.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Both switch branches return at once, so only kind is set. Any throwable is passed on
     * unchanged through rethrowUnchecked.
     */
    public VariantHolder(int kind) {
        try {
            this.kind = kind;
            switch (kind) {
                case 8:
                    return;
                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VariantHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Returns model JSON (or "" for a null model, or "{}" if building the JSON throws), then
     * "|hasIncompatibleIssue-" plus the stored warning or "NaN", then the path section. If
     * anything in the path block throws, it is logged and the whole path section is left out,
     * while the first two parts are still returned.
     */
    public static String describeFileModel(FileDataModel dataModel) {
        String pathInfo = "";
        String modelInfo;
        if (dataModel != null) {
            try {
                JSONObject fields = new JSONObject();
                fields.put("id", dataModel.id);
                String title = dataModel.name;
                // org.json drops a key when it is given a null value, so null strings become the
                // text "null" to keep every key in the output.
                if (title == null) {
                    title = "null";
                }
                fields.put("title", title);
                String date = dataModel.createDate;
                if (date == null) {
                    date = "null";
                }
                fields.put("date", date);
                fields.put("isDeleted", dataModel.deleted);
                fields.put("imageSize", dataModel.itemSequence);
                fields.put("folderId", dataModel.folderId);
                fields.put("cloudSync", dataModel.cloudSync);
                fields.put("cloudSyncDate", dataModel.cloudSyncDate);
                fields.put("imageIsNotClicked", dataModel.newEntryFlag);
                fields.put("isTrashed", dataModel.trashed);
                String trashDate = dataModel.trashedDate;
                if (trashDate == null) {
                    trashDate = "null";
                }
                fields.put("trashDate", trashDate);
                JSONObject wrapper = new JSONObject();
                wrapper.put("FileDataModelInfo", fields);
                modelInfo = wrapper.toString();
            } catch (Exception unused) {
                modelInfo = new JSONObject().toString();
            }
        } else {
            modelInfo = "";
        }
        StringBuilder result = new StringBuilder(modelInfo).append("|hasIncompatibleIssue-"
                + ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("OLD_APP_INCOMPATIBLE_SYNC_WARNING_FOR_LOG", "NaN"));
        try {
            String baseDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
            StringBuilder sb = new StringBuilder();
            sb.append("|BASE_SCAN_PATHS-");
            ArrayList scanPaths = null;
            // A failing read of the scan path list is ignored and printed as an empty list "[]".
            try {
                scanPaths = ModuleAppConfig.instance.getPreferenceHelper().getList("ALL_SCAN_PATHS");
            } catch (Exception unused) {
            }
            sb.append((scanPaths == null ? new ArrayList() : scanPaths).toString());
            String currentDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
            sb.append("|CURRENT_PATH_INFO-");
            sb.append(currentDir);
            sb.append("--Writable-");
            // Reports whether the current base directory is writable right now, checked on the
            // file system at call time.
            sb.append(new File(currentDir).canWrite());
            sb.append("|FIND_PATHS-");
            sb.append(ScannerDirectories.getBackupDirs(baseDir).toString());
            sb.append("|BASE_DIR_CREATE_LIST-");
            sb.append(ModuleAppConfig.instance.getPreferenceHelper().getList("NEW_BASE_DIR_CREATE_LIST").toString());
            pathInfo = sb.toString();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        result.append(pathInfo);
        return result.toString();
    }

    public static SpannableStringBuilder buildImageItemText(FolderListItem folder, ArrayList<FileDataModel> images, AtomicBoolean isRestored) {
        OrientationMetadata status = null;
        // Stops at the first image whose record is not reversed. Otherwise status keeps the last
        // lookup, which can be null. Example: image A has a reversed record and image B has none,
        // so status ends null and isRestored is not changed.
        for (FileDataModel dataModel : images) {
            StringBuilder sb = new StringBuilder();
            // The lookup key is the image id turned into text with an empty suffix, in table
            // "image_items".
            status = LocalDatabase.getInstance().getFileMissingRecord("image_items", StringBuilderHelper.appendLongAndString(dataModel.id, "", sb));
            if (status != null && !status.reversed) {
                break;
            }
        }
        // For an empty image list, or when the last lookup finds nothing, the flag keeps whatever
        // value the caller set.
        if (status != null) {
            isRestored.set(status.reversed);
        }
        // The card names the document
        // whose page files are missing on this device, in bold.
        SpannableStringBuilder text = new SpannableStringBuilder(ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.image_not_found));
        text.append(": ");
        // The start is taken after ": " so the bold span covers only the folder name, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added later from turning bold.
        int start = text.length();
        text.append(folder.baseName);
        text.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), start, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    // Lets the constructor pass on checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrowUnchecked(...)" so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
