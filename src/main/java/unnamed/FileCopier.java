package unnamed;

import java.io.File;

/**
 * The last check of a restore copy (CommonUtils.safeCopyFile's requestCancellation, kind 24): the
 * restore copies a file only where none existed, so a file that has appeared at the target while
 * the copy ran is not replaced; the copy fails and the restore rolls back.
 */
public final class FileCopier implements Checkable2 {
    public final File target;
    public final int kind;

    public FileCopier(File target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void check() {
        if (target.exists()) {
            throw new IllegalStateException("A local file changed during restore");
        }
    }
}
