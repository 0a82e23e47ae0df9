/*
 * Callback registry contract: register, check and unregister a CallbackTarget.
 */
package unnamed;

public interface ItemCallback {
    void register(CallbackTarget target);
    boolean isRegistered(CallbackTarget target);

    void unregister(CallbackTarget target);
}
