/*
 * Handles the outcomes of a biometric prompt for a lockable account and falls back to password
 * dialogs. On success the account's id is recorded in LockStateHelper.shownIds and the callback
 * gets true. An error whose text equals the use-account-password string opens the set-password
 * dialog, and a lockout opens an alert offering the password or forgot-password dialog. Any other
 * error is only logged.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public final class PasswordPromptListener extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    public final PasswordCallback authCallback;
    /** The biometric state listener the prompt was shown with. */
    public final Object dialogParams;
    public final SharedHelper host;
    public final Lockable account;

    public PasswordPromptListener(SharedHelper sharedHelper, Object passwordDialogParams, Lockable accountInfo, PasswordCallback authCallback) {
        this.dialogParams = passwordDialogParams;
        this.account = accountInfo;
        this.authCallback = authCallback;
        this.host = sharedHelper;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        if (TextUtils.equals(ModuleAppConfig.instance.getString(R.string.use_account_password), errString)) {
            // host.third must be an Activity here and an AppCompatActivity on lockout, since both
            // paths cast it.
            SecurityUtils.showSetPasswordDialog((Activity) this.host.third, this.account, this.authCallback);
            return;
        }
        // too many failed attempts
        if (errorCode == androidx.biometric.BiometricPrompt.ERROR_LOCKOUT) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) this.host.third;
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(appCompatActivity, 0);
            dialogBuilder.setTitle(R.string.too_many_attempts);
            dialogBuilder.setMessage(R.string.too_many_attempts_msg);
            ModuleAppConfig moduleAppConfig = ModuleAppConfig.instance;
            // OK opens the password dialog for the same account and callback, Cancel only
            // dismisses, and Forgot opens the forgot-password dialog.
            dialogBuilder.setPositiveButton(moduleAppConfig.getString(R.string.ok), (dialog, which) -> SecurityUtils.showSetPasswordDialog(appCompatActivity, this.account, this.authCallback));
            dialogBuilder.setNegativeButton(moduleAppConfig.getString(R.string.cancel), null);
            dialogBuilder.setNeutralButton(moduleAppConfig.getString(R.string.forgot), (dialog, which) -> SecurityUtils.showForgotPasswordDialog(appCompatActivity));
            dialogBuilder.show();
            return;
        }
        // Other errors do not call the callback.
        ErrorLogger.log(new Throwable(errorCode + " : " + errString));
    }

    @Override
    public final void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
        Lockable accountInfo = this.account;
        // A null account skips the record, but success is still reported.
        if (accountInfo != null) {
            LockStateHelper.shownIds.put(accountInfo.getId(), Boolean.TRUE);
        }
        this.authCallback.onResult(true);
    }
}
