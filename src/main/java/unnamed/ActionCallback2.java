/*
 * Callback interface whose single onAction method takes no arguments and returns nothing.
 */
package unnamed;

public interface ActionCallback2 {

    void onAction();
}
