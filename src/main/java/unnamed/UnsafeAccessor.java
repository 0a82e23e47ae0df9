/*
 * Finds the Unsafe instance by reflection. getUnsafe makes each declared field of Unsafe
 * accessible, reads it with a null receiver, and returns the first value that is an Unsafe, or
 * null if no field holds one. run lets this lookup be used as a PrivilegedExceptionAction.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] fields = (Unsafe.class).getDeclaredFields();

        for (final Field field : fields) {
            field.setAccessible(true);
            final Object o = field.get(null);
            if (Unsafe.class.isInstance(o)) {
                return Unsafe.class.cast(o);
            }
        }

        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
