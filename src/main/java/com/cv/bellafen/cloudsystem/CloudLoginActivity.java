package com.cv.bellafen.cloudsystem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.LocalDatabase;
import com.google.android.material.card.MaterialCardView;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import unnamed.BoxLoginHandler;
import unnamed.DocScannerUtils2;
import unnamed.CloudLoginClickListener;
import unnamed.DropboxLoginStep;
import unnamed.CloudLoginProvider;
import unnamed.CloudAccount;
import unnamed.OneDriveSignIn;
import unnamed.ScanUtils;
import unnamed.ActionCallbackAdapter;
import unnamed.GoogleDriveLogin;

/**
 * This class will handle the login activity of all the cloud.
 * (google drive, dropbox, onedrive and box)
 */
public class CloudLoginActivity extends ApplyCustomTheme {

    // Login button and texts
    public MaterialCardView loginButton;
    public TextView loginButtonText;
    public TextView logoutButton, progressText, nameText, emailText;
    //User profile image and cloud logo
    public ImageView userProfileImage, cloudLogo;
    // Toolbar for the cloudLoginActivity
    public Toolbar toolbar;
    //Details of user's email and their profile
    public RelativeLayout detailLayout;
    /**
     * Set from the LOGIN_SOURCE extra and may be null; only "SAVE_TO_CLOUD_LOGIN" changes the
     * connected button label.
     */
    public String loginSource;
    /**
     * Stays 0 until showAccountDetails sets it to 100.
     */
    public int loginProgress = 0;
    public static final int DEFAULT_STATE = 0;
    public ProgressDialog progressDialog;
    public CloudAccount accountInfo;
    public TextView statusText;
    public CloudLoginProvider cloudProvider;

    /**
     * Shows only the progress text and hides the account detail block.
     */
    public final void showStatusText() {
        // Show progress text view
        progressText.setVisibility(View.VISIBLE);
        //Hide the detail layout
        detailLayout.setVisibility(View.GONE);

    }

    /**
     * nameText receives displayName, and emailText shows suffix after the "account :" label.
     * progressDialog must already exist, because onCreate creates it before startLogin.
     */
    public final void showAccountDetails(CloudAccount info) {
        accountInfo = info;
        String name = info.suffix;
        String email = info.displayName;
        String url = info.alias;
        loginButtonText.setText(TextUtils.equals(loginSource, "SAVE_TO_CLOUD_LOGIN") ? R.string.done_button : R.string.cloud_connect_and_sync);
        progressDialog.hide();
        progressText.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
        // With an empty url the profile image is left as it was.
        if (!TextUtils.isEmpty(url)) {//image url can be null
            Glide.with(this).load(url).placeholder(R.drawable.user_profile_portrait).error(R.drawable.user_profile_portrait).into(userProfileImage);
        }
        nameText.setText(email);
        emailText.setText(getString(R.string.account) + " : " + name);
        loginProgress = 100;
        // Drops cached cloud file entries whenever an account is shown as connected.
        LocalDatabase.getInstance().clearCloudFilesMap();

    }

    public final void showError() {
        loginButtonText.setText(R.string.error);
        showStatusText();
        progressText.setText(R.string.unable_to_process_request);
    }

    /**
     * Only requestCode and data reach the provider; resultCode is not passed on. Nothing happens
     * when no provider was chosen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (cloudProvider != null) {
            cloudProvider.onActivityResult(requestCode, data);
        }
    }

    /**
     * Views are looked up before the intent is read, because the provider branches and startLogin
     * rely on them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drive_login_layout);
        ScanUtils.applyWindowInsetsPadding(findViewById(R.id.app_bar_layout),
                true, true, true, false);

        ScanUtils.applyWindowInsetsPadding(findViewById(R.id.content_container),
                true, false, true, true);

        DocScannerUtils2.loadNativeLibs();
        loginButton = findViewById(R.id.login_button);
        loginButtonText = findViewById(R.id.login_button_text);
        progressText = findViewById(R.id.progress_text);
        // The status line a sign-in's answer is written to, also before the login button is tapped.
        statusText = DocScannerUtils2.createStatusText(this);
        nameText = findViewById(R.id.name_txt);
        emailText = findViewById(R.id.email_txt);
        userProfileImage = findViewById(R.id.user_profile_img);
        cloudLogo = findViewById(R.id.cloud_logo);
        toolbar = findViewById(R.id.toolbar);

        detailLayout = findViewById(R.id.detail_layout);
        logoutButton = findViewById(R.id.logout_btn);

        detailLayout.setVisibility(View.GONE);
        logoutButton.setVisibility(View.GONE);

        // This is a placeholder title until a provider is chosen; it is replaced by the provider's
        // name below.
        String title = ModuleAppConfig.instance.getString(R.string.drive_login);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CloudLoginClickListener(this, 0));


        if (getIntent() != null && getIntent().getExtras() != null) {

            Bundle extras = getIntent().getExtras();

            // CLOUD_SELECTED must match one of the four names exactly; any other value leaves
            // cloudProvider null.
            loginSource = extras.getString("LOGIN_SOURCE", null);
            if (TextUtils.equals(extras.getString("CLOUD_SELECTED"), "GOOGLE_DRIVE")) {
                GoogleDriveLogin googleDriveLogin = new GoogleDriveLogin();
                googleDriveLogin.alreadySignedIn = false;
                googleDriveLogin.activity = CloudLoginActivity.this;
                cloudProvider = googleDriveLogin;

            } else if (TextUtils.equals(extras.getString("CLOUD_SELECTED"), "DROP_BOX")) {
                DropboxLoginStep dropboxLogin = new DropboxLoginStep();
                dropboxLogin.savedToken = null;
                dropboxLogin.activity = CloudLoginActivity.this;
                cloudProvider = dropboxLogin;
            } else if (TextUtils.equals(extras.getString("CLOUD_SELECTED"), "ONE_DRIVE")) {
                OneDriveSignIn oneDriveLogin = new OneDriveSignIn();
                oneDriveLogin.activity = CloudLoginActivity.this;
                cloudProvider = oneDriveLogin;
            } else if (TextUtils.equals(extras.getString("CLOUD_SELECTED"), "BOX_DRIVE")) {
                BoxLoginHandler boxLogin = new BoxLoginHandler();
                boxLogin.activity = CloudLoginActivity.this;
                cloudProvider = boxLogin;
            }

        } else {
            // With no extras, cloudProvider stays null and onCreate returns below.
            Toast.makeText(this, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
        }

        // With no provider, the login and logout buttons get no listeners and progressDialog stays
        // null.
        if (cloudProvider == null) {
            return;
        }

        cloudLogo.setImageResource(cloudProvider.getIcon());
        String providerName = cloudProvider.getName();
        if (toolbar != null) {
            toolbar.setTitle(providerName);
        }

        loginButton.setOnClickListener(new CloudLoginClickListener(this, 1));
        logoutButton.setOnClickListener(new CloudLoginClickListener(this, 2));

        // The dialog is created before startLogin so that it exists whenever showAccountDetails
        // hides it.
        progressDialog = new ProgressDialog(CloudLoginActivity.this);
        progressDialog.setMessage(getString(R.string.loading));
        cloudProvider.startLogin();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // progressDialog is null when onCreate returned early; any exception thrown while
        // dismissing is ignored.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (cloudProvider != null) {
            cloudProvider.onResume();
        }
    }
}
