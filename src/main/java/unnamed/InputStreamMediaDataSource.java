/*
 * Serves MediaDataSource reads from a SeekableDataInput stream. The position field tracks the
 * stream offset, so back-to-back sequential reads need no skip, and getSize reports -1 because the
 * size is unknown.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableDataInput source;

    public InputStreamMediaDataSource(SeekableDataInput seekableDataInput) {


        this.source = seekableDataInput;
    }

    @Override 
    public final void close() {
    }

    @Override 
    public final long getSize() {
        return -1L;
    }

    @Override 
    public final int readAt(long offset, byte[] buffer, int bufferOffset, int size) {
        InputStream inputStream = this.source.stream;

        if (size == 0) {
            return 0;
        }
        try {
            if (offset < 0) {
                return -1;
            }
            long current = this.position;
            if (current != offset) {
                // With a known position, a target at or past the bytes still available is treated
                // as end of data.
                if (current >= 0 && offset >= inputStream.available() + current) {
                    return -1;
                }
                this.source.skipBytes(offset);
                this.position = offset;
            }
            // Reads are capped at available(), so a call can return fewer bytes than requested.
            if (size > inputStream.available()) {
                size = inputStream.available();
            }
            SeekableDataInput seekableDataInput = this.source;
            int read = seekableDataInput.read(buffer, bufferOffset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException ignored) {
        }
        // A failure or a negative read marks the position as unknown (-1), which forces the next
        // read to skip to its requested offset.
        this.position = -1L;
        return -1;
    }
}
