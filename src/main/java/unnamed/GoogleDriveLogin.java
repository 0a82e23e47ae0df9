/*
 * Signs the user in to Google Drive and turns the account into a CloudAccount for the login
 * screen. activity must be set and initSignInClient run before handleClick, which launches the
 * sign-in intent with request code 1241. onActivityResult handles only that code and reads the
 * account. It fills in fallbacks for a missing name or email, shows the details, then may warn
 * that an existing account will be logged out. startLogin hands work to a background task and
 * finishes it on the UI thread.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

public final class GoogleDriveLogin implements CloudLoginProvider {

    public static final String[] DRIVE_SCOPES = new String[]{"https://www.googleapis.com/auth/drive.file"};
    public GoogleSignInClient signInClient;
    /**
     * Only set to true, by initSignInClient, when a last signed-in account exists.
     */
    public boolean alreadySignedIn;
    public CloudLoginActivity activity;

    public GoogleDriveLogin() {
    }


    /**
     * Shows at most one alert, and only when a stored Google Drive connection exists and
     * alreadySignedIn is set; any failure is logged, not thrown.
     */
    public final void showLogoutInfoIfSignedIn() {
        try {
            for (CloudAccount cloudAccount : CVDatabaseHandler.getInstance().getCloudConnections()) {
                if (cloudAccount.type == SType.GOOGLE_DRIVE) {
                    if (alreadySignedIn) {
                        DocScannerUtils2.showAlert(this.activity, null, ModuleAppConfig.instance.getString(R.string.logout_existing_account_info));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void startLogin() {
        SupplierTask task = new SupplierTask(this, 11);
        // SupplierTask runs on the background executor and CloudLoginCallback then runs on the UI
        // thread executor, so its UI work stays on the main thread.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(new CloudLoginCallback(this, 4), TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onActivityResult(final int requestCode, final Intent data) {
        // Results with any other request code are ignored.
        if (requestCode == 1241) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            CloudLoginActivity loginActivity = activity;
            try {
                if (task != null) {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (account == null) {
                        // A null account is thrown as a DSException so the generic catch below
                        // reports it on the status text.
                        throw new DSException(ModuleAppConfig.instance.getString(R.string.Sign_in_failed), false);
                    } else {
                        String email = account.getEmail();
                        String name = account.getDisplayName();
                        if (name != null) name = name.trim();
                        if (email != null) email = email.trim();
                        // Copying the email into a blank name runs before the email default, so
                        // the name never becomes "No Email"; with both blank the account shows "No
                        // Name" and "No Email".
                        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(email)) name = email;
                        if (TextUtils.isEmpty(email)) email = "No Email";
                        if (TextUtils.isEmpty(name)) name = "No Name";
                        CloudAccount cloudAccount = new CloudAccount(SType.GOOGLE_DRIVE, "", email);
                        cloudAccount.suffix = email;
                        cloudAccount.title = "root";
                        cloudAccount.extraOne = ModuleAppConfig.instance.getString(R.string.google_drive);
                        // The photo URL is stored only when present; otherwise extraTwo is left as
                        // the CloudAccount constructor set it.
                        if (account.getPhotoUrl() != null) {
                            cloudAccount.extraTwo = account.getPhotoUrl().toString();
                        }

                        cloudAccount.displayName = name;
                        loginActivity.showAccountDetails(cloudAccount);
                        showLogoutInfoIfSignedIn();
                    }
                } else
                    loginActivity.statusText.setText(R.string.Sign_in_failed);
            } catch (ApiException e) {
                // Sign-in API failures show the status code and message; other exceptions show
                // whatever ErrorLogger.log returns.
                loginActivity.statusText.setText(ModuleAppConfig.instance.getString(R.string.Sign_in_failed) + "-" + e.getStatusCode() + ":"
                        + e.getMessage());
            } catch (Exception e) {
                loginActivity.statusText.setText(ModuleAppConfig.instance.getString(R.string.Sign_in_failed) + "-" + ErrorLogger.log(e));
            }

        }
    }

    @Override
    public final int getIcon() {
        return R.drawable.drive;
    }

    @Override
    public final String getName() {
        return ModuleAppConfig.instance.getString(R.string.login_to_google_drive);
    }

    public final void initSignInClient() {
        // Requests email, profile and the first DRIVE_SCOPES entry; activity must already be set
        // because the client is built from it.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestProfile().requestScopes(new Scope(DRIVE_SCOPES[0])).build();
        this.signInClient = GoogleSignIn.getClient(this.activity, options);
        if (GoogleSignIn.getLastSignedInAccount(ModuleAppConfig.instance) != null)
            this.alreadySignedIn = true;

    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void handleClick() {
        // signInClient is null until initSignInClient has run, so calling this first throws.
        Intent intent = this.signInClient.getSignInIntent();
        Intent signInIntent = intent;
        CloudLoginActivity cloudLoginActivity = this.activity;
        cloudLoginActivity.startActivityForResult(signInIntent, 1241);
    }
}
