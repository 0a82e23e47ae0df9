/*
 * Records a reflective call, holding the class, receiver, method and argument list for later
 * inspection or printing.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {

    public final List arguments;
    public final Method method;
    public final Class targetClass;
    public final Object target;

    public MethodInvocation(Class targetClass, Object target, Method method, ArrayList arguments) {
        this.targetClass = targetClass;
        this.target = target;
        this.method = method;
        // The list is wrapped in a read-only view, so this object cannot change it. Changes made
        // through the caller's own list still show through.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public final String toString() {
        String className = this.targetClass.getName();
        String methodName = this.method.getName();
        List list = this.arguments;
        // Example: class a.B, method run and arguments [1, x] give "a.B.run() [1, x]".
        return String.format("%s.%s() %s", className, methodName, list);
    }
}
