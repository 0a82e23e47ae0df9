/*
 * Chooses the result by mode: 0 calls delay with 3000, 1 reports whether value is positive, and
 * any other mode calls tf.a.
 */
package unnamed

suspend fun delayedResultCoroutine(mode: Int, value: Int) = when (mode) {
    0 -> delay(3000)
    1 -> value > 0
    else -> {
        val tf = (ads_mobile_sdk.z01.a() as ads_mobile_sdk.sg0).q1.get() as ads_mobile_sdk.tf
        ads_mobile_sdk.tf.a(tf, EmptyArgs.INSTANCE)
    }
}
