/*
 * Abstract result exposing a drawable and its associated image load request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class PainterHolder {
    public abstract Drawable getDrawable();
    public abstract ImageLoadRequest getRequest();
}
