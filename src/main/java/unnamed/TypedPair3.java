package unnamed;

/**
 * Pairs a descriptor with a holder; both final fields are set once in the constructor.
 */
public final class TypedPair3 {
    public final ResourceDescriptor3 first;
    public final ResourceHolder3 second;

    public TypedPair3(ResourceDescriptor3 first, ResourceHolder3 second) {
        this.first = first;
        this.second = second;
    }

}
