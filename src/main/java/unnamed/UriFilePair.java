/*
 * Mutable holder pairing a Uri with a File; both fields start as null.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public final class UriFilePair {
    public Uri uri;
    public File file;
}
