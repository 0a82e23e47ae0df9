/*
 * A BaseIntentButton whose constructors all lead to the three-argument one, which posts a
 * GalleryButtonTask built with this view and 0. Because View.post is used, the task runs later on
 * the UI thread instead of inside the constructor.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseIntentButton;
import unnamed.GalleryButtonTask;

@SuppressWarnings({"Convert2Lambda", "unused"})
public class GalrIntentBbtn extends BaseIntentButton {

    public static final int initialValue;

    public GalrIntentBbtn(Context context) {
        this(context, null);
    }

    public GalrIntentBbtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalrIntentBbtn(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        post(new GalleryButtonTask(this, 0));
    }

    static {
        initialValue = 0;
    }
}
