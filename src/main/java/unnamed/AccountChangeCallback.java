/*
 * Receives MSAL current-account callbacks for a single-account app. On load it stores the account
 * in the shared AuthTokenProvider and passes it to AccountHelper; on change it only updates the
 * stored account; on error it logs the exception and shows its message in a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class AccountChangeCallback implements ISingleAccountPublicClientApplication.CurrentAccountCallback {

    public final AuthTokenProvider accountState;
    public final AccountHelper accountHelper;
    public final Context context;

    public AccountChangeCallback(AccountHelper accountHelper, AuthTokenProvider accountState, Context context) {
        this.accountState = accountState;
        this.accountHelper = accountHelper;
        this.context= context;
    }

    @Override
    public void onAccountLoaded(IAccount activeAccount) {
        accountState.account = activeAccount;
        // Passes the value just stored, together with the provider's current auth parameters.
        accountHelper.handleAccount(accountState.account, accountState.authParameters);
    }

    @Override
    public void onAccountChanged(IAccount priorAccount, IAccount currentAccount) {
        accountState.account = currentAccount;
        // A null current account means the prior account was signed out, so only that case shows a
        // toast.
        if (currentAccount == null) {
            Toast.makeText(context, "Account signOut Successfully", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(MsalException exception) {
        // The error is logged before the toast, so it is recorded even if showing the toast fails.
        ErrorLogger.log(exception);
        String toastString = "Error:" + exception.getMessage();
        Toast.makeText(context, toastString, Toast.LENGTH_LONG).show();
    }
}
