package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.dropbox.core.android.AuthActivity;

import java.util.List;

/**
 * Dropbox login step. savedToken caches the token, and the client is created lazily on
 * clientHolder.
 */
public final class DropboxLoginStep implements CloudLoginProvider {
    public CloudLoginActivity activity;
    public com.dropbox.core.v2.DbxClientV2 client;
    public String savedToken;

    @Override
    public final void startLogin() {
        // As the Box and Drive login steps: with a token kept from an earlier sign-in the account is
        // read (onResume's path); otherwise the Dropbox sign-in opens.
        if (this.savedToken != null || com.dropbox.core.android.Auth.getOAuth2Token() != null) {
            onResume();
        } else {
            handleClick();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, Intent intent) {
    }

    @Override
    public final int getIcon() {
        return R.drawable.dropbox;
    }

    @Override
    public final String getName() {
        return ModuleAppConfig.instance.getString(R.string.login_to_drop_box);
    }

    public final void onPause() {
    }

    /**
     * Saved credentials are read only while no token is cached. After that, the cached token is
     * reused.
     */
    @Override
    public final void onResume() {
        DropboxLoginStep holder = this;
        String token = this.savedToken;
        if (token == null) {
            // The token the Dropbox SDK's AuthActivity left after the user signed in.
            String credentials = com.dropbox.core.android.Auth.getOAuth2Token();
            if (credentials != null) {
                token = credentials;
            }
            this.savedToken = token;
            if (token != null) {
                // The client is created once per holder, so a later token does not replace an
                // existing client.
                if (holder.client == null) {
                    holder.client = DropboxProvider.newClient(token);
                }
                com.dropbox.core.v2.DbxClientV2 dropboxClient = holder.client;
                if (dropboxClient == null) {
                    AppLog.log("Client not initialized.");
                    return;
                }
                fetchAccount(dropboxClient);
            } else {
                // With no stored token, the screen is reset to the logged-out state.
                CloudLoginActivity cloudLoginActivity = this.activity;
                cloudLoginActivity.loginButtonText.setText(R.string.login);
                cloudLoginActivity.loginProgress = 1;
                cloudLoginActivity.showStatusText();
                cloudLoginActivity.progressText.setText((CharSequence) null);
            }
        } else {
            if (holder.client == null) {
                holder.client = DropboxProvider.newClient(token);
            }
            com.dropbox.core.v2.DbxClientV2 dropboxClient = holder.client;
            if (dropboxClient == null) {
                AppLog.log("Client not initialized.");
                return;
            }
            fetchAccount(dropboxClient);
        }
        if (com.dropbox.core.android.Auth.getOAuth2Token() == null) {
            return;
        }
        com.dropbox.core.android.Auth.getUid();
    }

    /**
     * Starts AuthActivity only if exactly one activity handles the db-<key> scheme and it lives in
     * this package.
     */
    @Override
    public final void handleClick() {
        // The Dropbox SDK checks the db-<key> scheme registration and starts its AuthActivity.
        com.dropbox.core.android.Auth.startOAuth2Authentication(this.activity, "YOUR_DROPBOX_APP_KEY");
    }

    /**
     * Reads the signed-in Dropbox account off the main thread (the served SDK's users/get_current_account)
     * and shows it on the login screen as the account to add: e-mail as its suffix, display name (or the
     * e-mail) as its title. A failed request shows the screen's error; a missing e-mail or token the
     * generic failure.
     */
    public final void fetchAccount(com.dropbox.core.v2.DbxClientV2 dropboxClient) {
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> dropboxClient.users().getCurrentAccount()).continueWith(result -> {
            CloudLoginActivity cloudLoginActivity = this.activity;
            if (result.isFaulted() || result.getResult() == null) {
                cloudLoginActivity.showError();
                return null;
            }
            com.dropbox.core.v2.users.FullAccount account = (com.dropbox.core.v2.users.FullAccount) result.getResult();
            String email = account.getEmail() != null ? account.getEmail().trim() : "";
            String name = account.getName() != null ? account.getName().getDisplayName() : null;
            if (!android.text.TextUtils.isEmpty(email) && !android.text.TextUtils.isEmpty(this.savedToken)) {
                if (android.text.TextUtils.isEmpty(name)) {
                    name = email;
                }
                CloudAccount cloudAccount = new CloudAccount(com.cv.bellafen.common.misc.SType.DROP_BOX, "", this.savedToken);
                cloudAccount.suffix = email;
                cloudAccount.extraOne = ModuleAppConfig.instance.getString(R.string.drop_box);
                cloudAccount.title = name;
                cloudAccount.displayName = name;
                cloudLoginActivity.showAccountDetails(cloudAccount);
                return null;
            }
            cloudLoginActivity.loginButtonText.setText(R.string.error);
            cloudLoginActivity.loginProgress = 0;
            cloudLoginActivity.showStatusText();
            cloudLoginActivity.progressText.setText(ModuleAppConfig.instance.getString(R.string.unable_to_process_request));
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }
}
