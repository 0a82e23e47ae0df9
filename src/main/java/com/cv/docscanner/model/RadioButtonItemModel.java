/*
 * Turns a string into a FastAdapter row with a radio button and a label. The button's checked
 * state copies the selected flag that AbstractItem keeps, so the adapter decides selection rather
 * than the button itself.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class RadioButtonItemModel extends AbstractItem {
     String text;
    public RadioButtonItemModel(String value) {
        text=value;
    }

    @Override
    public int getType() {
        // An id resource serves as the view type; R.id values are unique ints, so it cannot
        // collide with other items that also use ids.
        return R.id.check_box_parent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.radio_button_item_layout;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }
    public static class ViewHolder extends FastAdapter.ViewHolder<RadioButtonItemModel> {
        TextView textView;
        public RadioButton radioButton;
        public ViewHolder(View view) {
            super(view);
            textView=view.findViewById(R.id.check_box_text);
            radioButton=view.findViewById(R.id.radio_btn);
        }

        @Override
        public void bindView(RadioButtonItemModel item, List list) {
            radioButton.setChecked(item.isSelected());
            textView.setText(item.text);
        }

        @Override
        public void unbindView(RadioButtonItemModel item) {
            // Only the label is cleared here; the checked state is set again on the next bind.
            textView.setText("");
        }
    }
}
