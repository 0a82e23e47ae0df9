/*
 * A row item for a FastAdapter-backed RecyclerView whose label and icon come from a ModelEnum. It
 * inflates the bottom_list layout and binds its image and text views into a view holder. Only the
 * text goes through a Parcel, so an item rebuilt from a Parcel has a null icon and model.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.signature.enums.ModelEnum;
import com.mikepenz.fastadapter.items.AbstractItem;

public class BottomListItem extends AbstractItem implements Parcelable {

    public String text;
    public MaterialIcon icon;
    public ModelEnum model;

    /**
     * Copies the label and icon out of the enum once, so later changes to the enum's values don't
     * reach this item.
     */
    public BottomListItem(ModelEnum model) {
        this.model = model;
        this.text = model.getText();
        this.icon = model.getIcon();
    }

    public BottomListItem() {
    }

    @Override
    public final int getType() {
        return R.id.bottom_list_layout;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.bottom_list;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        // The image and text views are found once here and kept on the holder, so binding doesn't
        // have to look them up again.
        ItemViewHolder4 viewHolder = new ItemViewHolder4(v, 12, false);
        viewHolder.icon = v.findViewById(R.id.bottom_list_image);
        viewHolder.label = v.findViewById(R.id.bottom_list_text);
        return viewHolder;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only text is written; createFromParcel reads back exactly this one string, so the two
        // must stay in step.
        dest.writeString(this.text);
    }

    public static final Parcelable.Creator<BottomListItem> CREATOR = new Parcelable.Creator<BottomListItem>() {
        @Override
        public BottomListItem createFromParcel(Parcel source) {
            BottomListItem shoppingList = new BottomListItem();
            shoppingList.text = source.readString();
            return shoppingList;
        }

        @Override
        public BottomListItem[] newArray(int size) {
            return new BottomListItem[size];
        }
    };
}
