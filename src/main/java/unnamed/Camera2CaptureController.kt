/*
 * Forwards session creation, flash level and capture requests to the CaptureHandlerImpl held in
 * sessionHolder. Before forwarding a capture batch, processCaptures scans the configs to decide
 * whether torch state must be restored afterwards. If so, it launches a coroutine on the provided
 * scope that passes the capture results to cameraInfo.restoreTorch. The companion flag records
 * whether SharedStore holds a TorchIsClosedAfterImageCapturingQuirk entry.
 */
package unnamed

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import androidx.camera.camera2.impl.CaptureHandlerImpl
import kotlinx.coroutines.launch

class Camera2CaptureController(
    config: NonNullPair,
    val cameraInfo: ValueProvider3,
    val scopeProvider: ScopeHolder,
    val stateSource: CameraStateHolder
) : CaptureHandler {
    val torchEnabled = ThreadSafeWrapper(FlagLoader(
        config,
        1
    )
    )

    val sessionHolder = ThreadSafeWrapper(InstanceLoader(
        this, 11
    ))

    override fun createSession(i: Int, i1: Int): SessionHandle {
        return SessionHandle(sessionHolder.value as CaptureHandlerImpl, i, i1)
    }

    override fun setFlashLevel(level: Int) {
        (sessionHolder.value as CaptureHandlerImpl).run {
            this.flashLevel = level
        }
    }

    override suspend fun processCaptures(
        configs: List<CaptureConfigItem>,
        flashMode: Int,
        triggers: TrackConfig,
        captureType: Int,
        captureMode: Int,
        templateType: Int
    ): List<*> {
        var natively = false
        if (configs.isNotEmpty()) {
            for (item in configs) {
                val assume = torchEnabled.value as Boolean
                var c = item.mode
                // Effective mode: flashMode 3 with the torch flag false gives 4, an item mode of
                // -1 or 5 gives 2, otherwise the item's own mode stays; for example, flashMode 0
                // with mode 5 becomes 2.
                val h = if (flashMode == 3 && !assume) 4 else if (c == -1 || c == 5) 2 else -1
                if (h != -1) c = h
                if (c == 2) {
                    // Only the first item that resolves to mode 2 decides, so later items are
                    // never inspected.
                    natively = stateSource.torchState.current() == 1
                    break
                }
            }
        }
        val results = (sessionHolder.value as CaptureHandlerImpl).processCaptures(
            configs, flashMode, triggers, captureType, captureMode, templateType
        )
        if (natively) {
            // The restore runs asynchronously, so results are returned before
            // cameraInfo.restoreTorch has run.
            scopeProvider.scope.launch {
                cameraInfo.restoreTorch(results)
            }
        }
        return results
    }

    companion object {
        @JvmField
        val hasTorchQuirk = SharedStore.getInstance()
            .get(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
    }
}
