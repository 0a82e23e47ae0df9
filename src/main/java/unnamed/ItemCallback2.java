/*
 * Callback for queue item events; the push and pop defaults forward straight to onPush and onPop,
 * while reset, failure and cancel have no default.
 */
package unnamed;

public interface ItemCallback2 {
    void onReset();
    void onPush(QueueItem item);
    void onFailure(QueueItem item);
    void onPop(QueueItem item);
    void onCancel();

    default void push(QueueItem itemCallbackDispatcher) {
        onPush(itemCallbackDispatcher);
    }

    default void pop(QueueItem itemCallbackDispatcher) {
        onPop(itemCallbackDispatcher);
    }
}
