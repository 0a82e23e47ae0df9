/*
 * Shares one RandomAccessFile among readers. newReader counts each RandomAccessFileSource it
 * creates. close marks the file as closed but closes it only while that count is zero. The
 * ReentrantLock guards closed and readers, and file access runs under synchronized(this).
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedRandomAccessFile implements Closeable {
    public boolean closed;
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * The number of readers counted against closing; close skips the real close while this is
     * non-zero.
     */
    public int readers;

    public LockedRandomAccessFile(RandomAccessFile file) {
        this.file = file;
    }

    public final RandomAccessFileSource newReader(long position) {
        this.lock.lock();
        try {
            // The count rises under the same lock that close uses, so a reader is never created
            // after closed is set.
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.readers++;
        } finally {
            this.lock.unlock();
        }
        return new RandomAccessFileSource(this, position);
    }

    @Override
    public final void close() {
        this.lock.lock();
        try {
            // A second call to close returns at once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // The file is closed only once no reader is open.
            if (this.readers != 0) {
                // With readers open, the file stays open, but closed is already set, so later
                // newReader and size calls throw IllegalStateException.
                return;
            }
        } finally {
            this.lock.unlock();
        }
        // The file is closed outside the lock but under the same monitor as the length read in
        // size, so the two never overlap.
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                // An IOException is rethrown unchecked, because close here declares no exceptions.
                throw sneakyThrow(e);
            }
        }
    }

    public final long size() throws IOException {
        this.lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            this.lock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
