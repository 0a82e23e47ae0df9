package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The OK button of the password dialog (SecurityUtils.showSetPasswordDialog): the same check as
 * the Enter key (PasswordKeyListener). The typed password's SHA-1 must equal the stored one; then
 * the item counts as unlocked for this run and the caller is told true. A wrong password only
 * shows a toast.
 */
public final class PasswordSubmitListener implements DialogInterface.OnClickListener {
    public final EditText passwordInput;
    public final SecurityProfile profile;
    public final Lockable request;
    public final PasswordCallback callback;
    public final Activity activity;
    public final int kind;

    public PasswordSubmitListener(EditText passwordInput, SecurityProfile profile, Lockable request, PasswordCallback callback, Activity activity, int kind) {
        this.passwordInput = passwordInput;
        this.profile = profile;
        this.request = request;
        this.callback = callback;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String passwordHash = ScanUtils.sha1Hex(passwordInput.getText().toString());
        if (profile != null && TextUtils.equals(passwordHash, profile.password)) {
            dialog.dismiss();
            if (request != null) {
                LockStateHelper.shownIds.put(request.getId(), Boolean.TRUE);
            }
            callback.onResult(true);
        } else {
            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
        }
    }
}
