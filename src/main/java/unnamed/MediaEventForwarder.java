/*
 * Listens to a child source's load events and passes them on to its parent's listeners. Each event
 * first goes through shouldForward, which translates the window index and period id and drops
 * events whose period the holder cannot resolve. The event's media times are then shifted by
 * adjustMediaTime. The two dispatchers are cached between events and rebuilt only when the
 * translated window or period differs from the last one.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * Forwards media and DRM events of a child source, adjusting window index, period id and media
 * times for the parent source.
 */
public final class MediaEventForwarder implements MediaEventListener, DrmEventListener {

  public final ChildLifecycleRegistry mediaSourceHolder;
  public ListenerDispatcher forwardingTarget;
  public ListenerDispatcher downstreamTarget;
  public final Object windowId;

  /** Creates an event forwarder for a child of the given {@link ChildLifecycleRegistry}. */
  public MediaEventForwarder(ChildLifecycleRegistry mediaSourceHolder, Object windowId) {
    this.mediaSourceHolder = mediaSourceHolder;
    // Both dispatchers start at window 0 with no period; shouldForward replaces them as soon as a
    // real event arrives.
    forwardingTarget =
        new ListenerDispatcher(mediaSourceHolder.primaryDispatcher.listeners, 0, null);
    downstreamTarget =
        new ListenerDispatcher(mediaSourceHolder.secondaryDispatcher.listeners, 0, null);
    this.windowId = windowId;
  }

  @Override
  public final void onLoadCompleted(
      int windowIndex, CacheKey5 mediaPeriodId, LoadEvent loadEvent, LoadData mediaLoadData) {
    // Every load callback follows the same pattern: translate or drop the event, then dispatch a
    // task that carries the time-adjusted load data.
    if (shouldForward(windowIndex, mediaPeriodId)) {
      forwardingTarget.dispatch(
          new LoadEventTask(
              forwardingTarget, loadEvent, adjustMediaTime(mediaLoadData, mediaPeriodId), 0));
    }
  }

  @Override
  public final void onLoadError(
      int windowIndex,
      CacheKey5 mediaPeriodId,
      LoadEvent loadEvent,
      LoadData mediaLoadData,
      IOException error,
      boolean wasCanceled) {
    if (shouldForward(windowIndex, mediaPeriodId)) {
      forwardingTarget.dispatch(
          new LoadErrorTask(
              forwardingTarget,
              loadEvent,
              adjustMediaTime(mediaLoadData, mediaPeriodId),
              error,
              wasCanceled));
    }
  }

  @Override
  public final void onLoadDataChanged(
      int windowIndex, CacheKey5 mediaPeriodId, LoadData mediaLoadData) {
    if (shouldForward(windowIndex, mediaPeriodId)) {
      forwardingTarget.dispatch(
          new DispatchRunnable(
              15, forwardingTarget, adjustMediaTime(mediaLoadData, mediaPeriodId)));
    }
  }

  @Override
  public final void onLoadCanceled(
      int windowIndex, CacheKey5 mediaPeriodId, LoadEvent loadEvent, LoadData mediaLoadData) {
    if (shouldForward(windowIndex, mediaPeriodId)) {
      forwardingTarget.dispatch(
          new LoadEventTask(
              forwardingTarget, loadEvent, adjustMediaTime(mediaLoadData, mediaPeriodId), 1));
    }
  }

  @Override
  public final void onLoadStarted(
      int windowIndex,
      CacheKey5 mediaPeriodId,
      LoadEvent loadEvent,
      LoadData mediaLoadData,
      int retryCount) {
    if (shouldForward(windowIndex, mediaPeriodId)) {
      forwardingTarget.dispatch(
          new IndexedDispatchRunnable(
              retryCount,
              2,
              forwardingTarget,
              loadEvent,
              adjustMediaTime(mediaLoadData, mediaPeriodId)));
    }
  }

  public final boolean shouldForward(int windowIndex, CacheKey5 mediaPeriodId) {
    CacheKey5 adjustedMediaPeriodId = null;
    if (mediaPeriodId != null) {
      // A null result means the holder has no parent period for this child period, so the event is
      // dropped. A null period id skips this check and is forwarded with a null period.
      adjustedMediaPeriodId = mediaSourceHolder.resolveChild(windowId, mediaPeriodId);
      if (adjustedMediaPeriodId == null) {
        return false;
      }
    }
    int adjustedWindowIndex = mediaSourceHolder.adjustIndex(windowIndex, windowId);
    // Rebuilds the dispatcher only when the translated index or period changed, so consecutive
    // events for the same period reuse one object.
    if (forwardingTarget.windowIndex != adjustedWindowIndex
        || !Objects.equals(forwardingTarget.mediaPeriodId, adjustedMediaPeriodId)) {
      forwardingTarget =
          new ListenerDispatcher(
              mediaSourceHolder.primaryDispatcher.listeners,
              adjustedWindowIndex,
              adjustedMediaPeriodId);
    }
    if (downstreamTarget.windowIndex != adjustedWindowIndex
        || !Objects.equals(downstreamTarget.mediaPeriodId, adjustedMediaPeriodId)) {
      downstreamTarget =
          new ListenerDispatcher(
              mediaSourceHolder.secondaryDispatcher.listeners,
              adjustedWindowIndex,
              adjustedMediaPeriodId);
    }
    return true;
  }

  public final LoadData adjustMediaTime(LoadData mediaLoadData, CacheKey5 mediaPeriodId) {
    long mediaStartTimeMs = mediaLoadData.startTimeMs;
    long startTimeMs = mediaSourceHolder.adjustTimestamp(mediaStartTimeMs, windowId);
    long mediaEndTimeMs = mediaLoadData.endTimeMs;
    long endTimeMs = mediaSourceHolder.adjustTimestamp(mediaEndTimeMs, windowId);
    // Returns the original object when neither timestamp moved, avoiding a copy; otherwise builds
    // new load data with the adjusted start and end times.
    return (startTimeMs == mediaStartTimeMs && endTimeMs == mediaEndTimeMs)
        ? mediaLoadData
        : new LoadData(
            mediaLoadData.dataType,
            (VideoFormat) mediaLoadData.format,
            startTimeMs,
            endTimeMs);
  }
}
