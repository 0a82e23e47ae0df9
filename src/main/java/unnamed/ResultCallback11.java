/*
 * Callback with one method for success and one for failure, each receiving the CallbackData.
 */
package unnamed;

public interface ResultCallback11 {
    void onSuccess(CallbackData bindings);

    void onFailure(CallbackData bindings);
}
