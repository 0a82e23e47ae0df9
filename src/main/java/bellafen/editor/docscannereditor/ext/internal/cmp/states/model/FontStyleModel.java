/*
 * A list item for choosing a font that can also be parcelled: it stores the path of a font file,
 * gets its Typeface through FontLoader, and shows a sample text in that typeface. FastAdapter
 * builds rows from getType, getLayoutRes and getViewHolder, then calls bindView, which applies the
 * typeface and sample text and hides the label. Only the font path travels in a parcel.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.states.model;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.annotations.Expose;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import bellafen.common.helper.ResourceHelper;
import bellafen.editor.R;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.FontLoader;

public class FontStyleModel extends AbstractItem<FontStyleModel, FontStyleModel.ViewHolder> implements Parcelable {
    public String demoText;

    @Expose
    String fontStyleFilePath;

    public FontStyleModel(String fontStyleFilePath) {
        // The sample text shown in the row comes from a string resource at construction time.
        demoText = ResourceHelper.getString(R.string.abc);
        this.fontStyleFilePath = fontStyleFilePath;
    }

    public FontStyleModel() {
        demoText = ResourceHelper.getString(R.string.abc);
        // The no-argument form points to a fixed font file path.
        fontStyleFilePath = "fonts/SpecialElite-Regular.ttf";
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell item kinds apart within one adapter.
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

    /**
     * Delegates to FontLoader on every call; bindView calls it for each bind.
     */
    public Typeface getTypeface(){
        return FontLoader.loadTypeface(fontStyleFilePath);
    }



    protected static class ViewHolder extends FastAdapter.ViewHolder<FontStyleModel> {
        TextView label, text;

        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.label);
            text = view.findViewById(R.id.text);
        }

        @Override
        public void bindView(FontStyleModel item, List<Object> payloads) {
            text.setTypeface(item.getTypeface());
            text.setText(item.demoText);
            // The label is blanked and hidden, so a row shows only the sample text.
            label.setText("");
            label.setVisibility(View.GONE);
        }

        @Override
        public void unbindView(FontStyleModel item) {
            // Clears both views so a recycled row does not show text from its previous item.
            text.setText(null);
            label.setText(null);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fontStyleFilePath);
    }

    protected FontStyleModel(Parcel in) {
        // Reads only the path, matching the single string that writeToParcel writes.
        this.fontStyleFilePath = in.readString();
    }

    public static final Parcelable.Creator<FontStyleModel> CREATOR = new Parcelable.Creator<FontStyleModel>() {
        @Override
        public FontStyleModel createFromParcel(Parcel source) {
            return new FontStyleModel(source);
        }

        @Override
        public FontStyleModel[] newArray(int size) {
            return new FontStyleModel[size];
        }
    };
}
