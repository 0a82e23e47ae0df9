package unnamed;

import com.cv.bellafen.cloudsystem.FSFileModel;

import java.io.File;
import java.util.function.Predicate;

/**
 * Picks the cloud files that carry the local file's name (kind 1, the sync's empty-upload
 * recovery, which counts them).
 */
public final class SameNameFilter implements Predicate<FSFileModel> {
    public final int kind;
    public final File localFile;

    public SameNameFilter(int kind, File localFile) {
        this.kind = kind;
        this.localFile = localFile;
    }

    @Override
    public boolean test(FSFileModel remoteFile) {
        return remoteFile != null && localFile.getName().equals(remoteFile.getDocName());
    }
}
