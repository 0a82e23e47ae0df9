/*
 * StateCollector is a single FlowCollector whose behaviour is selected by type, with state and
 * target cast differently in each branch. The branches cover these cases: completing waiting
 * listeners when a matching id arrives, tracking active interaction events into a boolean
 * LiveData, stopping at the first value accepted by a predicate, running a side effect before
 * forwarding, and animating a layer alpha from the newest active interaction. Type 5 turns
 * subscriber counts into a single START command. Any other type forwards constraints to a
 * DoodleRenderListener.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

class StateCollector(val type: Int, val state: Any?, val target: Any?) :
    FlowCollector<Any?> {

    // Sends START once, when the first subscriber shows up
    suspend fun startIfSubscribed(count: Int) {
        // The flag is set before the suspending emit, so counts arriving during it cannot send
        // START twice; counts 0, 1, 2 send START only at 1.
        if (count > 0 && !(state as BooleanHolder2).value) {
            state.value = true
            (target as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val id = (value as AwaitableResultSource).id
                // Ids that do not match the state string are ignored; a match completes every
                // listener with Unit.
                if (id == state as String) {
                    Log.d("CXCP", "${AwaitableResultSource.describe(id)} has become available! Notifying listeners...")

                    target as ResponseWaiter

                    target.listeners.forEach {
                        (it as AwaitableResult).complete(Unit)
                    }
                }
                return
            }

            1 -> {
                val event: Velocity = value as Velocity
                state as ArrayList<Velocity>
                // EmptyImplementation events are added and Stop or Cancel events remove their
                // start; other events leave the list unchanged but still republish.
                when (event) {
                    is EmptyImplementation -> {
                        state.add(event)
                    }

                    is StopEvent -> {
                        state.remove(event.start)
                    }

                    is CancelEvent -> {
                        state.remove(event.start)
                    }
                }
                target as LiveDataHolder<Boolean>
                // The LiveData stays true while any interaction remains, for example true after a
                // press and false once its StopEvent removes it.
                target.setValue(state.isNotEmpty())
                return
            }

            2 -> {

                state as CoroutineFunction
                // Values rejected by the predicate are dropped; the first accepted value is stored
                // and AbortFlowException ends collection, giving first-match semantics.
                if (state.invoke(value) as Boolean) {
                    target as ConsentState
                    target.value = value
                    throw AbortFlowException(this)
                }
                return
            }

            3 -> {

                target as CoroutineFunction
                state as FlowCollector<Any?>
                // The side effect sees each value before the downstream collector does.
                target.invoke(value)
                state.emit(value)
                return
            }

            4 -> {
                val event = value as Velocity
                if (event is RequestMarker) {
                    state as ActivityState
                    // While detached, RequestMarker events are queued in pendingEvents instead of
                    // being handled.
                    if (state.isAttached) {
                        state.handlePress(event)
                    } else {
                        state.pendingEvents.add(event)
                    }
                    return
                }

                val scope = target as CoroutineScope
                state as ActivityState
                var layer: InteractionAlphaState? = state.layerState
                // The layer is created lazily on the first other event, with alpha starting at 0f,
                // and invalidate runs before the layer is stored.
                if (layer == null) {
                    layer = InteractionAlphaState()
                    layer.bounded = state.bounded
                    layer.colorProducer = state.colorProducer
                    layer.alpha = ValueTransformerHolder(0f, DocNameHolder.converter, 0.01f, 8)
                    layer.events = ArrayList<Velocity>()
                    CameraKeyMapper.invalidate(state)
                    state.layerState = layer
                }
                val active = layer.events as ArrayList<Velocity>
                if (event is LinearVelocity) {
                    active.add(event)
                } else if (event is SpringVelocityRemover) {
                    active.remove(event.start)
                } else if (event is SpringVelocity) {
                    active.add(event)
                } else if (event is ProviderHolder) {
                    active.remove(event.start)
                } else if (event is EmptyImplementation) {
                    active.add(event)
                } else if (event is StopEvent) {
                    active.remove(event.start)
                } else if (event is CancelEvent) {
                    active.remove(event.start)
                } else {
                    // Unrecognised events return before the animation check, so they never change
                    // the layer.
                    return
                }
                // The newest remaining event decides the target, and an animation starts only when
                // it changes. Adding LinearVelocity then EmptyImplementation animates to 0.16;
                // removing the latter falls back to 0.08 with defaultSpec.
                val top = CollectionUtil.lastOrNull(active) as Velocity?
                if (layer.current != top) {
                    val alpha = layer.alpha as ValueTransformerHolder
                    if (top != null) {
                        (layer.colorProducer as () -> Unit)()

                        val h = when (top) {
                            is LinearVelocity -> 0.08f
                            is SpringVelocity -> 0.1f
                            is EmptyImplementation -> 0.16f
                            else -> 0f
                        }

                        val spec = when (top) {
                            is LinearVelocity -> SpecDefaults.defaultSpec
                            is SpringVelocity -> GaugeAnimationSpec(
                                45,
                                MotionDefaults.easing
                            )

                            is EmptyImplementation -> GaugeAnimationSpec(
                                45,
                                MotionDefaults.easing
                            )

                            else -> SpecDefaults.defaultSpec
                        }

                        // The animation is launched on the given scope, so emit does not wait for
                        // it.
                        scope.launch {
                            alpha.animateTo(h, spec)
                        }
                    } else {
                        // With no active events left, the fade-out spec depends on the previous
                        // top, and only EmptyImplementation uses the 150 spec.
                        val spec: GaugeAnimationSpec = when (layer.current) {
                            is LinearVelocity -> SpecDefaults.defaultSpec
                            is SpringVelocity -> SpecDefaults.defaultSpec
                            is EmptyImplementation -> GaugeAnimationSpec(
                                150,
                                MotionDefaults.easing
                            )

                            else -> SpecDefaults.defaultSpec
                        }
                        scope.launch {
                            alpha.animateTo(0f, spec)
                        }
                    }
                    // current is updated after launching so the next event compares against the
                    // new top.
                    layer.current = top
                }
                return
            }

            5 -> {
                startIfSubscribed((value as Number).toInt())
                return
            }

            else -> {
                // Every type not handled above lands here and passes value as ConstraintsState to
                // state.update together with target.
                state as DoodleRenderListener
                target as ResourceKey2
                state.update(target, value as ConstraintsState)
                return
            }
        }
    }
}
