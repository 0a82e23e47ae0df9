/*
 * Reacts to SurfaceVideoRenderer frame events. A decoder release wakes the optional wakeup
 * listener. The first rendered frame is posted to the event dispatcher and flagged. A destroyed
 * surface updates the dropped-buffer counters when a display surface is set. Size changes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoRendererListener implements FrameEventListener {
  public final SurfaceVideoRenderer renderer;
  
  public VideoRendererListener(SurfaceVideoRenderer renderer) {
    this.renderer = renderer;
  }
  
  @Override
  public final void onDecoderReleased() {
    WakeupListener wakeupListener = this.renderer.wakeupListener;
    if (wakeupListener != null)
      wakeupListener.onWakeup(); 
  }
  
  @Override
  public final void onRenderedFirstFrame() {
    SurfaceVideoRenderer renderer = this.renderer;
    Surface surface = renderer.displaySurface;
    if (surface != null) {
      VideoEventDispatcher dispatcher = renderer.eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
        // The timestamp is taken on the calling thread before posting, not when the handler runs
        // the task.
        long l = SystemClock.elapsedRealtime();
        DispatchTask task = new DispatchTask(dispatcher, surface, l, 3);
        handler.post(task);
      } 
      // This flag is set whenever a display surface exists, even when no handler is there to
      // receive the report.
      renderer.renderedFirstFrame = true;
    } 
  }
  
  @Override
  public final void onSurfaceDestroyed() {
    SurfaceVideoRenderer renderer = this.renderer;
    if (renderer.displaySurface != null)
      renderer.updateDroppedBufferCounters(0, 1); 
  }
  
  @Override
  public final void onVideoSizeChanged(VideoDimensions size) {}
}
