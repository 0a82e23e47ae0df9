/*
 * Displays icon glyphs by drawing the text of an AppCompatTextView in the MaterialIcons-Regular
 * font from the app's assets. The typeface is loaded once into a static field that all instances
 * share, and loading is skipped in the layout editor. Each instance registers itself as its own
 * long-click listener. A listener set from outside is stored and called first from onLongClick, so
 * outside code never replaces that self-registration.
 */
package com.cv.docscanner.CvUtility;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

public class GoogleIcons extends AppCompatTextView implements View.OnLongClickListener {
    /**
     * Shared by every instance after the first successful load; it stays null if that load throws,
     * so the next view constructed tries again.
     */
    private static Typeface iconTypeface;
    private OnLongClickListener longClickListener;

    public GoogleIcons(Context context) {
        this(context, null);
        setOnLongClickListener(this);
    }

    public GoogleIcons(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setOnLongClickListener(this);
    }

    public GoogleIcons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnLongClickListener(this);
        // isInEditMode is true in the layout editor preview, where asset loading is skipped.
        if (!isInEditMode()) {
            loadIconFont();
        }
    }

    private void loadIconFont() {
        // Any failure is swallowed and the view keeps its default typeface.
        try {
            if (iconTypeface == null) {
                iconTypeface = Typeface.createFromAsset(getContext()
                        .getAssets(), "fonts/MaterialIcons-Regular.ttf");
            }
            setTypeface(iconTypeface);
        } catch (Exception ignore) {
        }
    }

    private void checkContentDescription() {
        if (getContentDescription() != null) {
            try {
                if (!TextUtils.isEmpty(getContentDescription().toString())) {
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Every branch returns true, so a long press here is always reported as handled, even when
        // the stored delegate returns false.
        if (longClickListener != null) {
            if (longClickListener.onLongClick(view)) {
                return true;
            } else {
                checkContentDescription();
                return true;
            }
        } else {
            checkContentDescription();
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent processes the event and its result is reported as whether this view consumed
        // it.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // Only this view itself is registered with the framework; other listeners are kept and delegated to
        if (listener == this) {
            super.setOnLongClickListener(listener);
        } else {
            longClickListener = listener;
        }
    }

}
