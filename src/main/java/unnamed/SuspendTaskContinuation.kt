/*
 * One suspend-lambda class holds thirty separate coroutine bodies, chosen by caseIndex: 0 through
 * 28 each have their own body, and any other index runs the fallback body. Each instance keeps up
 * to two captured values in spilledValue and argument, plus label, which records where to resume.
 * create copies those captures into a fresh instance bound to a new completion, and invoke builds
 * that instance and runs its invokeSuspend at once with the unit value. Before a suspending call,
 * a body stores the label to resume at, returns COROUTINE_SUSPENDED if the call suspends, and on
 * re-entry rethrows any failure carried in result before going on. A label a body does not expect
 * raises an illegal-state error.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.R

import com.cv.bellafen.pdfeditor.InsertSignatureCoroutine
import com.cv.bellafen.pdfeditor.WEditorActivity

import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit

/**
 * Both supertypes are implemented by one class, so a single type can serve as the two-argument
 * lambda for every case; the arity of 2 passed to each super call matches invoke(input,
 * completion).
 */
class SuspendTaskContinuation : SuspendLambdaBase, CoroutineSuspendFn {
  /**
   * Fixed at construction and never changed; create, invoke and invokeSuspend all branch on it.
   * Two of the constructors hardwire it, to 26 and 17.
   */
  @JvmField val caseIndex: Int
  /**
   * The second captured value. Its type differs per case and is cast only where a body uses it, so
   * a mismatched capture fails with a ClassCastException when the body runs, not when the object
   * is built.
   */
  @JvmField val argument: Any?
  @JvmField var label: Int = 0
  /**
   * The first captured value for most cases. Cases 3, 7, 14 and 22 fill it from the lambda input
   * in create. Case 0 also uses it to keep the handler across a receive, and case 28 to keep the
   * session across the load.
   */
  @JvmField var spilledValue: Any? = null

  /**
   * Builds the case 26 body. Here count goes into label, which case 26 reads as how many workers
   * to launch, not as a resume point.
   */
  constructor(pool: ads_mobile_sdk.kl2?, count: Int, completion: CoroutineContinuation?) : super(2, completion) {
    caseIndex = 26
    argument = pool
    label = count
  }

  /**
   * Constructor for cases that capture two values; label starts at 0, the first entry point.
   */
  constructor(value: Any?, argument: Any?, completion: CoroutineContinuation?, caseIndex: Int) : super(2, completion) {
    this.caseIndex = caseIndex
    spilledValue = value
    this.argument = argument
  }

  /**
   * Constructor for cases that capture only argument; spilledValue stays null unless create
   * assigns the lambda input to it afterwards.
   */
  constructor(argument: Any?, completion: CoroutineContinuation?, caseIndex: Int) : super(2, completion) {
    this.caseIndex = caseIndex
    this.argument = argument
  }

  /**
   * Builds the case 17 body. timers may be null, in which case that body finishes without calling
   * anything.
   */
  constructor(completion: CoroutineContinuation?, timers: ads_mobile_sdk.km?, adResult: AdResult?) : super(2, completion) {
    caseIndex = 17
    spilledValue = timers
    argument = adResult
  }

  /**
   * Copies the captured values into a new instance tied to completion, so each call of the lambda
   * runs its own state machine from label 0. Only cases 3, 7, 14, 22 and 26 keep value, storing it
   * in spilledValue; every other case ignores it. For example, create(v, c) on a case 7 instance
   * yields a case 7 instance with the same argument, spilledValue = v and label 0.
   */
  override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
    return when (caseIndex) {
      0 -> SuspendTaskContinuation(argument, completion, 0)
      1 -> SuspendTaskContinuation(spilledValue, argument, completion, 1)
      2 -> SuspendTaskContinuation(spilledValue, argument, completion, 2)
      3 -> {
        val task = SuspendTaskContinuation(argument, completion, 3)
        task.spilledValue = value
        task
      }
      4 -> SuspendTaskContinuation(spilledValue, argument, completion, 4)
      5 -> SuspendTaskContinuation(spilledValue, argument, completion, 5)
      6 -> SuspendTaskContinuation(spilledValue, argument, completion, 6)
      7 -> {
        val task = SuspendTaskContinuation(argument, completion, 7)
        task.spilledValue = value
        task
      }
      8 -> SuspendTaskContinuation(spilledValue, argument, completion, 8)
      9 -> SuspendTaskContinuation(spilledValue, argument, completion, 9)
      10 -> SuspendTaskContinuation(spilledValue, argument, completion, 10)
      11 -> SuspendTaskContinuation(spilledValue, argument, completion, 11)
      12 -> SuspendTaskContinuation(spilledValue, argument, completion, 12)
      13 -> SuspendTaskContinuation(spilledValue, argument, completion, 13)
      14 -> {
        val task = SuspendTaskContinuation(argument, completion, 14)
        task.spilledValue = value
        task
      }
      15 -> SuspendTaskContinuation(spilledValue, argument, completion, 15)
      16 -> SuspendTaskContinuation(spilledValue, argument, completion, 16)
      // Case 17 goes through its own constructor so that timers and the result land in the same
      // fields they came from.
      17 -> SuspendTaskContinuation(completion, spilledValue as ads_mobile_sdk.km?, argument as AdResult?)
      18 -> SuspendTaskContinuation(spilledValue, argument, completion, 18)
      19 -> SuspendTaskContinuation(spilledValue, argument, completion, 19)
      20 -> SuspendTaskContinuation(spilledValue, argument, completion, 20)
      21 -> SuspendTaskContinuation(spilledValue, argument, completion, 21)
      22 -> {
        val task = SuspendTaskContinuation(argument, completion, 22)
        task.spilledValue = value
        task
      }
      23 -> SuspendTaskContinuation(spilledValue, argument, completion, 23)
      24 -> SuspendTaskContinuation(spilledValue, argument, completion, 24)
      25 -> SuspendTaskContinuation(spilledValue, argument, completion, 25)
      26 -> {
        // Passes the current label as the worker count, so the count survives the copy; value is
        // then stored separately in spilledValue.
        val task = SuspendTaskContinuation(argument as ads_mobile_sdk.kl2?, label, completion)
        task.spilledValue = value
        task
      }
      27 -> SuspendTaskContinuation(spilledValue, argument, completion, 27)
      28 -> SuspendTaskContinuation(argument, completion, 28)
      else -> SuspendTaskContinuation(spilledValue, argument, completion, 29)
    }
  }

  /**
   * Entry point for running the lambda. Every branch builds a fresh instance and runs its body
   * with the unit value as the first result, so the receiver's own label is never advanced.
   * Branches that call the constructor directly give the same result as create would, because
   * those cases ignore input. The only exception is 14, which copies input into spilledValue just
   * as create does. The return is whatever the body returns, including COROUTINE_SUSPENDED.
   */
  override fun invoke(input: Any?, completion: Any?): Any? {
    val unit = UnitValue.INSTANCE
    return when (caseIndex) {
      0 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      1 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      2 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      3 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      4 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      5 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      6 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      7 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      8 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      9 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      10 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      11 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      12 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      13 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      14 -> {
        val task = SuspendTaskContinuation(argument, completion as CoroutineContinuation?, 14)
        task.spilledValue = input
        task.invokeSuspend(unit)
      }
      15 -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 15).invokeSuspend(unit)
      16 -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 16).invokeSuspend(unit)
      17 -> SuspendTaskContinuation(completion as CoroutineContinuation?, spilledValue as ads_mobile_sdk.km?, argument as AdResult?).invokeSuspend(unit)
      18 -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 18).invokeSuspend(unit)
      19 -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 19).invokeSuspend(unit)
      20 -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 20).invokeSuspend(unit)
      21 -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 21).invokeSuspend(unit)
      22 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      23 -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 23).invokeSuspend(unit)
      24 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      25 -> (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
      // Case 26 throws away the body's return value and yields unit; that body never suspends.
      26 -> {
        (create(input, completion as CoroutineContinuation?) as SuspendTaskContinuation).invokeSuspend(unit)
        unit
      }
      27 -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 27).invokeSuspend(unit)
      28 -> SuspendTaskContinuation(argument, completion as CoroutineContinuation?, 28).invokeSuspend(unit)
      else -> SuspendTaskContinuation(spilledValue, argument, completion as CoroutineContinuation?, 29).invokeSuspend(unit)
    }
  }

  /**
   * Runs the body for caseIndex. On first entry result is the unit value. On each later entry
   * result is the outcome of the call that suspended, which is checked with throwOnFailure before
   * anything reads it.
   */
  override fun invokeSuspend(result: Any?): Any? {
    val unit = UnitValue.INSTANCE
    when (caseIndex) {
      // Takes items from the wrapper's channel and hands each to the wrapper's action until the
      // counter reaches zero. For example, with remaining at 2 it receives and handles one item,
      // decrements to 1, loops, receives and handles another, decrements to 0 and returns unit.
      0 -> {
        val wrapper = argument as ActionModeWrapper
        // The counter is read from the wrapper on every entry, not copied, so each decrement
        // changes the same AtomicInteger that other holders of the wrapper see.
        val remaining = wrapper.remaining as AtomicInteger
        val currentLabel = label
        if (currentLabel != 0) {
          if (currentLabel != 1) {
            if (currentLabel != 2) {
              Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            // Label 2 resumes after the handler call; there is nothing to restore, so the body
            // goes straight on to the decrement below.
            ResultUtils.throwOnFailure(result)
          } else {
            // Label 1 resumes after the receive, so result holds the received item and the handler
            // comes back from spilledValue, where the loop stored it before suspending.
            val handler = spilledValue as ElementHandler
            ResultUtils.throwOnFailure(result)
            // Cleared before the handler runs, the same as the loop does, so the capture does not
            // keep the handler once it is no longer needed.
            spilledValue = null
            label = 2
            if (handler.invoke(result, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          // Only an exact drop to zero ends the body; any other value goes on to the next receive.
          if (remaining.decrementAndGet() == 0) {
            return unit
          }
        } else {
          ResultUtils.throwOnFailure(result)
          // A fresh start needs a positive count. Zero or a negative count fails the check instead
          // of entering the loop.
          if (remaining.get() <= 0) {
            Log2.throwIllegalState("Check failed.")
            return null
          }
        }
        // Receives and handles items until the remaining count drops to zero.
        while (true) {
          // Checked before each receive, so a cancelled scope stops the loop between items rather
          // than in the middle of handling one.
          CoroutineUtils2.ensureActive((wrapper.scope as TaskScope).context())
          val handler = wrapper.action as ElementHandler
          val channel = wrapper.channel as ItemChannel
          // The handler and label 1 are saved before the receive so that a resume can hand the
          // item to the right handler.
          spilledValue = handler
          label = 1
          val item = channel.receive(this)
          if (item === COROUTINE_SUSPENDED) {
            // Leaving the loop only leads to returning COROUTINE_SUSPENDED; the resume then comes
            // back in through the label branches above.
            break
          }
          spilledValue = null
          label = 2
          if (handler.invoke(item, this) === COROUTINE_SUSPENDED) {
            break
          }
          if (remaining.decrementAndGet() == 0) {
            return unit
          }
        }
        return COROUTINE_SUSPENDED
      }
      // Pages through a pager, waiting 2500 ms between steps, and has no normal return, so it runs
      // until it is cancelled or a call fails.
      1 -> {
        val pager = spilledValue as DefaultPager
        // Label 1 resumes after a delay and goes on to scroll. Label 0 (first entry) and label 2
        // (resumed after a scroll) both wait first.
        when (label) {
          1 -> ResultUtils.throwOnFailure(result)
          0, 2 -> {
            ResultUtils.throwOnFailure(result)
            label = 1
            if (DelayUTils2.delay(2500L, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // Advances to the next page every 2.5 seconds, wrapping around at the end.
        while (true) {
          // For example, on page 4 of 5 items this gives (4 + 1) % 5 = 0. An empty list makes the
          // remainder divide by zero and throw ArithmeticException.
          val nextPage = (pager.currentPage() + 1) % (argument as List<*>).size
          label = 2
          if (pager.animateScrollToPage(nextPage, AnimationSpecs.defaultSpec(7, null), this) === COROUTINE_SUSPENDED) {
            break
          }
          label = 1
          if (DelayUTils2.delay(2500L, this) === COROUTINE_SUSPENDED) {
            break
          }
        }
        return COROUTINE_SUSPENDED
      }
      // Collects the captured source into a collector that forwards to argument, and finishes with
      // unit once the collection completes.
      2 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val source = spilledValue as FlowSourceLike
            val collector = FlowCollectorWrapper(argument as ValueSink, 1)
            label = 1
            if (source.collect(collector, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Runs the captured action with a collector built from a new flag and the emitter. Once that
      // returns, the body calls Errors.throwNothingReturned.
      3 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val emitter = spilledValue as ValueEmitter
            val flag = BooleanHolder2(0)
            val action = argument as SuspendAction
            val collector = StateCollector(5, flag, emitter)
            label = 1
            if (SuspendActions.run(action, collector, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        Errors.throwNothingReturned()
        return null
      }
      // Animates the captured animatable to 0f using the spec in argument, and returns unit when
      // the animation call completes.
      4 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val animatable = (spilledValue as Unit2).animatable as Animatable2
            val target: Float = 0.0f
            val spec = argument as Converter
            label = 1
            if (Animatable2.animateTo(animatable, target, spec, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Waits for every deferred in the captured list and returns the awaited result. The wait is
      // logged under the CXCP tag before and after, only when that tag's debug logging is enabled.
      5 -> {
        val tag = argument as CaptureRequestTag
        // Starts as result, so a resume at label 1 returns the value delivered by the resume, and
        // a call that does not suspend returns awaitAll's value directly.
        var outcome = result
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            if (ErrorLogger.isDebugEnabled("CXCP")) {
              Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $tag")
            }
            val deferreds = spilledValue as List<*>
            label = 1
            outcome = DeferredUtils.awaitAll(deferreds, this)
            if (outcome === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        if (ErrorLogger.isDebugEnabled("CXCP")) {
          Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $tag done")
        }
        return outcome
      }
      // Runs fetchSet and makes sure onDone is invoked once whichever way it ends: when the call
      // throws, when the resume brings a failure, or after success. After a failure the error is
      // rethrown once onDone has run.
      6 -> {
        val onDone = argument as NoArgFunction
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            try {
              val callback = spilledValue as SearchHistoryCallback
              label = 1
              if (SearchHistoryCallback.fetchSet(callback, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            } catch (e: Throwable) {
              onDone.invoke()
              throw e
            }
          }
          1 -> {
            try {
              ResultUtils.throwOnFailure(result)
            } catch (e: Throwable) {
              onDone.invoke()
              throw e
            }
          }
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        onDone.invoke()
        return unit
      }
      // Emits the captured value, which create took from the lambda input, into the emitter held
      // in argument.
      7 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val value = spilledValue
            val emitter = argument as ValueEmitter
            label = 1
            if (emitter.emit(value, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Awaits the supplier, then binds its pending result to the callback in argument.
      8 -> {
        var outcome = result
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val supplier = spilledValue as Function1Like
            label = 1
            outcome = supplier.invoke(this)
            if (outcome === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // Reached with outcome either returned straight from the supplier or delivered by the
        // resume at label 1.
        ResultUtils.bindResult(outcome as PendingResult, argument as ResultCallback2)
        return unit
      }
      // Awaits a collection of pending results from the supplier and binds each one to the target
      // at the same index. For example, results [r0, r1] with targets [t0, t1] give bind(r0, t0)
      // and then bind(r1, t1).
      9 -> {
        var outcome = result
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val supplier = spilledValue as ValueSupplierLike
            label = 1
            outcome = supplier.invoke(this)
            if (outcome === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val targets = argument as ArrayList<*>
        var index = 0
        // Pairs each produced result with the target at the same position.
        for (item in outcome as Iterable<*>) {
          val next = index + 1
          // index can only go negative after an Int overflow from counting past Int.MAX_VALUE
          // items, and that raises an overflow error.
          if (index < 0) {
            ToInt.throwIndexOverflow()
            throw NullPointerException()
          }
          // targets must have at least as many entries as outcome yields; any extra result throws
          // IndexOutOfBoundsException from the list lookup.
          ResultUtils.bindResult(item as PendingResult, targets[index] as ParamWrapper)
          index = next
        }
        return unit
      }
      // Collects the captured source through an adapter that wraps the mapper in argument.
      10 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val source = spilledValue as FlowSourceLike
            val collector = FlowEmitterAdapter(argument as Mapper, 2)
            label = 1
            if (source.collect(collector, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Shrinks the image at the captured path, then runs InsertSignatureCoroutine for the
      // activity, path and file on UiDispatcherHolder.dispatcher, and suspends until that block
      // completes.
      11 -> {
        val activity = spilledValue as WEditorActivity
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val path = argument as String
            // This call runs before the context switch, on whatever dispatcher is running this
            // body.
            WEditorActivity.downscaleImageFile(path)
            val file = File(path)
            val worker: WorkerDispatcher = DispatcherPool.worker
            val dispatcher: UiDispatcher = UiDispatcherHolder.dispatcher
            val block = InsertSignatureCoroutine(activity, path, file, null)
            label = 1
            if (CoroutineHelpers.withContext(dispatcher, block, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Runs a block against holder.target, then removes the composition-context tag from the
      // view, both when the block completes and when it fails.
      12 -> {
        val holder = spilledValue as ComposeViewHolder
        val view = argument as View
        val currentLabel = label
        if (currentLabel != 0 && currentLabel != 1) {
          Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        // At label 0 a failed result is checked outside the try, so it propagates without touching
        // the tag. At label 1 the check is inside the try, so a failed resume still clears the
        // tag.
        if (currentLabel == 0) {
          ResultUtils.throwOnFailure(result)
        }
        try {
          if (currentLabel == 0) {
            label = 1
            if (CoroutineScope2.runWith(holder.target, SuspendBlock(2, null, 3), this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          } else {
            ResultUtils.throwOnFailure(result)
          }
        } catch (e: Throwable) {
          if (CompositionContexts.getCompositionContext(view) === holder) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
          }
          throw e
        }
        // Clears the composition context tag only if it still points at this holder.
        if (CompositionContexts.getCompositionContext(view) === holder) {
          view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
        return unit
      }
      // Collects the captured source through an adapter over argument, then calls
      // Errors.throwNothingReturned.
      13 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val source = spilledValue as FlowSource
            val collector = FlowEmitterAdapter(argument as FlowTarget, 3)
            label = 1
            if (source.collect(collector, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        Errors.throwNothingReturned()
        return null
      }
      // Passes the captured map, taken from the lambda input in create, to the processor in
      // argument.
      14 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val values = spilledValue as Map<*, *>
            val processor = argument as SuspendMapProcessor
            label = 1
            if (processor.process(values, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Reads field a of the captured argument and passes it to the captured object's method a.
      15 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val timers = spilledValue as ads_mobile_sdk.km
            val payload = (argument as ads_mobile_sdk.i03).a as ads_mobile_sdk.hm1
            label = 1
            if (timers.a(payload, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Sends the serialized settings through the loader's client under a fixed method name. Any
      // Exception, whether thrown by the call or delivered on resume, is handed to loader.k.a with
      // a context string and the body returns unit; other Throwables propagate.
      16 -> {
        val loader = spilledValue as ads_mobile_sdk.j10
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            try {
              val client = loader.h
              val settings = argument as JsonObjectLike2
              label = 1
              // The JSON goes out as the string from toString, not as an object.
              if (client.request("google.afma.config.fetchAppSettings", settings.toString(), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            } catch (e: Exception) {
              loader.k.a("ConfigLoader.maybeTriggerValidation", e)
              return unit
            }
          }
          1 -> {
            try {
              ResultUtils.throwOnFailure(result)
            } catch (e: Exception) {
              loader.k.a("ConfigLoader.maybeTriggerValidation", e)
              return unit
            }
          }
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      17 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            // A null timers skips the call entirely and returns unit without suspending.
            val timers = spilledValue as ads_mobile_sdk.km?
            if (timers != null) {
              val payload = (argument as ads_mobile_sdk.q11).b as ads_mobile_sdk.hm1
              label = 1
              if (timers.a(payload, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Needs the captured object's d to be set; if it is null the body reports it as
      // uninitialized and throws before building the request.
      18 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val adLoader = (spilledValue as ads_mobile_sdk.v53).d
            if (adLoader == null) {
              CoroutineHelpers.throwUninitialized("adLoader")
              throw NullPointerException()
            }
            // The request is built from the captured argument together with the CANCELLED
            // constant.
            val request = ads_mobile_sdk.j11(argument as ads_mobile_sdk.u13, ads_mobile_sdk.pm1.CANCELLED, null, 4)
            label = 1
            if (adLoader.a(request, null, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Gets the handler fresh from q on every run, then passes it, the API constant and the
      // request parameters to the static method a.
      19 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val handler = (spilledValue as ads_mobile_sdk.jo1).q.get() as ads_mobile_sdk.nh1
            val source = ads_mobile_sdk.fg1.API
            val params = argument as RequestParams
            label = 1
            if (ads_mobile_sdk.nh1.a(handler, source, params, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Polls using the captured config and maps the result. A q11 with non-null data returns the
      // value built from that data. A q11 whose data is null, or an i11, returns null. Any other
      // type goes to noBranchMatched.
      20 -> {
        var outcome = result
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val poller = (spilledValue as ads_mobile_sdk.g12).c
            val config = argument as ads_mobile_sdk.ga1
            label = 1
            outcome = ResultPoller.poll(poller, config, null, this, 30)
            if (outcome === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // outcome is either the direct return of poll or, after a resume at label 1, the value
        // that resume delivered.
        if (outcome is ads_mobile_sdk.q11) {
          val data = (outcome.b as ads_mobile_sdk.ia1).d
          if (data != null) {
            return ads_mobile_sdk.g83.a(data)
          }
        } else if (outcome !is ads_mobile_sdk.i11) {
          BranchErrors.noBranchMatched()
        }
        return null
      }
      // Same flow as case 18, except that the request carries the captured CancellationException.
      21 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val adLoader = (spilledValue as ads_mobile_sdk.v53).d
            if (adLoader == null) {
              CoroutineHelpers.throwUninitialized("adLoader")
              throw NullPointerException()
            }
            val request = ads_mobile_sdk.j11(argument as CancellationException, ads_mobile_sdk.pm1.CANCELLED, null, 4)
            label = 1
            if (adLoader.a(request, null, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Passes the captured JSON object to the captured target's a.
      22 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val target = spilledValue as ads_mobile_sdk.ln1
            val json = argument as JsonObjectLike2
            label = 1
            if (target.a(json, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // The call to loader.f.a happens only when config.j is non-null, config.a equals 6 and the
      // ID read from loader.g is non-null. Otherwise the body returns unit without suspending.
      23 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val loader = spilledValue as ads_mobile_sdk.i62
            // Only whether a container was given matters here; the ViewGroup itself is never used.
            val hasContainer = (argument as ViewGroup?) != null
            label = 1
            val config = loader.c
            if (config.j != null && config.a == 6) {
              val adId = loader.g.m()
              if (adId != null) {
                if (loader.f.a(adId, this, hasContainer) === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
                }
              }
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Converts the captured element into a request and returns registry.a's result unchanged. If
      // that result is COROUTINE_SUSPENDED it is passed up as is, and a later resume at label 1
      // returns the delivered value.
      24 -> {
        var outcome = result
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val registry = spilledValue as ads_mobile_sdk.k72
            val converter = ads_mobile_sdk.su1.a
            val request = ads_mobile_sdk.su1.a(argument as ElementLike)
            label = 1
            val flags = ads_mobile_sdk.k72.h
            outcome = registry.a(request, false, this)
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return outcome
      }
      // Passes the captured set to the static a$1 together with the target.
      25 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val target = spilledValue as ads_mobile_sdk.tf
            val set = argument as Set<*>
            label = 1
            if (ads_mobile_sdk.tf.`a$1`(target, set, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
      // Launches one job per count in the captured scope, each on pool.b, and never suspends. For
      // example, a count of 3 launches three jobs and pool.g becomes a list of three; a count of 0
      // leaves pool.g empty.
      26 -> {
        ResultUtils.throwOnFailure(result)
        val scope = spilledValue as TaskScope
        val pool = argument as ads_mobile_sdk.kl2
        // Here label holds the number of workers to launch.
        val range = RangeUtils.until(0, label)
        // The range size is used only as the starting capacity of the list.
        val jobs = ArrayList<Any?>(CollectionUtils.sizeOrDefault(range, 10))
        val iterator = range.iterator()
        while (true) {
          val spanIterator = iterator as IntSpanIterator
          if (!spanIterator.hasMore) {
            break
          }
          spanIterator.nextInt()
          jobs.add(CoroutineHelpers.launchDefault(scope, pool.b, null, ads_mobile_sdk.od(pool, null, 7), 2))
        }
        // Replaces pool.g with the new list rather than adding to the old one.
        pool.g = jobs
        return unit
      }
      // Waits until the captured signal is ready, then runs the block in argument, and returns
      // unit once the block completes.
      27 -> {
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val signal = (spilledValue as ads_mobile_sdk.jo1).z
            label = 1
            if (signal.awaitReady(this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          // Label 2 resumes after the block has completed, so only the failure check is left.
          2 -> {
            ResultUtils.throwOnFailure(result)
            return unit
          }
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val block = argument as Function1Like
        label = 2
        if (block.invoke(this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
        return unit
      }
      // Records a timing event when session.w is set, then makes sure session.x is loaded. The
      // load runs only when x is still null, and its result, which may be null, is stored in x.
      28 -> {
        var session = argument as ads_mobile_sdk.s41
        val tracker = session.d
        var loaded: ads_mobile_sdk.dx3?
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val pending = session.w
            if (pending != null) {
              label = 1
              val pendingId = pending.a
              val base = DurationSupport.baseValue
              // Elapsed time since boot, from SystemClock.elapsedRealtime, taken as milliseconds
              // and turned into a Duration for the timing call.
              val elapsed = DurationConversions.toDuration(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS)
              if (tracker.a("awfllc", pendingId, elapsed, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          // Resumes after the load: the session comes back from spilledValue and the delivered
          // value is stored in session.x.
          2 -> {
            session = spilledValue as ads_mobile_sdk.s41
            ResultUtils.throwOnFailure(result)
            loaded = result as ads_mobile_sdk.dx3?
            session.x = loaded
            return unit
          }
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // When x is already set there is no load and no suspension; x is written back unchanged.
        loaded = session.x
        // The session is spilled before the load because the resume at label 2 gets it back from
        // spilledValue rather than from argument.
        if (loaded == null) {
          spilledValue = session
          label = 2
          val outcome = ads_mobile_sdk.ic0.a(tracker, "native:view_load", this)
          if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
          loaded = outcome as ads_mobile_sdk.dx3?
        }
        session.x = loaded
        return unit
      }
      else -> {
        // Fallback body for any caseIndex not matched above: passes the captured JSON object to
        // the captured target's a, and returns unit.
        when (label) {
          0 -> {
            ResultUtils.throwOnFailure(result)
            val target = spilledValue as ads_mobile_sdk.p71
            val json = argument as JsonObjectLike2
            label = 1
            if (target.a(json, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultUtils.throwOnFailure(result)
          else -> {
            Log2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }
    }
  }
}
