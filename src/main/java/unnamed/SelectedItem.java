/*
 * Wraps one font path as a FastAdapter list row and as a Parcelable so the item can pass through a
 * Bundle. The parcel holds only fontPath: writeToParcel writes it and the Parcel constructor reads
 * it back, so the two must change together. Each bind loads the typeface through TypefaceLoader
 * and copies the item's selection flag onto the row.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One font of the assets' text_fonts folder, as a list row that shows a sample text in that font.
 * Two items are equal when they name the same font file.
 */
public class SelectedItem extends AbstractItem<SelectedItem, SelectedItem.ViewHolder> implements Parcelable {

    /** Path of the font file inside the assets, for example "text_fonts/Roboto.ttf". */
    public String fontPath;

    public SelectedItem(String fontPath) {
        this.fontPath = fontPath;
    }

    /**
     * Must read fields in the same order writeToParcel writes them; a path written as null reads
     * back as null.
     */
    protected SelectedItem(Parcel in) {
        this.fontPath = in.readString();
    }

    public static final Creator<SelectedItem> CREATOR = new Creator<SelectedItem>() {
        @Override
        public SelectedItem createFromParcel(Parcel in) {
            return new SelectedItem(in);
        }

        @Override
        public SelectedItem[] newArray(int size) {
            return new SelectedItem[size];
        }
    };

    public Typeface getTypeface() {
        return TypefaceLoader.loadTypeface(fontPath);
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell view types apart, so every font row shares one view
        // type and layout.
        return R.id.contentHolder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pes_list_item_font;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fontPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedItem)) return false;
        SelectedItem other = (SelectedItem) o;
        // Null-safe comparison: two items with null paths are equal, which matches hashCode
        // returning 0 for null.
        return fontPath != null ? fontPath.equals(other.fontPath) : other.fontPath == null;
    }

    @Override
    public int hashCode() {
        return fontPath != null ? fontPath.hashCode() : 0;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<SelectedItem> {
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.text);
        }

        @Override
        public void bindView(SelectedItem item, List<Object> payloads) {
            text.setTypeface(item.getTypeface());
            text.setText(ResourceHelper.getString(R.string.font_sample_text));
            // Set on every bind because a recycled row view would otherwise keep the previous
            // item's selected state.
            itemView.setSelected(item.isSelected());
        }

        @Override
        public void unbindView(SelectedItem item) {
            // Clears only the text; the typeface and selected state are overwritten by the next
            // bindView.
            text.setText(null);
        }
    }
}
