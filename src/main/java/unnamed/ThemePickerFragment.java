package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * One tab of the theme picker: a grid of theme cards, the free or the premium ones of
 * ThemeColors' lists. A tapped card is handled by MultiCallbackAdapter (stores the theme and
 * applies it, or opens the purchase screen for a premium theme that is not unlocked).
 */
public abstract class ThemePickerFragment extends Fragment {
    /** The list's scroll state, kept across the recreate that applies a picked theme. */
    public static Parcelable savedListState;

    public RecyclerView recyclerView;
    public FastItemAdapter adapter;

    /** Whether this tab lists the premium themes. */
    public abstract boolean isPremiumList();

    public abstract int getLayoutRes();

    public abstract int getRecyclerViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        recyclerView = view.findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new FastItemAdapter();
        adapter.withOnClickListener(new MultiCallbackAdapter(this, 0));
        recyclerView.setAdapter(adapter);
        LinkedHashSet all = new LinkedHashSet();
        all.addAll(ThemeColors.getThemes(true));
        all.addAll(ThemeColors.getMoreThemes());
        ArrayList<ThemeItem> themes = new ArrayList<>();
        for (Object entry : all) {
            if (entry instanceof ThemeItem && ((ThemeItem) entry).isPremium == isPremiumList()) {
                themes.add((ThemeItem) entry);
            }
        }
        adapter.set(themes);
        if (savedListState != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(savedListState);
            savedListState = null;
        }
        return view;
    }
}
