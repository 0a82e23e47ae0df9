/*
 * A settings entry whose bound view shows a fixed version label and passes taps on that text to
 * clickListener.
 */
package com.cv.docscanner.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.cv.docscanner.R;

public class VersionNameLayout extends Preference {
    public TextView versionView;

    public VersionNameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VersionNameLayout(Context context) {
        super(context);
    }

    public PreferenceViewHolder preferenceHolder;
    /** Set by the settings screen; run when the version text is tapped. */
    public Preference.OnPreferenceClickListener clickListener;

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The preference layout must contain a TextView with id hiddenPreference; without one,
        // findViewById returns null and setText below throws.
        versionView = (TextView) holder.findViewById(R.id.hiddenPreference);
        // The version number is written into the code here, not read from the installed package.
        versionView.setText(ModuleAppConfig.instance.getString(R.string.version) + " : 6.9.16");
        versionView.setOnClickListener(v -> {
            if (clickListener != null) {
                // Passes this preference to the listener and ignores the boolean it returns.
                clickListener.onPreferenceClick(this);
            }
        });
    }
}
