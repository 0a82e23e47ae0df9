/*
 * Shared static Counter2 created once by AtomicFlagFactory from 0.
 */
package unnamed;

public abstract class ZeroBufferHolder {
    public static final Counter2 defaultBuffer = AtomicFlagFactory.create(0);
}
