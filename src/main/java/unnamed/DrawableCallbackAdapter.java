/*
 * Forwards Drawable callbacks to one of two targets chosen by kind. Kind 0 passes invalidate,
 * schedule and unschedule straight to a CallbackDrawable's own self methods. Any other kind treats
 * the target as a DrawableStatePainter: invalidation bumps its alpha state by one and refreshes
 * its intrinsic size, while scheduling posts or removes runnables on the Handler from the lazy
 * value.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackAdapter implements Drawable.Callback {
	public final int kind;
	public final Object target;

	public DrawableCallbackAdapter(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	@Override
	public final void invalidateDrawable(Drawable drawable) {
		switch (this.kind) {
			case 0:
				((CallbackDrawable) this.target).invalidateSelf();
				return;
			default:
				drawable.getClass();
				DrawableStatePainter drawablePainter = (DrawableStatePainter) this.target;
				((SnapshotState) drawablePainter.alpha).setValue(((Number) ((SnapshotState) drawablePainter.alpha).getValue()).intValue() + 1);
				Drawable drawable2 = drawablePainter.drawable;
				LazyValue lazy = LazyConstants.lazyValue;
				((SnapshotState) drawablePainter.intrinsicSize).setValue(new SizeValue((drawable2.getIntrinsicWidth() < 0 || drawable2.getIntrinsicHeight() < 0) ? 9205357640488583168L : SizeUtils.packSize(drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight())));
				return;
		}
	}

	@Override
	public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
		switch (this.kind) {
			case 0:
				((CallbackDrawable) this.target).scheduleSelf(runnable, j);
				return;
			default:
				drawable.getClass();
				runnable.getClass();
				((Handler) LazyConstants.lazyValue.getValue()).postAtTime(runnable, j);
				return;
		}
	}

	@Override
	public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
		switch (this.kind) {
			case 0:
				((CallbackDrawable) this.target).unscheduleSelf(runnable);
				return;
			default:
				drawable.getClass();
				runnable.getClass();
				((Handler) LazyConstants.lazyValue.getValue()).removeCallbacks(runnable);
				return;
		}
	}
}
