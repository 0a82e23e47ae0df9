package unnamed;

import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.util.Objects;

/**
 * The check a download runs before it replaces a local file (kind 0): the file must still have the
 * checksum it had when the download was queued, so an edit made meanwhile is not overwritten.
 */
public final class TargetUnchangedCheck implements Checkable2 {
    public final int kind;
    public final File target;
    public final String queuedChecksum;

    public TargetUnchangedCheck(int kind, File target, String queuedChecksum) {
        this.kind = kind;
        this.target = target;
        this.queuedChecksum = queuedChecksum;
    }

    @Override
    public void check() {
        if (target.exists() && !Objects.equals(queuedChecksum, CommonUtils.computeFileDigest(target, "SHA-256"))) {
            throw TargetUnchangedCheck.<RuntimeException>rethrow(new DSException.RemoteDBModifiedBYOtherClient());
        }
    }

    /** Throws the checked exception unchanged through check(), as MultiHandler does. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
