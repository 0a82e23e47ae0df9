/*
 * Runs one of six actions chosen by kind on three untyped values, casting each value to the type
 * its branch expects. Kinds 0 and 1 rebuild the per-type UseCaseState in the controller's
 * useCaseStates map, then select a state from the whole map and return the result of applying it.
 * Kind 4 handles every child of a container except its main view, and only afterwards calls the
 * main view. The other kinds pass the values on to other calls, and any unknown kind falls to the
 * else branch.
 */
package unnamed

import ads_mobile_sdk.ba
import ads_mobile_sdk.f11
import ads_mobile_sdk.i51
import ads_mobile_sdk.is1
import ads_mobile_sdk.ne
import ads_mobile_sdk.oh2
import ads_mobile_sdk.s41
import ads_mobile_sdk.tf
import ads_mobile_sdk.ty0
import ads_mobile_sdk.yg2
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.view.View
import androidx.camera.camera2.impl.UseCaseCameraRequestControl

/**
 * Suspending task; [kind] selects what it does with the three captured values.
 */
internal class ControlTask(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?
) {
    /**
     * A value of the wrong type for the chosen kind throws ClassCastException at its cast; any
     * kind outside 0 to 5, negative ones included, runs the else branch.
     */
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val controller = primary as CameraRequestController
                val states = controller.useCaseStates
                val keys = tertiary as List<CaptureRequest.Key<*>>
                val type = secondary as UseCaseCameraRequestControl.Type
                if (DebugFlags.isEnabled("CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#removeParametersAsync: [$type] keys = $keys")
                }
                // When type has no entry yet, a default state is stored first, so removing keys
                // for a type never seen before still starts from a stored state.
                val state = states.getOrPut(type) { UseCaseState(null, null, null, 15) }
                val builder = CaptureConfigBuilder(0)
                // The new builder starts from the stored options, and the removal keys are then
                // removed from it as capture options.
                builder.setTemplate(state.builder.options)
                for (key in keys) {
                    val option = CameraKeyMapper.toCaptureOption(key)
                    builder.options.remove(option)
                }
                // Only the builder changes; the value map, item set and extra are carried from the
                // old state into the replacement.
                val map = MapUtils.copyOf(state.valueMap)
                val set = CollectionUtils.toSet(state.itemSet)
                val extra = state.extra
                states[type] = UseCaseState(builder, map, set, extra)
                // The state is selected from every entry after the write, so the new options take
                // part in the selection.
                val selected = CameraRequestController.selectState(controller.useCaseStates)
                return controller.applyState(selected, null)
            }
            1 -> {
                val controller = primary as CameraRequestController
                if (DebugFlags.isEnabled("CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
                }
                val states = controller.useCaseStates
                val type = UseCaseCameraRequestControl.Type.CAMERA2_CAMERA_CONTROL
                val awaitable = CameraRequestController.awaitable
                val source = secondary as CaptureConfigSource
                val builder = CaptureConfigBuilder(0)
                builder.setTemplate(source)
                val map = tertiary as Map<*, *>
                // LinkedHashMap copies the entries and keeps their order, so later changes to the
                // caller's map do not reach the stored state.
                val mapCopy = LinkedHashMap(map)
                // This replaces any earlier Camera2 control entry entirely, with a null item set,
                // instead of merging with it.
                states[type] = UseCaseState(builder, mapCopy, null, 12)
                val selected = CameraRequestController.selectState(controller.useCaseStates)
                return controller.applyState(selected, null)
            }
            2 -> {
                val function = primary as TriArgFunction
                val receiver = secondary as s41
                val argument = tertiary as ba
                function.invoke(receiver, argument)
                return Unit
            }
            3 -> {
                val receiver = primary as tf
                val value = secondary as String
                val argument = tertiary as ne
                return tf.a(receiver, value, argument)
            }
            4 -> {
                val container = primary as i51
                val mainView = container.a
                val list = ArrayList<View>()
                val childCount = container.childCount
                for (i in 0 until childCount) {
                    val childAt = container.getChildAt(i)
                    // Children are compared with the main view using equals, so only that view is
                    // skipped; with no other children the loop below does nothing.
                    if (childAt != mainView) {
                        list.add(childAt)
                    }
                }
                val holder = secondary as oh2
                val target = tertiary as is1
                for (view in list) {
                    val service = holder.c
                    val type = ty0.OTHER
                    val errorReporter = service.f
                    val action = ObstructionRunnable(target, view, type, 2)
                    // Each view's failure is caught and reported under the service name, so one
                    // failing view does not stop the rest; throwables that are not Exception still
                    // propagate.
                    try {
                        action.invoke()
                    } catch (e: Exception) {
                        errorReporter.a("AddFriendlyObstructionToJavaScriptSessionService", e)
                    }
                }
                val payload = ConfigHolder()
                mainView.a(payload, "onSdkLoaded")
                return Unit
            }
            5 -> {
                val holder = (primary as yg2).g
                val view = secondary as View
                val type = tertiary as ty0
                return oh2.a(holder, view, type)
            }
            else -> {
                val instance = f11.a
                // The message names primary as the listener before the payload is delivered to the
                // sink.
                Utils2.logError("Invoking function [onRewardGranted] serially on listener [", primary as String, "]", null)
                val sink = secondary as RewardSink
                val payload = tertiary as RewardPayload
                sink.deliver(payload)
                return Unit
            }
        }
    }
}
