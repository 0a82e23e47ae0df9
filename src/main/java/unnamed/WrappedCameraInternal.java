/*
 * Wraps another CameraHandle and forwards nearly every call to it, but answers info queries with
 * the supplied config and exposes its own StateSourceWrapper around the delegate's state source.
 * The constructor fetches the delegate's state source, calls ensureReady on the config's control,
 * and then builds the wrapper, so both objects must be usable before this one exists. getControl
 * still returns the delegate's control, not the config's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class WrappedCameraInternal implements CameraHandle {

    public final CameraHandle delegate;
    public final CameraConfigAdapter config;
    public final StateSourceWrapper stateObservable;

    public WrappedCameraInternal(CameraHandle delegate, CameraConfigAdapter config) {
        this.delegate = delegate;
        this.config = config;
        CameraControlHandle control = config.control;
        CameraStateSource stateSource = delegate.getStateSource();
        control.ensureReady();
        // The wrapper is built once, here, and getStateSource returns this same instance for the
        // object's whole lifetime.
        stateObservable = new StateSourceWrapper(stateSource);
    }

    @Override
    public CameraInfoHandle getInfo() {
        // Both info getters return config rather than the delegate's info, so callers see the
        // adapter's view of the camera.
        return this.config;
    }

    @Override
    public StateObservable getStateObservable() {
        // Unlike getStateSource, this returns the delegate's own observable directly and bypasses
        // the wrapper.
        return this.delegate.getStateObservable();
    }

    @Override
    public void onUseCaseActive(androidx.camera.core.e useCase) {
        this.delegate.onUseCaseActive(useCase);
    }

    @Override
    public void onUseCaseInactive(androidx.camera.core.e useCase) {
        this.delegate.onUseCaseInactive(useCase);
    }

    @Override
    public CameraStateSource getStateSource() {
        return this.stateObservable;
    }

    @Override
    public CameraControlHandle getControl() {
        return this.delegate.getControl();
    }

    @Override
    public void setControl(CameraControlHandle cameraControlInternal) {
        this.delegate.setControl(cameraControlInternal);
    }

    @Override
    public void setResumingMode(boolean isFrontFacing) {
        this.delegate.setResumingMode(isFrontFacing);
    }

    @Override
    public void attachUseCases(Collection useCases) {
        this.delegate.attachUseCases(useCases);
    }

    @Override
    public CameraInfoInternalHandle getInfoInternal() {
        return this.config;
    }

    @Override
    public boolean hasTransform() {
        return this.delegate.hasTransform();
    }

    @Override
    public void onUseCaseUpdated(androidx.camera.core.e useCase) {
        this.delegate.onUseCaseUpdated(useCase);
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public void detachUseCases(ArrayList useCases) {
        this.delegate.detachUseCases(useCases);
    }

    @Override
    public boolean isOpen() {
        return this.delegate.isOpen();
    }

    @Override
    public void setPrimary(boolean enabled) {
        this.delegate.setPrimary(enabled);
    }

    @Override
    public void onUseCaseReset(androidx.camera.core.e useCase) {
        this.delegate.onUseCaseReset(useCase);
    }

    @Override
    public FutureResult release() {
        // Releasing goes straight to the delegate, and its future is returned unchanged.
        return this.delegate.release();
    }
}
