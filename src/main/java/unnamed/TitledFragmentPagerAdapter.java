/*
 * Pager adapter backed by two public parallel lists that callers fill: the page count comes from
 * fragments alone, and position n reads fragments and titles at the same index.
 */
package unnamed;

import java.util.ArrayList;

public final class TitledFragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;

    public TitledFragmentPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when titles is shorter than fragments.
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        return (androidx.fragment.app.Fragment) this.fragments.get(position);
    }
}
