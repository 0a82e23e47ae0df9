package unnamed;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.IOException;

/**
 * STAND-IN for the app's native (JNI) HED edge network (EdgeDetector's backend). Neither the
 * network runtime nor the edge model is served, so no backend can be made:
 * the constructor throws IOException, EdgeDetector's constructor passes it on, and the caller
 * (MediaUtilityBase's corner detection) falls back to the default corners, as on a device where
 * the model cannot be loaded.
 */
public final class NativeEdgeBackend implements EdgeBackend {

    public NativeEdgeBackend(ModuleAppConfig config) throws IOException {
        throw new IOException("Unable to load the edge detection model");
    }

    @Override
    public float[] run(float[] input, boolean[] configChanged) throws IOException {
        throw new IOException("Unable to load the edge detection model");
    }

    @Override
    public void close() {
    }
}
