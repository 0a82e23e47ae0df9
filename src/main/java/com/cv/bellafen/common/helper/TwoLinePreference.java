/*
 * A switch preference whose title can wrap: after the normal binding, the title TextView is taken
 * off single-line mode, so long titles show on more than one line instead of being cut.
 */
package com.cv.bellafen.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

/**
 * this helper class use to create two lines text in preference
 */
public class TwoLinePreference extends SwitchPreference {
    public TwoLinePreference(Context context) {
        // Passes null attributes, so no XML attributes are applied.
        super(context, null);
    }

    public TwoLinePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLinePreference(Context context, AttributeSet attrs, int defStyle) {
        // Uses 0 as the default style resource.
        super(context, attrs, defStyle, 0);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Looks up the standard title view; the null check skips layouts that have no such view.
        TextView tv = (TextView) holder.findViewById(android.R.id.title);
        if (tv != null) {
            tv.setSingleLine(false);
        }
    }
}
