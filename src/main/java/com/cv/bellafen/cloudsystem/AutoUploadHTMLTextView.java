/*
 * TextView that, from every constructor, replaces its text with the cloud-exports info string
 * rendered as HTML, so any text set in XML is overwritten.
 */
package com.cv.bellafen.cloudsystem;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cv.docscanner.R;

import unnamed.ErrorLogger;

public class AutoUploadHTMLTextView extends AppCompatTextView {


    public AutoUploadHTMLTextView(Context context) {
        super(context);
        loadHtmlText();
    }

    public AutoUploadHTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadHtmlText();
    }

    public AutoUploadHTMLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadHtmlText();
    }


    //Get the HTML text that need to displayed
    private String getHTMLText() {
        // Newlines in the resource are turned into br tags, because Html.fromHtml would otherwise
        // collapse them into spaces.
        return getContext().getString(R.string.cloud_exports_info).replace("\n", "<br>");
    }

    //Display the HTML formatted Text
    public void loadHtmlText() {
        try {
            //Apply the HTML Text
            setText(Html.fromHtml(getHTMLText()));
        } catch (Exception e) {
            // A failure from the string lookup or the HTML parsing is logged, and the view keeps
            // whatever text it already had.
            ErrorLogger.log(e);
        }
    }

}
