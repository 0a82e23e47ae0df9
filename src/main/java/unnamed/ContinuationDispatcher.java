/*
 * Packs several unrelated callbacks into one function object: the tag field picks which branch of
 * invoke runs, and the three stored objects, like the single argument, are cast back to the types
 * that branch expects. The generic constructor accepts any tag, while the typed constructors fix
 * tag 1, 3 or 4. Branches 0 to 4 return a unit marker; branch 5 onward, including the default,
 * returns a branch-specific result, which may be null.
 */
package unnamed;

import android.content.Context;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.ironsource.Ne;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Runs one of several callback bodies, selected by {@code tag}, over three captured values.
 */
public final class ContinuationDispatcher implements ContentFunction {
  /**
   * Selects the invoke branch; any value outside 0 to 9 falls to the default branch.
   */
  public final int tag;
  public final Object first;
  public final Object second;
  public final Object third;

  public ContinuationDispatcher(
      Object first,
      Object second,
      Object third,
      int tag) {
    this.tag = tag;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public ContinuationDispatcher(
      ScrollController first,
      AnimationToken token,
      ScrollContinuation second,
      ScrollAnimationSpec third) {
    this.tag = 1;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object invoke(Object obj) {
    // Stays null unless branch 8 registers a new key.
    ScopedCallback scopedCallback = null;
    int tag = this.tag;
    Object third = this.third;
    Object second = this.second;
    Object first = this.first;
    UnitValue unit = UnitValue.INSTANCE;
    switch (tag) {
      case 0:
        StateReducer stateReducer = (StateReducer) first;
        StateHolder stateHolder = (StateHolder) second;
        ChangedFlag changedFlag = (ChangedFlag) third;
        ScopeContext scopeContext = (ScopeContext) obj;
        Scopes.bind(scopeContext, stateReducer.state);
        // Recomputes the value from the scope's current state; only a change triggers the writes
        // below.
        Object value = StateReducer.reduce(stateReducer, ((StateCell) scopeContext.state).getValue());
        // When the reduced value differs, both state cells receive it, the scope completes and the
        // changed flag is raised so the caller can see a change happened.
        if (!SecurityUtils.equalObjects(value, ((StateCell) scopeContext.state).getValue())) {
          ((StateCell) stateReducer.state.value).setValue(value);
          ((StateCell) stateHolder.value).setValue(value);
          scopeContext.complete();
          changedFlag.changed = true;
        }
        return unit;
      case 1:
        ScrollController scrollController = (ScrollController) first;
        ScrollContinuation scrollContinuation = (ScrollContinuation) second;
        ScrollAnimationSpec scrollAnimationSpec = (ScrollAnimationSpec) third;
        float floatValue = (Float) obj;
        // Direction negates the input unless reverse is set: with reverse false and an input of
        // 10, delta is -10.
        float direction = scrollController.reverse ? 1.0f : -1.0f;
        float delta = direction * floatValue;
        ScrollHandler handler = scrollController.state;
        long offset = handler.reverseIfNeeded(handler.toOffset(delta));
        ScrollHandler runner = scrollAnimationSpec.state;
        // The amount the runner actually consumed is converted back to a float and multiplied by
        // direction again, restoring the input's sign.
        float consumed = handler.toFloat(handler.reverseIfNeeded(runner.dispatch(runner.scope, offset, 1))) * direction;
        // If less than the requested amount was consumed, for example 4 of 10, the continuation is
        // cancelled with a message naming both numbers.
        if (Math.abs(consumed) < Math.abs(floatValue)) {
          String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
              + floatValue + ")";
          CancellationException cancellationException = new CancellationException(message);
          cancellationException.initCause(null);
          scrollContinuation.cancel(cancellationException);
        }
        return unit;
      case 2:
        DeferredResult deferred = (DeferredResult) first;
        PendingContinuation continuation = (PendingContinuation) second;
        ContentFunction contentFunction = (ContentFunction) third;
        Throwable error = (Throwable) obj;
        // A null error means success: the deferred result is passed through the stored function
        // and resumed; a CancellationException cancels rather than fails the continuation.
        if (error != null) {
          if (error instanceof CancellationException) {
            continuation.cancel((CancellationException) error);
          } else {
            continuation.resumeWithError(error);
          }
        } else {
          continuation.resume(contentFunction.invoke(deferred.result()));
        }
        return unit;
      case 3:
        Frame frame = (Frame) first;
        FloatDecayer floatDecayer = (FloatDecayer) second;
        Frame frame2 = (Frame) third;
        ScopeContext scopeContext2 = (ScopeContext) obj;
        // Delta is the scope's current value minus the last recorded frame value; current 30 and
        // last 20 give 10.
        float stepDelta = ((Number) ((StateCell) scopeContext2.state).getValue()).floatValue() - frame.value;
        float consumedStep = floatDecayer.apply(stepDelta);
        // The frame advances to the current value only after the delta is taken, so the next call
        // measures only new movement.
        frame.value = ((Number) ((StateCell) scopeContext2.state).getValue()).floatValue();
        frame2.value = ((Number) ((ContentFunction) scopeContext2.descriptor.second).invoke(scopeContext2.arg)).floatValue();
        // If the decayer consumed less than the delta by more than half a unit, for example delta
        // 10 and consumed 9, the scope is completed.
        if (Math.abs(stepDelta - consumedStep) > 0.5f) {
          scopeContext2.complete();
        }
        return unit;
      case 4:
        StateSource stateSource = (DerivedStateSource) first;
        ArrayList<ScopeListener> arrayList = (ArrayList) second;
        List<ScopeListener> list = (List) third;
        ScopeBase derivedScope = (ScopeBase) obj;
        // The active flag is set only while every listener visits the scope, first those of the
        // first list in order, then those of the second.
        derivedScope.active = true;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
          arrayList.get(i).visit(derivedScope);
        }
        int size2 = list.size();
        for (int i = 0; i < size2; i++) {
          list.get(i).visit(derivedScope);
        }
        derivedScope.active = false;
        // Reads the derived value after the visits; the returned value itself is not used here.
        stateSource.getValue();
        return unit;
      case 5:
        CameraBinder cameraBinder = (CameraBinder) first;
        androidx.camera.core.b useCase = (androidx.camera.core.b) second;
        NewCameraXActivity activity = (NewCameraXActivity) third;
        Void result = (Void) obj;
        // Attaches the use case using a helper built from the activity, then returns the incoming
        // Void argument.
        cameraBinder.attach(useCase, CameraHelper.from(activity));
        return result;
      case 6:
        LifecycleOwnerHost lifecycleOwnerHost = (LifecycleOwnerHost) first;
        LifecycleObserverImpl keyedObserver = (LifecycleObserverImpl) second;
        ContentFunction contentFunction2 = (ContentFunction) third;
        CompletionValue completionValue = (CompletionValue) obj;
        // A fresh cancel token is passed both to the observer bridge added to the host's lifecycle
        // and to the returned callback.
        CancelToken cancelToken = new CancelToken(0);
        LifecycleObserverBridge bridge = new LifecycleObserverBridge(keyedObserver, cancelToken, contentFunction2, 0);
        lifecycleOwnerHost.getLifecycle().addObserver(bridge);
        return new ScopedCallback(lifecycleOwnerHost, bridge, cancelToken, 0);
      case 7:
        Ne ironSource = (Ne) first;
        CancelToken cancelToken2 = (CancelToken) second;
        Context context = (Context) third;
        com.ironsource.ye event = (com.ironsource.ye) obj;
        return Ne.l(ironSource, cancelToken2, context, event);
      case 8:
        ConcurrentKeyStore keyStore = (ConcurrentKeyStore) first;
        ValueFactory valueFactory = (ValueFactory) third;
        CompletionValue valueHolder = (CompletionValue) obj;
        KeyMap store = keyStore.map;
        // A key may be registered once: a new key is removed from the pending entries, mapped to
        // the factory, and a callback is returned; a repeated key is reported through
        // DefaultCheck.fail with a message naming it, and if that returns, null is returned.
        if (!store.containsKey(second)) {
          keyStore.entries.remove(second);
          store.put(second, valueFactory);
          scopedCallback = new ScopedCallback(keyStore, second, valueFactory, 1);
        } else {
          DefaultCheck.fail(Messages.join(second, "Key ", " was used multiple times "));
        }
        return scopedCallback;
      case 9:
        com.inmobi.media.fp inMobiSource = (com.inmobi.media.fp) first;
        String str = (String) second;
        FailureHandler failureHandler = (FailureHandler) third;
        Throwable throwable = (Throwable) obj;
        return com.inmobi.media.fp.a(inMobiSource, str, failureHandler, throwable);
      default:
        com.inmobi.media.vt inMobiTarget = (com.inmobi.media.vt) first;
        com.inmobi.media.qw nativeData = (com.inmobi.media.qw) second;
        AdMetaInfo adMetaInfo = (AdMetaInfo) third;
        InMobiNative inMobiNative = (InMobiNative) obj;
        return com.inmobi.media.vt.a(inMobiTarget, nativeData, adMetaInfo, inMobiNative);
    }
  }

  public ContinuationDispatcher(
      DerivedStateSource first,
      ArrayList second,
      List third,
      boolean flag) {
    this.tag = 4;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public ContinuationDispatcher(
      Frame first,
      FloatDecayer second,
      Frame third,
      DecayToken token) {
    this.tag = 3;
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
