/*
 * A preference category whose summary wraps over up to ten lines instead of one; the change runs
 * after normal binding, and any failure is logged rather than breaking the settings list.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import unnamed.ErrorLogger;

public class LongSummaryPreferenceCategory extends PreferenceCategory {
    public LongSummaryPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LongSummaryPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        try {
            TextView summary = (TextView) holder.findViewById(android.R.id.summary);
            // Layouts without a summary view return null and are left as bound.
            if (summary != null) {
                summary.setSingleLine(false);
                summary.setMaxLines(10);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }


    }
}
