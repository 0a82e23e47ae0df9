/*
 * Describes one entry of an option bar as a FastAdapter list item, pairing a PageAdjustmentEnum
 * action with an ActionIcons style. The adapter inflates page_option_item for it and builds a
 * ViewHolder that looks up the icon and label views once. Binding writes the action's text and
 * icon into those views, and unbinding empties them again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.bellafen.advancepdfpreview.helper.PageAdjustmentEnum;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/** One action of the page adjustment screen's option bar: the action and how it is drawn. */
public class PageOption extends AbstractItem<PageOption, PageOption.ViewHolder> {
    public final PageAdjustmentEnum option;
    public final ActionIcons style;

    public PageOption(PageAdjustmentEnum option, ActionIcons style) {
        this.option = option;
        this.style = style;
    }

    @Override
    public int getType() {
        // The layout's view id doubles as the item type, so every PageOption row shares one view
        // type and can reuse another's holder.
        return R.id.page_option_layout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.page_option_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<PageOption> {
        public final ImageView icon;
        public final TextView label;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.page_option_icon);
            label = view.findViewById(R.id.page_option_label);
        }

        @Override
        public void bindView(PageOption item, List<Object> payloads) {
            label.setText(item.option.toString());
            // Only the SAVE style gets the accent icon; any other style, null included, gets the
            // selectable icon.
            icon.setImageDrawable(item.style == ActionIcons.SAVE
                    ? IconFactory.createAccentIcon(item.option.getIcon())
                    : IconFactory.createSelectableIcon(item.option.getIcon()));
        }

        @Override
        public void unbindView(PageOption item) {
            // Clearing both views keeps a recycled holder from showing the previous option until
            // it is bound again.
            label.setText(null);
            icon.setImageDrawable(null);
        }
    }
}
