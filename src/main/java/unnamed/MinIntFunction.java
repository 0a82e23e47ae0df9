/*
 * Function-reference singleton for a two-argument integer min. invoke converts both arguments with
 * Number.intValue and returns the smaller one, boxed.
 */
package unnamed;

public final class MinIntFunction extends ik4 implements CoroutineFunction {
    /**
     * Registered with arity 2 and the JVM descriptor min(II)I.
     */
    public static final MinIntFunction INSTANCE = new MinIntFunction(2, jj6.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
