/*
 * Drives the repeat cycle of a ring-shaped progress animation.
 */
package unnamed;

import android.animation.Animator;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
	public final ProgressDrawable drawable;
	public final ProgressRing ring;

	public ProgressAnimatorListener(ProgressDrawable progressDrawableGroup, ProgressRing progressRingRingReference) {
		this.drawable = progressDrawableGroup;
		this.ring = progressRingRingReference;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		// Each repeat applies the transformation at full progress. The ring's current trims and
		// rotation then become the next cycle's starting values, and the color index advances with
		// wrapping: with 4 colors, index 3 becomes 0.
		this.drawable.applyTransformation(1.0F, this.ring, true);
		this.ring.startingStartTrim = this.ring.startTrim;
		this.ring.startingEndTrim = this.ring.endTrim;
		this.ring.startingRotation = this.ring.rotation;
		this.ring.setColorIndex((this.ring.colorIndex + 1) % this.ring.colors.length);
		// When finishing is set, it is cleared and the animator restarts with a 1332 ms duration
		// and the arrow hidden. Otherwise rotationCount grows by one per repeat and is reset to 0
		// on start.
		if (this.drawable.finishing) {
			this.drawable.finishing = false;
			animator.cancel();
			animator.setDuration(1332L);
			animator.start();
			if (this.ring.showArrow) {
				this.ring.showArrow = false;
			}

		} else {
			this.drawable.rotationCount = this.drawable.rotationCount + 1.0F;
		}
	}

	@Override
	public void onAnimationStart(Animator animator) {
		this.drawable.rotationCount = 0.0F;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
	}
}
