/*
 * Callback invoked with a capture session configuration and a CameraX session error.
 */
package unnamed;

import androidx.camera.core.impl.SessionConfig$SessionError;

public interface SessionErrorListener {

    void onSessionError(
            CaptureSessionConfig sessionConfig,
            SessionConfig$SessionError sessionError
    );
}
