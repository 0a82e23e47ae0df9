/*
 * Callback run with a surface release result. It detaches the texture and surface from the output
 * and releases both, then decrements the owner's active surface count and asks it to release if
 * idle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureReleaser implements Consumer3 {
   public final FlagHolder owner;
   public final SurfaceOutput sink;
   public final SurfaceTexture surfaceTexture;
   public final Surface surface;

   public SurfaceTextureReleaser(FlagHolder owner, SurfaceOutput sink, SurfaceTexture surfaceTexture, Surface surface) {
      this.owner = owner;
      this.sink = sink;
      this.surfaceTexture = surfaceTexture;
      this.surface = surface;
   }

   @Override
   public final void accept(Object value) {
      FlagHolder owner = this.owner;
      SurfaceOutput sink = this.sink;
      SurfaceTexture surfaceTexture = this.surfaceTexture;
      Surface surface = this.surface;
      SurfaceReleaseResult result = (SurfaceReleaseResult)value;
      // Both fields are cleared under the output's lock, so code holding that lock sees them
      // change together.
      synchronized(sink.lock) {
         sink.attachedTexture = null;
         sink.attachedSurface = null;
      }

      // The frame listener is removed before release so no callback stays attached to the freed
      // texture.
      surfaceTexture.setOnFrameAvailableListener(null);
      surfaceTexture.release();
      surface.release();
      // The count must drop before releaseIfIdle so that check no longer counts this surface.
      --owner.activeSurfaceCount;
      owner.releaseIfIdle();
   }
}
