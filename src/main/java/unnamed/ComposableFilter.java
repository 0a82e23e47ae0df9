/*
 * Filters test an action and transform a value; chain joins two into a ChainedFilter, but returns
 * this unchanged when given NoModifier.INSTANCE.
 */
package unnamed;

public interface ComposableFilter {
    default ComposableFilter chain(ComposableFilter composableFilter) {
        return composableFilter == NoModifier.INSTANCE ? this : new ChainedFilter(this, composableFilter);
    }

    boolean matches(ActionFunction actionFunction);

    Object transform(Object obj, CoroutineFunction coroutineFunction);
}
