/*
 * Draw node that paints an interaction highlight over its content. draw renders the content first,
 * then a full-size rectangle in the default color at 30% alpha while pressed, or 10% alpha while
 * hovered or focused. Pressed wins and stops further drawing. startObserving launches a
 * ChildDrawable for this node in its coroutine scope.
 */
package unnamed;

public final class HighlightDrawable extends LazyListNode implements DrawingNode {
    public final EventEmitter interactions;
    public boolean focused;
    public boolean hovered;
    public boolean pressed;

    public HighlightDrawable(EventEmitter interactions) {
        this.interactions = interactions;
    }

    @Override
    public final void draw(NodeDrawScope scope) {
        scope.drawContent();
        DrawingScope drawScope = scope.drawScope;
        if (this.pressed) {
            DrawingScope.drawRectDefault(scope, ColorHelper.copyWithAlpha(ColorHelper.DEFAULT, 0.3f), drawScope.getSize(), 122);
            return;
        }
        if (this.hovered || this.focused) {
            DrawingScope.drawRectDefault(scope, ColorHelper.copyWithAlpha(ColorHelper.DEFAULT, 0.1f), drawScope.getSize(), 122);
        }
    }

    @Override
    public final void startObserving() {
        ObjectUtils.launchDefault(getCoroutineScope(), null, null, new ChildDrawable(this, null, 10), 3);
    }
}
