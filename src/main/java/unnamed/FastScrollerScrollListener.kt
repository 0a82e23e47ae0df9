/*
 * In mode 0, this scroll listener ties a premium screen's list to its tab bar and its scroll
 * button. Dragging sets the activity's isUserScrolling flag, and idle clears it. Idle also shows
 * scroll_more_btn only when the list is at the top. While the flag is set, each scroll event
 * selects the tab that matches the first visible item, so scrolls done by code after idle leave
 * the tabs alone.
 */
package unnamed

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity
import com.cv.docscanner.R

/**
 * forType picks the behaviour: 0 casts callBack to AbstractSubActivity (the premium screen's list);
 * other values only run the base class (the fast-scroller library's own listener case is kept out of
 * the build in FastScrollerScrollListener.2.kt).
 */
class FastScrollerScrollListener(val callBack: KeyEvent.Callback, val forType: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (forType) {
            1 -> {
                super.onScrollStateChanged(recyclerView, newState)
            }
            0 -> {
                // This cast is outside the try block, so in mode 0 a callBack that is not an
                // AbstractSubActivity throws ClassCastException.
                val act = callBack as AbstractSubActivity
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> act.isUserScrolling = true
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        act.isUserScrolling = false
                        try {
                            // An offset of 0 means the list is at its very top, and any positive
                            // offset, such as 120 px after a short scroll, makes the button GONE.
                            val y = act.recyclerView.computeVerticalScrollOffset()
                            act.findViewById<View>(R.id.scroll_more_btn)?.let {
                                it.visibility = if (y == 0) View.VISIBLE else View.GONE
                            }
                        } catch (e: Exception) {
                            // If reading the offset or the view throws, the exception is logged
                            // and scrolling continues.
                            ErrorLogger.log(e)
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
                    // The flag stays set from the drag through any settling fling until idle, so
                    // only movement that starts from a user drag changes the tab.
                    if (act.isUserScrolling) {
                        // select the section of the first visible item
                        val pos = act.layoutManager.findFirstVisibleItemPosition()
                        // The first visible item maps to a tab: PremiumHomeViewHolderFactory gives
                        // 0, details gives 1, review gives 2 and faq gives 3. Headers are matched
                        // by their hint text. For example, a ReviewItem at the top selects tab 2,
                        // and an unknown item gives null, leaving the tab unchanged.
                        val tabSelector = when (val item = act.getItems()[pos]) {
                            is PremiumHomeViewHolderFactory -> act.detailsTabLayout.getTabAt(0)
                            is HeaderTitleItem -> when {
                                TextUtils.equals(item.hint, "details") -> act.detailsTabLayout.getTabAt(1)
                                TextUtils.equals(item.hint, "review") -> act.detailsTabLayout.getTabAt(2)
                                TextUtils.equals(item.hint, "faq") -> act.detailsTabLayout.getTabAt(3)
                                else -> null
                            }

                            is FeatureItem -> act.detailsTabLayout.getTabAt(1)
                            is ReviewItem -> act.detailsTabLayout.getTabAt(2)
                            is FaqListItem -> act.detailsTabLayout.getTabAt(3)
                            else -> null
                        }
                        tabSelector?.select()
                    }
                } catch (e: Exception) {
                    // On an empty list findFirstVisibleItemPosition returns -1, so getItems()[pos]
                    // throws, and the exception is caught and logged here.
                    ErrorLogger.log(e)
                }
            }
            else -> {
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }

}
