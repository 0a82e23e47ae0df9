/*
 * Context key that wraps one ThreadLocal. Two keys are equal when EqualityHelper finds their
 * ThreadLocals equal, and the hash is the ThreadLocal's own.
 */
package unnamed;

public final class ThreadLocalKey implements ContextKey {
    public final ThreadLocal<?> threadLocal;

    public ThreadLocalKey(ThreadLocal<?> threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey threadLocalKey = (ThreadLocalKey) other;
        return !(EqualityHelper.areEqual(this.threadLocal, threadLocalKey.threadLocal) ^ true);
    }

    @Override
    public final int hashCode() {
        // A null ThreadLocal makes this throw NullPointerException, since the constructor does not
        // check it.
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
