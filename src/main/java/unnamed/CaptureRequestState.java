/*
 * Mutable holder pairing a pending request entry with a timestamp.
 */
package unnamed;

public final class CaptureRequestState extends SpanUtil {
    public MergedEntry pendingRequest;
    public long timestamp;
}
