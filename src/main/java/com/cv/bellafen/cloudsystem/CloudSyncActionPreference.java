package com.cv.bellafen.cloudsystem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.cv.docscanner.R;

/**
 * A preference whose button label is taken from buttonLabel.
 */
public final class CloudSyncActionPreference extends Preference {

    public int buttonLabel = R.string.cloud_sync_now_label;

    public CloudSyncActionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.cloud_sync_action_layout);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The label is reapplied on every bind, so buttonLabel must be set before binding.
        Button btn = (Button) holder.findViewById(R.id.resetButton);
        btn.setText(buttonLabel);
    }
}
