/*
 * Holds one shared, eagerly created instance in INSTANCE, and has no other state.
 */
package unnamed;

public final class DefaultInstanceHolder {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
