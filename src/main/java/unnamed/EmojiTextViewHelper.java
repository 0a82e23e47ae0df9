/*
 * Connects a TextView to a delegate held inside a MultiTargetAdapter and routes every operation to
 * it. The constructor must run first because it installs the delegate. Input filters are passed
 * through the delegate, and the emojiCompatEnabled style attribute is read from layout attributes
 * to switch the delegate's behavior.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;

public final class EmojiTextViewHelper {

    public final TextView textView;
    public final MultiTargetAdapter helper;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.helper = new MultiTargetAdapter();
        MultiTargetAdapter helper = this.helper;
        // The adapter's target is set here once; every other method casts it to CommonUtils and
        // calls it.
        helper.target = new TextViewDelegate(textView);
    }

    public final InputFilter[] filterInputs(InputFilter[] inputFilters) {
        return ((CommonUtils) helper.target).applyInputFilters(inputFilters);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // Stays true when the attribute is absent, so the feature is on by default.
        boolean enabled = true;
        TypedArray a = this.textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);

        try {
            if (a.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }

        this.applyEnabled(enabled);
    }

    /**
     * Forwards the flag to the delegate's setCancelable, which is a separate path from
     * applyEnabled.
     */
    public final void setEnabled(boolean enabled) {
        ((CommonUtils) helper.target).setCancelable(enabled);
    }

    public final void applyEnabled(boolean enabled) {
        ((CommonUtils) helper.target).setDismissible(enabled);
    }
}
