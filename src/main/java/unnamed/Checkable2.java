/*
 * Declares one check method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Checkable2 {
    public void check();
}
