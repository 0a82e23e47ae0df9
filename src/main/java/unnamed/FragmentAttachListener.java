/*
 * Forwards every child fragment attach event to the held fragment's own onAttachFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachListener implements FragmentOnAttachListener {
    public final Fragment fragment;

    public FragmentAttachListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAttachFragment(Fragment childFragment) {
        this.fragment.onAttachFragment(childFragment);
    }
}
