/*
 * Lets the user sign in to the cloud service named by the CLOUD_SELECTED extra and hands the
 * resulting account back to the app. onCreate picks the provider, shows its logo and places it in
 * content_frame. The provider drives sign-in through startLogin and reports back through the
 * public show methods and onLoginSucceeded. loginState ties these steps together: onLoginSucceeded
 * calls showLoggedIn, which sets it to 100. Only then does the login button save the account and
 * close the screen; in every other state a press schedules a new connection attempt two seconds
 * later.
 */
package com.cv.docscanner.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.CvUtility.AppConfig;
import com.cv.docscanner.CvUtility.events.CloudLoginCancelledEvent;
import com.cv.docscanner.R;
import com.cv.docscanner.common.DeviceUtils;
import com.cv.docscanner.common.ImageStore;
import com.cv.docscanner.upload.dropbox.DropboxStorage;
import com.cv.docscanner.upload.googledrive.GoogleDriveStorage;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for signing in to a cloud storage provider (Google Drive, DropBox).
 */

public class CloudLoginActivity extends AppCompatActivity {

    Button loginButton;
    TextView progressText;
    private ProgressDialog progressDialog;
    CloudProvider cloudProvider;
    ImageView logoView;
    String cloudName = null;
    /**
     * Login step flag: 0 after an error or a retry, 1 after showLoginPrompt and 100 after
     * showLoggedIn. The click handler only tests for 100.
     */
    int loginState = 0;
    /**
     * Opened on each button press. It is dismissed in connectToCloud, on the invalid-account
     * branch or in onDestroy.
     */
    MaterialDialog loadingDialog;
    /**
     * Account received in onLoginSucceeded. The click handler reads it once loginState is 100.
     */
    CloudStorage cloudStorage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drive_login_layout);

        loginButton = (Button) findViewById(R.id.login_button);
        progressText = (TextView) findViewById(R.id.progress_text);
        logoView = (ImageView)findViewById(R.id.cloud_logo);

        // This is null when the extra is missing or names neither service. In that case no click
        // handler, progress dialog or fragment is set up, so the screen shows only its layout.
        cloudProvider = createCloudProvider();

        if (cloudProvider != null) {
            logoView.setImageResource(cloudProvider.getIconResource());

            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opened before either branch. On the retry branch it stays up for the
                    // two-second delay, until connectToCloud dismisses it.
                    loadingDialog = DeviceUtils.showLoadingDialog(CloudLoginActivity.this);

                    if(loginState == 100){
                        // If the stored account is incomplete, nothing is saved and the activity
                        // stays open, showing an error so the login can be retried.
                        if(isValidStorage(cloudStorage)){
                            ImageStore imageStore = new ImageStore(AppConfig.getInstance());
                            imageStore.saveCloudStorage(cloudStorage);
                            // The saved account object is handed to EventBus before the intent is
                            // cleared and the activity finishes.
                            EventBus.a().e(cloudStorage);
                            clearIntent();
                            finish();
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            showError(getString(R.string.unable_to_process_request));
                        }
                    } else {
                        // Any state other than 100, including 1 from showLoginPrompt, restarts the
                        // attempt: the state and message are cleared and connectToCloud runs after
                        // 2000 ms.
                        loginState = 0;
                        progressText.setText("");
                        retryLoginAfter(2000);
                    }

                }
            });

            // Created only when a provider exists. showProgress, hideProgress and showLoggedIn use
            // it without a null check, so they must only be reached through a provider.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));

            // Initialize fragment
            FragmentTransaction transaction = getSupportFragmentManager().a();
            // The cast requires each CloudProvider used here to also be a support Fragment;
            // otherwise it throws ClassCastException.
            transaction.a(R.id.content_frame, (Fragment) cloudProvider);
            transaction.d();
        }
    }


    @Override
    public void onBackPressed() {
        // A CloudLoginCancelledEvent is handed to EventBus before the default back handling runs.
        EventBus.a().e(new CloudLoginCancelledEvent());

        super.onBackPressed();
    }

    /**
     * Dismisses the loading dialog first. It then either reports the missing network through
     * showError, which also resets loginState to 0, or calls startLogin on the provider.
     */
    public void connectToCloud(){


        if(loadingDialog!=null){
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

        if (!isNetworkAvailable()) {
            showError("No network connection available.");
        } else {
            cloudProvider.startLogin();
        }
    }

    /**
     * For CLOUD_SELECTED, GOOGLE_DRIVE gives a GoogleDriveStorage and DROP_BOX gives a
     * DropboxStorage. Any other value, including an absent one, returns null with no message. Only
     * a missing intent or extras bundle shows a toast.
     */
    public CloudProvider createCloudProvider()  {
        CloudProvider cloudProvider = null;

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();

            if (TextUtils.equals(extras.getString("CLOUD_SELECTED"), "GOOGLE_DRIVE")) {
                cloudProvider = new GoogleDriveStorage();
            } else if (TextUtils.equals(extras.getString("CLOUD_SELECTED"), "DROP_BOX")) {
                cloudProvider = new DropboxStorage();
            }

        } else {
            Toast.makeText(this, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
        }
        return cloudProvider;
    }

    /**
     * Used both by the provider and by this activity for network and validation failures. Setting
     * loginState to 0 makes the next press retry rather than save.
     */
    public void showError(String msg) {
        this.loginButton.setText(R.string.error);
        loginState = 0;
        this.progressText.setText(msg);
    }
    /**
     * Sets loginState to 1, which the click handler treats the same as 0, so a press still starts
     * a retry.
     */
    public void showLoginPrompt(String message) {
        this.loginButton.setText(R.string.login_to_google_drive);
        loginState = 1;
        this.progressText.setText(message);
    }

    public void showProgress()  {
        this.progressText.setText("");
        this.progressDialog.show();
    }

    public void hideProgress(){
        this.progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Unlike showError, this leaves loginState unchanged. If a login had already succeeded, a
     * press after it still saves.
     */
    public void showRequestError(String msg)  {
        this.loginButton.setText(R.string.error);
        this.progressText.setText(R.string.unable_to_process_request);
    }


    /**
     * Setting loginState to 100 is what switches the button from retrying to saving and closing.
     */
    public void showLoggedIn(String userEmail) {
        loginButton.setText("done");
        progressDialog.dismiss();
        progressText.setText("You are logged in as : " + userEmail);
        loginState = 100;
    }

    /**
     * The provider calls this once sign-in works. The storage is kept for the click handler, which
     * validates it before saving.
     */
    public  void onLoginSucceeded(CloudStorage storage) {
        this.cloudStorage = storage;
        this.showLoggedIn(storage.getAccountName());
    }

    /**
     * Can be helpful in finding out whether network connection is available or not.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline
        // here.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The Handler is created on the calling thread, which is the UI thread when called from the
     * click handler. connectToCloud runs there after milli milliseconds.
     */
    public void retryLoginAfter(int milli) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                connectToCloud();
            }

        }, milli );
    }

    /**
     * All four conditions must hold. For example, an account with a name and a type but an empty
     * access token fails, and the click handler then shows an error instead of saving.
     */
    public boolean isValidStorage(CloudStorage storage){
        return (storage!=null) && (!TextUtils.isEmpty(storage.getAccountName())) && (!TextUtils.isEmpty(storage.getAccessToken())) && (storage.getStorageType()!=null);
    }

    /**
     * Strips extras, action, data and flags, then drops the intent. Any exception, such as the one
     * from a null intent, is swallowed so that finishing continues.
     */
    public void clearIntent() {
        try{
            Intent intent = getIntent();

            intent.replaceExtras(new Bundle());
            intent.setAction("");
            intent.setData(null);
            intent.setFlags(0);

            setIntent(null);
        }catch (Exception e){
            //Do Nothing
        }
    }
    /**
     * Each provider implements this. The activity also casts it to Fragment, so implementations
     * must extend one.
     */
    public interface CloudProvider {
        public int getIconResource();
        public void startLogin();
    }

}
