/*
 * Holds per-stream state: a byte limit and running byteCount, a closed flag, a recorded
 * StatusException, the sink, and a pending map that starts empty and keeps insertion order.
 */
package unnamed;

import io.grpc.StatusException;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class StreamTracker {
    public static final Logger LOG = Logger.getLogger(StreamTracker.class.getName());
    public final long limit;
    public boolean closed;
    public long byteCount;
    public StatusException failure;
    public final StreamSink sink;
    public LinkedHashMap pending = new LinkedHashMap();

    public StreamTracker(long limit, StreamSink sink) {
        this.limit = limit;
        this.sink = sink;
    }
}
