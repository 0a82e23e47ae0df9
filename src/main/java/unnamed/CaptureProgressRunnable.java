/*
 * Packages one camera capture-progress event (session, request and partial result) as a Runnable
 * that can be handed to an executor or handler. When run, it calls onCaptureProgressed on the
 * wrapper's delegate with the stored values.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressRunnable implements Runnable
{
    /**
     * Picks the switch branch in run. Kind 0 and every other value make the same delegate call, so
     * the value does not change what is delivered.
     */
    public final int kind;
    public final CaptureCallbackWrapper callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult result;

    public CaptureProgressRunnable(final CaptureCallbackWrapper callback, final CameraCaptureSession session, final CaptureRequest request, final CaptureResult result, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final CaptureCallbackWrapper callback = this.callback;
                callback.delegate.onCaptureProgressed(this.session, this.request, this.result);
                break;
            }
            case 0: {
                final CaptureCallbackWrapper callback2 = this.callback;
                callback2.delegate.onCaptureProgressed(this.session, this.request, this.result);
                break;
            }
        }
    }
}
