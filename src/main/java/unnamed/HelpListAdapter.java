package unnamed;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

/**
 * The list of one help screen tab (HelpAndFaqActivity): refilled with addAll and refresh, searched
 * with FastItemAdapter's filter.
 */
public final class HelpListAdapter extends FastItemAdapter {

    public void addAll(List items) {
        add(items);
    }

    public void refresh() {
        notifyAdapterDataSetChanged();
    }
}
