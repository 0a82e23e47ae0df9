/*
 * Calls handle on the receiving StateHolderBase whatever the value of mode.
 */
package unnamed

suspend fun <T> StateHolderBase<T>.ownerSuspendCoroutine(mode: Int) {
    when (mode) {
        0 -> handle()
        else -> handle()
    }
}
