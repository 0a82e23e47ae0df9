/*
 * Fetches the current Dropbox account on a background thread, then uses the result on the UI
 * thread. A successful result becomes a CloudAccount shown by the login activity; otherwise an
 * error state is shown. doInBackground stores any DbxException in error. onPostExecute checks that
 * field first, then needs a non-empty email and a saved token on the DropboxLoginStep before it
 * builds the account.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.common.misc.SType;
import com.dropbox.core.DbxException;

public final class DropboxLoginTask extends AsyncTask<Void, Void, AccountResult> {
    /**
     * Set on the background thread when the account call fails, and read afterwards in
     * onPostExecute to choose the error path.
     */
    public DbxException error;
    public final ResourceHolder loginContext;
    public final MultiTargetAdapter callbacks;

    public DropboxLoginTask(ResourceHolder loginContext, MultiTargetAdapter callbacks) {
        this.loginContext = loginContext;
        this.callbacks = callbacks;
    }

    @Override // android.os.AsyncTask
    public final AccountResult doInBackground(Void[] voidArr) {
        try {
            // tertiary is cast to DropboxAccountClient. Any other type throws ClassCastException,
            // which the catch does not handle.
            return ((DropboxAccountClient) this.loginContext.tertiary).getCurrentAccount();
        } catch (DbxException e) {
            this.error = e;
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(AccountResult accountResult) {
        AccountResult accountResult2 = accountResult;
        super.onPostExecute(accountResult2);
        MultiTargetAdapter multiTargetAdapter = this.callbacks;
        if (this.error != null) {
            // callbacks.target must be a DropboxLoginStep, and its activity shows the error.
            DropboxLoginStep dropboxLoginStep = (DropboxLoginStep) multiTargetAdapter.target;
            CloudLoginActivity cloudLoginActivity = dropboxLoginStep.activity;
            Throwable th = this.error;
            th.getMessage();
            cloudLoginActivity.showError();
            return;
        }
        DropboxLoginStep dropboxLoginStep2 = (DropboxLoginStep) multiTargetAdapter.target;
        CloudLoginActivity cloudLoginActivity2 = dropboxLoginStep2.activity;
        String str = null;
        // The display name is optional: any exception while reading or trimming it leaves str
        // null.
        try {
            str = accountResult2.info.displayName.trim();
        } catch (Exception unused) {
        }
        // The email is required. A blank email, or no saved token, sends control to the failure
        // branch at the end.
        String trim = accountResult2.email.trim();
        if (!TextUtils.isEmpty(trim) && !TextUtils.isEmpty(dropboxLoginStep2.savedToken)) {
            // When the name is blank, the email is used as both the title and the display name.
            if (TextUtils.isEmpty(str)) {
                str = trim;
            }
            CloudAccount cloudAccount = new CloudAccount(SType.DROP_BOX, "", dropboxLoginStep2.savedToken);
            cloudAccount.suffix = trim;
            cloudAccount.extraOne = ModuleAppConfig.instance.getString(R.string.drop_box);
            cloudAccount.title = str;
            cloudAccount.displayName = str;
            cloudAccount.alias = accountResult2.alias;
            cloudLoginActivity2.showAccountDetails(cloudAccount);
            return;
        }
        // The failure path puts the error label on the button, resets progress to 0 and shows the
        // "unable to process request" text in the status area.
        String string = ModuleAppConfig.instance.getString(R.string.unable_to_process_request);
        cloudLoginActivity2.loginButtonText.setText(R.string.error);
        cloudLoginActivity2.loginProgress = 0;
        cloudLoginActivity2.showStatusText();
        cloudLoginActivity2.progressText.setText(string);
    }
}
