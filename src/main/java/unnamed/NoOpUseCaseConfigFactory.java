/*
 * CaptureConfigProvider that returns null for every capture type and argument, so callers never
 * get a config from it.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

public final class NoOpUseCaseConfigFactory implements CaptureConfigProvider {
    @Override // unnamed.CaptureConfigProvider
    public final ConfigBundle createConfig(UseCaseConfigFactory.CaptureType captureType, int i) {
        return null;
    }
}
