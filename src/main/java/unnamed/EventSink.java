/*
 * Receives integer-coded events carrying an object, plus a separate reset call.
 */
package unnamed;

public interface EventSink {
    void onEvent(int event, Object data);

    void onReset();
}
