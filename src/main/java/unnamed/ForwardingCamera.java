/*
 * Wraps a CameraInternal and passes every call through to it except three. Both camera-info
 * getters answer with the supplied LimitedCameraInfo, and getCameraControl answers with a
 * ProcessorWrapper built around the delegate's control. State, use-case events, attach and detach,
 * the primary and resuming flags, extended config and release all reach the wrapped camera
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ForwardingCamera implements CameraInternal {
    public final CameraInternal delegate;
    public final LimitedCameraInfo cameraConfig;
    public final ProcessorWrapper controlState;

    public ForwardingCamera(CameraInternal cameraInternal, LimitedCameraInfo cameraConfig) {
        this.delegate = cameraInternal;
        this.cameraConfig = cameraConfig;
        CaptureOptions captureOptions = cameraConfig.captureOptions;
        CaptureController controller = cameraInternal.getCameraControl();
        captureOptions.getProcessor();
        // The wrapper is built once here, so getCameraControl returns the same instance on every
        // call, and the delegate's control is read only at construction.
        this.controlState = new ProcessorWrapper(controller);
    }

    @Override
    public final CameraInfoBase getCameraInfo() {
        // Returns the same object as getCameraInfoInternal, not the delegate's info.
        return this.cameraConfig;
    }

    @Override
    public final CameraStatus getCameraState() {
        return this.delegate.getCameraState();
    }

    @Override
    public final void onUseCaseActive(androidx.camera.core.e useCase) {
        this.delegate.onUseCaseActive(useCase);
    }

    @Override
    public final void onUseCaseInactive(androidx.camera.core.e useCase) {
        this.delegate.onUseCaseInactive(useCase);
    }

    @Override
    public final CaptureController getCameraControl() {
        return this.controlState;
    }

    @Override
    public final CaptureOptions getExtendedConfig() {
        // Reads the delegate's config, not the captureOptions held by cameraConfig.
        return this.delegate.getExtendedConfig();
    }

    @Override
    public final void setExtendedConfig(CaptureOptions captureOptions) {
        this.delegate.setExtendedConfig(captureOptions);
    }

    @Override
    public final void setResumingMode(boolean z) {
        this.delegate.setResumingMode(z);
    }

    @Override
    public final void attachUseCases(Collection collection) {
        this.delegate.attachUseCases(collection);
    }

    @Override
    public final CameraInfoSource getCameraInfoInternal() {
        return this.cameraConfig;
    }

    @Override
    public final boolean hasTransform() {
        return this.delegate.hasTransform();
    }

    @Override
    public final void onUseCaseUpdated(androidx.camera.core.e useCase) {
        this.delegate.onUseCaseUpdated(useCase);
    }

    @Override
    public final boolean isFrontFacing() {
        return this.delegate.isFrontFacing();
    }

    @Override
    public final void detachUseCases(ArrayList list) {
        this.delegate.detachUseCases(list);
    }

    @Override
    public final boolean isPrimary() {
        return this.delegate.isPrimary();
    }

    @Override
    public final void setPrimary(boolean z) {
        this.delegate.setPrimary(z);
    }

    @Override
    public final void onUseCaseReset(androidx.camera.core.e useCase) {
        this.delegate.onUseCaseReset(useCase);
    }

    @Override
    public final PendingFuture release() {
        // Releasing the wrapper releases the wrapped camera and returns that camera's future.
        return this.delegate.release();
    }
}
