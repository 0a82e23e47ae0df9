/*
 * Produces a 22-character URL-safe Base64 id from a random UUID.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class UuidBase64Generator {
    public static final byte versionMask;
    public static final byte variantMask;

    static {
        versionMask = Byte.parseByte("01110000", 2);
        variantMask = Byte.parseByte("00001111", 2);
    }

    public static String generateShortId() {
        final UUID randomUUID = UUID.randomUUID();
        // Uses 17 bytes: the 16 UUID bytes plus a copy of the first byte at index 16, taken before
        // byte 0 is overwritten.
        final ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        final byte[] array = wrap.array();
        final byte b = array[0];
        array[16] = b;
        final byte variantMask = UuidBase64Generator.variantMask;
        // Keeps the low four bits and sets bits 0x70; for example, 0xAB becomes 0x7B.
        array[0] = (byte)((b & variantMask) | UuidBase64Generator.versionMask);
        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING; the 17 bytes encode to 23 characters,
        // cut here to 22.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
