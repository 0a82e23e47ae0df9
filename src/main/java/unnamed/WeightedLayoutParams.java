/*
 * Layout parameters that add a span flag, a position, a weight and a floating flag to the base
 * size; both constructors only delegate, so the added fields start at Java defaults.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.LayoutParams {
    public boolean fullSpan;
    public int position;
    public float weight;
    public boolean isFloating;

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }
}
