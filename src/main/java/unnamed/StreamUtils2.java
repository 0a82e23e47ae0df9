/*
 * Copies the rest of a byte-array stream into a new array. A stream that is already consumed
 * yields an empty array.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class StreamUtils2 {
    private static final int BUF_SIZE = 1024;
    public static final int DEFAULT_VALUE;

    public static byte[] readAllBytes(ByteArrayInputStream inputStream) throws IOException {
        ByteArrayOutputStream byteStreamReader = new ByteArrayOutputStream();
        byte[] buf = new byte[BUF_SIZE];
        int len;
        // Each read returns at most 1024 bytes, and -1 ends the loop. For example, 2500 remaining
        // bytes are copied as 1024, 1024 and 452.
        while ((len = inputStream.read(buf)) != -1) {
            byteStreamReader.write(buf, 0, len);
        }
        return byteStreamReader.toByteArray();
    }

    static  {
            DEFAULT_VALUE = 0;
            Charset.forName("UTF-8");
    }
}
