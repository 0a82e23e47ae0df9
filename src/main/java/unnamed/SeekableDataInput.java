/*
 * Adds backward seeking to ByteOrderedDataInput by marking the stream at its start and resetting
 * to that mark. skipBytes treats its argument as an absolute position. For example, at position
 * 10, skipBytes(4) resets and then skips 4, while skipBytes(25) skips 15.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A seekable version of {@link ByteOrderedDataInput}.
 *
 */
public final class SeekableDataInput extends ByteOrderedDataInput {

    public SeekableDataInput(InputStream inputStream) {
        super(inputStream);
        
        if (inputStream.markSupported()) {
            // A read limit of Integer.MAX_VALUE keeps the start mark valid however far reading
            // goes.
            input.mark(Integer.MAX_VALUE);
        } else {
            CoroutineUtils.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
    }

    /**
     * @param inputData   The input to stream to read from.
     */
    public SeekableDataInput(byte[] inputData) {
        super(inputData);
        
        input.mark(Integer.MAX_VALUE);
    }

    public void skipBytes(long bytes) throws IOException {
        // A target behind the current position cannot be reached by skipping, so the stream is
        // rewound to the start mark.
        if (position > bytes) {
            position = 0;
            input.reset();
        } else {
            bytes -= position;
        }
        skip((int) bytes);
    }    
    
}
