/*
 * Holds the context value given at construction and returns it through CoroutineContextHolder,
 * with a readable toString.
 */
package unnamed;

public final class CoroutineContextScope implements CoroutineContextHolder {

    public final Continuation4 coroutineContext;

    public CoroutineContextScope(Continuation4 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public Continuation4 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
