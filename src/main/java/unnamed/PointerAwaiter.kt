/*
 * Suspends on a pointer event source until a snapshot arrives whose changes all pass a test, then
 * returns that snapshot's first change. With v true, each change must be pressed now, unpressed
 * before and unconsumed; with v false, CategoryDbUtils.isNewlyDown decides.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

abstract class PointerAwaiter {

    companion object {
        init {
            SuspendLambdaAdapter(3, null, 2)
        }

          suspend fun awaitPointerResult(
            t: PointerEventSource,
            v: Boolean = true,
            u: PointerEventPass = PointerEventPass.Main
        ): Any {

            var result = t.awaitEvent(u) as PointerSnapshot

            // Snapshots that fail the test are dropped and the next event on pass u is awaited.
            while (!allSatisfied(result, v)) {
                result = t.awaitEvent(u) as PointerSnapshot
            }

            return result.changes[0]
        }

        fun allSatisfied(c: PointerSnapshot, z: Boolean): Boolean {
            val list = c.changes
            var i = 0
            while (i < list.size) {
                val f = list[i] as PointerChange

                val condition = if (z) {
                    !(f.consumed() || f.previousPressed || !f.pressed)
                } else {
                    CategoryDbUtils.isNewlyDown(f)
                }

                if (!condition) return false
                i++
            }
            // An empty change list passes.
            return true
        }
    }
}
