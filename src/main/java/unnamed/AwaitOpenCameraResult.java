/*
 * Immutable pair of a camera device wrapper and the camera state it was opened with. Equality,
 * hash and text are all built from these two fields, so two results with matching fields are
 * interchangeable as map keys or in comparisons.
 */
package unnamed;

public final class AwaitOpenCameraResult {
    public final CaptureSessionInterface cameraDeviceWrapper;
    public final AndroidCameraState androidCameraState;

    public AwaitOpenCameraResult(CaptureSessionInterface cameraDeviceWrapper, AndroidCameraState androidCameraState) {
        this.cameraDeviceWrapper = cameraDeviceWrapper;
        this.androidCameraState = androidCameraState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AwaitOpenCameraResult)) return false;
        AwaitOpenCameraResult that = (AwaitOpenCameraResult) other;
        // Both fields must match for equality; ObjectUtils.areEqual decides each one rather than a
        // direct equals call.
        if (!ObjectUtils.areEqual(this.cameraDeviceWrapper, that.cameraDeviceWrapper)) return false;
        if (!ObjectUtils.areEqual(this.androidCameraState, that.androidCameraState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, and the two field hashes combine as 31 * wrapper hash + state
        // hash, using the same two fields equals checks.
        int result = cameraDeviceWrapper != null ? cameraDeviceWrapper.hashCode() : 0;
        result = 31 * result + (androidCameraState != null ? androidCameraState.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AwaitOpenCameraResult(cameraDeviceWrapper=" + cameraDeviceWrapper + ", androidCameraState=" + androidCameraState + ")";
    }
}
