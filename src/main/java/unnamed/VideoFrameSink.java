/*
 * Declares a video sink's operations: initialization and release, output surface and listener
 * setup, input frame submission with effects, stream offset, speed and frame-rate settings, and
 * rendering at a playback position.
 */
package unnamed;

import android.view.Surface;

import androidx.media3.exoplayer.video.VideoSink$VideoSinkException;

import java.util.List;
import java.util.concurrent.Executor;

public interface VideoFrameSink {
   void clearOutputSurfaceInfo();

   void clearPendingFrames();

   void enableFrameDropping(boolean enabled);

   void endStream();

   void flush();

   Surface getInputSurface();

   void initialize();

   boolean isInitialized();

   boolean isReady();

   void release();

   /**
    * Render failures are thrown as media3's checked VideoSinkException, so callers must catch or
    * declare it.
    */
   void renderFrames(long positionUs, long elapsedRealtimeUs) throws VideoSink$VideoSinkException;

   void setChangeFrameRateStrategy(int strategy);

   void setListener(VideoRendererListener listener, Executor executor);

   void setOutputSurfaceInfo(Surface surface, SurfaceSize size);

   void setPendingVideoEffects(List effects);

   void signalEndOfCurrentInputStream();

   void handleInputFrame(TextRecord record, long timeUs, int kind, List effects);

   void setEffectsListener(EffectsListener listener);

   boolean acceptsInputFrame(TextRecord record);

   boolean setPendingRender(boolean status);

   void setStreamOffsetUs(long offsetUs);

   boolean renderFrame(long timeUs, TripleHolder holder);

   void setPlaybackSpeed(float speed);

   void setStarted(boolean status);
}
