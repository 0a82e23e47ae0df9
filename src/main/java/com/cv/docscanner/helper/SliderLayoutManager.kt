/*
 * Arranges capture-type items in a slider that shrinks each child by its distance from the middle,
 * and reports the item nearest the middle as the selection when scrolling stops. Scaling runs
 * after every layout pass and every horizontal scroll step, so the sizes follow the current
 * positions. Selection needs the owner to assign both recyclerView and selectionHandler. The
 * handler's controller supplies the capture-type adapter and the activity that receives
 * onCaptureTypeSelected.
 */
package com.cv.docscanner.helper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CaptureTypeMenuItem
import unnamed.ErrorLogger
import unnamed.SelectionHandler
import kotlin.math.abs
import kotlin.math.sqrt

class SliderLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * While this is null, a settled scroll selects nothing.
     */
    var recyclerView: RecyclerView? = null
    var selectionHandler: SelectionHandler? = null

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        updateItemScales()
    }

    // When scrolling stops, the child closest to the center becomes the selected capture type.
    override fun onScrollStateChanged(state: Int) {
        val rv = recyclerView
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE || rv == null) return

        val screenCenter = (rv.right - rv.left) / 2
        var bestPos = -1
        // The best distance starts at the view's width, so only a child nearer than that can win.
        // On a tie, the earlier child keeps the slot.
        var bestDistance = rv.width
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val childCenter = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
            val distance = abs(childCenter - screenCenter)
            if (distance < bestDistance) {
                bestDistance = distance
                bestPos = rv.getChildLayoutPosition(child)
            }
        }

        val handler = selectionHandler ?: return
        val controller = handler.controller
        if (bestPos >= 0) {
            val adapter = controller.captureTypeAdapter
            // Skips positions past the adapter's item count before the cast and the callback.
            if (adapter != null && bestPos < adapter.itemAdapter.itemCount()) {
                val items = adapter.itemAdapter
                controller.activity.onCaptureTypeSelected(
                    items,
                    items.getItem(bestPos) as CaptureTypeMenuItem,
                    bestPos
                )
            }
        }
    }

    fun updateItemScales() {
        val center = width / 2.0f
        val childCount = childCount
        for (i in 0 until childCount) {
            try {
                val child = getChildAt(i) ?: continue
                val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                val distanceFromCenter = abs(center - childCenter)
                // Skips scaling while the width is zero, which avoids dividing by it.
                if (width > 0) {
                    val normalizedDistance = distanceFromCenter / width
                    val scaledDistance = sqrt(normalizedDistance.toDouble()).toFloat()
                    // scale = 1 − 0.3·√(distance/width). With a width of 1000, an offset of 250
                    // gives √0.25 = 0.5, so the scale is 0.85. The middle child stays at 1.0, and
                    // a child at the edge (offset 500) drops to about 0.79.
                    val scale = 1.0f - (scaledDistance * 0.30f)
                    child.scaleX = scale
                    child.scaleY = scale
                }
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (orientation == HORIZONTAL) {
            val scrollAmount = super.scrollHorizontallyBy(dx, recycler, state)
            updateItemScales()
            return scrollAmount
        }
        // In vertical orientation, no horizontal distance is consumed.
        return 0
    }
}
