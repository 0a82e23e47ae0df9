/*
 * Carries the state of BitmapLoadTask.load across a suspension: the saved fields keep its locals,
 * label records where to resume, and invokeSuspend re-enters load with this object.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoadContinuation extends ContinuationBase {
    public int label;
    public BitmapLoadTask savedTask;
    public LoadRequest savedRequest;
    public LoadTarget savedTarget;
    public LoadCallback savedCallback;
    public Bitmap savedBitmap;
    public Object result;

    public final BitmapLoadTask this$0;

    public BitmapLoadContinuation(BitmapLoadTask bitmapLoadTask, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = bitmapLoadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        // The null and 0 arguments carry nothing here, because the saved state is read back from
        // this object.
        return BitmapLoadTask.load(this.this$0, null, 0, this);
    }
}
