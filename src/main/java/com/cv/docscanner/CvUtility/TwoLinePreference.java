/*
 * Switch preference whose title can wrap onto several lines instead of being cut to one.
 */
package com.cv.docscanner.CvUtility;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class TwoLinePreference extends SwitchPreference {

    public TwoLinePreference(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    public TwoLinePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLinePreference(Context context) {
        super(context);
    }


    /**
     * After the default binding, finds the platform title view and turns off single-line mode; the
     * null check covers layouts without that view.
     */
    protected void onBindView(View view) {
        super.onBindView(view);


        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setSingleLine(false);
        }
    }
}
