/*
 * Wraps the collector's emit method as a three-argument function: invoke casts the arguments to a
 * collector and a continuation, then forwards the value.
 */
package unnamed;

public final class FlowEmitFunction extends FunctionAdapter implements TriArgFunction {
    /**
     * Shared instance that describes emit with arity 3, the owner class and its JVM signature.
     */
    public static final FlowEmitFunction INSTANCE = new FlowEmitFunction(3, ValueCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((ValueCollector) collector).emit(value, (SuspendContinuation) continuation);
    }

    public FlowEmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
