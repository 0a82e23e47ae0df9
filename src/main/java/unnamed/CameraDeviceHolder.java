/*
 * Wraps one ResourceHolder for a camera device in a final field.
 */
package unnamed;

public final class CameraDeviceHolder {
    public final ResourceHolder cameraDevice;

    public CameraDeviceHolder(ResourceHolder cameraDevice) {
        this.cameraDevice = cameraDevice;
    }
}
