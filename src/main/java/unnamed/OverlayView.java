/*
 * Contract for a view over an image that accepts or removes touch-input items and takes the image
 * rect and transformation.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public interface OverlayView {
   boolean canAccept(TouchInput input);

   boolean canRemove(TouchInput input);

   boolean hasContent();

   void setImageRect(Rect rect);

   void setItem(TouchInput input);

   void setLayerContainerCallback(LayerContainerCallback callback);

   void setTransformation(ViewTransform transform);

   View getView();
}
