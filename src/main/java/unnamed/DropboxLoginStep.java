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
            SavedCredentials credentials = CredentialStore.getSavedCredentials();
            if (credentials != null) {
                str = credentials.accessToken;
            }
            this.savedToken = str;
            if (str != null) {
                // The client is created once per holder, so a later token does not replace an
                // existing client.
                if ((DropboxClient) holder.client == null) {
                    holder.client = new DropboxClient(new DropboxRequestConfig(ClientIdentifier.instance), str);
                }
                DropboxClient dropboxClient = (DropboxClient) holder.client;
                if (dropboxClient == null) {
                    CoroutineUtils.logError("Client not initialized.");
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
            if ((DropboxClient) holder.client == null) {
                holder.client = new DropboxClient(new DropboxRequestConfig(ClientIdentifier.instance), str);
            }
            DropboxClient dropboxClient2 = (DropboxClient) holder.client;
            if (dropboxClient2 == null) {
                CoroutineUtils.logError("Client not initialized.");
                return;
            }
            new AsyncClientTask(dropboxClient2, new CallbackHolder2(this)).execute(new Void[0]);
        }
        if (CredentialStore.getSavedCredentials() == null) {
            return;
        }
        AuthActivity.c.getStringExtra("UID");
    }

    /**
     * Starts AuthActivity only if exactly one activity handles the db-<key> scheme and it lives in
     * this package.
     */
    @Override
    public final void handleClick() {
        Context context = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        StringBuilder sb = new StringBuilder();
        sb.append("db-");
        sb.append("YOUR_DROPBOX_APP_KEY");
        intent.setData(Uri.parse(sb.toString() + "://1/connect"));
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        // No handler means the manifest lacks the scheme, which is a setup error, so this throws.
        if (queryIntentActivities.size() == 0) {
            throw new IllegalStateException("URI scheme in your app's manifest is not set up correctly. You should have a " + AuthActivity.class.getName() + " with the scheme: " + sb.toString());
        } else if (queryIntentActivities.size() > 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Security alert");
            builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.");
            builder.setPositiveButton("OK", new CancelClickListener(3));
            builder.show();
        } else {
            ResolveInfo resolveInfo = queryIntentActivities.get(0);
            ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
            // A single handler from another package is reported, and nothing is launched.
            if (activityInfo == null || !ComparisonUtils.areEqual(context.getPackageName(), activityInfo.packageName)) {
                ErrorUtils.reportError("There must be a ", AuthActivity.class.getName(), " within your app's package registered for your URI scheme (", sb.toString(), "). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it.");
                return;
            }
            // The session goes into AuthActivity's static field before the activity is started.
            AuthActivity.d = new AuthSession(DropboxAppConfig.defaultConfig, new DropboxHostConfig("api.dropboxapi.com", "content.dropboxapi.com", "www.dropbox.com", "notify.dropboxapi.com"), null);
            context.startActivity(new Intent(context, AuthActivity.class));
        }
    }
}
