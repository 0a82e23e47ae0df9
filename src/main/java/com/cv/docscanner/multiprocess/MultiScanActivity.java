/*
 * Hosts a multi-image scan: the URIs and flags from the launching intent are run through
 * ImageScanner, and the resulting ScanItem list is pushed into the ScanFragment's adapter.
 * scanItems is the shared state. The scan callback fills it, refreshFragmentData hands it to the
 * fragment, and onSaveInstanceState saves it under "FILE_URI_KEY" so a recreated activity restores
 * it instead of scanning again. The activity also routes back presses by the current fragment
 * type, runs permission checks through EasyPermissions, and holds a ProFeatureHelper from onCreate
 * to onDestroy.
 */
package com.cv.docscanner.multiprocess;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.bean.FolderBean;
import com.cv.docscanner.helper.DocumentHelper;
import com.cv.docscanner.proApp.ProFeatureHelper;
import com.cv.docscanner.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.opencv.android.OpenCVLoader;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MultiScanActivity extends AppCompatActivity  implements EasyPermissions.PermissionCallbacks {

    /**
     * Filled from the intent extra "obj"; it is only read when the first scan starts.
     */
    public List<Uri> fileUris;
    /**
     * Starts as an empty ArrayList; scan results are appended to it, and on recreation it is
     * replaced by the saved list.
     */
    public List<ScanItem> scanItems = new ArrayList<>();
    FolderBean folderBean;
    ImageScanner imageScanner;
    DocumentHelper documentHelper;
    boolean isCamera;
    /**
     * Public so other code can set it; method a only acts when it is non-null.
     */
    public PermissionGrantedCallback permissionCallback;

    static {
        // Runs once, when the class loads. A failed OpenCV init is only logged and does not stop
        // the activity.
        if (!OpenCVLoader.initDebug()) {
            Log.e("TEST", "  OpenCVLoader.initDebug(), not working.");
        } else {
            Log.d("TEST", "  OpenCVLoader.initDebug(), working.");
        }
    }

    ProFeatureHelper proManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_scroll);
        imageScanner = new ImageScanner();
        Intent intent = getIntent();
        documentHelper = new DocumentHelper();
        fileUris = intent.getParcelableArrayListExtra("obj");
        isCamera = intent.getBooleanExtra("isCamera", false);
        folderBean = getIntent().getParcelableExtra("folderBean");

        // On recreation the fragment is not added again.
        if (savedInstanceState == null) {
            showFragment(new ScanFragment(), true);
        }

        // Scanning runs only on a fresh start. The progress dialog is dismissed in the callback
        // whatever the outcome, and only a non-empty list is appended and pushed to the fragment.
        if (savedInstanceState == null) {
            final MaterialDialog progressDialog = DeviceUtils.showProgressDialog(this);
            imageScanner.scanImages(fileUris, isCamera).a(new Continuation<List<ScanItem>, Object>() {
                @Override
                public Object then(Task<List<ScanItem>> task) {
                    if(progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (!task.d()) {
                        List<ScanItem> list = task.e();
                        if(list != null && list.size() > 0){
                            scanItems.addAll(list);
                            refreshFragmentData();
                        }
                    }
                    return null;
                }
            }, Task.b);

        }
        // The saved list comes back under the same key onSaveInstanceState uses.
        if (savedInstanceState != null) {
            scanItems = savedInstanceState.getParcelableArrayList("FILE_URI_KEY");
            // restored state is unusable, so restart the app from its launch activity
            if (scanItems == null || scanItems.size() == 0 || scanItems.get(0).getImageBean() == null) {
                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName() );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
        // Created last, so onDestroy null-checks it.
        proManager = new ProFeatureHelper();
        proManager.init(this);
    }

    /**
     * The fragment's adapter may not be ready yet, and any exception sends the same update to a
     * one-shot retry after 1000 ms. A failure on the retry is swallowed, so the list then reaches
     * the fragment only through a later call.
     */
    public void refreshFragmentData() {
        try {
            final Fragment fragment = getCurrentFragment();
            if (fragment != null && fragment instanceof ScanFragment) {
                ((ScanFragment) fragment).adapter.setScanItems(scanItems);
            }
        } catch (Exception ignored) {
            // retry once the fragment had time to set up
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Fragment fragment = getCurrentFragment();
                            if (fragment != null && fragment instanceof ScanFragment) {
                                ((ScanFragment) fragment).adapter.setScanItems(scanItems);
                            }
                        } catch (Exception ignored1) {
                        }
                    }
                }, 1000);
            }catch (Exception e){

            }
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().a(R.id.content_main_frame);
    }

    public FolderBean getFolderBean(){
        return folderBean;
    }

    /**
     * A ScanFragment with c() at 0 handles back itself, and the activity does not call super. A
     * ScanPreviewFragment with c() at 1 first hands a new ExitEvent to EventBus.a().d and then
     * runs the default handling. Every other case, including having no fragment, runs the default
     * handling only.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().a(R.id.content_main_frame);
        if (fragment != null) {
            if (fragment instanceof ScanFragment && getSupportFragmentManager().c() == 0) {
                ((ScanFragment) fragment).handleBackPress();
            } else if (fragment instanceof ScanPreviewFragment && getSupportFragmentManager().c() == 1) {
                EventBus.a().d(new ExitEvent());
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    public void refreshProState(){
        if(proManager != null) {
            proManager.refresh();
        }
    }
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    /**
     * Shows a progress dialog and performs the transaction after a fixed 1000 ms delay.
     * fragmentExists is computed once, before the delay, from the manager call with the fragment's
     * class name as the tag. When it is true, the delayed run only dismisses the dialog.
     */
    public void showFragment(final Fragment fragment, final boolean addToBackStack) {
        final MaterialDialog progressDialog = DeviceUtils.showProgressDialog(this);

        final String backStateName = fragment.getClass().getName();

        final FragmentManager manager = getSupportFragmentManager();
        final boolean fragmentExists = manager.a(backStateName, 0);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The isFinishing checks skip dismissing the dialog and committing a transaction
                // once the activity is closing.
                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (!fragmentExists) {
                    if (!isFinishing()) {
                        FragmentTransaction transaction = manager.a();
                        if (addToBackStack) {
                            transaction.b(R.id.content_main_frame, fragment);
                        } else {
                            transaction.a(R.id.content_main_frame, fragment);
                            // The class name used here is the same name that fragmentExists is
                            // looked up by.
                            transaction.a(fragment.getClass().getName());
                        }
                        transaction.d();
                    }
                }
            }
        }, 1000);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions with this activity as the callbacks object,
        // which routes them to methods a and b.
        EasyPermissions.a(requestCode, permissions, grantResults, this);
    }

    /**
     * The annotation and the request below share the code 101.
     */
    @AfterPermissionGranted(a = 101)
    public boolean checkPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Returns true when the three permissions pass EasyPermissions.a. Otherwise it makes the
        // request with the camera_and_external rationale and returns false, so callers must not go
        // on in that case.
        if (!EasyPermissions.a(this, perms)) {
            EasyPermissions.a(this,
                    getString(R.string.camera_and_external),
                    101, perms);
            return false;
        }
        return true;
    }

    @Override
    public void a(int requestCode, List<String> perms) {
        if (permissionCallback != null) {
            final String[] perms1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (EasyPermissions.a(this, perms1)) {
                permissionCallback.onPermissionGranted();
            } else {
                Toast.makeText(this, R.string.camera_and_external, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void b(int requestCode, List<String> perms) {
        // Opens the app settings dialog only when EasyPermissions.a returns true for the given
        // list.
        if (EasyPermissions.a(this, perms)) {
            new AppSettingsDialog.Builder(this).a().a();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16061 triggers the refresh; other results are ignored.
        if (requestCode == 16061) {
            refreshDocumentFragment();
        }
    }

    public void refreshDocumentFragment() {
        Fragment fragment = getSupportFragmentManager().a(R.id.content_frame);
        if (fragment != null) {
            // Classes are compared by exact name, so only a fragment of exactly class ScanFragment
            // skips the reset, while a subclass would not.
            if (!fragment.getClass().getName().equals(ScanFragment.class.getName())) {
                documentHelper.reset();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy. The null check covers an activity destroyed before
        // onCreate reached the helper's creation.
        if(proManager!= null)
         proManager.release();
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Log.d("docscanner","test");
        // The cast holds while scanItems stays an ArrayList, as both its initializer and
        // getParcelableArrayList give.
        savedInstanceState.putParcelableArrayList("FILE_URI_KEY", (ArrayList<? extends Parcelable>) scanItems);
        Log.d("docscanner","test1");
    }
    /**
     * Empty marker object handed to EventBus.a().d when back leaves a ScanPreviewFragment.
     */
    public static class ExitEvent {
    }

    public interface PermissionGrantedCallback{
        void onPermissionGranted();
    }
}
