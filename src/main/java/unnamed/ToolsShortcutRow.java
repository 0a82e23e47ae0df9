package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.cv.docscanner.activity.AppMainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * The row of tool tabs at the top of the home list; ToolsViewHolder fills the tabs and
 * TabSelectionListener opens the chosen tool from the activity kept here.
 */
public final class ToolsShortcutRow extends AbstractItem<ToolsShortcutRow, ToolsViewHolder> {
    public AppMainActivity activity;

    @Override
    public int getType() {
        return R.id.tools_tab_layout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tools_tab_view;
    }

    @Override
    public ToolsViewHolder getViewHolder(View view) {
        ToolsViewHolder holder = new ToolsViewHolder(view);
        holder.tabLayout = (TabLayout) view.findViewById(R.id.tools_tab_layout);
        return holder;
    }
}
