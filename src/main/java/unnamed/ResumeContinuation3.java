/*
 * Continuation frame for a suspend call on an androidx.camera.camera2.impl.b owner: its fields
 * keep that call's locals across suspension. invokeSuspend stores the resumed value, sets the top
 * bit of label and calls owner.p again with this frame.
 */
package unnamed;

import java.util.List;

public final class ResumeContinuation3 extends ContinuationImpl {
    public boolean enabled;
    public int frameCount;
    public androidx.camera.camera2.impl.b camera;
    public MainCaptureParams session;
    public List surfaces;
    public int width;
    public int height;
    public AutoCloseable closeable;
    public long timeoutNanos;
    public Object result;
    public int label;
    public final androidx.camera.camera2.impl.b owner;

    public ResumeContinuation3(androidx.camera.camera2.impl.b owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.p(null, 0, 0L, null, false, this);
    }
}
