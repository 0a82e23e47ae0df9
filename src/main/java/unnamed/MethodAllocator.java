/*
 * Creates objects by invoking a stored reflective factory method on a stored receiver, with the
 * requested class as its only argument. HedgeAttempt.checkInstantiable is consulted first; a
 * non-null result describes why the type cannot be made and is reported through Failures.fail
 * instead.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodAllocator extends ObjectAllocator {
    public final Method factoryMethod;
    public final Object instance;

    @Override
    public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        String problem = HedgeAttempt.checkInstantiable(type);
        if (problem == null) {
            Object obj = this.instance;
            Method method = this.factoryMethod;
            return method.invoke(obj, new Object[]{type});
        }
        Failures.fail("UnsafeAllocator is used for non-instantiable type: " + problem);
        return null;
    }

    public MethodAllocator(Method method, Object obj) {
        this.factoryMethod = method;
        this.instance = obj;
    }
}
