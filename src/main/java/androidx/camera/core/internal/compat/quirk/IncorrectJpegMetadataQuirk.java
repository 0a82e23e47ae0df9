/*
 * Copies the first plane of a JPEG ImageProxy into a byte array and, when its segment headers
 * can't be walked to a start-of-scan marker, keeps only the bytes from a later image-start marker
 * onward. canParseSosMarker and findSecondFfd8Position serve only jpegImageToJpegByteArray, while
 * load decides from Build values whether the quirk applies.
 */
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirk;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Applies only to Samsung devices whose upper-cased Build.DEVICE is in SAMSUNG_DEVICES;
 * jpegImageToJpegByteArray then trims the JPEG byte copy.
 */
public final class IncorrectJpegMetadataQuirk implements Quirk {

    /**
     * Filled once in the static block with a single upper-case device name, which is matched
     * against Build.DEVICE.
     */
    private static final Set<String> SAMSUNG_DEVICES;

    // Walks the JPEG segments and reports whether a start-of-scan marker is reached
    private boolean canParseSosMarker(byte[] bytes) {
        // Starts past the two-byte leading marker and jumps from segment to segment by the
        // big-endian 16-bit length at offset+2 plus the two marker bytes. For example, length
        // bytes 0x00 0x10 at offset 2 give a next offset of 2+16+2=20.
        for (int offset = 2; offset + 4 <= bytes.length; offset += (((bytes[offset + 3] & 255) | ((bytes[offset + 2] & 255) << 8)) + 2)) {
            byte marker = bytes[offset];
            if (marker != -1) {
                return false;
            }
            if (marker == -1 && bytes[offset + 1] == -38) {
                return true;
            }
        }
        return false;
    }

    // Finds the offset of a start-of-image marker after the first one
    private int findSecondFfd8Position(byte[] bytes) {
        int offset = 2;
        while (true) {
            int next = offset + 1;
            if (next > bytes.length) {
                return -1;
            }
            if (bytes[offset] == -1 && bytes[next] == -40) {
                return offset;
            }
            offset = next;
        }
    }

    private static boolean isSamsungProblematicDevice() {
        return "Samsung".equalsIgnoreCase(Build.BRAND) && SAMSUNG_DEVICES.contains(Build.DEVICE.toUpperCase(Locale.US));
    }

    static boolean load() {
        return isSamsungProblematicDevice();
    }

    public byte[] jpegImageToJpegByteArray(ImageProxy image) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] bytes = new byte[buffer.capacity()];
        ((Buffer) buffer).rewind();
        buffer.get(bytes);
        int offset = 0;
        // The second search runs only when the walk fails. If the walk succeeds, offset stays 0
        // and the copy spans 0 to limit; if no later marker is found, the full capacity-sized
        // array is returned as is.
        if (!canParseSosMarker(bytes) && (offset = findSecondFfd8Position(bytes)) == -1) {
            return bytes;
        }
        return Arrays.copyOfRange(bytes, offset, buffer.limit());
    }

    static {
        SAMSUNG_DEVICES = new HashSet<>();
        SAMSUNG_DEVICES.addAll(Arrays.asList("A24"));
    }
}
