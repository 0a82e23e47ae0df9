/*
 * Holds the single shared EmptySingleton instance in INSTANCE.
 */
package unnamed;

public final class EmptySingleton extends EmptyBase {

    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
