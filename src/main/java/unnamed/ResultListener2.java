/*
 * A single-method callback that receives a ListenerResult.
 */
package unnamed;

public interface ResultListener2 {
    void handle(ListenerResult result);
}
