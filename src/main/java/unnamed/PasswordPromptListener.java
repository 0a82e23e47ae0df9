package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Biometric callback with three outcomes: fall back to the account password, show the lock-out
 * dialog, or mark the account unlocked.
 */
public final class PasswordPromptListener extends BiometricCallback {
    public final AuthCallback authCallback;
    public final PasswordDialogParams dialogParams;
    public final SharedHelper host;
    public final AccountInfo account;

    public PasswordPromptListener(SharedHelper sharedHelper, PasswordDialogParams passwordDialogParams, AccountInfo accountInfo, AuthCallback authCallback) {
        this.dialogParams = passwordDialogParams;
        this.account = accountInfo;
        this.authCallback = authCallback;
        this.host = sharedHelper;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        int i2 = R.string.use_account_password;
        // The fallback is recognised by comparing the error text with the localized string, not by
        // error code, so both must come from the same resource.
        if (TextUtils.equals(ModuleAppConfig.instance.getString(i2), charSequence)) {
            PasswordDialogParams params = this.dialogParams;
            SecurityUtils.promptAccountPassword((Activity) params.activity, (AccountInfo) params.account, (AuthCallback) params.callback);
            return;
        }
        // 7 signals too many failed attempts
        if (i == 7) {
            // The host's holder must be an AppCompatActivity, or this cast throws.
            AppCompatActivity appCompatActivity = (AppCompatActivity) this.host.holder;
            DialogBuilder2 dialogBuilder2 = new DialogBuilder2(appCompatActivity, 0);
            dialogBuilder2.setTitle(R.string.too_many_attempts);
            dialogBuilder2.setMessage(R.string.too_many_attempts_msg);
            ModuleAppConfig moduleAppConfig = ModuleAppConfig.instance;
            dialogBuilder2.setPositiveButton(moduleAppConfig.getString(R.string.ok), new PasswordRetryListener(appCompatActivity, this.account, this.authCallback, 0));
            dialogBuilder2.setNegativeButton(moduleAppConfig.getString(R.string.cancel), new DialogActionListener(9));
            dialogBuilder2.setNeutralButton(moduleAppConfig.getString(R.string.forgot), new ForgotPasswordListener(appCompatActivity, 0));
            dialogBuilder2.show();
            return;
        }
        // Other errors are only logged as "code : message". authCallback is not called on this
        // path.
        ErrorLogger.log(new Throwable(i + " : " + ((Object) charSequence)));
    }

    @Override
    public final void onAuthenticationSucceeded() {
        AccountInfo accountInfo = this.account;
        // A null account skips the unlock record, but the callback still receives true.
        if (accountInfo != null) {
            UnlockState.unlockedAccounts.put(accountInfo.getName(), Boolean.TRUE);
        }
        this.authCallback.onResult(true);
    }
}
