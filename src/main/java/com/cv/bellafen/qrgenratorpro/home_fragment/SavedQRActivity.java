/*
 * Hosts the saved QR list as a standalone screen. onCreate sets the layout, pads it for system
 * bars and installs a toolbar whose navigation click reaches onNavigationClick, which finishes the
 * activity. On a first start it adds HistoryFragment to the history_screen container.
 */
package com.cv.bellafen.qrgenratorpro.home_fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;

import unnamed.ActionClickListener;

public class SavedQRActivity extends BaseActivity {

    Toolbar toolbar;

    /**
     * Called right after setContentView so both views exist when they are looked up by id.
     */
    private void applySavedQRInsets() {
        applySystemBarInsetPadding(findViewById(R.id.my_qr_toolbar_layout),
                true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.history_screen),
                true, false, true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_qr);
        applySavedQRInsets();

        toolbar = findViewById(R.id.my_qr_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // index 26 dispatches to onNavigationClick
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 26));

        toolbar.setTitle("My QR Code");
        // On recreation the fragment manager restores HistoryFragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.history_screen, new HistoryFragment());
            fragmentTransaction.commit();
        }
    }

    /**
     * Finishing returns to the screen that started this activity.
     */
    public static void onNavigationClick(SavedQRActivity activity, View view) {
        activity.finish();
    }
}
