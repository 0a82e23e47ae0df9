/*
 * Consumer whose handling of the accepted object depends on kind. Kind 0 treats it as a
 * CaptureResult and recomputes a rotation for each camera and target pair in the map. Kind 1
 * ignores it, logs, and notifies an optional callback. Any other kind passes it as a CaptureState
 * to a SurfaceCallback.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class ResultConsumer implements Consumer3 {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {

            case 0:
                final CaptureResult result = (CaptureResult) obj;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
                    // The difference is negated for a mirrored camera before normalizing; for
                    // example, sensor 90 and camera 270 give -180, which becomes 180 when
                    // mirrored.
                    final int n = result.sensorOrientation - ((CameraInfo) entry.getKey()).orientation;
                    int n2 = n;
                    if (((CameraInfo) entry.getKey()).mirrored) {
                        n2 = -n;
                    }
                    final int normalize = RotationUtils.normalize(n2);
                    final RotationTarget rotationTarget = (RotationTarget) entry.getValue();
                    // A null target fails here with NullPointerException before any update is
                    // posted.
                    rotationTarget.getClass();
                    CameraKeyMapper.execute(new UpdateRotation(rotationTarget, normalize, -1, 2));
                }
                return;

            case 1:
                Callback callback = (Callback) target;
                DebugFlags.log("SurfaceViewImpl", "Safe to release surface.");
                // A null target is allowed and only skips the notification.
                if (callback != null) {
                    callback.notifyReleased();
                }
                return;

            default:
                ((SurfaceCallback) this.target).onResult((CaptureState) obj);
        }
    }
}
