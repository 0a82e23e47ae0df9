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
public final class DropboxLoginStep implements CloudProvider2 {
    public CloudLoginActivity activity;
    public DropboxClientHolder clientHolder;
    public String savedToken;

    @Override
    public final void startLogin() {
        // The work runs on the background executor, and LoginCallback receives its result.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new LoginRunnable(this, 12)).continueWith(new LoginCallback(this, 5), TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onActivityResult(int i, Intent intent) {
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
        DropboxClientHolder holder = this.clientHolder;
        String str = this.savedToken;
        if (str == null) {
            // The token the Dropbox SDK's AuthActivity left after the user signed in.
            String credentials = com.dropbox.core.android.Auth.getOAuth2Token();
            if (credentials != null) {
                str = credentials;
            }
            this.savedToken = str;
            if (str != null) {
                // The client is created once per holder, so a later token does not replace an
                // existing client.
                if ((com.dropbox.core.v2.DbxClientV2) holder.client == null) {
                    holder.client = new com.dropbox.core.v2.DbxClientV2(new com.dropbox.core.DbxRequestConfig(ModuleAppConfig.instance.getPackageName()), str);
                }
                com.dropbox.core.v2.DbxClientV2 dropboxClient = (com.dropbox.core.v2.DbxClientV2) holder.client;
                if (dropboxClient == null) {
                    AppLog.log("Client not initialized.");
                    return;
                }
                new AsyncClientTask(dropboxClient, new CallbackHolder2(this)).execute(new Void[0]);
            } else {
                // With no stored token, the screen is reset to the logged-out state.
                CloudLoginActivity cloudLoginActivity = this.activity;
                cloudLoginActivity.loginButtonText.setText(R.string.login);
                cloudLoginActivity.loginProgress = 1;
                cloudLoginActivity.showStatusText();
                cloudLoginActivity.progressText.setText((CharSequence) null);
            }
        } else {
            if ((com.dropbox.core.v2.DbxClientV2) holder.client == null) {
                holder.client = new com.dropbox.core.v2.DbxClientV2(new com.dropbox.core.DbxRequestConfig(ModuleAppConfig.instance.getPackageName()), str);
            }
            com.dropbox.core.v2.DbxClientV2 dropboxClient2 = (com.dropbox.core.v2.DbxClientV2) holder.client;
            if (dropboxClient2 == null) {
                AppLog.log("Client not initialized.");
                return;
            }
            new AsyncClientTask(dropboxClient2, new CallbackHolder2(this)).execute(new Void[0]);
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
}
