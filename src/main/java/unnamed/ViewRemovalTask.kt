/*
 * Runs one hide action on an AlertView, chosen by mode. Mode 0 detaches the view from its parent
 * and logs instead of throwing when removal fails. Mode 1 calls hide. Any other mode removes the
 * view only when its parent is a ViewGroup.
 */
package unnamed

import android.util.Log
import android.view.ViewGroup

class ViewRemovalTask(
    @JvmField val view: AlertView,
    @JvmField val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    if (view.parent != null) {
                        try {
                            (view.parent as ViewGroup).removeView(view)
                            view.onHideListener
                        } catch (ex: Exception) {
                            Log.e(ViewRemovalTask::class.java.simpleName, "Cannot remove from parent layout")
                        }
                    }
                } catch (ex: Exception) {
                    Log.e(ViewRemovalTask::class.java.simpleName, Log.getStackTraceString(ex))
                }
            }
            1 -> view.hide()
            else -> (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
