package unnamed;

/**
 * Groups a lifecycle owner with two other context objects in final fields, so all three travel
 * together as one value.
 */
public final class ContextTriple {
    public final androidx.lifecycle.LifecycleOwner first;
    public final SecondaryContext second;
    public final TertiaryContext third;

    public ContextTriple(androidx.lifecycle.LifecycleOwner first, SecondaryContext second, TertiaryContext third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
