/*
 * Callback that receives a single int through onPosition.
 */
package unnamed;

public interface IntCallback {
    void onPosition(int i);
}
