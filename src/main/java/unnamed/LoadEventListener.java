/*
 * Callbacks that report the lifecycle of a load: start, completion, cancellation, error and
 * discard of upstream data. Each callback is tagged with a window index and an AdPosition.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener {

    void onLoadStarted(
            int windowIndex,
            AdPosition mediaPeriodId,
            LoadDetails loadEventInfo,
            MediaLoadInfo mediaLoadData);

    void onLoadCompleted(
            int windowIndex,
            AdPosition mediaPeriodId,
            LoadDetails loadEventInfo,
            MediaLoadInfo mediaLoadData);

    void onLoadCanceled(
            int windowIndex,
            AdPosition mediaPeriodId,
            LoadDetails loadEventInfo,
            MediaLoadInfo mediaLoadData,
            int reason);

    /**
     * Only the error callback receives an IOException, and it comes paired with a wasCanceled
     * flag.
     */
    void onLoadError(
            int windowIndex,
            AdPosition mediaPeriodId,
            LoadDetails loadEventInfo,
            MediaLoadInfo mediaLoadData,
            IOException error,
            boolean wasCanceled);

    /**
     * Unlike the other callbacks, this one carries no LoadDetails, only the media load info.
     */
    void onUpstreamDiscarded(
            int windowIndex,
            AdPosition mediaPeriodId,
            MediaLoadInfo mediaLoadData);
}
