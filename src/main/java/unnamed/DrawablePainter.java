/*
 * Adapts an Android Drawable to the painter contract by forwarding alpha, color filter and layout
 * direction to it, and by drawing it stretched to the current draw area. The constructor stores
 * the intrinsic size in a state holder and gives the drawable initial bounds. onRemembered
 * attaches the callback held by the wrapper, makes the drawable visible and starts it if it
 * animates; onForgotten and stop2 undo those steps in reverse order. onDraw resets the bounds to
 * the rounded draw size on every frame before drawing onto the native canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.unit.LayoutDirection;

public final class DrawablePainter extends AbstractPainter implements SpanOwner {
    public final Drawable drawable;
    public final StateHolderRef alpha;
    public final StateHolderRef intrinsicSize;
    public final ThreadSafeWrapper callback;

    public DrawablePainter(Drawable drawable) {
        // Calling getClass() makes a null drawable fail with a NullPointerException before any
        // field is assigned.
        drawable.getClass();
        this.drawable = drawable;
        this.alpha = AtomicFlagFactory.create(0);
        LazyHandle handle = DrawablePainterSupport.handle;
        // packed (NaN, NaN): size left unspecified
        long packedValue = 9205357640488583168L;
        // Drawables report -1 when they have no intrinsic dimension, so the size is recorded only
        // when both width and height are non-negative.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            packedValue = ScopeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        this.intrinsicSize = AtomicFlagFactory.create(new Size(packedValue));
        // The wrapper receives a factory bound to this painter; its value is read as the
        // Drawable.Callback in onRemembered.
        DispatchLambda callbackFactory = new DispatchLambda(this, 3);
        this.callback = new ThreadSafeWrapper(callbackFactory);
        // Starting at the intrinsic size gives the drawable valid bounds before the first onDraw
        // replaces them.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void applyAlpha(float alpha) {
        // Scales 0..1 alpha to 0..255 and clamps it, e.g. 0.4 gives 102 and 1.2 gives 306, which
        // is clamped to 255.
        int n = CipherBase.clamp(NumberRounding.round(alpha * 255.0f), 0, 255);
        this.drawable.setAlpha(n);
    }

    @Override
    public final void applyColorFilter(BlendModeColorFilter2 filter) {
        ColorFilter colorFilter = null;
        // A null filter passes null and so clears any filter already set on the drawable.
        if (filter != null) {
            colorFilter = filter.filter;
        }
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void onRemembered() {
        Drawable.Callback value = (Drawable.Callback) this.callback.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(value);
        // The second argument asks the drawable to restart, so an animation begins again from the
        // start when the painter is remembered.
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onForgotten() {
        // Forgetting shares the teardown in stop2, so both paths stop, hide and detach the
        // drawable in the same way.
        stop2();
    }

    @Override
    public final void stop2() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        // Detaching last means the drawable keeps no reference to the callback once it is stopped
        // and hidden.
        drawable.setCallback(null);
    }

    @Override
    public final void applyLayoutDirection(LayoutDirection direction) {
        direction.getClass();
        int value = 1;
        // Ltr maps to 0 and Rtl to 1, the values of View.LAYOUT_DIRECTION_LTR and RTL; any other
        // value throws before the drawable is touched.
        switch (direction) {
            case Ltr:
                value = 0;
                break;
            case Rtl:
                break;
            default:
                AccessibilityActionHelper.throwNoWhenBranchMatched();
                return;
        }
        this.drawable.setLayoutDirection(value);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((Size) ((MutableStateHolder) this.intrinsicSize).getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawScope scope) {
        CanvasDrawScope drawScope = scope.canvasDrawScope;
        CanvasOps canvas = drawScope.drawContext.canvas();
        ((Number) ((MutableStateHolder) this.alpha).getValue()).intValue();
        Drawable drawable = this.drawable;
        // Bounds follow the rounded draw size, e.g. 100.4 by 49.6 gives bounds 0,0,100,50.
        int round = NumberRounding.round(Size.width(drawScope.size()));
        int round2 = NumberRounding.round(Size.height(drawScope.size()));
        drawable.setBounds(0, 0, round, round2);
        // The catch restores before rethrowing, so the canvas save stack stays balanced even when
        // the drawable's draw throws.
        try {
            canvas.save();
            Canvas scratchCanvas = CanvasUtil.scratchCanvas;
            // The cast requires the scope's canvas to be a CanvasWrapper; it fails with
            // ClassCastException otherwise.
            drawable.draw(((CanvasWrapper) canvas).nativeCanvas);
            canvas.restore();
        } catch (Throwable th) {
            canvas.restore();
            throw th;
        }
    }
}
