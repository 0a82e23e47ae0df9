/*
 * Callback that receives one untyped result object and returns nothing.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object payload);
}
