/*
 * Hashable key that pairs an integer kind with a byte array. Equality compares the kind and the
 * array contents, not the array identity, and the hash XORs the kind with a hash of the bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int kind;

    public final byte[] bytes;

    public ByteArrayKey(final byte[] array, final int n) {
        super();
        this.bytes = DocScannerUtils.cloneBytes(array);
        this.kind = n;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ByteArrayKey && ((ByteArrayKey)o).kind == this.kind && Arrays.equals(this.bytes, ((ByteArrayKey)o).bytes);
    }

    @Override
    public final int hashCode() {
        return this.kind ^ DocScannerUtils.hashBytes(this.bytes);
    }
}
