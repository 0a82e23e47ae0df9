/*
 * Provides one shared CreationExtras singleton through INSTANCE.
 */
package unnamed;

public final class SharedDefaults2 extends CreationExtras {
    public static final SharedDefaults2 INSTANCE = new SharedDefaults2();
}
