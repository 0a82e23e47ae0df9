/*
 * A two-argument function reference that returns the larger of two ints, shared through INSTANCE.
 */
package unnamed;

public final class MaxFunction extends FunctionReferenceBase implements CoroutineFunction {
    public static final MaxFunction INSTANCE = new MaxFunction(2, MathHelpers.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cut to int through intValue, so invoke(3, 7) returns a boxed 7.
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
