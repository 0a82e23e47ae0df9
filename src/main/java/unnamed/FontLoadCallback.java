/*
 * Font-retrieval callback whose behavior is chosen by value. With 0, the target is a Chip that
 * reapplies its text once a typeface arrives and ignores failures. With any other value, the
 * target is a TextMeasureHelper that is marked dirty and then notifies its weakly held listener.
 * This happens on failure and on non-immediate success.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import java.lang.ref.WeakReference;

public final class FontLoadCallback extends ResultUtils
{
    /**
     * Its runtime type must match value: a Chip for 0, a TextMeasureHelper otherwise, or the casts
     * below fail.
     */
    public final Object target;
    public final int value;
    
    public FontLoadCallback(final Object target, final int value) {
        this.value = value;
        this.target = target;
    }
    
    @Override
    public final void onFontRetrievalFailed(final int n) {
        switch (this.value) {
            default: {
                final TextMeasureHelper target = (TextMeasureHelper)this.target;
                target.dirty = true;
                // The listener is held through a WeakReference and may already be cleared; a null
                // result only skips the notification, and the dirty flag stays set.
                final TextSizeListener listener = (TextSizeListener) ((WeakReference)target.listenerRef).get();
                if (listener != null) {
                    listener.onTextSizeChanged();
                    break;
                }
                break;
            }
            case 0: {
                break;
            }
        }
    }
    
    @Override
    public final void onFontRetrieved(final Typeface typeface, boolean immediate) {
        final int value = this.value;
        final Object target = this.target;
        switch (value) {
            case 0: {
                final Chip chip = (Chip)target;
                final ChipContent e = chip.e;
                CharSequence chars;
                // Reassigning the text, preferring the override when one is set, and then calling
                // requestLayout and invalidate makes the chip remeasure and redraw with the new
                // typeface.
                if (e.textOverridden) {
                    chars = e.overrideText;
                }
                else {
                    chars = chip.getText();
                }
                chip.setText(chars);
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                // Deliveries with immediate set to true are ignored for the measure helper; only
                // the others mark it dirty and notify.
                if (immediate) {
                    break;
                }
                final TextMeasureHelper target2 = (TextMeasureHelper)target;
                target2.dirty = true;
                final TextSizeListener listener = (TextSizeListener) ((WeakReference)target2.listenerRef).get();
                if (listener != null) {
                    listener.onTextSizeChanged();
                    break;
                }
                break;
            }
        }
    }
}
