/*
 * Stateless singleton: canonical returns the shared INSTANCE, any SingletonSpec equals any other,
 * and the hash comes from the class, so equal objects hash alike.
 */
package unnamed;

public final class SingletonSpec extends RequestSpec {
    public static final SingletonSpec INSTANCE = new SingletonSpec();

    @Override // unnamed.RequestSpec
    public final RequestSpec canonical() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SingletonSpec;
    }

    @Override
    public final int hashCode() {
        return SingletonSpec.class.hashCode();
    }
}
