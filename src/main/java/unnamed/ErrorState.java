/*
 * Immutable camera state that holds the last camera error and compares by that error.
 */
package unnamed;

/**
 * Error state carrying the last camera error.
 */
public final class ErrorState implements CameraState {
    public final CameraError lastCameraError;

    public ErrorState(CameraError lastCameraError) {
        this.lastCameraError = lastCameraError;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) o;
        // Equality depends only on the wrapped errors, which are compared with ig5.e.
        return ig5.e(lastCameraError, errorState.lastCameraError);
    }

    @Override
    public final int hashCode() {
        CameraError cameraError = lastCameraError;
        // The hash uses only the error's code, so it ignores every other field; a null error
        // hashes to 0.
        return cameraError == null ? 0 : Integer.hashCode(cameraError.code);
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + this.lastCameraError + ")";
    }

}
