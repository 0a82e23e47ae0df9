package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the help screen: a list of rows (items, loaded by the tab once its view exists) shown
 * in container, or emptyView when there are none; the search filters the rows by matches().
 */
public abstract class HelpListTab extends Fragment {
    public final ArrayList items = new ArrayList();
    public final HelpListAdapter adapter = new HelpListAdapter();
    public RecyclerView container;
    public TextView emptyView;

    /** Starts loading the rows; the tab calls showItems with them. */
    public abstract void load();

    /** Whether the row matches the search text (lower case). */
    public abstract boolean matches(IItem item, String query);

    /** A tap on a row. */
    public abstract void open(IItem item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        container = new RecyclerView(inflater.getContext());
        container.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        container.setAdapter(adapter);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(R.string.not_found);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.withOnClickListener((v, a, item, position) -> {
            open((IItem) item);
            return true;
        });
        adapter.getItemFilter().withFilterPredicate((item, constraint) -> matches((IItem) item, constraint.toString().toLowerCase()));
        showItems(items);
        if (items.isEmpty()) {
            load();
        }
        return root;
    }

    /** The loaded rows replace the list; no rows show the empty view. */
    public void showItems(List rows) {
        if (rows != items) {
            items.clear();
            items.addAll(rows);
        }
        adapter.clear();
        adapter.addAll(items);
        adapter.refresh();
        if (container != null) {
            container.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
