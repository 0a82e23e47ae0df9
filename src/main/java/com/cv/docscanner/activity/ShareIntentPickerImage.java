/*
 * Receives one or several images that other apps share or open, and passes the supported ones to
 * ImageImportHelper. onCreate turns away intents that carry the app's own flag. It then runs
 * handleIntent at once, or stores it as permissionCallback for the EasyPermissions grant or
 * settings-screen callbacks to run once storage access exists. handleIntent reads URIs according
 * to the action, filters them with AppUtils.isSupportedImageUri and imports what passes. It
 * finishes the activity whatever the outcome.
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
import com.cv.docscanner.helper.ImageImportHelper;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.AppUtils;
import unnamed.ErrorLogger;

public class ShareIntentPickerImage extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    Intent intent;
    String action;
    Uri sharedUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_intent_pdf_image);

        intent = getIntent();
        action = intent.getAction();
        // An intent carrying DOC_SCANNER_INTENT_FLAG set to true is rejected with a toast. The
        // return stops onCreate after finish().
        if (intent.getBooleanExtra("DOC_SCANNER_INTENT_FLAG", false)) {
            Toast.makeText(ModuleAppConfig.instance, ResourceHelper.getString(R.string.share_intent_open_document_msg), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Only API 23 and later can lack a runtime storage grant. In that case handleIntent waits
        // for the permission flow.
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
        // Besides single-file actions, SEND_MULTIPLE is accepted so several images can arrive in
        // one share.
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_EDIT.equals(action) || Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            try {

                // Every branch fills this one list and passes it to the same import call, so
                // single and multiple shares take the same import path.
                List<Uri> uriList = new ArrayList<>();

                // A single share carries its URI in EXTRA_STREAM. A non-image goes to the main
                // screen instead of being imported.
                if (Intent.ACTION_SEND.equals(action)) {
                    sharedUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (AppUtils.isSupportedImageUri(sharedUri)) {
                        uriList.add(sharedUri);
                        ImageImportHelper.importImages(this, uriList, null, null, false, "ShareIntent");
                    } else {
                        openMainActivity();
                    }

                } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                    // Here EXTRA_STREAM holds a list of URIs, each checked on its own. For
                    // example, three images and one PDF import the three images and show one toast
                    // for the PDF.
                    for (int x = 0; x < intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size(); x++) {
                        sharedUri = (Uri) intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(x);
                        if (AppUtils.isSupportedImageUri(sharedUri)) {
                            uriList.add(sharedUri);
                        } else {
                            Toast.makeText(this, ResourceHelper.getString(R.string.some_sharing_file_not_supported), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The import call is made even when the filter left the list empty.
                    ImageImportHelper.importImages(this, uriList, null, null, false, "ShareIntent");

                } else {
                    // EDIT and VIEW carry the file as the intent data URI.
                    sharedUri = intent.getData();
                    if (AppUtils.isSupportedImageUri(sharedUri)) {
                        uriList.add(sharedUri);
                        ImageImportHelper.importImages(this, uriList, null, null, false, "ShareIntent");
                    } else {
                        openMainActivity();
                    }
                }


            } catch (Throwable ex) {
                // Any Throwable during extraction or import is logged and treated like an
                // unsupported share.
                ErrorLogger.log(ex);
                openMainActivity();
            }
            // This line is reached after an import, a fallback or a caught error, so the activity
            // closes once the intent has been dealt with.
            finish();
        } else {
            openMainActivity();
            finish();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a "don't ask again" denial only the app settings screen can grant access, and its
        // result comes back through onActivityResult. Otherwise the activity closes.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            finish();
        }
    }

    /**
     * Request code 101 makes EasyPermissions call this method again after a full grant. The return
     * value is true only when access is already held; false means a request was started.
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
            // A partial grant also lands here, so every storage permission is rechecked before
            // handleIntent runs.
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
        // Passing the result to EasyPermissions is what triggers the granted and denied callbacks
        // above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings screen, the pending work runs only if storage access was
        // switched on there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, AppUtils.getStoragePermissions()) && permissionCallback != null) {
                permissionCallback.run();
            } else {
                finish();
            }
        }
    }

    /**
     * The callback is kept in the field for the asynchronous paths and run immediately when no
     * request is needed.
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


    /**
     * Only shows a toast and starts AppMainActivity. handleIntent calls finish() itself after this
     * returns.
     */
    public void openMainActivity() {
        Toast.makeText(this, ResourceHelper.getString(R.string.some_sharing_file_not_supported), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, AppMainActivity.class));
    }

}
