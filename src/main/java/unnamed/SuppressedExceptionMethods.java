/*
 * Looks up Throwable's addSuppressed and getSuppressed methods once, when the class initialises,
 * and keeps them for reflective calls. Each constant is null when Throwable has no matching public
 * method.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedExceptionMethods
{
    public static final Method ADD_SUPPRESSED_METHOD;
    public static final Method GET_SUPPRESSED_METHOD;
    
    static {
        final Method[] methods = Throwable.class.getMethods();
        final int length = methods.length;
        int i = 0;
        Method getSuppressed;
        Method addSuppressed;
        while (true) {
            getSuppressed = null;
            if (i >= length) {
                addSuppressed = null;
                break;
            }
            addSuppressed = methods[i];
            if (ObjectUtils.areEqual(addSuppressed.getName(), "addSuppressed")) {
                final Class[] parameterTypes = addSuppressed.getParameterTypes();
                // addSuppressed must take exactly one parameter, of type Throwable.
                if (ObjectUtils.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        ADD_SUPPRESSED_METHOD = addSuppressed;
        // getSuppressed is matched by name alone.
        for (final Method candidate : methods) {
            if (ObjectUtils.areEqual(candidate.getName(), "getSuppressed")) {
                getSuppressed = candidate;
                break;
            }
        }
        GET_SUPPRESSED_METHOD = getSuppressed;
    }
}
