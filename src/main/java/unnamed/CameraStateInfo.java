/*
 * Immutable pair of a CameraX camera state type and an optional error. The type is required: a
 * null type is reported through Preconditions3, and throw null then raises a NullPointerException.
 * Two instances are equal when their types are equal and their errors are both null or equal.
 */
package unnamed;

import androidx.camera.core.CameraState$Type;

public final class CameraStateInfo {
    public final CameraState$Type type;
    public final StateErrorInfo error;

    public CameraStateInfo(CameraState$Type type, StateErrorInfo error) {
        if (type != null) {
            this.type = type;
            this.error = error;
        } else {
            Preconditions3.reportNull("Null type");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraStateInfo) {
            CameraStateInfo cameraState = (CameraStateInfo) obj;
            if (this.type.equals(cameraState.type)) {
                StateErrorInfo cameraStateError = cameraState.error;
                StateErrorInfo cameraStateError2 = this.error;
                if (cameraStateError2 == null) {
                    if (cameraStateError == null) {
                        return true;
                    }
                } else if (cameraStateError2.equals(cameraStateError)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((type hash XOR 1000003) * 1000003) XOR the error hash, with 0 for a null
        // error, which matches how equals treats a null error.
        int iHashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        StateErrorInfo cameraStateError = this.error;
        return (cameraStateError == null ? 0 : cameraStateError.hashCode()) ^ iHashCode;
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + this.type + ", error=" + this.error + "}";
    }
}
