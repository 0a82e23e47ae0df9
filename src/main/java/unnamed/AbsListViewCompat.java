/*
 * Static pass-throughs that read and set the selected-child-enabled flag of a given AbsListView by
 * calling its own getter and setter directly.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * Helper for calling hidden methods of {@link AbsListView}.
 */
public abstract class AbsListViewCompat {
    public static boolean isSelectedChildEnabled(AbsListView instance) {
        return instance.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildEnabled(AbsListView instance, boolean enabled) {
        instance.setSelectedChildViewEnabled(enabled);
    }
}
