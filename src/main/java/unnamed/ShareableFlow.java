/*
 * Wraps an upstream flow and forwards collect and getValue to it.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ShareableFlow implements App, FlowSource, FusibleSource {
    public final App upstream;

    public ShareableFlow(MutableValueFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final FlowSource buffer(CoroutineContextHolder coroutineContextHolder, int i, BufferOverflow bufferOverflow) {
        // Returns itself only for capacity 0, 1 or -2 together with DROP_OLDEST. For example,
        // capacity 1 with DROP_OLDEST returns itself, while capacity 5, or SUSPEND, goes to fuse.
        if ((i < 0 || i >= 2) && i != -2 || bufferOverflow != BufferOverflow.DROP_OLDEST) {
            return FlowFusion.fuse(this, coroutineContextHolder, i, bufferOverflow);
        }
        return this;
    }

    @Override
    public final Object collect(ValueCollector collector, ResumeCallback continuation) {
        return this.upstream.collect(collector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.upstream.getValue();
    }
}
