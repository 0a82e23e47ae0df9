/*
 * Collects static helpers: byte-array utilities (joining, range copying, little-endian writing,
 * hashing and whole-array comparison), a cloud-backup reminder dialog, a banner threshold check,
 * PDF merging with background export, and a package-name check that ends the process. The reminder
 * and banner logic share the preference store reached through ModuleAppConfig.instance.
 * checkCloudSyncWarning gates showCloudSyncWarning, and the dialog then stores the time it was
 * shown, which the next check reads. Export runs its work on a background executor and handles the
 * result on the UI thread. Subclasses must supply release, and onInit is an empty hook they may
 * override.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.json.JSONObject;

public abstract class DocScannerUtils {
    public static final Object lock = new Object();

    /**
     * Clears the half-open range [fromIndex, toIndex); nothing happens when toIndex <= fromIndex.
     */
    public static final void nullifyRange(Object[] array, int fromIndex, int toIndex) {
        for (int index = fromIndex; index < toIndex; index++) {
            array[index] = null;
        }
    }

    public static void checkCloudSyncWarning(AppMainActivity activity) {
        try {
            if (!DocumentSyncHelper.hasDefaultAccount() && !ModuleAppConfig.instance.getPreferenceHelper().prefs
                    .getBoolean("CLOUD_SYNC_WARNING_NEVER_REMIND_ME_KEY", false)) {
                // A missing timestamp reads as 0, so the first check passes the gate below.
                // Integer division by 86400000 ms per day means 6.9 elapsed days still count as 6.
                long lastShown = ModuleAppConfig.instance.getPreferenceHelper().prefs
                        .getLong("CLOUD_SYNC_WARNING_LAST_TIME_SHOW_KEY", 0L);
                // Shown at most once every seven days
                if ((System.currentTimeMillis() - lastShown) / 86400000L >= 7L) {
                    CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                    int folderCount;
                    synchronized (handler) {
                        // LIMIT 10 caps the count at 10. Locking on the handler serializes this
                        // read with other code that synchronizes on the same handler instance.
                        folderCount = handler.countRows("SELECT * FROM folder LIMIT 10 ");
                    }
                    // The reminder needs at least five folders, and the capped count of 10 is
                    // enough to decide that.
                    if (folderCount >= 5) {
                        showCloudSyncWarning(activity);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void showCloudSyncWarning(AppMainActivity activity) {
        try {
            View view = activity.getLayoutInflater().inflate(R.layout.inflate_cloud_sync_wanring_layout, null);
            TextView messageView = (TextView) view.findViewById(R.id.message_txt);
            messageView.setText(ModuleAppConfig.instance.getString(
                    R.string.backup_your_document_to_the_cloud_so_that_your_document_remains_safe));
            ((CheckBox) view.findViewById(R.id.never_remind_me_checkbox))
                    .setOnCheckedChangeListener(new ThemeAndCloudToggleListener(1));
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setView(view);
            // The dialog cannot be dismissed by touching outside it or pressing back, so the user
            // must pick one of its buttons.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.add_backup, (d, w) -> activity.startActivity(new android.content.Intent(activity, com.cv.bellafen.cloudsystem.CloudSyncSetting.class)));
            builder.setNegativeButton(R.string.close, new DismissListener(15));
            builder.show();
            // The time is stored only after show() returns, so the seven-day gate counts from this
            // display. If anything above throws, the catch skips this write and a later check may
            // show the dialog again.
            ModuleAppConfig.instance.getPreferenceHelper().putLong("CLOUD_SYNC_WARNING_LAST_TIME_SHOW_KEY",
                    System.currentTimeMillis());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Writes value little-endian into bytes[offset..offset+7], so the array needs 8 bytes from offset. For example,
     * 0x0102 puts 0x02 at offset and 0x01 at offset + 1.
     */
    public static void writeLongLE(byte[] bytes, int offset, long value) {
        bytes[offset] = (byte) (value & 0xffL);
        bytes[offset + 1] = (byte) (value >> 8 & 0xffL);
        bytes[offset + 2] = (byte) (value >> 16 & 0xffL);
        bytes[offset + 3] = (byte) (value >> 24 & 0xffL);
        bytes[offset + 4] = (byte) (value >> 32 & 0xffL);
        bytes[offset + 5] = (byte) (value >> 40 & 0xffL);
        bytes[offset + 6] = (byte) (value >> 48 & 0xffL);
        bytes[offset + 7] = (byte) (value >> 56 & 0xffL);
    }

    public static void exportFilesInBackground(Activity activity, ArrayList arrayList, String name, File file,
            boolean showProgress, ResultListener callback) {
        // The dialog helper is always created, even when it is not shown, because the result
        // handler receives it.
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
        if (showProgress) {
            progressDialogHelper.show();
        }
        SwitchCallable task = new SwitchCallable(name, arrayList, activity, file, 1);
        // The task runs on the background executor. PdfMergeResultHandler then runs on the UI
        // thread, where it receives the progress flag, the dialog helper, the activity and the
        // callback.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(
                new PdfMergeResultHandler(showProgress, progressDialogHelper, activity, callback),
                TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Formats length elements starting at array[offset]. An element that is the collection itself prints
     * as a marker, which avoids endless recursion.
     */
    public static final String arrayToString(Object[] array, int offset, int length, IndexedList2 collection) {
        // The capacity is only an estimate of about three characters per element; the builder
        // grows if the text is longer.
        StringBuilder sb = new StringBuilder(length * 3 + 2);
        sb.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object obj = array[offset + index];
            if (obj == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        return sb.append("]").toString();
    }

    // Crashes the process when the running package does not match the expected one.
    public static void exitIfPackageMismatch() {
        try {
            // decodeUtf8Base64 returns null on failure, and TextUtils.equals treats null and a
            // non-null name as unequal, so a failed decode also leads to exit.
            if (!TextUtils.equals(decodeUtf8Base64(), ModuleAppConfig.instance.getPackageName())) {
                try {
                    // The crash is invoked by reflection. If that call fails, System.exit(0) runs
                    // instead, and the outer catch swallows any Throwable, so this method never
                    // throws.
                    Class.forName("dalvik.system.VMDebug").getMethod("crash", null).invoke(null, null);
                } catch (Exception unused) {
                }
                System.exit(0);
            }
        } catch (Throwable unused2) {
        }
    }

    /**
     * Returns null for null input, otherwise a new array with the same bytes.
     */
    public static byte[] cloneBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return bytes.clone();
    }

    public static short[] cloneShorts(short[] shorts) {
        if (shorts == null) {
            return null;
        }
        return shorts.clone();
    }

    /**
     * Joins the chunks into one array of length totalLength. The chunks must hold at least totalLength bytes in total.
     * A first chunk of exactly totalLength bytes is returned unchanged.
     */
    public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        // The same array instance is returned here, not a copy, so the caller shares it with
        // whoever queued it.
        if (first.length == totalLength) {
            return first;
        }
        // Example: chunks of 3 and 4 bytes with totalLength 5 leave remaining 2. The copy pads to
        // 5, then 2 bytes of the second chunk go to position 3. If chunks run out first,
        // ArrayDeque.remove throws NoSuchElementException.
        int remaining = totalLength - first.length;
        byte[] copyOf = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int min = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, copyOf, totalLength - remaining, min);
            remaining -= min;
        }
        return copyOf;
    }

    public static byte[] concatBytes(byte[] first, byte[] second) {
        // When both inputs are null, the result is null.
        if (first == null) {
            return cloneBytes(second);
        }
        if (second == null) {
            return cloneBytes(first);
        }
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] concatAll(byte[][] arrays) {
        int totalLength = 0;
        // A null element throws NullPointerException here, before any array is allocated.
        for (int index = 0; index != arrays.length; index++) {
            totalLength += arrays[index].length;
        }
        byte[] result = new byte[totalLength];
        int position = 0;
        for (int index = 0; index != arrays.length; index++) {
            byte[] array = arrays[index];
            System.arraycopy(array, 0, result, position, array.length);
            position += arrays[index].length;
        }
        return result;
    }

    public static boolean constantTimeEquals(byte[] first, byte[] second) {
        // Any null input gives false, even when both are null.
        if (first != null && second != null) {
            if (first == second) {
                return true;
            }
            int length;
            if (first.length < second.length) {
                length = first.length;
            } else {
                length = second.length;
            }
            // Starting from the length XOR makes arrays of different lengths unequal even when the
            // shared prefix matches.
            int diff = first.length ^ second.length;
            // The loop does not stop at the first differing byte; it always walks the shorter
            // length.
            for (int i = 0; i != length; i++) {
                diff |= first[i] ^ second[i];
            }
            for (; length < second.length; length++) {
                byte b = second[length];
                // b ^ ~b is always -1, so each extra byte of second sets every bit of diff while
                // still costing one step per byte.
                diff |= b ^ ~b;
            }
            if (diff == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies source[from..to) into a new array. Positions past the end of source stay zero. For example,
     * length 4 with from=2 and to=6 gives two copied bytes and then two zeros.
     */
    public static byte[] copyRange(int from, int to, byte[] source) {
        int length = rangeLength(from, to);
        byte[] result = new byte[length];
        // A from value past the end of source makes the count negative, and arraycopy then throws
        // IndexOutOfBoundsException.
        System.arraycopy(source, from, result, 0, Math.min(source.length - from, length));
        return result;
    }

    /**
     * Returns to - from and rejects a reversed range.
     */
    public static int rangeLength(int from, int to) {
        int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        return length;
    }

    public static String decodeUtf8Base64() {
        try {
            // Flag 2 is Base64.NO_WRAP. Any decoding or charset failure is logged and yields null.
            byte[] decoded = Base64.decode("Y29tLmN2LmRvY3NjYW5uZXI=", 2);
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public static int hashBytes(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        int length = bytes.length;
        // Bytes are folded from last to first and are sign-extended. Example: {1} gives 2 * 257 ^
        // 1 = 515. An empty array gives 1 and null gives 0.
        int hash = length + 1;
        while (--length >= 0) {
            hash = hash * 257 ^ bytes[length];
        }
        return hash;
    }

    public static boolean shouldShowLocalBanner() {
        // This default of 3 stays in force when the config is absent, lacks the key or fails to
        // parse.
        int minCount = 3;
        try {
            if (!TextUtils.isEmpty("LOCAL_BANNER_MIN_DOC_COUNT")) {
                String configValue = RemoteConfigAccess.getConfigValue("DSA_CONFIG_ANDROID");
                if (!TextUtils.isEmpty(configValue)) {
                    JSONObject config = new JSONObject(configValue);
                    if (config.has("LOCAL_BANNER_MIN_DOC_COUNT")) {
                        minCount = config.getInt("LOCAL_BANNER_MIN_DOC_COUNT");
                    }
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
        int count;
        // Without a preference store the count is 0, so the result is false unless the threshold
        // is 0 or below.
        if (store == null) {
            count = 0;
        } else {
            int documentCount = store.getInt("SIZE_OF_ROOT_DOCUMENT_COUNT");
            count = store.getInt("SIZE_OF_ROOT_FOLDER_COUNT") + documentCount;
        }
        // Example: 2 root folders plus 1 root document make 3, which meets the default threshold.
        return count >= minCount;
    }

    public static void writeMergedArchive(ArrayList files, FileOutputStream stream) throws IOException {
        com.lowagie.text.Document document = new com.lowagie.text.Document();
        // PdfCopy copies imported pages as they are into the document written to stream.
        com.lowagie.text.pdf.PdfCopy copier = new com.lowagie.text.pdf.PdfCopy(document, stream);
        document.open();
        try {
            for (File file : (ArrayList<File>) files) {
                com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(file.getPath());
                // PdfReader numbers pages from 1, so the loop runs from 1 through getNumberOfPages
                // inclusive.
                for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                    copier.addPage(copier.getImportedPage(reader, page));
                }
            }
            stream.flush();
            copier.close();
        } finally {
            DocScannerUtils2.closeDocumentQuietly(document);
            DocScannerUtils2.closeQuietly(stream);
        }
    }

    /**
     * Empty default that subclasses may override; release, by contrast, must be implemented.
     */
    public void onInit() {
    }

    public abstract void release();
}
