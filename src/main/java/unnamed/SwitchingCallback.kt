/*
 * Packs many unrelated one-argument callbacks into one class. invoke switches on variant, casts
 * receiver and argument to the types that branch expects, and returns either a computed value or
 * Unit. A receiver or argument of the wrong type for the chosen variant fails with
 * ClassCastException. Branches 0 to 17 hold their logic here, while the higher ones forward both
 * values to static helper functions.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.compose.runtime.Recomposer

import com.cv.docscanner.activity.VersionChangeListActivity
import com.cv.docscanner.activity.WhatsNewEntry
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

/**
 * Single-argument callback whose behaviour is selected by [variant]; [receiver] is the object the
 * selected behaviour works on.
 */
internal class SwitchingCallback(
    @JvmField val receiver: Any?,
    @JvmField val variant: Int,
) : ActionFunction {

    override operator fun invoke(o: Any?): Any? = when (variant) {
        0 -> {
            // Variant 0 shuts down under stateLock. With a running job, it moves to ShuttingDown,
            // cancels the job with a CancellationException caused by the argument, and finishes on
            // completion. Without a job, it records that exception and moves straight to ShutDown.
            val vk = receiver as ComposeViewHolder
            val e = o as Throwable?
            val announcement = CancellationException("Recomposer effect job completed")
            announcement.initCause(e)
            synchronized(vk.stateLock) {
                val d = vk.runnerJob
                if (d != null) {
                    vk.stateHolder.setState(Recomposer.State.ShuttingDown)
                    d.cancel(announcement)
                    vk.pendingWork = null
                    d.invokeOnCompletion(IndexedCallback(27, vk, e))
                } else {
                    vk.closeCause = announcement
                    vk.stateHolder.setState(Recomposer.State.ShutDown)
                }
            }
            Unit
        }

        1 -> {
            val holder = receiver as CallbackHolder
            holder.callback = o as UpdateListener
            Unit
        }

        2 -> {
            val filter = (receiver as FilterHolder).filter
            // A null filter accepts every value.
            if (filter != null) filter.test(o) else true
        }

        3 -> {
            val scroll = receiver as ScrollPosition
            val f = o as Float
            val oldValue = scroll.valueState.intValue()
            // The leftover fraction from earlier calls is added here. For example, value 10,
            // accumulator 0.3, delta 5.4 and max 20 give 15.7, stored as 16 with accumulator -0.3,
            // and 5.4 is returned. With max 12 instead, the value becomes 12, the accumulator 0,
            // and 2.0 is returned.
            val absolute = f + oldValue + scroll.accumulator
            val clamped = RangeUtils.clamp(absolute, 0.0f, scroll.maxValueState.intValue().toFloat())
            val unchanged = absolute == clamped
            val consumed = clamped - oldValue
            val rounded = Math.round(consumed)
            scroll.valueState.setIntValue(oldValue + rounded)
            scroll.accumulator = consumed - rounded
            // An unclamped delta is reported whole; a clamped one reports only the part that fit,
            // including the old fraction.
            if (unchanged) f else consumed
        }

        4 -> {
            val g = receiver as OffsetMapper
            val offset = o as PackedOffset
            val j = g.map(g.source, offset.packedValue, g.target)
            PackedOffset(j)
        }

        5 -> {
            val provider = receiver as ValueProvider
            provider.invoke()
        }

        6 -> {
            val values = receiver as LabeledValues
            // An index outside labels or values throws.
            val intValue = o as Int
            "${values.labels[intValue]}: ${values.values[intValue].current()}"
        }

        7 -> {
            val animated = receiver as AnimatedValue
            val scope = o as LayerScope
            scope.setScaleX((animated.currentValue() as Number).toFloat())
            scope.setScaleY((animated.currentValue() as Number).toFloat())
            Unit
        }

        // Returns the receiver and ignores the argument.
        8 -> receiver as LinearLayout

        9 -> {
            val yy = receiver as ItemConsumer
            if (o is PooledItem) {
                // Pooled items get state 4 before the consumer sees them; other values are passed
                // on unchanged.
                o.setState(4)
            }
            yy.accept(o)
            Unit
        }

        10 -> {
            val y = receiver as ObservationOwner
            synchronized(y.lock) {
                val tracker = y.tracker as ScopeTracker
                // A current scope is required, or a NullPointerException is thrown. Its read map
                // is created once and cached both on the tracker and in scopeValues.
                val scope = tracker.currentScope!!
                val token = tracker.currentToken
                var values = tracker.currentValues
                if (values == null) {
                    values = ReadValueMap()
                    tracker.currentValues = values
                    tracker.scopeValues.put(scope, values)
                }
                tracker.recordRead(o, token, scope, values)
            }
            Unit
        }

        11 -> {
            val dc = receiver as EmbeddedView
            val context = o as Context
            val group: ViewGroup = FrameLayout(context)
            // The view takes full width (-1, MATCH_PARENT) and its content height (-2,
            // WRAP_CONTENT), and the wrapper layout is the result.
            group.addView(dc, FrameLayout.LayoutParams(-1, -2))
            group
        }

        12 -> {
            val uj = receiver as PairFunction
            val converter = AppUtils2.floatConverter
            val snapshot = o as AnimationSnapshot
            // Passes the current value and then the vector converted back to a float.
            uj.invoke(
                (snapshot.valueState as MutableValueState).value,
                (converter.fromVector as ActionFunction).invoke(snapshot.vector),
            )
            Unit
        }

        13 -> {
            val tracker = receiver as CompletionTracker
            tracker.activeTask = null
            Unit
        }

        14 -> {
            val codec = receiver as TripleCodec
            val builder = o as DescriptorBuilder
            // Adding the elements in the order first, second, third fixes the descriptor's element
            // indices.
            DescriptorBuilder.addElement(builder, "first", codec.firstSerializer.descriptor)
            DescriptorBuilder.addElement(builder, "second", codec.secondSerializer.descriptor)
            DescriptorBuilder.addElement(builder, "third", codec.thirdSerializer.descriptor)
            Unit
        }

        15 -> {
            val factory = receiver as CameraGraphFactory
            val config = o as CameraGraphConfig
            val registry = factory.registry
            val handle = synchronized(registry.lock) {
                // Creating a graph on a closed registry throws IllegalStateException; the check,
                // the naming and the creation share one hold of the lock.
                check(!registry.closed)
                val counter = CameraGraphId.counter
                // The atomic increment gives each graph a distinct numeric suffix.
                val name = "CameraGraph-" + IdCounter.updater.incrementAndGet(counter)
                registry.createGraph(config, CameraGraphId(name))
            }
            handle
        }

        16 -> {
            val activity = receiver as VersionChangeListActivity
            @Suppress("UNCHECKED_CAST")
            var entries = o as List<WhatsNewEntry>
            val defaultPage = VersionChangeListActivity.defaultPage
            val whatsNewState = activity.whatsNewState
            // The list is reversed only after a load has happened. Every entry is then collapsed
            // and only the first is expanded, and an empty list is stored as empty.
            if (activity.hasLoaded) {
                entries = entries.reversed()
            }
            entries = entries.map { entry ->
                entry.copy(
                    isExpandedOnLoad = false
                )
            }
            val list = entries.toMutableList()
            if (list.isNotEmpty()) {
                list[0] = list[0].copy(
                    isExpandedOnLoad = true
                )
            }
            (whatsNewState as MutableValueState).value = list
            Unit
        }

        17 -> {
            val fz = receiver as ObservableState
            val info = o as VersionInfo
            // Copies the version name into the observable state.
            fz.value = info.getVersionName()
            Unit
        }

        // Variants 18 to 28 and the else branch pass the cast receiver and argument to static
        // helpers and return their result; any variant above 28 falls into the else branch.
        18 -> com.ironsource.b9.d(receiver as LevelPlayImpressionDataListener, o as ImpressionEvent)
        19 -> com.ironsource.c4.b(receiver as ConcurrentHashMap<*, *>, o as String)
        20 -> com.inmobi.media.cp.a(receiver as com.inmobi.media.cp, o as com.inmobi.media.dy)
        21 -> com.inmobi.media.d70.a(receiver as com.inmobi.media.d70, o as Boolean)
        22 -> com.inmobi.media.f1.a(receiver as com.inmobi.media.f1, o as com.inmobi.media.c1)
        23 -> com.inmobi.media.lo.a(receiver as com.inmobi.media.lo, o as com.inmobi.media.ze)
        24 -> com.inmobi.media.lt.a(receiver as IntArray, o as com.inmobi.media.b8)
        25 -> com.inmobi.media.nd.a(receiver as com.inmobi.media.nd, o as Throwable)
        26 -> com.inmobi.media.p6.a(receiver as com.inmobi.media.p6, o as com.inmobi.media.ze)
        27 -> com.inmobi.media.pe.a(receiver as com.inmobi.media.pe, o as JSONObject)
        28 -> com.inmobi.media.pq.a(receiver as com.inmobi.media.qq, o as com.inmobi.media.c1)
        else -> com.inmobi.media.re0.a(receiver as com.inmobi.media.re0, o as com.inmobi.media.b8)
    }
}
