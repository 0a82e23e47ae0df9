/*
 * Builds a camera configuration for a capture type and session type; defaultFactory exposes one
 * shared no-op factory.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

public interface CaptureConfigProvider {
    NoOpUseCaseConfigFactory defaultFactory = new NoOpUseCaseConfigFactory();

    CameraConfig createConfig(UseCaseConfigFactory.CaptureType captureType, int sessionType);
}
