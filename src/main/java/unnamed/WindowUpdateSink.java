/*
 * Counts the bytes buffered for a hedged stream before it commits, and commits it once its own
 * buffer limit or the shared limit is passed. The stream's lock guards pending, bufferUsed and the
 * commit decision, and the commit task runs only after the lock is released.
 */
package unnamed;

public final class WindowUpdateSink extends ObjectUtils {
    public final ChunkState flowControl;
    public long pending;
    public final HedgedCall stream;

    public WindowUpdateSink(HedgedCall hedgedCall, ChunkState chunkState) {
        this.stream = hedgedCall;
        this.flowControl = chunkState;
    }

    @Override // unnamed.ObjectUtils
    public final void onBytesTransferred(long bytes) {
        // Unlocked early check; it is repeated under the lock because another thread may commit in
        // between.
        if (this.stream.state.committed == null) {
            CommitTask commitTask = null;
            synchronized (this.stream.lock) {
                if (this.stream.state.committed == null && !this.flowControl.active) {
                    long total = this.pending + bytes;
                    this.pending = total;
                    HedgedCall hedgedCall = this.stream;
                    long used = hedgedCall.bufferUsed;
                    // Only growth past what the stream has already counted moves the shared
                    // counter. Example: bufferUsed 100, pending 80 plus 50 bytes gives 130, so the
                    // shared count rises by 30 and bufferUsed becomes 130.
                    if (total <= used) {
                        return;
                    }
                    if (total > hedgedCall.bufferLimit) {
                        this.flowControl.released = true;
                    } else {
                        long addAndGet = hedgedCall.sharedBuffer.used.addAndGet(total - used);
                        HedgedCall hedgedCall2 = this.stream;
                        hedgedCall2.bufferUsed = this.pending;
                        if (addAndGet > hedgedCall2.sharedBufferLimit) {
                            this.flowControl.released = true;
                        }
                    }
                    if (this.flowControl.released) {
                        commitTask = this.stream.commit(this.flowControl);
                    }
                }
            }
            // Run outside the lock
            if (commitTask != null) {
                commitTask.run();
            }
        }
    }
}
