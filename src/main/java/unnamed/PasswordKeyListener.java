/*
 * Handles keys in a password dialog when mode is 0. On the key-down of Enter, it hashes the typed
 * text with SHA-1 and compares the hex result to the stored profile password. A match dismisses
 * the dialog, marks the request's id as shown and reports success to the callback. A mismatch
 * shows a toast and leaves the dialog open. Every other key, action or mode returns false, so the
 * view keeps its own handling.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public final class PasswordKeyListener implements View.OnKeyListener {
    public final int mode;
    public final Object target;

    public PasswordKeyListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // In mode 0 the target must be a PasswordKeyHandler.
                PasswordKeyHandler holder = (PasswordKeyHandler)target;
                boolean handled;
                // Acting only on ACTION_DOWN keeps one Enter press from being handled twice, since
                // the key-up event returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    EditText passwordInput = holder.passwordInput;
                    String passwordHash = ScanUtils.sha1Hex(passwordInput.getText().toString());
                    if (TextUtils.equals(passwordHash, holder.profile.password)) {
                        holder.dialog.dismiss();
                        Lockable entry = holder.request;
                        PasswordCallback callback = holder.callback;
                        // A null request skips the record, but the callback still receives true.
                        if (entry != null) {
                            LockStateHelper.shownIds.put(entry.getId(), Boolean.TRUE);
                        }

                        callback.onResult(true);
                    } else {
                        // On a mismatch the callback is not called, and the dialog stays open for
                        // another try.
                        int messageRes = R.string.incorrect_password;
                        Toast.makeText(holder.activity, ModuleAppConfig.instance.getString(messageRes), Toast.LENGTH_SHORT).show();
                    }

                    // Enter is consumed whether or not the password matched.
                    handled = true;
                } else {
                    handled = false;
                }

                return handled;
            default:
                return false;
        }
    }
}
