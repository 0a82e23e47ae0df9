/*
 * A stateless identity modifier shared through INSTANCE: chaining yields the other modifier,
 * transform returns the accumulator without calling the function, and matches accepts everything.
 */
package unnamed;

public final class NoModifier implements ComposableFilter {
    public static final NoModifier INSTANCE = new NoModifier();

    @Override
    public final ComposableFilter chain(ComposableFilter other) {
        return other;
    }

    @Override
    public final Object transform(Object prev, CoroutineFunction function) {
        return prev;
    }

    @Override
    public final boolean matches(ActionFunction anchorInfo) {
        return true;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
