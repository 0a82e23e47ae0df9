/*
 * A switch preference whose title can wrap onto several lines: after the standard binding, it
 * turns off single-line mode on the title view.
 */
package bellafen.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

public class TwoLinePreference extends SwitchPreference {
    public TwoLinePreference(Context context) {
        super(context);
    }

    public TwoLinePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLinePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // super runs first because it binds the row's views and text; changing the title before
        // that could be undone.
        super.onBindViewHolder(holder);

        TextView txtName = (TextView) holder.findViewById(android.R.id.title);
        // The null check covers a layout that has no view with the title id.
        if (txtName != null) {
            txtName.setSingleLine(false);
        }
    }
}
