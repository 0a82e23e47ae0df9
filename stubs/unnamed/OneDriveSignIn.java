package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Stand-in for the OneDrive (MSAL) sign-in, which is not rebuilt: it is always signed out.
 */
public final class OneDriveSignIn implements CloudProvider2 {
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
        Toast.makeText(activity, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
    }

    @Override
    public void onResume() {
    }
}
