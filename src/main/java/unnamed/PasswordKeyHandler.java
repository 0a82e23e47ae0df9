package unnamed;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * What the password dialog's Enter key needs (SecurityUtils.showSetPasswordDialog): the input, the
 * stored profile to check against, the dialog to close, the item being unlocked and who is told.
 */
public final class PasswordKeyHandler {
    public final EditText passwordInput;
    public final SecurityProfile profile;
    public final AlertDialog dialog;
    public final Lockable request;
    public final PasswordCallback callback;
    public final Activity activity;

    public PasswordKeyHandler(EditText passwordInput, SecurityProfile profile, AlertDialog dialog, Lockable request, PasswordCallback callback, Activity activity) {
        this.passwordInput = passwordInput;
        this.profile = profile;
        this.dialog = dialog;
        this.request = request;
        this.callback = callback;
        this.activity = activity;
    }
}
