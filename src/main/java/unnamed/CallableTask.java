package unnamed;

import android.net.Uri;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Background steps by kind. 25: copies the picture picked for the cloud account (cloud sync settings,
 * request 100) into the app's files and hands its path on through {@code pathHolder}.
 */
public final class CallableTask implements Callable<Object> {
    public final int kind;
    public final AtomicReference<String> pathHolder;
    public final Uri uri;

    public CallableTask(int kind, AtomicReference<String> pathHolder, Uri uri) {
        this.kind = kind;
        this.pathHolder = pathHolder;
        this.uri = uri;
    }

    @Override
    public Object call() throws Exception {
        if (kind == 25) {
            File target = new File(ModuleAppConfig.instance.getFilesDir(), "cloud_profile_" + System.currentTimeMillis() + ".jpg");
            File copied = MiscHelper.copyUriToFile(uri, target);
            if (copied != null) {
                pathHolder.set(copied.getPath());
            }
        }
        return null;
    }
}
