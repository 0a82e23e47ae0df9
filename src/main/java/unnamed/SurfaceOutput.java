/*
 * Deferrable surface backed either by a ready Surface (kind 0, with the caller's format) or by a
 * SurfaceRequest (kind 1, format 34). getSurfaceFuture returns an already completed future for the
 * first and the request's own surface future for the second.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutput extends DeferrableSurface {
   public final int kind;
   public final Object source;

   public SurfaceOutput(Surface surface, Size size, int format) {
      super(format, size);
      this.kind = 0;
      this.source = surface;
   }

   public SurfaceOutput(SurfaceRequest request, Size size) {
      super(34, size);
      this.kind = 1;
      this.source = request;
   }

   @Override
   public final Future2 getSurfaceFuture() {
      switch (this.kind) {
         case 0:
            return BitmapDecoder.immediateFuture((Surface)this.source);
         default:
            return ((SurfaceRequest)this.source).surfaceFuture;
      }
   }
}
