/*
 * Receives start and finish events for a support action mode and can supply one for a given
 * callback.
 */
package unnamed;

public interface ActionModeCallbackListener {
    void onSupportActionModeFinished(ActionModeWrapper actionModeWrapper);

    void onSupportActionModeStarted(ActionModeWrapper actionModeWrapper);

    ActionModeWrapper onWindowStartingSupportActionMode(ActionModeCallback actionModeCallback);
}
