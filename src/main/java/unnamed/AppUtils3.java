/*
 * Static helpers that delete scanned images, documents and folders from both storage and the
 * database, copy files with cleanup on failure, and handle rounding, SHA-256 hashing and charset
 * parsing. Deletion flows inward: deleteFolderTree walks a folder tree with a stack and hands each
 * document to deleteItems, which either removes a scanned document's images through deleteImages
 * and deleteImageFiles or removes a file document directly. The file-tree helpers
 * deleteUnprotected and isDeletable share one rule: any path containing ".Backup" or
 * ".ScannedImages" is kept. exportFile relies on copyFileTo, which always closes the output stream
 * it is handed.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.transition.R;

import com.android.volley.NetworkResponse;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.microsoft.graph.http.BaseCollectionResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TimeZone;
import java.util.UUID;

public abstract class AppUtils3 {



    /**
     * Removes the image file and its original-file companion from disk, then the database row,
     * then the public backup copy of the original file; a missing file on disk is skipped and does
     * not stop the database deletion.
     */
    public static void deleteImageFiles(FileDataModel imageDataModel) {
        File imageFile = imageDataModel.getFile();
        if (imageFile.exists()) {
            imageFile.delete();
        }
        File thumbnailFile = imageDataModel.getOriginalFile();
        if (thumbnailFile.exists()) {
            thumbnailFile.delete();
        }
        CVDatabaseHandler.getInstance().deleteImage(imageDataModel);
        LocalBackupManager.deletePublicBackupCopy(thumbnailFile);
    }

    /**
     * Removes the document row only when no images reference it; otherwise nothing is deleted and
     * a DSException is logged instead.
     */
    public static void deleteDocumentIfEmpty(long documentId) {
        PlacementOptions query = new PlacementOptions(documentId, null);
        if (CVDatabaseHandler.getInstance().countImages(query) == 0) {
            CVDatabaseHandler.getInstance().deleteFolder(documentId);
            return;
        }
        ErrorLogger.log(new DSException("Deleting not empty document error.", true));
    }

    /**
     * Clamps values outside the int range instead of letting the cast wrap, so 3.0E9 gives
     * Integer.MAX_VALUE; inside the range Math.round rounds half up, so 2.5 gives 3 and -2.5 gives
     * -2.
     */
    public static int roundToInt(double value) {
        if (!Double.isNaN(value)) {
            if (value > 2147483647.0d) {
                return Integer.MAX_VALUE;
            }
            return value < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(value);
        }
        // NaN is reported through ArgumentErrors.fail; the return 0 is reached only if that call
        // returns normally.
        ArgumentErrors.fail("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(float) already saturates at the int bounds, so no explicit clamping is needed
     * here.
     */
    public static int roundToInt(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        ArgumentErrors.fail("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(double) saturates at the long bounds; only NaN is rejected.
     */
    public static long roundToLong(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        ArgumentErrors.fail("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Hashes the UTF-8 bytes of the string and returns 64 uppercase hex digits, or null if
     * anything fails, including a null input.
     */
    public static final String sha256Hex(String value) {
        try {
            Object[] objArr = new Object[1];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            messageDigest.update(bytes);
            Locale locale = Locale.US;
            // Signum 1 makes the digest read as a positive number; leading zero bytes vanish from
            // the BigInteger, and the zero padding in %064X restores them to the full 64 digits.
            objArr[0] = new BigInteger(1, messageDigest.digest());
            return String.format(locale, "%064X", Arrays.copyOf(objArr, 1));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Empties a directory but keeps the directory itself; a plain file argument is left untouched,
     * and any exception is swallowed.
     */
    public static void deleteChildren(File file) {
        try {
            if (!file.isFile()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes ownership of output: it is closed on both success and failure. A null output raises an
     * IOException through AppLog.throwIOException.
     */
    public static void copyFileTo(File source, OutputStream output) throws IOException {
        if (output != null) {
            try {
                try (InputStream input = new FileInputStream(source)) {
                    org.apache.commons.io.IOUtils.copy(input, output);
                }
            } catch (Throwable e) {
                try {
                    // A failure while closing after a copy error is attached as suppressed, so the
                    // copy error stays the one that is thrown.
                    output.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            output.close();
            return;
        }
        AppLog.throwIOException("Unable to open the destination for writing");
    }

    /**
     * Refuses to overwrite: createNewFile returns false for an existing path, which leads to the
     * "already exists" IOException.
     */
    public static void exportFile(File source, File destination) throws IOException {
        if (destination.createNewFile()) {
            try {
                // A FileNotFoundException from opening the stream is caught below as well, so the
                // empty file just created is removed on that path too.
                copyFileTo(source, new FileOutputStream(destination));
                return;
            } catch (IOException | RuntimeException e) {
                try {
                    // If the destination has turned into a directory, its contents are removed
                    // first so the delete below can succeed.
                    if (destination.isDirectory()) {
                        deleteRecursively(destination);
                    }
                } catch (Exception ignored) {
                }
                boolean deleted;
                try {
                    deleted = destination.delete();
                } catch (Exception ignored) {
                    deleted = false;
                }
                // Failure to remove the partial file does not replace the original error; it is
                // recorded as a suppressed exception.
                if (!deleted) {
                    e.addSuppressed(new IOException("Unable to remove the incomplete export"));
                }
                throw e;
            }
        }
        AppLog.throwIOException("The destination already exists");
    }

    // Depth-first deletion: a folder is removed only once it has no sub-folders or documents left.
    public static void deleteFolderTree(BucketItem2 folder) {
        // Bucket id 0 is the root, so a null folder or the root is ignored.
        if (folder != null && folder.bucketId != 0L) {
            Stack stack = new Stack<>();
            stack.push(folder);
            while (!stack.isEmpty()) {
                // A folder on top is re-queried on each visit; while it still has sub-folders or
                // documents, they are pushed above it and the folder stays on the stack until a
                // later pass finds it empty.
                if (stack.lastElement() instanceof BucketItem2) {
                    long folderId = ((BucketItem2) stack.lastElement()).bucketId;
                    ArrayList folders = CVDatabaseHandler.getInstance().getBuckets(new FolderQuery(folderId, -1));
                    DocumentQuery documentQuery = new DocumentQuery(folderId, -1);
                    documentQuery.includeEmpty = true;
                    ArrayList documents = CVDatabaseHandler.getInstance().getFolders(documentQuery);
                    ArrayList children = new ArrayList<>();
                    children.addAll(folders);
                    children.addAll(documents);
                    if (children.size() > 0) {
                        for (Object child : children) {
                            stack.push(child);
                        }
                        continue;
                    }
                    // Reached only when the folder has no children, so its row can be removed.
                    Object top = stack.pop();
                    if (top instanceof BucketItem2) {
                        CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                        long id = ((BucketItem2) top).bucketId;
                        synchronized (handler) {
                            ContentValues values = new ContentValues();
                            // Documents still pointing at this bucket are moved to bucket 0 before
                            // the bucket row is deleted, and the modification date is refreshed
                            // for sync.
                            values.put("bucket_id", "0");
                            CVDatabaseHandler.touchModificationDate(values, false);
                            handler.getDatabase().update("folder", values, "bucket_id=" + id, null);
                            handler.getDatabase().delete("bucket", "bucket_id=" + id, null);
                            DeleteRecord record = new DeleteRecord("bucket", "bucket_id", String.valueOf(id));
                            // Records the deletion so that sync can propagate it.
                            ScanUtils.insertDeleteRecord(handler.getDatabase(), record);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new com.cv.bellafen.common.misc.UtilBusEvent.OnDeviceBackupDeletion()); // as CVDatabaseHandler.deleteFolder tells the backup of a deletion
                        }
                    }
                    continue;
                }
                // Anything that is not a folder is a document pushed by its parent, and it is
                // deleted as a one-item list.
                Object top = stack.pop();
                if (top instanceof FolderListItem) {
                    ArrayList items = new ArrayList<>();
                    items.add((FolderListItem) top);
                    deleteItems(ModuleAppConfig.instance, items);
                }
            }
        }
    }

    /**
     * Deletes everything inside the directory except protected paths; errors are logged rather
     * than thrown.
     */
    public static void deleteContents(File file) {
        try {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteUnprotected(child);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Every element must be a FolderListItem, or the cast fails; items that are neither scanned
     * nor file documents are skipped.
     */
    public static void deleteItems(Context context, List list) {
        for (int i = 0; i < list.size(); i++) {
            FolderListItem item = (FolderListItem) list.get(i);
            if (ExportHelper.isScannedDocument(item)) {
                PlacementOptions query = new PlacementOptions(item.documentId, null);
                deleteImages(CVDatabaseHandler.getInstance().getImages(query));
                deleteDocumentIfEmpty(item.documentId);
            } else if (ExportHelper.isFileDocument(item)) {
                // The context is used to resolve the document's path on storage; the database row
                // is removed even when no file exists.
                File file = item.buildFile(context, null);
                if (file != null && file.exists()) {
                    file.delete();
                }
                CVDatabaseHandler.getInstance().deleteFolder(item.documentId);
                LocalBackupManager.deletePublicBackupCopy(file);
            }
        }
    }

    /**
     * Files are deleted directly; directories are emptied depth-first and then removed. Failed
     * deletions are ignored, so a directory that keeps a child stays in place.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        // listFiles returns null when the directory cannot be read, in which case only the final
        // delete is attempted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * Expects all images to belong to one document, since only the first element's folderId is
     * used for the follow-up check.
     */
    public static void deleteImages(ArrayList list) {
        if (list.size() != 0) {
            long documentId = ((FileDataModel) list.get(0)).folderId;
            for (FileDataModel image : (ArrayList<FileDataModel>) list) {
                deleteImageFiles(image);
            }
            // After the files are gone, an empty document is deleted; a document that still has
            // images gets its last-used time updated instead.
            if (documentId > 0L) {
                if (CVDatabaseHandler.getInstance().getImages(new PlacementOptions(documentId, null)).isEmpty()) {
                    CVDatabaseHandler.getInstance().deleteFolder(documentId);
                    return;
                }
                CVDatabaseHandler.getInstance().updateFolderLastUsed(documentId);
            }
        }
    }

    // Deletes the tree bottom-up, keeping anything under the backup or scanned-images folders.
    public static void deleteUnprotected(File file) {
        // Children are visited first so that a directory is already empty when its own delete is
        // attempted.
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteUnprotected(child);
                    }
                }
            }
            String path = file.getPath();
            // The check runs on the full path, so a file inside a protected folder, even one
            // several levels deep, is kept; its parent directories then stay because they are not
            // empty.
            if (!path.contains(".Backup") && !path.contains(".ScannedImages")) {
                file.delete();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Returns the first non-null argument; when both are null it reports an error through
     * ThrowHelper, and null comes back only if that call returns.
     */
    public static Object firstNonNull(Object first, Object second) {
        if (first != null) {
            return first;
        }
        if (second != null) {
            return second;
        }
        ThrowHelper.throwIllegalArgument("Both parameters are null");
        return null;
    }

    /**
     * Applies the same protected-path rule as deleteUnprotected; a null file counts as not
     * deletable.
     */
    public static boolean isDeletable(File file) {
        if (file == null) {
            return false;
        }
        String path = file.getPath();
        return !path.contains(".Backup") && !path.contains(".ScannedImages");
    }

    /**
     * Extracts the charset parameter from a Content-Type header, for example "text/html;
     * charset=UTF-8" gives "UTF-8"; with no map, no header or no charset parameter, defaultCharset
     * is returned.
     */
    public static String parseCharset(String defaultCharset, Map map) {
        if (map != null) {
            // Map.get is exact, so the key must match "Content-Type" in its case.
            String contentType = (String) map.get("Content-Type");
            if (contentType != null) {
                String[] params = contentType.split(";", 0);
                // The first part is the MIME type itself.
                for (int i = 1; i < params.length; i++) {
                    // A parameter must split into exactly one name and one value; "charset" with
                    // no value, or a value containing "=", is skipped.
                    String[] pair = params[i].trim().split("=", 0);
                    if (pair.length == 2 && pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }
        return defaultCharset;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
