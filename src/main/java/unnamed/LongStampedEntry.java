/*
 * A ScanUtils subtype that adds a mutable long timestamp and a TailEntry link.
 */
package unnamed;

public final class LongStampedEntry extends ScanUtils {

    public long timestamp;
    public TailEntry tail;
}
