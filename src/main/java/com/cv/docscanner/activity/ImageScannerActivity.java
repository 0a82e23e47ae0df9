/*
 * Hosts the scanner: on first creation it shows a ScannerFragment built with the intent's extras,
 * and on destroy it calls DeviceUtils.cleanUp.
 */
package com.cv.docscanner.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cv.docscanner.R;
import com.cv.docscanner.beans.FolderBean;
import com.cv.docscanner.data.DeviceUtils;
import com.cv.docscanner.scanner.ScannerFragment;

public class ImageScannerActivity extends BaseActivity {

    FolderBean folderBean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundle arguments = getIntent().getExtras();
        folderBean = getIntent().getParcelableExtra("folderBean");
        // Skipped after recreation, since the fragment manager restores the existing fragment
        // itself.
        if (savedInstanceState == null) {
            ScannerFragment fragment = new ScannerFragment();
            fragment.setArguments(arguments);
            showFragment(fragment, true);
        }
    }

    /**
     * The fragment's class name serves as the back-stack name, and a transaction is built only
     * when manager.a returns false for it. removePreviousFragment chooses ft.b on the frame; the
     * other branch calls ft.a on the frame and again with the class name.
     */
    public void showFragment(Fragment fragment, boolean removePreviousFragment) {
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        boolean fragmentPopped = manager.a(backStateName, 0);
        if (!fragmentPopped) {
            FragmentTransaction ft = manager.a();
            if (removePreviousFragment) {
                ft.b(R.id.content_main_frame, fragment);
            } else {
                ft.a(R.id.content_main_frame, fragment);
                ft.a(fragment.getClass().getName());
            }
            ft.d();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    protected void onDestroy() {
        DeviceUtils.cleanUp();
        super.onDestroy();
    }

}
