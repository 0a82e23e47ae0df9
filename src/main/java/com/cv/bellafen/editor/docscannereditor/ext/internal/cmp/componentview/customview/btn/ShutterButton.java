/*
 * A BaseShutterButton with a camera drawable background that places itself between the framework
 * and the caller's click listener. setOnClickListener registers this view with the framework and
 * keeps the caller's listener, and onClick passes each click on to it when one is set.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cv.docscanner.R;

import unnamed.BaseShutterButton;

@SuppressWarnings("unused")
public class ShutterButton extends BaseShutterButton implements View.OnClickListener {

    public View.OnClickListener clickListener;

    public ShutterButton(Context context) {
        this(context, null, 0);
    }

    public ShutterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShutterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.ic_photo_camera);
    }

    @Override
    public final void onClick(View v) {
        // Null until setOnClickListener is called; with no listener a click is simply dropped.
        if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }
    }

    // clicks are always routed through this view to the given listener
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Passing null still registers this view, so the view stays clickable and onClick just
        // finds no listener to call.
        super.setOnClickListener(this);
        this.clickListener = l;
    }
}
