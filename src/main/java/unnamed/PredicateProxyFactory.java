/*
 * Creates java.util.function.Predicate objects through the stored class loader as dynamic proxies,
 * routing every call to a PredicateInvocationHandler built from the given target and function.
 */
package unnamed;

import java.lang.reflect.Proxy;

public final class PredicateProxyFactory {
    public final ClassLoader classLoader;

    public PredicateProxyFactory(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    // Builds a java.util.function.Predicate from the given class loader, backed by a dynamic proxy.
    public Object createPredicate(ProxyTarget iterator, ActionFunction predicate) throws ClassNotFoundException {
        PredicateInvocationHandler handler = new PredicateInvocationHandler(iterator, predicate);
        // The interface is loaded through the same loader passed to the proxy, which must be able
        // to see it; otherwise ClassNotFoundException is thrown.
        Class<?> predicateClass = classLoader.loadClass("java.util.function.Predicate");
        return Proxy.newProxyInstance(classLoader, new Class[]{predicateClass}, handler);
    }
}
