/*
 * Wraps a constrained high-speed capture session on top of BaseCaptureSession. unwrap returns the
 * raw session when asked for that class.
 */
package unnamed;

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

import java.util.Objects;

public final class HighSpeedSession extends BaseCaptureSession {
    public final CameraConstrainedHighSpeedCaptureSession session;

    public HighSpeedSession(CameraContext context, CameraConstrainedHighSpeedCaptureSession session, CaptureCallback callback, Handler handler) {
        // A null context, callback or handler throws NullPointerException before the base
        // constructor runs; the session itself is not checked.
        super(Objects.requireNonNull(context), session, Objects.requireNonNull(callback), Objects.requireNonNull(handler));
        this.session = session;
    }

    @Override // unnamed.BaseCaptureSession
    public final Object unwrap(Request3 request3) {
        // Requests that do not match the high-speed session class are passed to the base class.
        return request3.equals(ReflectionHolder.forClass(CameraConstrainedHighSpeedCaptureSession.class)) ? this.session : super.unwrap(request3);
    }
}
