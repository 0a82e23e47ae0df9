/*
 * Abstract stream holding a wrapped InputStream and an int limit; release switches a wrapped
 * TrailerAwareInputStream to its fast path and runs its end check, and ignores any other stream.
 */
package unnamed;

import java.io.InputStream;

public abstract class WrappedInputStream extends InputStream {
    public final int mLimit;
    public final InputStream mWrapped;

    public WrappedInputStream(InputStream stream, int limit) {
        this.mWrapped = stream;
        this.mLimit = limit;
    }

    public final void release() {
        if (this.mWrapped instanceof TrailerAwareInputStream) {
            TrailerAwareInputStream inputStream = (TrailerAwareInputStream) this.mWrapped;
            inputStream.useFastPath = true;
            inputStream.checkEnd();
        }
    }
}
