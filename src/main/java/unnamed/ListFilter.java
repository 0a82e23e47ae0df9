/*
 * Filters an ItemAdapter's items against typed text, with performFiltering on the Filter worker
 * thread and publishResults on the UI thread. The first pass snapshots the adapter's items in
 * originalValues, and later passes match against that snapshot. An empty constraint restores the
 * snapshot, clears it and notifies onCleared. publishResults puts the result into the adapter and
 * reports filtered lists to the listener.
 */
package unnamed;

import android.widget.Filter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter extends Filter {
    public ItemAdapter owner;
    public CharSequence lastConstraint;
    public ArrayList originalValues;
    public ItemFilter matcher;
    public FilterResultListener listener;

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Values are null when there was neither a snapshot nor a constraint, and then the adapter
        // is left as it is.
        if (results.values !=  null)
            this.owner.setNewList((List)results.values, false);


        // originalValues is null right after a restore, so onResult receives only filtered lists,
        // and a restore is reported through onCleared instead.
        if (this.listener !=  null && this.originalValues != null)
            this.listener.onResult((List)results.values);

    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        ItemAdapter owner = this.owner;
        FilterResults results = new FilterResults();
        // Work is skipped only when there is nothing to filter and nothing to restore.
        if (this.originalValues != null || constraint != null && constraint.length() != 0) {
            FastAdapter fastAdapter = owner.getFastAdapter();

            // reset every extension before filtering
            for (com.mikepenz.fastadapter.IAdapterExtension extension : (java.util.Collection<com.mikepenz.fastadapter.IAdapterExtension>) fastAdapter.getExtensions()) {
                extension.performFiltering(constraint);
            }

            this.lastConstraint = constraint;
            if (this.originalValues == null) {
                // The snapshot is taken once, so each new constraint is matched against the full
                // original list rather than the previous result.
                this.originalValues = new ArrayList(owner.getAdapterItems());
            }

            if (constraint != null && constraint.length() != 0) {
                // something is typed

                ArrayList newItems = new ArrayList();
                if (this.matcher != null) {
                    for (IItem item : (ArrayList<IItem>) this.originalValues) {
                        if (this.matcher.matches(item, constraint)) {
                            newItems.add(item);
                        }
                    }
                } else {
                    // With no matcher, the adapter's current items are returned without filtering.
                    newItems = new ArrayList(owner.getAdapterItems());
                }

                results.values = newItems;
                results.count = newItems.size();
                return results;
            }

            // no constraint given, just restore the original list
            results.values = this.originalValues;
            results.count = this.originalValues.size();

            // Clearing the snapshot makes the next non-empty constraint take a fresh one.
            this.originalValues = null;

            FilterResultListener listener = this.listener;
            if (listener != null)
                listener.onCleared();
        }
        return results;
    }
}
