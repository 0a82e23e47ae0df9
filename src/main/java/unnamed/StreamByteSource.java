/*
 * Exposes an octet string's content either as a stream or fully loaded into memory, from one of
 * two sources chosen by the constructor. The EventDispatcher2 form reads through a new
 * ChunkedOctetInputStream and buffers everything into a BufferedOctetString. The no-argument form
 * treats source as a BoundedInputStream, which must be assigned to the public field before use,
 * and loads it into a DefiniteLengthOctetString. toPrimitive is the variant that does not declare
 * IOException; it passes that exception to throwParsingError.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamByteSource implements OctetStringParser {
    /**
     * 0 means the source is an EventDispatcher2, and 1 means it is a BoundedInputStream.
     */
    public final int sourceType;
    public Object source;

    public StreamByteSource() {
        this.sourceType = 1;
    }

    public StreamByteSource(EventDispatcher2 eventDispatcher2) {
        this.sourceType = 0;
        this.source = eventDispatcher2;
    }

    public static BufferedOctetString toByteArraySource(EventDispatcher2 eventDispatcher2) throws IOException {
        // Reads the whole chunked stream into memory before wrapping it, so the full content must
        // fit.
        return new BufferedOctetString(ActivityUtils.readAll(new ChunkedOctetInputStream(eventDispatcher2)), null);
    }

    @Override
    public InputStream getOctetStream() {
        switch (this.sourceType) {
            case 0:
                // Each call creates a fresh ChunkedOctetInputStream, whereas the
                // BoundedInputStream form returns the same stream object every time.
                return new ChunkedOctetInputStream((EventDispatcher2) this.source);
            default:
                return ((BoundedInputStream) this.source);
        }
    }

    @Override
    public AsnPrimitive getLoadedObject() throws IOException {
        switch (this.sourceType) {
            case 0:
                return toByteArraySource((EventDispatcher2) this.source);
            default:
                DefiniteLengthOctetString byteSource = new DefiniteLengthOctetString(((BoundedInputStream) this.source).readBytes(), 0);
                return byteSource;
        }
    }

    @Override
    public AsnPrimitive toPrimitive() {
        AsnPrimitive primitive = null;
        switch (this.sourceType) {
            case 0:
                try {
                    BufferedOctetString byteSource = toByteArraySource((EventDispatcher2) this.source);
                    primitive = byteSource;
                } catch (IOException e) {
                    AccessibilityActionHelper.throwParsingError("IOException converting stream to byte array: ", e.getMessage(), e);
                }

                return primitive;
            default:
                try {
                    primitive = this.getLoadedObject();
                } catch (IOException e) {
                    AccessibilityActionHelper.throwParsingError("IOException converting stream to byte array: ", e.getMessage(), e);
                }

                return primitive;
        }
    }
}
