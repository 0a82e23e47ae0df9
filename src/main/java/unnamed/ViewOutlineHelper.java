/*
 * Outline provider whose behaviour is picked by an integer type fixed at construction; type 0
 * copies the outline stored on an OutlinedView.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ViewOutlineHelper extends ViewOutlineProvider {
    public final int outlineType;

    public ViewOutlineHelper(int outlineType) {
        super();
        this.outlineType = outlineType;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        switch (outlineType) {
            case 0: {
                // Other views, or an OutlinedView with no stored outline, leave the given outline
                // unchanged.
                if (view instanceof OutlinedView) {
                    final Outline outline2 = ((OutlinedView) view).outline;
                    if (outline2 != null) {
                        outline.set(outline2);
                    }
                }
                break;
            }
            // Any type other than 0 throws ClassCastException.
            default: {
                view.getClass();
                throw new ClassCastException();
            }
        }
    }
}
