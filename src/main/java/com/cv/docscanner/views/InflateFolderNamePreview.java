/*
 * An EditTextPreference whose custom row layout carries a preview TextView that mirrors the stored
 * text. onBindViewHolder caches that view each time the row is bound, and setText pushes new
 * values into it, so the preview updates without a rebind.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceViewHolder;

import com.cv.docscanner.R;

public class InflateFolderNamePreview extends EditTextPreference {
    public InflateFolderNamePreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init();
    }

    public InflateFolderNamePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InflateFolderNamePreview(Context context) {
        super(context, null);
        init();
    }

    private void init() {
        setLayoutResource(R.layout.inflate_folder_name_preview);
    }

    public TextView previewView;

    @Override
    public final void setText(String text) {
        super.setText(text);
        // previewView is null until the row is first bound, so earlier setText calls only store
        // the value.
        if(previewView != null){
            previewView.setText(getText());
        }
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder view) {
        super.onBindViewHolder(view);
        previewView = (TextView) view.findViewById(R.id.preview_name);
        if(previewView != null){
            previewView.setText(getText());
        }
    }

}
