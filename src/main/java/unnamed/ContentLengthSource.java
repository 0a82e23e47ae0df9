/*
 * Reads the content length stored under "exo_len" as a big-endian long, or returns -1 when absent;
 * the source must be a MetadataValues.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ContentLengthSource {
    public static long getContentLength(ContentLengthSource source) {
        byte[] lengthBytes = (byte[]) ((MetadataValues) source).values.get("exo_len");
        if (lengthBytes != null) {
            return ByteBuffer.wrap(lengthBytes).getLong();
        }
        return -1L;
    }
}
