/*
 * Runs one of three scroll actions on a node's scroll controller: a scroll by the target value at
 * user-input priority, a settle toward that value, or a fling with a given velocity.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

internal class ScrollAnimationRunner(
    val scrollableState: ScrollableNode,
    val targetValue: Long,
) {
    suspend fun runUserInput() {
        scrollableState.scrollController.scroll(MutatePriority.UserInput) {
            scrollBy(targetValue)
        }
    }

    suspend fun runDefault() {
        scrollableState.scrollController.settle(targetValue, true)
    }

    suspend fun runAnimate(velocity: PackedVelocity) =
        flingScroll(scrollableState.scrollController, velocity)
}
