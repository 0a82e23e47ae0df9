/*
 * Copies each content URI of a set into the documents folder under a fresh numeric file name. Each
 * copy is registered under the given task id, and the shared AtomicInteger counts successes. As a
 * Callable it imports the whole set in one call and returns null. The first URI that fails ends
 * the loop and its exception reaches the caller, so copies made for earlier URIs stay registered
 * and counted.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImportUriTask implements Callable {
    public final HashSet uris;
    public final Activity activity;
    public final long taskId;
    public final AtomicInteger successCount;

    public ImportUriTask(HashSet uris, Activity activity, long taskId, AtomicInteger successCount) {
        this.uris = uris;
        this.activity = activity;
        this.taskId = taskId;
        this.successCount = successCount;
    }

    @Override
    public final Object call() {
        HashSet uris_2 = uris;
        Activity activity_2 = activity;
        long taskId_2 = taskId;
        AtomicInteger successCount_2 = successCount;
        Iterator it = uris_2.iterator();
        while (true) {
            if (it.hasNext()) {
                Uri u = (Uri) it.next();
                File destFile = null;
                try {
                    // The string read from the URI is used twice: to derive the extension and as
                    // the type stored in the FileInfo record.
                    String mime = DocScannerUtils2.getFileNameFromUri(activity_2, u);
                    String ext = DocScannerUtils2.getFileExtension(mime);
                    if (TextUtils.isEmpty(ext)) {
                        throw new RuntimeException(ModuleAppConfig.instance.getString(R.string.file_extension_not_supported));
                    }
                    File folder = ScannerDirectories.getDocumentsDir(activity_2);
                    // One unique id is both the file name stem and the FileInfo value; for
                    // example, id 42 with extension pdf gives 42.pdf.
                    long ts = DocScannerUtils2.uniqueId();
                    String fileName = ts + "." + ext;
                    File target = new File(folder, fileName);
                    if (!target.exists()) {
                        // Only the copied file is removed on failure, never a file that was already there.
                        destFile = MiscHelper.copyUriToFile(u, target);
                        // A null result, a missing file or a zero-length file all count as a
                        // failed copy.
                        if (destFile == null || !destFile.exists() || destFile.length() <= 0) {
                            throw new RuntimeException(ModuleAppConfig.instance.getString(R.string.unable_to_create_file_at_destination));
                        } else {
                            FileInfo item = new FileInfo(destFile, mime, ts);
                            FolderListItem.activeIds.add(MiscHelper.registerFile(taskId_2, item));
                            successCount_2.getAndIncrement();
                        }
                    } else {
                        throw new RuntimeException(ModuleAppConfig.instance.getString(R.string.file_already_exists));
                    }
                } catch (Exception e) {
                    // destFile is set only after copyUriToFile returns, so a failure before or
                    // inside the copy leaves nothing to delete, while a failure during
                    // registration deletes the new copy.
                    if (!(destFile == null)) {
                        ActivityUtils.deleteQuietly(destFile);
                    }
                    // Rethrowing ends the call, so the URIs after this one are not imported.
                    throw e;
                }
            } else {
                return null;
            }
        }
    }
}
