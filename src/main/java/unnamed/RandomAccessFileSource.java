/*
 * Reads a shared random-access file as a stream, starting from this source's own position, and
 * fills the buffer's writable segments directly. Several sources can share one SharedFileHandle.
 * Each read seeks and reads while holding the handle's monitor, so the sources' positions don't
 * interleave. Close decrements the handle's reference count under its lock and closes the file
 * only when the count reaches zero and the handle's shared flag is set. Any failure, checked or
 * not, is rethrown unchanged through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomAccessFileSource implements Source2 {
    public final SharedFileHandle fileHandle;
    public long position;
    public boolean closed;

    public RandomAccessFileSource(SharedFileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        SharedFileHandle randomAccessFile = this.fileHandle;
        // The closed flag makes close idempotent, so the reference count drops at most once per
        // source.
        if (!this.closed) {
            this.closed = true;
            ReentrantLock reentrantLock = randomAccessFile.lock;
            reentrantLock.lock();
            try {
                int i = randomAccessFile.refCount - 1;
                randomAccessFile.refCount = i;
                if (i != 0) {
                    return;
                }
                if (!randomAccessFile.shared) {
                    return;
                }
            } finally {
                reentrantLock.unlock();
            }
            synchronized (randomAccessFile) {
                randomAccessFile.file.close();
            }
        }
    }

    @Override
    public final long read(Buffer2 okio, long _byteCount) {
        try {
            if (!this.closed) {
                SharedFileHandle randomAccessFile = this.fileHandle;
                long startPosition = this.position;
                if (_byteCount >= 0L) {
                    long byteCount = _byteCount + startPosition;
                    long append = startPosition;
                    long result;
                    while (true) {
                        if (append < byteCount) {
                            Segment segment = okio.writableSegment(1);
                            byte[] data = segment.data;
                            int limit = segment.limit;
                            // Caps each chunk at the space left in the 8192-byte segment. For
                            // example, asking for 10000 bytes with an empty buffer fills 8192
                            // bytes first, then 1808 bytes in a fresh segment.
                            int min = (int) Math.min(byteCount - append, 8192 - limit);
                            int bytesRead;
                            synchronized (randomAccessFile) {
                                // Seeks before every chunk because another source sharing the file
                                // may have moved the file pointer.
                                randomAccessFile.file.seek(append);
                                bytesRead = 0;
                                while (bytesRead < min) {
                                    int read = randomAccessFile.file.read(data, limit + bytesRead, min - bytesRead);
                                    if (read != -1) {
                                        bytesRead += read;
                                        continue;
                                    }
                                    // End of file with nothing read in this chunk is marked -1. A
                                    // partial chunk keeps its count and just ends the inner loop.
                                    if (bytesRead == 0) {
                                        bytesRead = -1;
                                    }
                                    break;
                                }
                            }
                            if (bytesRead != -1) {
                                segment.limit += bytesRead;
                                long readCount = bytesRead;
                                append += readCount;
                                okio.size += readCount;
                                continue;
                            }
                            // An empty segment is unlinked and recycled, so the buffer is not left
                            // holding an empty segment.
                            if (segment.pos == segment.limit) {
                                okio.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                            // Returns -1 only when end of file comes before any byte is read;
                            // otherwise the bytes gathered so far are the result.
                            if (startPosition == append) {
                                result = -1L;
                                break;
                            }
                        }
                        result = append - startPosition;
                        break;
                    }
                    if (result != -1L) {
                        // The position advances by exactly the bytes delivered, so the next read
                        // continues right after them.
                        this.position += result;
                    }
                    return result;
                }
                CoroutineErrors.throwIllegalArgument(Utils2.buildLongString(_byteCount, "byteCount < 0: "));
                return 0L;
            }
            CoroutineErrors.throwIllegalState("closed");
            return 0L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final TimeoutNone timeout() {
        return TimeoutNone.NONE;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
