/*
 * Runs i on the wrapped session from a suspending function.
 */
package unnamed

import androidx.camera.camera2.pipe.compat.b

internal class CameraPipeSuspendTask(
    private val session: b,
) {
    suspend fun run() {
        session.i()
    }
}
