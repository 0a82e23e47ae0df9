/*
 * FastAdapter list row for one IconMenuItem option. It fixes the row layout and view type, binds
 * the row's views into an OptionViewHolder, and lets callers recover the option as one of four
 * concrete enum types. The flags hidden, selectable and dismissOnSelect are set by the code that
 * builds the list; only selectable is read here, through the adapter's selection calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.model.NotesEditOptionEnum;
import com.cv.bellafen.common.enums.PDFPageOrientationEnum;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.WaterMarkTypeOptions;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

public final class EnumOptionItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final IconMenuItem option;
    public Integer position = null;
    public boolean hidden = false;
    public boolean selectable = false;
    /** Set on the items of a single-choice sheet: picking one closes the sheet. */
    public boolean dismissOnSelect = false;

    public EnumOptionItem(IconMenuItem deviceOption) {
        this.option = deviceOption;
    }

    @Override
    public final boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public final IItem withSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_common_component_item;
    }

    @Override
    public final int getType() {
        // The view type reuses the contentHolder id, so every EnumOptionItem shares one view type
        // and its holders are recycled among them.
        return R.id.contentHolder;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View root) {
        OptionViewHolder viewHolder = new OptionViewHolder(root, 1);
        viewHolder.label = (TextView) root.findViewById(R.id.label);
        // The editor's panels lie on its dark ground, where its rows' labels are white (ItemViewHolder4).
        if (root.getContext() instanceof com.cv.bellafen.editor.activity.BaseEditorActivity) {
            viewHolder.label.setTextColor(android.graphics.Color.WHITE);
        }
        viewHolder.image = (IconicsImageView) root.findViewById(R.id.image);
        viewHolder.selectedView = root.findViewById(R.id.selected_view);
        viewHolder.contentHolder = root.findViewById(R.id.contentHolder);
        // findViewById returns null when the inflated layout lacks an id, so any of these holder
        // fields may be null.
        viewHolder.newUiIndicator = root.findViewById(R.id.new_ui_indicator);
        return viewHolder;
    }

    /**
     * Each as... accessor is a checked cast: it returns the option when it has that type and null
     * otherwise, so callers test the result for null.
     */
    public final CommonMenuEnums asCommonMenuEnum() {
        if (this.option instanceof CommonMenuEnums) {
            return (CommonMenuEnums) this.option;
        }
        return null;
    }

    public final WaterMarkTypeOptions asWaterMarkTypeOptions() {
        if (this.option instanceof WaterMarkTypeOptions) {
            return (WaterMarkTypeOptions) this.option;
        }
        return null;
    }

    public final NotesEditOptionEnum asNotesEditOption() {
        if (this.option instanceof NotesEditOptionEnum) {
            return (NotesEditOptionEnum) this.option;
        }
        return null;
    }

    public final PDFPageOrientationEnum asPdfPageOrientation() {
        if (this.option instanceof PDFPageOrientationEnum) {
            return (PDFPageOrientationEnum) this.option;
        }
        return null;
    }
}
