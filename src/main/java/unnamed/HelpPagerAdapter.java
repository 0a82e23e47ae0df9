package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The help screen's pages in tab order: 0 help articles, 1 FAQ, 2 videos (HelpAndFaqActivity sets
 * the three tabs before attaching the adapter).
 */
public final class HelpPagerAdapter extends FragmentStateAdapter {
    public HelpTab helpTab;
    public FaqTab faqTab;
    public VideosTab videosTab;

    public HelpPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? helpTab : position == 1 ? faqTab : videosTab;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
