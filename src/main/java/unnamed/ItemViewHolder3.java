package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

/**
 * One holder class serves two item kinds, picked by viewType; iconView must be set before
 * binding.
 */
public final class ItemViewHolder3 extends BaseBindableViewHolder {

    public View iconView;
    public final int viewType;

    public ItemViewHolder3(View view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

    @Override
    public final void bindView(com.mikepenz.fastadapter.IItem adapterItem, List list) {
        // viewType 0 expects a SocialIconItem; any other value expects a SpacerItem, and a mismatched
        // item throws ClassCastException.
        switch (this.viewType) {
            case 0:
                SocialIconItem iconItem = (SocialIconItem) adapterItem;
                ((IconicsImageView) this.iconView).setIcon(iconItem.listener);
                return;
            default:
                return;
        }
    }

    @Override
    public final void unbindView(com.mikepenz.fastadapter.IItem adapterItem) {
        // Casts only, so a wrong item type fails here just as it would in bindView.
        switch (this.viewType) {
            case 0:
                SocialIconItem iconItem = (SocialIconItem) adapterItem;
                return;
            default:
                return;
        }
    }
}
