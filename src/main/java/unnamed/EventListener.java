/*
 * Callback with one method that receives a CaptureRequest2 per event.
 */
package unnamed;

/**
 * Receives events.
 */
public interface EventListener {
    public void onEvent(CaptureRequest2 callbackData);
}
