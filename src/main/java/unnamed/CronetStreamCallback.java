/*
 * Relays callbacks from two underlying streams, a primary and a secondary, to the single callback
 * of an AdaptiveBidirectionalStream. The first stream to report ready claims owner.activeStream,
 * and after that only callbacks from that stream are forwarded. Each terminal callback records its
 * outcome in the primary or secondary state slot of the request log. When an outcome is forwarded,
 * the final state is logged and the owner is removed from the engine's active set.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.CronetLogger;

/**
 * Forwards the callbacks of an underlying stream to the owning stream's callback and records the
 * final request state.
 */
public class CronetStreamCallback extends BidirectionalStream.Callback {
  public final AdaptiveBidirectionalStream owner;

  public CronetStreamCallback(AdaptiveBidirectionalStream owner) {
    this.owner = owner;
  }

  @Override
  public void onStreamReady(BidirectionalStream stream) {
    AdaptiveBidirectionalStream.noteCallback(owner, stream);
    // If another stream already won, compareAndSet fails and the loop only retries when the
    // reference reads null again; otherwise the losing stream's readiness is dropped without
    // notifying the owner.
    do {
      if (owner.activeStream.compareAndSet(null, stream)) {
        AdaptiveBidirectionalStream.onStreamSelected(owner, stream);
        owner.callback.onStreamReady(owner);
        return;
      }
    } while (owner.activeStream.get() == null || owner.activeStream.get() == null);
  }

  @Override
  public void onResponseHeadersReceived(BidirectionalStream stream, UrlResponseInfo info) {
    AdaptiveBidirectionalStream.noteCallback(owner, stream);
    // Events from a stream that did not win are ignored; the same guard applies to reads, writes
    // and trailers below.
    if (owner.activeStream.get() == stream) {
      owner.callback.onResponseHeadersReceived(owner, info);
    }
  }

  @Override
  public void onReadCompleted(
      BidirectionalStream stream, UrlResponseInfo info, ByteBuffer byteBuffer, boolean endOfStream) {
    AdaptiveBidirectionalStream.noteCallback(owner, stream);
    if (owner.activeStream.get() == stream) {
      owner.callback.onReadCompleted(owner, info, byteBuffer, endOfStream);
    }
  }

  @Override
  public void onWriteCompleted(
      BidirectionalStream stream, UrlResponseInfo info, ByteBuffer byteBuffer, boolean endOfStream) {
    AdaptiveBidirectionalStream.noteCallback(owner, stream);
    if (owner.activeStream.get() == stream) {
      owner.callback.onWriteCompleted(owner, info, byteBuffer, endOfStream);
    }
  }

  @Override
  public void onResponseTrailersReceived(
      BidirectionalStream stream,
      UrlResponseInfo info,
      UrlResponseInfo.HeaderBlock trailers) {
    AdaptiveBidirectionalStream.noteCallback(owner, stream);
    if (owner.activeStream.get() == stream) {
      owner.callback.onResponseTrailersReceived(owner, info, trailers);
    }
  }

  @Override
  public void onCanceled(BidirectionalStream stream, UrlResponseInfo info) {
    AdaptiveBidirectionalStream.noteCallback(owner, stream);
    // Any stream other than the primary is recorded in the secondary slot.
    if (stream == owner.primaryStream) {
      ((AtomicReference) owner.requestLog.primaryState)
          .set(
              CronetLogger.CronetAdaptiveTrafficRequestState
                  .CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_CANCELLED);
    } else {
      ((AtomicReference) owner.requestLog.secondaryState)
          .set(
              CronetLogger.CronetAdaptiveTrafficRequestState
                  .CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_CANCELLED);
    }
    // The active stream reports at once. A non-active stream sets otherStreamFinished and stops
    // the first time, and a later non-active terminal call finds the flag set and reports.
    // Example: both streams fail before either is ready, so the first failure is only recorded and
    // the second reaches the owner.
    if (owner.activeStream.get() != stream
        && !owner.otherStreamFinished.getAndSet(true)) {
      return;
    }

    owner.callback.onCanceled(owner, info);
    owner.requestLogger.logFinalState(owner.requestLog);
    // Removal must find the owner in the engine's active set; a missing entry raises an assertion
    // error after the callback and the log have already run.
    if (!owner.engine.activeStreams.remove(owner)) {
      CoroutineUtils.throwAssertionError("Stream is not registered as active.");
    }
  }

  @Override
  public void onFailed(BidirectionalStream stream, UrlResponseInfo info, CronetException ex) {
    AdaptiveBidirectionalStream.noteCallback(owner, stream);
    if (stream == owner.primaryStream) {
      ((AtomicReference) owner.requestLog.primaryState)
          .set(
              CronetLogger.CronetAdaptiveTrafficRequestState
                  .CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_FAILED);
    } else {
      ((AtomicReference) owner.requestLog.secondaryState)
          .set(
              CronetLogger.CronetAdaptiveTrafficRequestState
                  .CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_FAILED);
    }
    if (owner.activeStream.get() != stream && !owner.otherStreamFinished.getAndSet(true)) {
      return;
    }

    owner.callback.onFailed(owner, info, ex);
    owner.requestLogger.logFinalState(owner.requestLog);

    if (!owner.engine.activeStreams.remove(owner)) {
      CoroutineUtils.throwAssertionError("Stream is not registered as active.");
    }
  }

  @Override
  public void onSucceeded(BidirectionalStream stream, UrlResponseInfo info) {
    AdaptiveBidirectionalStream.noteCallback(owner, stream);
    if (stream == owner.primaryStream) {
      ((AtomicReference) owner.requestLog.primaryState)
          .set(
              CronetLogger.CronetAdaptiveTrafficRequestState
                  .CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_SUCCEEDED);
    } else {
      ((AtomicReference) owner.requestLog.secondaryState)
          .set(
              CronetLogger.CronetAdaptiveTrafficRequestState
                  .CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_SUCCEEDED);
    }
    // Unlike cancel and failure, success from a non-active stream is only recorded and never
    // forwarded.
    if (owner.activeStream.get() != stream) {
      return;
    }

    owner.callback.onSucceeded(owner, info);
    owner.requestLogger.logFinalState(owner.requestLog);
    if (!owner.engine.activeStreams.remove(owner)) {
      CoroutineUtils.throwAssertionError("Stream is not registered as active.");
    }
  }
}
