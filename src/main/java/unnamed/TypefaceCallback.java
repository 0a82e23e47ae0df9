/*
 * Applies a font loaded later to a TextView. When the font arrives it may be rebuilt with a
 * weight, is stored on the TextViewHelper and is set on the view, but only while asyncFontPending
 * is still set. The view is held weakly.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends DrawableLoader {
    public final TextViewHelper holder;
    public final int style;
    public final WeakReference<TextView> viewRef;
    public final int weight;

    public TypefaceCallback(TextViewHelper holder, int weight, int style, WeakReference weakReference) {
        this.holder = holder;
        this.weight = weight;
        this.style = style;
        this.viewRef = weakReference;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        // The typeface is rebuilt only on API 28 and up, and only when a weight other than -1 was
        // given.
        if (Build.VERSION.SDK_INT >= 28) {
            int weight = this.weight;
            if (weight != -1) {
                // Style bit 2 marks italic
                typeface = TypefaceApi28.create(typeface, weight, (this.style & 2) != 0);
            }
        }
        TextViewHelper helper = this.holder;
        if (helper.asyncFontPending) {
            helper.fontTypeface = typeface;
            TextView textView = this.viewRef.get();
            if (textView != null) {
                // An attached view gets the typeface through a posted runnable, while a detached
                // view has it set directly.
                if (textView.isAttachedToWindow()) {
                    textView.post(new SetTypefaceRunnable(textView, typeface, this.holder.fontStyle));
                } else {
                    textView.setTypeface(typeface, helper.fontStyle);
                }
            }
        }
    }
}
