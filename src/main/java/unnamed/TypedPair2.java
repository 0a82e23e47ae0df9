package unnamed;

/**
 * Holds a cache key and a media period as two final references.
 */
public final class TypedPair2 {
    public final CacheKey5 first;
    public final MediaPeriod second;

    public TypedPair2(CacheKey5 first, MediaPeriod second) {
        this.first = first;
        this.second = second;
    }

}
