/*
 * Pairs a reflected method with an index so the pair can serve as a hash key; equality and hashing
 * use only the index and the method name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int i, Method method) {
        this.index = i;
        this.method = method;
        // Access checks are switched off once here, so the stored method can be invoked even when
        // it is not public.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MethodKey) {
            MethodKey methodKey = (MethodKey) object;
            // Parameter types are not compared, so two overloads with the same name and index are
            // equal.
            if (this.index == methodKey.index && this.method.getName().equals(methodKey.method.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two inputs as equals, so equal keys share a bucket; for example, index 2
        // adds 62 to the name's hash.
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
