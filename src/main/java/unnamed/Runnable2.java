/*
 * Single-method callback whose onDone takes no arguments and returns nothing.
 */
package unnamed;

public interface Runnable2 {

    void onDone();
}
