/*
 * Android PixelCopy completion listener that forwards the copy result code, together with the
 * stored payload, to one of two static handlers chosen by mode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
   public final Object payload;
   public final int mode;
   public final Object callback;

   public PixelCopyCallback(int mode, Object callback, Object payload) {
      this.mode = mode;
      this.callback = callback;
      this.payload = payload;
   }

   @Override
   public final void onPixelCopyFinished(int result) {
      switch(this.mode) {
      case 0:
         // Mode 0 expects a bitmap-capture callback and a Bitmap payload. Any other mode expects a
         // surface callback and its matching payload type. A mismatched mode throws
         // ClassCastException.
         com.vungle.ads.internal.util.j.a((BitmapCaptureCallback)this.callback, (Bitmap)this.payload, result);
         return;
      default:
         com.inmobi.media.x10.a((SurfaceCallback)this.callback, (com.inmobi.media.x10)this.payload, result);
      }
   }
}
