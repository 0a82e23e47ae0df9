/*
 * Serves as one animator update listener for three jobs, chosen by mode. Mode 0 drives a spinner
 * ring's colour and progress from a Float and redraws the drawable. Mode 1 sets a view holder's
 * height from an Int. Any other mode sets a top margin from an Int and requests layout.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class DrawableAnimatorUpdater : ValueAnimator.AnimatorUpdateListener {
    @JvmField val mode : Int
    @JvmField val arg0 : Any?
    @JvmField val arg1 : Any?

    constructor(c : SpinnerDrawable, b : SpinnerRing) {
        mode = 0
        this.arg1 = c
        this.arg0 = b
    }

    /**
     * The types of arg0 and arg1 depend on mode, and the casts in onAnimationUpdate fail if they
     * don't match. The two-argument constructor stores the ring in arg0 and the drawable in arg1.
     */
    constructor(mode : Int, arg0: Any?, arg1 : Any?) {
        this.mode = mode
        this.arg0 = arg0
        this.arg1 = arg1
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(mode) {
            0 -> {
                val floatValue = valueAnimator.animatedValue as Float
                val drawable = arg1 as SpinnerDrawable
                val ring = arg0 as SpinnerRing
                SpinnerDrawable.updateColor(floatValue, ring)
                drawable.applyProgress(floatValue, ring, false)
                drawable.invalidateSelf()
            }
            1 -> {
                val layoutParams = arg1 as ViewGroup.LayoutParams
                layoutParams.height = valueAnimator.animatedValue as Int
                (arg0 as ResizableViewHolder).view.layoutParams = layoutParams
            }
            else -> {
                val layoutParams2 = arg0 as ViewGroup.MarginLayoutParams
                layoutParams2.topMargin = (valueAnimator.animatedValue as Int)
                (arg1 as View).requestLayout()
            }
        }
    }
}
