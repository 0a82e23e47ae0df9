/*
 * Holds one shared instance in INSTANCE; the class has no fields or behaviour of its own.
 */
package unnamed;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
