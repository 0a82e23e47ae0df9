/*
 * Maps DownloadError.Tag ordinals to case numbers: PATH to 1, UNSUPPORTED_FILE to 2 and OTHER to
 * 3.
 */
package unnamed;

import com.dropbox.core.v2.files.DownloadError;

public abstract class DownloadErrorSwitchMap {
    /**
     * The array is sized from values(), so any tag not listed keeps 0.
     */
    public static final int[] $SwitchMap$com$dropbox$core$v2$files$DownloadError$Tag = new int[DownloadError.Tag.values().length];

    // constants missing at runtime are skipped
    static {
        try {
            $SwitchMap$com$dropbox$core$v2$files$DownloadError$Tag[DownloadError.Tag.PATH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dropbox$core$v2$files$DownloadError$Tag[DownloadError.Tag.UNSUPPORTED_FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dropbox$core$v2$files$DownloadError$Tag[DownloadError.Tag.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
