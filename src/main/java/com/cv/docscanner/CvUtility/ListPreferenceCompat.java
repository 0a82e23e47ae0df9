/*
 * Subclass of the androidx ListPreference whose constructors only forward to the parent.
 */
package com.cv.docscanner.CvUtility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class ListPreferenceCompat extends ListPreference {
    public ListPreferenceCompat(Context context) {
        // This form passes null attributes, so only the defaults apply.
        super(context, null);
    }

    public ListPreferenceCompat(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ListPreferenceCompat(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // This form passes 0 as the style resource, so only the style attribute is used.
        super(context, attributeSet, defStyleAttr, 0);
    }

    public ListPreferenceCompat(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
