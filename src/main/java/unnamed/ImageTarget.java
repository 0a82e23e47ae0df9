/*
 * Base for image targets. Subclasses must implement showDrawable, while showPlaceholder does
 * nothing unless it is overridden.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget {
    public TargetRequest request;

    public void showPlaceholder(Drawable drawable) {
    }

    public abstract void showDrawable(Drawable resource);
}
