/*
 * Holds back app launch until storage permissions are granted, then forwards the launching intent
 * to the matching screen. On Android 6.0 and later without the permissions, onCreate installs a
 * callback, and the setter checks and requests them through EasyPermissions with request code 101.
 * Grant, denial and the return from the settings screen each either run that callback, which
 * routes the intent, or finish this activity. routeIntent picks a target from string extras,
 * copies action, type and stream, and closes this activity 300 ms later.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.intents.ExternalIntentImportImage;
import com.cv.docscanner.intents.ExternalIntentPdfToImage;
import com.cv.bellafen.common.activity.BaseActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.AppUtils;

public class EasyPermissionsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * Shared by the setter and all result handlers; while null, a grant does nothing and a
     * settings return just finishes.
     */
    public PermissionCallback permissionCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eastpermission);
        final Intent intent = getIntent();


        // Below Android 6.0 runtime prompts don't exist, so the intent is routed at once, as it
        // also is when permissions are already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppUtils.hasPermissions(getApplicationContext(), AppUtils.getStoragePermissions())) {
            // Setting the callback checks right away: if already granted it routes now, otherwise
            // the system prompt shows and routing waits for onPermissionsGranted.
            setPermissionCallback(new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    //Now start the application
                    routeIntent(intent);

                }
            });
        } else {
            routeIntent(intent);
        }

    }

    public void routeIntent(Intent intent) {
        // An extra counts only when its value equals its own key; the null check comes first so
        // equals never runs on null.
        if (intent.getStringExtra("ShareIntentPickerImage") != null && intent.getStringExtra("ShareIntentPickerImage").equals("ShareIntentPickerImage")) {
            Intent imageImportIntent = new Intent(EasyPermissionsActivity.this, ExternalIntentImportImage.class);
            imageImportIntent.setAction(intent.getAction());
            imageImportIntent.setType(intent.getType());
            // The cast selects the Parcelable overload of putExtra, passing the shared stream URI
            // through unchanged.
            imageImportIntent.putExtra(Intent.EXTRA_STREAM, (Parcelable) intent.getParcelableExtra(Intent.EXTRA_STREAM));
            startActivity(imageImportIntent);
        } else if (intent.getStringExtra("ShareIntentPdfImage") != null && intent.getStringExtra("ShareIntentPdfImage").equals("ShareIntentPdfImage")) {
            Intent pdfImportIntent = new Intent(this, ExternalIntentPdfToImage.class);
            pdfImportIntent.setAction(intent.getAction());
            pdfImportIntent.setType(intent.getType());
            pdfImportIntent.putExtra(Intent.EXTRA_STREAM, (Parcelable) intent.getParcelableExtra(Intent.EXTRA_STREAM));
            // Only the PDF route adds URI read and write grant flags.
            pdfImportIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfImportIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(pdfImportIntent);
        } else {
            // Any intent without either marker opens the main screen.
            Intent mainIntent = new Intent(EasyPermissionsActivity.this, AppMainActivity.class);
            startActivity(mainIntent);
        }

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Finishing waits 300 ms so the fade transition can start before this activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyPermissionsActivity.this.finish();
            }
        }, 300);
    }

    public interface PermissionCallback {
        void onPermissionGranted();
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        if (checkPermission() && permissionCallback != null) {
            permissionCallback.onPermissionGranted();
        }
    }

    /**
     * Besides direct calls, EasyPermissions runs this again once request 101 is fully granted;
     * that boolean result is discarded.
     */
    @AfterPermissionGranted(101)
    public boolean checkPermission() {
        String[] perms = AppUtils.getStoragePermissions();
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            return true;

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.we_need_the_permission_to_read_your_premium_information), 101, perms);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user is back from the app settings screen, so permissions are checked again instead
        // of trusting an earlier result.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, AppUtils.getStoragePermissions()) && permissionCallback != null) {
                permissionCallback.onPermissionGranted();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Permanently denied permissions can only be granted from the app settings screen
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog's result comes back through onActivityResult with
            // DEFAULT_SETTINGS_REQ_CODE.
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (permissionCallback != null) {
            // A partial grant also reaches here, so the full storage set is rechecked; if any is
            // missing the user is told and the activity closes.
            if (EasyPermissions.hasPermissions(this, AppUtils.getStoragePermissions())) {
                permissionCallback.onPermissionGranted();
            } else {
                Toast.makeText(this, R.string.we_need_the_permission_to_read_your_premium_information, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
