package unnamed

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

/**
 * forType picks the behaviour: 0 casts callBack to AbstractSubActivity, any other value to
 * RecyclerViewFastScroller; a mismatched callBack throws ClassCastException.
 */
class FastScrollerScrollListener(val callBack: KeyEvent.Callback, val forType: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (forType) {
            1 -> {
                // Type 1 and unknown types leave scroll-state handling to the base class.
                super.onScrollStateChanged(recyclerView, newState)
            }
            0 -> {
                val act = callBack as AbstractSubActivity
                when (newState) {
                    // isUserScrolling is set only on drag, so programmatic scrolls do not move the
                    // section tabs in onScrolled.
                    RecyclerView.SCROLL_STATE_DRAGGING -> act.isUserScrolling = true
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        act.isUserScrolling = false
                        try {
                            // The top view is shown only when the list rests exactly at offset 0.
                            val y = act.recyclerView.computeVerticalScrollOffset()
                            act.topView?.let {
                                it.visibility = if (y == 0) View.VISIBLE else View.GONE
                            }
                        } catch (e: Exception) {
                            Logs.w(e)
                        }
                    }
                }
            }
            else -> {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (forType) {
            0 -> {
                val act = callBack as AbstractSubActivity
                try {
                    // Tabs follow the list only while the user drags; this stops tab-driven
                    // scrolls from reselecting tabs.
                    if (act.isUserScrolling) {
                        // select the section of the first visible item
                        val pos = act.layoutManager.findFirstVisibleItemPosition()
                        // pos can be -1 on an empty list, which throws here and is logged by the
                        // catch below.
                        val tabSelector = when (val item = act.currentItems()[pos]) {
                            is PremiumHomeViewHolderFactory -> act.sectionSelector.h(0)
                            is HeaderTitleItem -> when {
                                // Header hints map to the same tab indices as their item types:
                                // details 1, review 2, faq 3.
                                TextUtils.equals(item.hint, "details") -> act.sectionSelector.h(1)
                                TextUtils.equals(item.hint, "review") -> act.sectionSelector.h(2)
                                TextUtils.equals(item.hint, "faq") -> act.sectionSelector.h(3)
                                else -> null
                            }

                            is DetailsItem -> act.sectionSelector.h(1)
                            is ReviewItem -> act.sectionSelector.h(2)
                            is FaqItem -> act.sectionSelector.h(3)
                            else -> null
                        }
                        tabSelector?.a()
                    }
                } catch (e: Exception) {
                    Logs.w(e)
                }
            }
            else -> {
                super.onScrolled(recyclerView, dx, dy)
                val act = callBack as RecyclerViewFastScroller
                // calculate the scrollbar position
                if (act.p && act.b) return

                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    // The cast throws ClassCastException for a layout manager that is not a
                    // LinearLayoutManager.
                    val (scrollRange, scrollExtent, scrollOffset) = when ((layoutManager as LinearLayoutManager).orientation) {
                        LinearLayoutManager.HORIZONTAL -> ScrollMetrics(
                            recyclerView.computeHorizontalScrollRange(),
                            recyclerView.computeHorizontalScrollExtent(),
                            recyclerView.computeHorizontalScrollOffset(),
                        )
                        LinearLayoutManager.VERTICAL -> ScrollMetrics(
                            recyclerView.computeVerticalScrollRange(),
                            recyclerView.computeVerticalScrollExtent(),
                            recyclerView.computeVerticalScrollOffset(),
                        )
                        else -> {
                            CommonCacheDatabase.s("The orientation of the LinearLayoutManager should be horizontal or vertical")
                            return
                        }
                    }

                    // The scrollbar is shown and enabled only when content is longer than the
                    // viewport.
                    if (scrollExtent < scrollRange) {
                        RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(act), true)
                        RecyclerViewFastScroller.b(act).isEnabled = true
                        RecyclerViewFastScroller.f(act).isEnabled = true

                        // E.g. range 1000, extent 200, offset 400: (200*400/1000 + 400)/1000 =
                        // 0.48 of the track length.
                        val scrollOffsetFraction =
                            (scrollExtent * scrollOffset.toFloat() / scrollRange.toFloat() + scrollOffset) / scrollRange
                        RecyclerViewFastScroller.g(
                            act,
                            scrollOffsetFraction * (RecyclerViewFastScroller.e(act) - RecyclerViewFastScroller.c(act))
                        )

                    } else {
                        // Content fits entirely, so the scrollbar is hidden and disabled.
                        RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(act), false)
                        RecyclerViewFastScroller.f(act).isEnabled = false
                        RecyclerViewFastScroller.b(act).isEnabled = false
                    }
                } else ErrorLogger2.k("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
            }
        }
    }

}
