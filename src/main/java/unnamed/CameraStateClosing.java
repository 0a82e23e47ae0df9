/*
 * Camera status for the closing state that carries a possibly null failure; equality compares
 * failures through ObjectChecks.areEqual while the hash uses only the failure's code.
 */
package unnamed;

public final class CameraStateClosing extends CameraStatus {
    public final CameraFailure cameraError;

    public CameraStateClosing(CameraFailure cameraError) {
        this.cameraError = cameraError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraStateClosing)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.cameraError, ((CameraStateClosing) other).cameraError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraFailure error = this.cameraError;
        // A null failure hashes to 0; otherwise only the integer code contributes, so failures
        // with the same code share a hash.
        return error == null ? 0 : Integer.hashCode(error.code);
    }

    @Override
    public final String toString() {
        return "CameraStateClosing(cameraErrorCode=" + this.cameraError + ")";
    }
}
