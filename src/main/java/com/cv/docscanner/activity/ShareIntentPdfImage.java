/*
 * Receives PDF files that other apps share or open, and passes them to the document opener;
 * anything else goes to the main screen. onCreate first turns away intents that carry the app's
 * own flag. It then either handles the intent at once or, on Android 6.0 and later without storage
 * access, stores handleIntent as the pending permissionCallback. The EasyPermissions grant, denial
 * and settings-screen callbacks either run that callback or finish the activity.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.FileOpenHelper;
import com.cv.docscanner.helper.FileOpenListener;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.AppUtils;
import unnamed.ErrorLogger;

public class ShareIntentPdfImage extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    Intent intent;
    String action;
    Uri sharedUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_intent_pdf_image);

        intent = getIntent();
        action = intent.getAction();
        // An intent with DOC_SCANNER_INTENT_FLAG set to true gets a toast and the activity closes.
        // The return keeps the rest of onCreate from running after finish().
        if (intent.getBooleanExtra("DOC_SCANNER_INTENT_FLAG", false)) {
            Toast.makeText(ModuleAppConfig.instance, ResourceHelper.getString(R.string.share_activity_open_document_check_msg), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Below API 23, permissions are granted at install. So only newer devices that lack
        // storage access defer handleIntent until the permission flow succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppUtils.hasPermissions(getApplicationContext(), AppUtils.getStoragePermissions())) {
            runWhenPermitted(new PermissionCallback() {
                @Override
                public void run() {
                    handleIntent();
                }
            });

        } else {
            handleIntent();
        }
    }

    private void handleIntent() {
        // Only SEND, EDIT and VIEW are handled. Any other action, or a missing one, falls back to
        // the main screen.
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_EDIT.equals(action) || Intent.ACTION_VIEW.equals(action)) {
            try {
                // ACTION_SEND delivers the file in the EXTRA_STREAM extra, while EDIT and VIEW
                // carry it as the intent data URI.
                if (Intent.ACTION_SEND.equals(action)) {
                    sharedUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                } else {
                    sharedUri = intent.getData();
                }
                if (AppUtils.isSupportedPdfUri(sharedUri)) {

                    // Only onSuccess closes this activity. On failure the listener does nothing,
                    // so the activity stays open.
                    FileOpenHelper.openSharedFile(this, sharedUri, null, null, null, new FileOpenListener() {
                        @Override
                        public void onSuccess() {
                            ShareIntentPdfImage.this.finish();
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                } else {
                    openMainActivity();
                }
            } catch (Throwable ex) {
                // Any Throwable from reading the URI or opening the file is logged and then
                // handled like an unsupported file.
                ErrorLogger.log(ex);
                openMainActivity();
            }
        } else {
            openMainActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a "don't ask again" denial the system prompt can no longer appear, so the app
        // settings screen is offered instead, and its result returns through onActivityResult. A
        // plain denial just closes the activity.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            finish();
        }
    }

    /**
     * EasyPermissions calls methods annotated with 101 again once every permission requested with
     * that code is granted. Returns true only when storage access is already held. Otherwise it
     * starts the request and returns false, so the caller must wait for the callbacks.
     */
    @AfterPermissionGranted(101)
    public boolean checkPermission() {
        String[] perms = AppUtils.getStoragePermissions();
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        }
        try {
            EasyPermissions.requestPermissions(this, getString(R.string.need_storage_permission_msg), 101, perms);
        } catch (Exception ex) {
            try {
                finish();
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (permissionCallback != null) {
            // The grant callback can report only part of the requested set, so all storage
            // permissions are checked again before the pending work runs.
            if (EasyPermissions.hasPermissions(this, AppUtils.getStoragePermissions())) {
                permissionCallback.run();
            } else {
                Toast.makeText(this, R.string.need_storage_permission_msg, Toast.LENGTH_LONG).show();
                finish();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, AppUtils.getStoragePermissions()) && permissionCallback != null) {
                permissionCallback.run();
            } else {
                finish();
            }
        }
    }
    /**
     * The callback is stored first so the later grant and settings paths can find it. It runs
     * right away when access is already held.
     */
    public void runWhenPermitted(final PermissionCallback permissionCallback) {
        // Use EasyPermissions to request the permissions if they are not granted yet.
        this.permissionCallback = permissionCallback;
        if (checkPermission() && permissionCallback != null) {
            permissionCallback.run();
        }
    }


    /**
     * Callback run when the permissions are granted
     */
    public PermissionCallback permissionCallback;
    public interface PermissionCallback {
        public void run();
    }


    public void openMainActivity() {
        Toast.makeText(this, ResourceHelper.getString(R.string.open_from_app_msg), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, AppMainActivity.class));
        finish();
    }

}
