/*
 * A StateSaver assembled from two function objects: save passes the scope and value to the
 * coroutine function, and restore passes the value to the action function, each returning that
 * function's result.
 */
package unnamed;

public final class DualFunctionAdapter implements StateSaver {
    public final CoroutineFunction function2;
    public final ActionFunction function1;

    public DualFunctionAdapter(CoroutineFunction coroutineFunction, ActionFunction actionFunction) {
        this.function2 = coroutineFunction;
        this.function1 = actionFunction;
    }

    @Override // unnamed.StateSaver
    public final Object save(SaverScope scope, Object obj) {
        return this.function2.invoke(scope, obj);
    }

    @Override // unnamed.StateSaver
    public final Object restore(Object obj) {
        return this.function1.invoke(obj);
    }
}
