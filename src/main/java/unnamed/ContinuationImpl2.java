/*
 * Holds the suspended locals of CoroutineOwner.saveToFile (a file and two output streams) plus the
 * int label; on resume it stores the result, sets the top bit of I$0 and calls saveToFile with
 * null and itself.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class ContinuationImpl2 extends ContinuationBase {
    public int I$0;
    public File L$0;
    public FileOutputStream L$1;
    public FileOutputStream L$2;
    public CoroutineOwner owner;
    public Object result;
    public final CoroutineOwner this$0;

    public ContinuationImpl2(CoroutineOwner coroutineOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = coroutineOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.I$0 |= Integer.MIN_VALUE;
        return this.this$0.saveToFile(null, this);
    }
}
