/*
 * Six distinct, stateless SentinelMarker instances. Having no fields, they differ only by
 * reference identity, so they must be compared with ==.
 */
package unnamed;

public final class DefaultSentinel implements SentinelMarker {
    public static final DefaultSentinel FIRST = new DefaultSentinel();
    public static final DefaultSentinel SECOND = new DefaultSentinel();
    public static final DefaultSentinel THIRD = new DefaultSentinel();
    public static final DefaultSentinel FOURTH = new DefaultSentinel();
    public static final DefaultSentinel FIFTH = new DefaultSentinel();
    public static final DefaultSentinel SIXTH = new DefaultSentinel();
}
