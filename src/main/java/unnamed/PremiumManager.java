package unnamed;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.cv.docscanner.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * BaseActivity's runtime-permission helper (its field permissionHelper). Storage is requested
 * with code 104 and the camera with 103 through EasyPermissions: BaseActivity hands the results to
 * EasyPermissions with this helper as receiver, and handles a denial in onRationaleDenied. Code 105
 * is a direct storage request whose result BaseActivity handles itself. The stored callback runs
 * once the permission is held.
 */
public class PremiumManager {
    public static final int REQUEST_STORAGE = 104;
    public static final int REQUEST_CAMERA = 103;
    public static final int REQUEST_STORAGE_DIRECT = 105;

    public Activity activity;
    /** A denied request closes the activity. */
    public boolean finishOnDenied;
    /** The screen cannot work without the permission: a denial closes it. */
    public boolean mandatory;
    public PermissionCallback permissionCallback;

    public interface PermissionCallback {
        void onGranted();
    }

    public static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public void requestPermission(PermissionCallback callback) {
        requestPermission(callback, mandatory);
    }

    public void requestPermission(PermissionCallback callback, boolean finishOnDenied) {
        this.finishOnDenied = finishOnDenied || mandatory;
        this.permissionCallback = callback;
        String[] perms = storagePermissions();
        if (EasyPermissions.hasPermissions(activity, perms)) {
            onStorageGranted();
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.external_permission), REQUEST_STORAGE, perms);
        }
    }

    /** Asks for storage without a rationale; BaseActivity runs the callback on the first grant. */
    public void requestStoragePermission(PermissionCallback callback) {
        this.permissionCallback = callback;
        String[] perms = storagePermissions();
        if (EasyPermissions.hasPermissions(activity, perms)) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, perms, REQUEST_STORAGE_DIRECT);
        }
    }

    /**
     * The image picker's media check: with media access held (full, or the partial "selected photos"
     * access of API 34+) the callback runs at once and true is returned; otherwise nothing is asked
     * and false is returned (the picker then shows its permission button).
     */
    public boolean checkMediaPermission(PermissionCallback callback, boolean finishOnDenied) {
        this.finishOnDenied = finishOnDenied || mandatory;
        if (EasyPermissions.hasPermissions(activity, storagePermissions()) || hasPartialMediaAccess()) {
            this.permissionCallback = callback;
            callback.onGranted();
            return true;
        }
        return false;
    }

    /** API 34+: only the photos the user picked are readable (READ_MEDIA_VISUAL_USER_SELECTED without READ_MEDIA_IMAGES). */
    public boolean hasPartialMediaAccess() {
        return Build.VERSION.SDK_INT >= 34
                && EasyPermissions.hasPermissions(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                && !EasyPermissions.hasPermissions(activity, Manifest.permission.READ_MEDIA_IMAGES);
    }

    public void checkPermissions(PermissionCallback callback) {
        this.permissionCallback = callback;
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            onCameraGranted();
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.camera_permission), REQUEST_CAMERA, Manifest.permission.CAMERA);
        }
    }

    @AfterPermissionGranted(REQUEST_STORAGE)
    public void onStorageGranted() {
        if (permissionCallback != null && EasyPermissions.hasPermissions(activity, storagePermissions())) {
            permissionCallback.onGranted();
        }
    }

    @AfterPermissionGranted(REQUEST_CAMERA)
    public void onCameraGranted() {
        if (permissionCallback != null && EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            permissionCallback.onGranted();
        }
    }
}
