package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The advance PDF screen's office-document pick (request 80), in the background: each picked file
 * is copied to a temp file the tool can read; a file that cannot be read is left out. The copies
 * go to the waiting tool (ResultCallback2 kind 5).
 */
public final class UriLoadTask implements Callable<ArrayList<File>> {
    public final ArrayList<Uri> uris;
    public final Activity activity;

    public UriLoadTask(ArrayList<Uri> uris, Activity activity) {
        this.uris = uris;
        this.activity = activity;
    }

    @Override
    public ArrayList<File> call() {
        ArrayList<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            File file = ActivityUtils.copyUriToTempFile(uri);
            if (file != null) {
                files.add(file);
            }
        }
        return files;
    }
}
