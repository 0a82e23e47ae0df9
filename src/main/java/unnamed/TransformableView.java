/*
 * Base overlay view that draws nothing itself and holds a transform, calling applyTransform
 * whenever a new transform is set. The image rectangle follows the view's size and is reset to 0,
 * 0, width, height on every size change. Subclasses must implement setImageRect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public abstract class TransformableView extends BaseView implements OverlayView {
    public ViewTransform transformation;
    public final Rect imageRect;

    public TransformableView(Context context) {
        super(context);
        this.transformation = new ViewTransform();
        this.imageRect = new Rect();
        setLayerType(View.LAYER_TYPE_NONE, null);
        // setWillNotDraw(true) lets Android skip this view's onDraw.
        setWillNotDraw(true);
        setWillDrawUi(true);
    }

    @Override
    public final void setItem(TouchInput touchInput) {
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public abstract void setImageRect(Rect rect);

    @Override
    @Deprecated
    public void setLayerContainerCallback(LayerContainerCallback layerCallback) {
    }

    @Override
    public void setTransformation(ViewTransform viewTransform) {
        this.transformation = viewTransform;
        applyTransform();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The rectangle is kept in view-local coordinates, starting at the origin.
        this.imageRect.set(0, 0, width, height);
    }
}
