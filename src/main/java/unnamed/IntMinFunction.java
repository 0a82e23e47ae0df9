/*
 * A function reference to an int min of two arguments: invoke unboxes both as Numbers, dropping
 * any fraction through intValue, and returns the smaller one boxed.
 */
package unnamed;

public final class IntMinFunction extends FunctionReferenceBase implements CoroutineFunction {
    public static final IntMinFunction INSTANCE = new IntMinFunction(2, CloseableKt.class, "min", "min(II)I", 1);

    public IntMinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.CoroutineFunction
    public final Object invoke(Object v, Object v2) {
        return Math.min(((Number) v).intValue(), ((Number) v2).intValue());
    }
}
