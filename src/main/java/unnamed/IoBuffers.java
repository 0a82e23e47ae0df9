/*
 * Moves file and stream contents into ByteBuffers. mapFile maps a whole file read-only.
 * readToDirectBuffer drains a stream into an exactly sized direct buffer, borrowing a shared 16 KB
 * scratch array. writeBufferToFile writes a buffer from position 0 and flushes it to disk. Both
 * buffer-producing paths rely on rewind to reset the position, and every path closes its channel
 * and file on both success and failure.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class IoBuffers {
    /**
     * Holds at most one spare 16384-byte read array. getAndSet(null) hands it to one caller at a
     * time, so a concurrent caller allocates its own. The array is returned only after a stream
     * reaches its end; an exception drops it.
     */
    public static final AtomicReference bufferCache = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        try {
            RandomAccessFile randomAccessFile = null;
            FileChannel fileChannel = null;
            try {
                long length = file.length();
                // A mapping is limited to 2147483647 bytes because a MappedByteBuffer uses int
                // indexes. An empty file is rejected as well.
                if (length > 2147483647L) {
                    throw new IOException("File too large to map into memory");
                }
                if (length == 0) {
                    throw new IOException("File unsuitable for memory mapping");
                }
                randomAccessFile = new RandomAccessFile(file, "r");
                FileChannel channel = randomAccessFile.getChannel();
                fileChannel = channel;
                // load() brings the mapped pages into memory now. The mapping stays valid after
                // the channel and file are closed just below.
                MappedByteBuffer load = channel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
                return load;
            } catch (Throwable error) {
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException ignored) {
                    }
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignored) {
                    }
                }
                throw error;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        AtomicReference atomicReference = bufferCache;
        byte[] readBuffer = (byte[]) atomicReference.getAndSet(null);
        if (readBuffer == null) {
            readBuffer = new byte[16384];
        }
        while (true) {
            int read = inputStream.read(readBuffer);
            if (read < 0) {
                atomicReference.set(readBuffer);
                // The result's capacity equals the total bytes read, and its position is reset to
                // 0. For example, a 40,000-byte stream yields a 40,000-byte direct buffer, and an
                // empty stream yields a zero-capacity buffer.
                return rewind(ByteBuffer.allocateDirect(byteArrayOutputStream.toByteArray().length).put(byteArrayOutputStream.toByteArray()));
            }
            byteArrayOutputStream.write(readBuffer, 0, read);
        }
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Calling position through Buffer binds to Buffer.position(int), which every runtime has;
        // ByteBuffer's own override exists only from Java 9.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeBufferToFile(ByteBuffer byteBuffer, File file) throws IOException {
        // Resets to 0 so the write covers everything from the start to the limit, whatever the
        // caller's position was.
        rewind(byteBuffer);
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            // Mode "rw" creates a missing file but does not truncate an existing one, so any bytes
            // past the written length remain.
            randomAccessFile = new RandomAccessFile(file, "rw");
            fileChannel = randomAccessFile.getChannel();
            fileChannel.write(byteBuffer);
            // force(false) flushes the file content but not its metadata.
            fileChannel.force(false);
            fileChannel.close();
            randomAccessFile.close();
        } catch (Throwable error) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw error;
        }
        try {
            // Repeats the close after success; closing an already closed channel or file has no
            // effect.
            fileChannel.close();
        } catch (IOException ignored) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException ignored) {
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass through methods that do not declare it,
        // without wrapping.
        throw (T) thrown;
    }
}
