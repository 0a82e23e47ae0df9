/*
 * A FastAdapter header item. Each bind finds the title and count views in the inflated header
 * layout and writes title and count into them. count is mutable, so a changed number appears once
 * the row is rebound. bindView reads neither activity nor folderSection.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.cv.docscanner.activity.AppMainActivity;

import java.util.List;

/**
 * A section title in the home list ("Pinned Documents", "Folders", "Documents", "Files") with the
 * number of rows under it. folderSection marks the folders' section.
 */
public final class SectionHeaderItem extends AbstractItem<SectionHeaderItem, RecyclerView.ViewHolder> {
    public final AppMainActivity activity;
    public final String title;
    public int count;
    public final boolean folderSection;

    public SectionHeaderItem(AppMainActivity activity, String title, int count, boolean folderSection) {
        this.activity = activity;
        this.title = title;
        this.count = count;
        this.folderSection = folderSection;
    }

    @Override
    public int getType() {
        return R.id.header_title_layout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_header_title_layout;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // The holder is an empty anonymous subclass because bindView looks both text views up on
        // itemView at every bind rather than caching them.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        // count goes through String.valueOf because setText with an int would treat it as a string
        // resource id.
        super.bindView(holder, payloads);
        ((TextView) holder.itemView.findViewById(R.id.header_title)).setText(title);
        ((TextView) holder.itemView.findViewById(R.id.header_count)).setText(String.valueOf(count));
    }
}
