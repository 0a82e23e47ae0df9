/*
 * Loads a local resource from a content Uri for an image-loading pipeline. Subclasses open the
 * resource in f and release it in c. d opens the resource, keeps it in field d and hands it to the
 * callback. b later releases that kept resource and ignores any IOException. Calling b before a
 * successful d does nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher implements rn2 {
    public final Uri b;
    public final ContentResolver c;
    public final boolean a;
    public Object d;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean z) {
        this.c = contentResolver;
        this.b = uri;
        this.a = z;
    }

    @Override // unnamed.rn2
    public final void b() {
        Object t = this.d;
        if (t != null) {
            try {
                c(t);
            } catch (IOException unused) {
            }
        }
    }

    @Override // unnamed.rn2
    public final void cancel() {
    }

    @Override // unnamed.rn2
    public final void d(Priority priority, StreamCallback callback) {
        try {
            Object resource = f(this.c, this.b);
            this.d = resource;
            callback.onDataReady(resource);
        } catch (FileNotFoundException e) {
            // Logs only when debug level (3) is enabled for this tag. The failure reaches the
            // callback either way.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override // unnamed.rn2
    public final DataSource e() {
        return DataSource.LOCAL;
    }

    public abstract void c(Object t) throws IOException;

    public abstract Object f(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;
}
