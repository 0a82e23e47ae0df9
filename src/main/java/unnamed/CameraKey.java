/*
 * Value key pairing a lifecycle owner hash with a non-null CameraId; equality and hashing use both
 * fields.
 */
package unnamed;

public final class CameraKey {
    public final CameraId cameraIdentifier;
    public final int lifecycleOwnerHash;

    public CameraKey(int i, CameraId cameraId) {
        this.lifecycleOwnerHash = i;
        if (cameraId != null) {
            this.cameraIdentifier = cameraId;
            return;
        }
        // A null id is reported, then throw null raises a NullPointerException, so no key is built
        // with a null identifier.
        ErrorLogger2.reportNull("Null cameraIdentifier");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraKey) {
            CameraKey cameraKey = (CameraKey) obj;
            if (this.lifecycleOwnerHash == cameraKey.lifecycleOwnerHash && this.cameraIdentifier.equals(cameraKey.cameraIdentifier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields; with lifecycleOwnerHash 1 the left side is (1 ^ 1000003) * 1000003 =
        // 1000002 * 1000003, which wraps in int arithmetic.
        return ((this.lifecycleOwnerHash ^ 1000003) * 1000003) ^ this.cameraIdentifier.hashCode();
    }

    @Override
    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
