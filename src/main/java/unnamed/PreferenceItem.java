/*
 * List row model for a FastAdapter settings list. It holds the texts, enabled flag, icon name and
 * click action for one preference. getViewHolder builds a SharedViewHolder created with 2 and
 * looks up its category, title, subtitle, icon and divider views once per inflated row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.iconics.view.IconicsImageView;

public final class PreferenceItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final String category;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final String iconName;
    public final MaterialIcon clickAction;
    public final String summaryText;
    /**
     * Starts as an empty string rather than null, and is the only field that can change after
     * construction.
     */
    public String selectedText = "";

    public PreferenceItem(String category, String title, String subtitle, boolean enabled, String iconName, MaterialIcon clickAction, String summaryText) {
        this.category = category;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.iconName = iconName;
        this.clickAction = clickAction;
        this.summaryText = summaryText;
    }

    @Override
    public int getType() {
        // The view id also serves as the item type, so FastAdapter treats all rows of this class
        // as one view type.
        return R.id.item_preference;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_preference;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View v) {
        SharedViewHolder prefHolder = new SharedViewHolder(v, 2);
        prefHolder.categoryView = (TextView) v.findViewById(R.id.preference_category);
        prefHolder.titleView = (TextView) v.findViewById(R.id.preference_title);
        prefHolder.subtitleView = (TextView) v.findViewById(R.id.preference_sub_title);
        prefHolder.iconView = (IconicsImageView) v.findViewById(R.id.imageViewPref);
        prefHolder.dividerView = v.findViewById(R.id.divider_line);
        return prefHolder;
    }
}
