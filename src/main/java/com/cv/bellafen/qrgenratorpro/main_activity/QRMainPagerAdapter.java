package com.cv.bellafen.qrgenratorpro.main_activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;
import com.cv.bellafen.qrgenratorpro.home_fragment.HomeFragment;
import com.cv.bellafen.qrgenratorpro.templates_fragment.TemplatesFragment;

/**
 * The three pages of QRMainActivity in tab order: home, templates, history. The fragments are
 * created up front because the activity reaches into them (their adapters) by these fields. After
 * the activity is recreated, the pages the fragment manager restored (tagged "f" + position) are
 * the ones shown, so those are taken instead.
 */
public class QRMainPagerAdapter extends FragmentStateAdapter {
    public final HomeFragment homeFragment;
    public final TemplatesFragment templatesFragment;
    public final HistoryFragment historyItem;

    public QRMainPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag("f0");
        Fragment templates = fragments.findFragmentByTag("f1");
        Fragment history = fragments.findFragmentByTag("f2");
        homeFragment = home instanceof HomeFragment ? (HomeFragment) home : new HomeFragment();
        templatesFragment = templates instanceof TemplatesFragment ? (TemplatesFragment) templates : new TemplatesFragment();
        historyItem = history instanceof HistoryFragment ? (HistoryFragment) history : new HistoryFragment();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return homeFragment;
            case 1:
                return templatesFragment;
            default:
                return historyItem;
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
