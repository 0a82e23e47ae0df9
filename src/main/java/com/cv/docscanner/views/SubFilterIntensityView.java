/*
 * Builds a horizontal row of equally wide labels, one per FilterStrengthEnum value, and tags each
 * label with its strength. A tap, or a direct call to select, marks only the matching label as
 * selected and then tells the listener.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;

import unnamed.FilterPanel;

/**
 * The filter panel's intensity row: one label per filter strength; a tap hands that strength to
 * the listener.
 */
public class SubFilterIntensityView extends LinearLayout {

    /** Told the strength the user picked. */
    public interface OnFilterStrengthSelectedListener {
        void onFilterStrengthSelected(FilterStrengthEnum strength);
    }

    public FilterPanel colorFilterUIHelper;
    public OnFilterStrengthSelectedListener listener;

    public SubFilterIntensityView(Context context) {
        this(context, null);
    }

    public SubFilterIntensityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Labels follow the enum's declaration order.
        for (FilterStrengthEnum strength : FilterStrengthEnum.values()) {
            TextView label = new TextView(context);
            label.setText(strength.getName());
            label.setGravity(Gravity.CENTER);
            // select uses this tag to find the label that belongs to a strength.
            label.setTag(strength);
            label.setOnClickListener(v -> select(strength));
            // Zero width with weight 1 splits the row evenly: three strengths would each get a
            // third.
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setColorFilterUIHelper(FilterPanel panel) {
        this.colorFilterUIHelper = panel;
    }

    public void setOnFilterStrengthSelectedListener(OnFilterStrengthSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks strength selected and hands it to the listener. */
    public void select(FilterStrengthEnum strength) {
        for (int i = 0; i < getChildCount(); i++) {
            // Reference comparison works because each enum constant is a single instance. A null
            // strength deselects every label.
            getChildAt(i).setSelected(getChildAt(i).getTag() == strength);
        }
        // Without a listener the highlight still moves, but no one is told.
        if (listener != null) {
            listener.onFilterStrengthSelected(strength);
        }
    }
}
