/*
 * Reads a series of files as one continuous byte stream. Only one FileInputStream is open at a
 * time; when it runs dry, openNextFile closes it and opens the next file from the enumeration.
 * current becoming null marks the end of all input, and both read methods then return -1.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileStream
extends InputStream {
    public FileInputStream current;
    public final Enumeration files;

    /**
     * The first file is opened at once, so a missing first file throws from the constructor.
     */
    public ConcatenatedFileStream(Enumeration files) throws IOException {
        this.files = files;
        this.openNextFile();
    }

    /**
     * Closes the old stream before opening the next, so only one file handle is ever held. Every
     * element of the enumeration must be a File, or the cast throws.
     */
    public final void openNextFile() throws IOException {
        InputStream previous = this.current;
        if (previous != null) {
            previous.close();
        }
        Enumeration files = this.files;
        if (files.hasMoreElements()) {
            this.current = new FileInputStream((File) files.nextElement());
            return;
        }
        this.current = null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream stream = this.current;
        if (stream != null) {
            stream.close();
            this.current = null;
        }
    }

    @Override
    public final int read() throws IOException {
        // Loops so that empty files are passed over; for example, with an empty first file and
        // "ab" in the second, the first call opens the second file and returns 'a'.
        while (true) {
            InputStream stream = this.current;
            if (stream == null) {
                return -1;
            }
            int n = stream.read();
            if (n != -1) {
                return n;
            }
            this.openNextFile();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.current != null) {
            Objects.requireNonNull(buffer);
            // A bad range is reported through AppLog and the call returns 0 instead of throwing.
            if (offset < 0 || length < 0 || length > buffer.length - offset) {
                AppLog.reportInvalidRange();
                return 0;
            }
            if (length == 0) {
                return 0;
            }
            do {
                int count = this.current.read(buffer, offset, length);
                // A count of 0 or -1 moves on to the next file, so one call never mixes bytes from
                // two files.
                if (count > 0) {
                    return count;
                }
                this.openNextFile();
            } while (this.current != null);
        }
        return -1;
    }
}
