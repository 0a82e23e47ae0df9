/*
 * Handles a view's touch events, with behaviour chosen by kind and target cast to the type that
 * kind expects. Kind 0 clears focus from a SignatureHelper's input and hides the keyboard when
 * another view is touched. Kind 3 posts a pressed or released flag on an event bus and shows a
 * hint on press. Kind 4 decides whether the parent may intercept, based on pointer count and
 * horizontal scroll limits. Any other kind passes events to a GestureDetector only while the
 * touched view is checked. Returning true consumes the event.
 */
package unnamed

import android.animation.AnimatorSet
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cv.docscanner.R
import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView

// kind picks which view's touch handling this listener performs
class ViewTouchListener(val target: Any, val kind: Int) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val source = target
        when (kind) {
            0 -> {
                val signatureHelper = source as SignatureHelper
                // Acts only when a view other than the input is touched while the input has focus.
                // Touches on the input itself return false, so it keeps its normal handling.
                if (v != signatureHelper.inputView &&
                    signatureHelper.inputView.hasFocus()
                ) {
                    signatureHelper.inputView.clearFocus()
                    val inputManager =
                        (signatureHelper.context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        signatureHelper.inputView.windowToken,
                        0
                    )
                    signatureHelper.inputView.clearFocus()
                    return true
                }
                return false
            }
            3 -> {
                val editMenuView = source as EditMenuComponentView
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // true is posted on press and false on release or cancel, so subscribers
                        // see a held state that lasts exactly as long as the touch.
                        editMenuView.model.registry.eventBus.post(BooleanFlag(true))
                        MenuHelper.showHint(v, R.string.long_press_info, "COMPARE_IMAGE_TOOL", false, 0, null)
                        return true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        editMenuView.model.registry.eventBus.post(BooleanFlag(false))
                        return true
                    }
                    else -> return false
                }
            }
            4 -> {
                val view = source as OCRTouchImageView
                val count = event.pointerCount
                // With one finger on a view that cannot scroll further in at least one horizontal
                // direction, the parent may intercept. An example is a view scrolled fully to its
                // left edge. Multi-touch, or a view that can scroll both ways, keeps the parent
                // out and returns false.
                if (count < 2 && (!v.canScrollHorizontally(-1) || !v.canScrollHorizontally(1))) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
                view.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }
            else -> {
                // v must implement Checkable or the cast throws. An unchecked view skips the
                // detector and leaves the event unconsumed.
                return if ((v as Checkable).isChecked)
                    (source as GestureDetector).onTouchEvent(event)
                else
                    false
            }
        }
    }
}
