/*
 * A titled row holding a Material toggle group whose buttons are built at run time from a list of
 * labels. setOptions replaces the buttons, giving each one a generated view id recorded against
 * its list position in buttonIndexById. setSelectedOptionIndex uses that map to find the button to
 * check. reset hides the row and drops the buttons and the map together, so the row can be filled
 * again with new options.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cv.docscanner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.ButtonSelector;
import unnamed.OptionSelectListener;
import unnamed.ToggleChangeListener;

public class MDOptionToggle extends LinearLayout {

    public TextView titleView;
    public MaterialButtonToggleGroup toggleGroup;
    /**
     * Maps each generated button id to its position in the last options list; it is cleared along
     * with the buttons so stale ids do not remain.
     */
    public final HashMap<Integer, Integer> buttonIndexById = new HashMap<>();
    public View iconLayout, bottomDivider;


    public void setOptionSelectListener(OptionSelectListener listener) {
    }


    public MDOptionToggle(Context context) {
        super(context);
        init(context);
    }

    public MDOptionToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MDOptionToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.md_option_toggle_layout, this, true);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        IconicsImageView iconView = findViewById(R.id.option_icon);
        iconLayout = findViewById(R.id.icon_layout);

        iconLayout.setVisibility(GONE);

        titleView = findViewById(R.id.option_title);
        toggleGroup = findViewById(R.id.option_toggle_group);
        bottomDivider = findViewById(R.id.bottom_divider);


        toggleGroup.addOnButtonCheckedListener(new ToggleChangeListener());

        //slightly smaller toggle group
        toggleGroup.setScaleX(0.95f);
        toggleGroup.setScaleY(0.95f);


    }

    public void setIconResource(int resId) {
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOptions(@NonNull List<String> options) {
        // Old buttons and their ids are removed first, so calling setOptions again replaces the
        // options rather than appending to them.
        toggleGroup.removeAllViews();
        buttonIndexById.clear();

        for (int index = 0; index < options.size(); index++) {
            String label = options.get(index);

            // A generated id keeps each button's id unique in the view hierarchy, so it cannot
            // clash with ids from the layout.
            int viewId = View.generateViewId();
            MaterialButton button = new MaterialButton(getContext(), null,
                    com.google.android.material.R.attr.materialButtonOutlinedStyle);

            button.setId(viewId);
            // Size 10 is in sp, the TextView default unit; zero padding lets short labels fit in
            // narrow buttons.
            button.setTextSize(10);
            button.setPadding(0, 0, 0, 0);

            buttonIndexById.put(viewId, index);

            button.setText(label);

            LayoutParams params =
                    new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                    );

            // Width 0 with weight 1 splits the group's width equally, so three options each get a
            // third.
            params.weight = 1f;
            params.width = 0;
            button.setLayoutParams(params);

            toggleGroup.addView(button);
        }
    }

    public void setSelectedOptionIndex(int index) {
        // Out-of-range indexes are ignored, and so is any index when there are no options.
        if (index < 0 || index >= toggleGroup.getChildCount()) return;

        ButtonSelector buttonSelector = new ButtonSelector(this, index);
        buttonIndexById.forEach(buttonSelector);

    }

    public final void reset() {
        this.setVisibility(View.GONE);
        toggleGroup.g(new HashSet<>());
        toggleGroup.removeAllViews();
        buttonIndexById.clear();
        bottomDivider.setVisibility(View.VISIBLE);
    }
}
