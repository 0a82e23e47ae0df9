/*
 * Ignores the first argument beyond a cast and converts a ColorHelper's value with
 * ColorFactory.toArgb, except for 16, which returns Boolean.FALSE.
 */
package unnamed;

public final class ValueMapper2 implements CoroutineFunction {
    public static final ValueMapper2 INSTANCE = new ValueMapper2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveScope scope = (SaveScope) obj;
        long value = ((ColorHelper) obj2).value;
        if (value == 16L) {
            return Boolean.FALSE;
        }
        return ColorFactory.toArgb(value);
    }
}
