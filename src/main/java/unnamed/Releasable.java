/*
 * A one-method interface whose drain takes no arguments and returns nothing.
 */
package unnamed;

public interface Releasable {
    void drain();
}
