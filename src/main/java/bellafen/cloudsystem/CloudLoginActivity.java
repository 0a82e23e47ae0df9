/*
 * Runs a cloud sign-in screen. onCreate reads the CLOUD_SELECTED extra to choose a Google Drive or
 * Dropbox login fragment, adds it to content_frame and shows its icon. The public show methods and
 * setAccount update the text, the button and loginState. loginState decides what the single login
 * button does. In state 100, if the stored account passes isAccountValid, a press saves that
 * account, records its id as DEFAULT_ACCOUNT, clears the launch intent, starts the CloudHelper and
 * closes the screen. In any other state a press schedules a fresh startAuth two seconds later.
 */
package bellafen.cloudsystem;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellafen.globalappsmodule.base.GlobalBaseActivity;

import bellafen.cloudsystem.dropbox.DropBoxLogin;
import bellafen.cloudsystem.googledrive.GoogleDriveLogin;
import bellafen.common.cloud.CloudHelper;
import bellafen.common.db.CVDatabaseHandler;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.AppContext;
import bellafen.common.misc.CloudChangedEvent;
import bellafen.common.model.CloudAccount;

public class CloudLoginActivity extends GlobalBaseActivity {
    Button loginButton;
    public TextView progressText;
    ImageView cloudLogo;
    private ProgressDialog progressDialog;
    /**
     * Set by createCloudFragment. It is null when the intent names no known cloud, and then
     * onCreate stops early.
     */
    CloudLoginCallback cloudFragment;

    // 0 = not connected 1 = connected and need to show login prompt; 100
    // = connected and logged on
    int loginState = 0;
    /**
     * Set through setAccount and read only when the button is pressed in state 100.
     */
    CloudAccount account;
    MaterialDialog dialog;

    /**
     * Created at the end of onCreate with DEFAULT_KEY. It is started only after a valid account
     * has been saved.
     */
    public CloudHelper cloudHelper;

    /**
     * Returns true only when an active network exists and reports itself connected. A null
     * NetworkInfo means there is no network, so the result is false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null) && (ni.isConnected());
    }

    /**
     * Moving to state 100 makes the next button press save the account instead of retrying.
     * progressDialog must already have been created in onCreate.
     */
    public void showLoggedIn(String name) {
        loginButton.setText(getString(R.string.done_button));
        progressDialog.dismiss();
        progressText.setText(getString(R.string.account) + " : " + name);
        loginState = 100;
    }

    /*
     * Update the system with the account we got
     */
    public void setAccount(CloudAccount cloudAccount) {
        this.account = cloudAccount;
        // The email becomes the visible account name. cloudAccount must be non-null, otherwise
        // getEmail throws.
        showLoggedIn(account.getEmail());
    }

    /*
     * Show error
     */
    public void showError(String msg) {
        loginButton.setText(R.string.error);
        // Dropping back to state 0 makes the next press start a new attempt.
        loginState = 0;
        progressText.setText(msg);
    }

    /**
     * Unlike showError, this shows a fixed message and leaves loginState unchanged.
     */
    public void showProcessError(String msg) {
        loginButton.setText(R.string.error);
        progressText.setText(R.string.unable_to_process_request);
    }

    public void showLoginPrompt(String name) {
        loginButton.setText(R.string.login_to_google_drive);
        loginState = 1;
        progressText.setText(name);
    }

    public void showProgress() {
        this.progressText.setText("");
        progressDialog.show();
    }

    /*
     * show login UI
     */
    public void retryLogin() {
        // Closes any wait dialog left over from the button click before a new attempt begins.
        Dialog dialog = this.dialog;
        if(dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }

        // Without a connection the fragment's startAuth is not called. The error text and state 0
        // let the user press again.
        if (!isNetworkConnected()) {
            showError(ResourceHelper.getString(R.string.network_error));
        } else {
            cloudFragment.startAuth();
        }
    }

    /*
     * after delay in millisecond
     */
    public void retryLoginDelayed(int delay) {
        // retryLogin runs after delay milliseconds. The click handler passes 2 * 1000 = 2000.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                retryLogin();
            }
        }, delay);
    }

    /**
     * Requires a non-empty email, a non-empty token and a non-null credential. For example, an
     * account with an email and a token but no credential returns false, and the button press then
     * does nothing further.
     */
    public boolean isAccountValid(CloudAccount mCloudAccount) {
        if (mCloudAccount == null) {
            return false;
        } else if (TextUtils.isEmpty(mCloudAccount.getEmail())) {
            return false;
        } else if (TextUtils.isEmpty(mCloudAccount.getToken())) {
            return false;
        } else if (mCloudAccount.getCredential() != null) {
            return true;
        }

        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drive_login_layout);

        AppUtils.initialize();

        loginButton = (Button) findViewById(R.id.login_button);
        progressText = (TextView) findViewById(R.id.progress_text);
        cloudLogo = (ImageView) findViewById(R.id.cloud_logo);

        // getting instance of cloud fragment.
        this.cloudFragment = createCloudFragment();

        // With no usable fragment, the method returns before the button listener, progressDialog
        // and cloudHelper are set up.
        if (this.cloudFragment == null) {
            return;
        }

        // set image on logo
        cloudLogo.setImageResource(this.cloudFragment.getIcon());
        loginButton.setOnClickListener((v) -> {
            // A wait dialog opens on every press. It is dismissed before finish, or by retryLogin
            // on the retry path.
            dialog = AppUtils.showDialog(CloudLoginActivity.this);
            if (this.loginState == 100) {
                if (isAccountValid(CloudLoginActivity.this.account)) {
                    // saving account db
                    CVDatabaseHandler.getInstance().saveAccount(CloudLoginActivity.this.account);
                    org.greenrobot.eventbus.c.d().p(new CloudChangedEvent());
                    // The sync settings screen compares this id with the stored account ids to
                    // decide whether auto sync is on.
                    AppContext.getInstance().getPreferences().putString("DEFAULT_ACCOUNT", account.getId());
                    // Strips the extras, action, data and flags from the launch intent before the
                    // screen finishes. Any exception in clearIntent is swallowed.
                    clearIntent();
                    if (cloudHelper != null) {
                        cloudHelper.start();
                    }
                    AppUtils.dismissDialog(dialog);
                    finish();
                }
            } else {
                // Any state other than 100, including 1 after a prompt, resets to 0 and retries
                // after 2000 ms.
                this.loginState = 0;
                progressText.setText("");
                retryLoginDelayed(2 * 1000);
            }
        });


        // Created after the early return, so showProgress, showLoggedIn and dismissProgress need
        // onCreate to have reached this point.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(this.getString(R.string.loading));

        androidx.fragment.app.r ft = getSupportFragmentManager().j();
        ft.b(R.id.content_frame, (androidx.fragment.app.Fragment) cloudFragment);

        ft.j();

        cloudHelper = new CloudHelper();
        cloudHelper.init(this, CloudHelper.DEFAULT_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the progress dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void clearIntent() {
        try {
            Intent i = getIntent();
            i.replaceExtras(new Bundle());
            i.setAction("");
            i.setData(null);
            i.setFlags(0);
            setIntent(null);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null after a toast when the intent has no extras. It returns null without a toast
     * when CLOUD_SELECTED is neither GOOGLE_DRIVE nor DROP_BOX, for example when the key is
     * missing.
     */
    public CloudLoginCallback createCloudFragment() {
        CloudLoginCallback cloudFragment;
        if (this.getIntent() == null || this.getIntent().getExtras() == null) {
            Toast.makeText(this, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
            return null;
        }
        Bundle bundle = this.getIntent().getExtras();
        if (TextUtils.equals(bundle.getString("CLOUD_SELECTED"), "GOOGLE_DRIVE")) {
            cloudFragment = new GoogleDriveLogin();
        } else if (TextUtils.equals(bundle.getString("CLOUD_SELECTED"), "DROP_BOX")) {
            cloudFragment = new DropBoxLogin();
        } else {
            cloudFragment = null;
        }
        return cloudFragment;
    }


    /*
     * dismiss progress bar
     */
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * startAuth begins sign-in and getIcon supplies the drawable id used as the logo.
     * Implementations must also be Fragments, because onCreate casts to one.
     */
    public interface CloudLoginCallback {
        public void startAuth();

        public int getIcon();

    }
}
