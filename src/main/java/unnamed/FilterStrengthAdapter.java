/*
 * Adapter that shows filter strengths in a spinner-style control. Both the selected view and the
 * dropdown rows come from bindStrengthView, which inflates a row or reuses the recycled one and
 * fills its text and icon from the FilterStrengthItem at that position. Row count and items are
 * read from the separate strengths list, not from the list handed to ArrayAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;

public final  class FilterStrengthAdapter extends ArrayAdapter {

    public final ArrayList strengths;

    /**
     * arrayList becomes ArrayAdapter's own storage, but getCount and getItem read strengthList, so
     * strengthList decides which rows exist.
     */
    public FilterStrengthAdapter(Context context, ArrayList arrayList, ArrayList strengthList) {
        super(context, 0, arrayList);
        this.strengths = strengthList;
    }



    public final View bindStrengthView(int position, View convertView, ViewGroup parent) {
        // Android passes a previously used row when one can be recycled. A new row is inflated
        // only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.popup_drop_down_list_item, parent, false);
        }
        TextView strengthText = convertView.findViewById(R.id.intensity_text_v);
        IconicsImageView iconsImageView = convertView.findViewById(R.id.strengthIcon);



        FilterStrengthItem item = (FilterStrengthItem) strengths.get(position);

        // A null item, or an item with no strength, hides both the text and the icon, so a
        // recycled row does not keep showing its old values.
        if (item != null && item.strength != null) {
            FilterStrengthEnum strength = item.strength;
            strengthText.setVisibility(View.VISIBLE);
            strengthText.setText(strength.getName());
            iconsImageView.setVisibility(View.VISIBLE);
            // The drawable is replaced only when the view already has an icon; otherwise the icon
            // is left as it is.
            if (iconsImageView.getIcon() != null)
                iconsImageView.getIcon().q(strength.getIconDrawable());
        } else {
            strengthText.setVisibility(View.GONE);
            iconsImageView.setVisibility(View.GONE);
        }

        return convertView;

    }

    @Override
    public int getCount() {
        return strengths.size();
    }

    @Override
    public Object getItem(int position) {
        return (FilterStrengthItem) strengths.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindStrengthView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindStrengthView(position, convertView, parent);
    }

}
