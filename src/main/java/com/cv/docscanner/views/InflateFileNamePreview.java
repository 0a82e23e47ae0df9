/*
 * Provides a file-name preference that uses the file_name_preview layout and mirrors the stored
 * text into its summary_view TextView. Every constructor installs that layout. onBindView grabs
 * the TextView when the row is bound, and setText keeps it current afterwards.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;

public class InflateFileNamePreview extends EditTextPreference {

    private TextView summaryView;

    public InflateFileNamePreview(Context context) {
        super(context);
        setLayoutResource(R.layout.file_name_preview);
    }

    public InflateFileNamePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.file_name_preview);
    }
    public InflateFileNamePreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.file_name_preview);
    }


    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        // The view is cached so later setText calls can refresh it. Until the first bind it is
        // null, and text is only stored.
        summaryView = view.findViewById(R.id.summary_view);
        if(summaryView != null){
            summaryView.setText(getText());
        }
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        if(summaryView != null) {
            summaryView.setText(getText());
        }
    }
}
