package unnamed;

/**
 * An immutable holder of three objects. Nulls are not rejected.
 */
public final class ContextTriple {
    public final LifecycleProvider first;
    public final SecondaryContext second;
    public final TertiaryContext third;

    public ContextTriple(LifecycleProvider first, SecondaryContext second, TertiaryContext third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
