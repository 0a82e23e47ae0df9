package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Opens documents handed over as Uris (picker results, shared or viewed files): start() copies
 * each one off the UI thread into the app's cache, under its display name (prefixed with a number
 * when an earlier Uri of the same call took that name), and then hands the
 * copies to the callback on the UI thread as Items (item.file). A Uri that cannot be read is
 * skipped and logged. The copies stay in tempFiles until deleteTempFiles().
 */
public final class FileOpenDialog {
    public final Activity activity;
    public final ArrayList<Uri> uris;
    public final SelectionListener callback;
    /** Handed to the callback with the items: whether they add to the current selection. */
    public boolean multiSelect;
    public final ArrayList<Item> tempFiles = new ArrayList<>();

    public FileOpenDialog(Activity activity, Collection<Uri> uris, SelectionListener callback) {
        this.activity = activity;
        this.uris = new ArrayList<>(uris);
        this.callback = callback;
    }

    public void start() {
        new Thread(() -> {
            File dir = new File(activity.getCacheDir(), "opened_files");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                ErrorLogger.log("Unable to create " + dir.getPath(), null);
            }
            ArrayList<Item> opened = new ArrayList<>();
            ArrayList<File> taken = new ArrayList<>();
            for (Uri uri : uris) {
                try {
                    String name = DocScannerUtils2.getFileNameFromUri(activity, uri);
                    File copy = new File(dir, TextUtils.isEmpty(name) ? DocScannerUtils2.newDocName() + ".pdf" : name);
                    String baseName = copy.getName();
                    for (int n = 1; taken.contains(copy); n++) {
                        copy = new File(dir, n + "_" + baseName);
                    }
                    try (InputStream in = activity.getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(copy)) {
                        SecurityUtils.copyStream(in, out);
                    }
                    taken.add(copy);
                    opened.add(new Item(copy));
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
            activity.runOnUiThread(() -> {
                tempFiles.addAll(opened);
                callback.onItemsChanged(new ArrayList<>(opened), multiSelect);
            });
        }).start();
    }

    public void deleteTempFiles() {
        for (Item item : tempFiles) {
            // A copy that cannot be deleted is left in the cache.
            item.file.delete();
        }
        tempFiles.clear();
    }
}
