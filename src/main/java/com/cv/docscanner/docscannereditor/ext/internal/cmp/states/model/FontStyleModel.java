/*
 * A list item describing a font by its asset path, shown in a row that renders demo text in that
 * typeface. Both public constructors set the demo text from a string resource, and the no-argument
 * one uses a fixed font path. Only the path is parceled; the parcel constructor does not set
 * demoText, so it is null after unparceling.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.states.model;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.CvUtility.ResourceStrings;
import com.cv.docscanner.R;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.utils.FontLoader;
import com.google.gson.annotations.Expose;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class FontStyleModel extends AbstractItem<FontStyleModel, FontStyleModel.ViewHolder> implements Parcelable {
    /**
     * The only Expose field, so it is all that Gson writes when it is set to skip fields without
     * that annotation.
     */
    @Expose
    String fontStyleFilePath;

    /**
     * Not exposed and not parceled.
     */
    public String demoText;

    public FontStyleModel() {
        demoText = ResourceStrings.get(R.string.abc);
        fontStyleFilePath = "fonts/SpecialElite-Regular.ttf";
    }

    public FontStyleModel(String fontStyleFilePath) {
        demoText = ResourceStrings.get(R.string.abc);
        this.fontStyleFilePath = fontStyleFilePath;
    }

    public static final Creator<FontStyleModel> CREATOR = new Creator<FontStyleModel>() {
        @Override
        public FontStyleModel createFromParcel(Parcel in) {
            return new FontStyleModel(in);
        }

        @Override
        public FontStyleModel[] newArray(int size) {
            return new FontStyleModel[size];
        }
    };

    /**
     * Loads the typeface through FontLoader on each call, and bindView calls this every time a row
     * is bound.
     */
    public Typeface getTypeface() {
        return FontLoader.load(fontStyleFilePath);
    }


    /**
     * The id returned here serves as FastAdapter's view type for this item.
     */
    @Override
    public int getType() {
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
        dest.writeString(this.fontStyleFilePath);
    }

    protected FontStyleModel(Parcel in) {
        this.fontStyleFilePath = in.readString();
    }

    /**
     * Caches the two TextViews of the font row so binding does not look them up again.
     */
    protected static class ViewHolder extends FastAdapter.ViewHolder<FontStyleModel> {

        TextView label;
        TextView text;

        public ViewHolder(View view) {
            super(view);

            label = (TextView) view.findViewById(R.id.label);
            text = (TextView) view.findViewById(R.id.text);
        }

        /**
         * The label is emptied and hidden, so only the demo text shows, drawn in the item's
         * typeface.
         */
        @Override
        public void bindView(FontStyleModel item, List<Object> payloads) {
            text.setTypeface(item.getTypeface());
            text.setText(item.demoText);
            label.setText("");
            label.setVisibility(View.GONE);
        }

        /**
         * Clears both texts so a recycled row shows nothing stale; the typeface is left as is
         * because the next bindView sets it again.
         */
        @Override
        public void unbindView(FontStyleModel item) {
            text.setText(null);
            label.setText(null);
        }

    }

}
