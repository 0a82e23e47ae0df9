/*
 * ID3 PRIV frame holding an owner string and a byte payload. Equality and hashing cover both
 * fields and compare the payload by content.
 */
package unnamed;

import java.util.Arrays;

public final class PrivateFrame extends Id3Frame {
    public final String owner;
    public final byte[] data;

    public PrivateFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class objClass = obj.getClass();
                if (PrivateFrame.class == objClass) {
                    PrivateFrame other = (PrivateFrame) obj;
                    // The owner must be non-null. Arrays.equals compares bytes, so distinct arrays
                    // with identical contents count as equal.
                    if (this.owner.equals(other.owner) && Arrays.equals(this.data, other.data)) {
                        return true;
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = HashUtil.mix(527, 31, this.owner);
        // Arrays.hashCode hashes the payload by content, matching Arrays.equals in equals.
        return Arrays.hashCode(this.data) + result;
    }

    @Override
    public final String toString() {
        String frameId = this.id;
        // The payload is left out; only the frame id and owner appear.
        return frameId + ": owner=" + this.owner;
    }
}
