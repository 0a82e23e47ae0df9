/*
 * Creates an instance of a class by reflectively calling a static method with the class and
 * constructorMask. It does this only after HedgeAttempt.checkInstantiable returns no error message
 * for that class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates instances by reflectively invoking an allocation method.
 */
public final class ReflectiveAllocator extends ObjectAllocator {
  public final Method method;
  public final int constructorMask;

  public ReflectiveAllocator(int objectToCopyAccessor, Method idValidatorAccessor) {
    this.method = idValidatorAccessor;
    this.constructorMask = objectToCopyAccessor;
  }

  @Override
  public Object allocate(Class c) throws IllegalAccessException, InvocationTargetException {
    String error = HedgeAttempt.checkInstantiable(c);
    if (error == null) {
      // The null receiver means the method must be static. Reflection failures propagate as the
      // declared exceptions.
      return method.invoke(null, c, constructorMask);
    } else {
      // A non-null message is passed to CoroutineUtils.fail. null is returned only if that call
      // returns normally.
      CoroutineUtils.fail("UnsafeAllocator is used for non-instantiable type: "
          .concat(error));
      return null;
    }
  }
}
