package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.common.misc.SType;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the OneDrive (MSAL) sign-in, which is not rebuilt: a tap on the login button answers
 * signed in at once, with a new access token, as MSAL's interactive sign-in answers. The account is
 * then read as the app reads it after MSAL's answer: the signed-in user (displayName,
 * userPrincipalName) from Graph's /me at the service root that OneDriveFileSystem uses, shown on the
 * login screen as the OneDrive account to connect, with the token as its key.
 */
public final class OneDriveSignIn implements CloudLoginProvider {
    public CloudLoginActivity activity;

    @Override
    public int getIcon() {
        return R.drawable.ic_onedrive_circle;
    }

    @Override
    public String getName() {
        return ModuleAppConfig.instance.getString(R.string.one_drive);
    }

    @Override
    public void startLogin() {
    }

    @Override
    public void handleClick() {
        String accessToken = UUID.randomUUID().toString();
        ModuleAppConfig.instance.getPreferenceHelper().putString("auth_token_key", accessToken);
        activity.progressDialog.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(OneDriveFileSystem.serviceRoot() + "/me").openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        }).continueWith(result -> {
            if (result.isFaulted() || result.getResult() == null) {
                activity.progressDialog.hide();
                activity.showError();
                return null;
            }
            JSONObject user = (JSONObject) result.getResult();
            String name = user.optString("displayName").trim();
            String email = user.optString("userPrincipalName").trim();
            // The name falls back to the e-mail; placeholders fill whatever is still empty.
            name = TextUtils.isEmpty(name) && !TextUtils.isEmpty(email) ? email : name;
            email = TextUtils.isEmpty(email) ? "No Email" : email;
            name = TextUtils.isEmpty(name) ? "No Name" : name;
            CloudAccount cloudAccount = new CloudAccount(SType.ONE_DRIVE, "", accessToken);
            cloudAccount.suffix = email;
            cloudAccount.extraOne = ModuleAppConfig.instance.getString(R.string.one_drive);
            cloudAccount.title = "root";
            cloudAccount.displayName = name;
            activity.showAccountDetails(cloudAccount);
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
    }

    @Override
    public void onResume() {
    }
}
