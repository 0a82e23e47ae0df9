package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * The staging files a copy leaves beside its target when it is cut short (CommonUtils.safeCopyFile
 * names them ".sync-*.part"); one untouched for an hour before now is no copy in progress.
 */
public final class StaleStagingFileFilter implements FileFilter {
    public static final long STALE_AFTER_MILLIS = 60L * 60L * 1000L;
    public final long now;

    public StaleStagingFileFilter(long now) {
        this.now = now;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && name.startsWith(".sync-") && name.endsWith(".part")
                && now - file.lastModified() > STALE_AFTER_MILLIS;
    }
}
