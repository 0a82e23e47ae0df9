package com.cv.bellafen.qrgenratorpro.main_activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;
import com.cv.bellafen.qrgenratorpro.home_fragment.HomeFragment;
import com.cv.bellafen.qrgenratorpro.templates_fragment.TemplatesFragment;

/**
 * The three pages of QRMainActivity in tab order: home, templates, history. The fragments are
 * created up front because the activity reaches into them (their adapters) by these fields.
 */
public class QRMainPagerAdapter extends FragmentStateAdapter {
    public final HomeFragment homeFragment = new HomeFragment();
    public final TemplatesFragment templatesFragment = new TemplatesFragment();
    public final HistoryFragment historyItem = new HistoryFragment();

    public QRMainPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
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
