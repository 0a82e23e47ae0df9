/*
 * List item for a FastAdapter recycler view that shows one document folder tag in the tag filter
 * layout. Equality and hashing combine the base item's equality with the tag, so two items match
 * only when both agree. The static default sub-type and category, and the empty filter sets, are
 * shared by all items.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.HashSet;
import java.util.Objects;

public final class CategoryViewItem extends AbstractItem {
    public static final DocumentSubTypeEnum defaultSubType = DocumentSubTypeEnum.DEFAULT;
    public static final DocumentCategoryEnum defaultCategory = DocumentCategoryEnum.ALL_DOCUMENT;
    public static final HashSet subTypeFilters;
    public static final HashSet categoryFilters;
    /**
     * May be null; Objects.equals and Objects.hashCode both accept null.
     */
    public final DocumentFolderType tag;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CategoryViewItem)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            CategoryViewItem otherItem = (CategoryViewItem) other;
            return Objects.equals(this.tag, otherItem.tag);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tag_filter_layout;
    }

    @Override
    public int getType() {
        // The card's view id serves as the item type reported to the adapter.
        return R.id.tag_filter_card;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        // Views are bound through FilterTagViewHolder.
        return new FilterTagViewHolder(view);
    }

    @Override
    public int hashCode() {
        int superHash = super.hashCode();
        // Mixes in the same tag that equals compares, so equal items hash equally.
        return 31 * superHash + Objects.hashCode(this.tag);
    }

    public CategoryViewItem(DocumentFolderType tag) {
        this.tag = tag;
    }

    static {
        subTypeFilters = new HashSet();
        categoryFilters = new HashSet();
    }
}
