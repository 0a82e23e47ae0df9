/*
 * Choreographer frame callback with two behaviours chosen by constructor. Mode 0 runs a wrapped
 * Runnable on the frame. Mode 1 posts a ContextRunnable to the main thread after a randomised
 * delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
   public final int mode;
   public final Object payload;

   public FrameCallbackTask(Runnable runnable) {
      this.mode = 0;
      this.payload = runnable;
   }

   /**
    * The initializer argument is not stored; only the context is kept.
    */
   public FrameCallbackTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
      this.mode = 1;
      this.payload = context;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      int mode = this.mode;
      Object payload = this.payload;
      switch (mode) {
         case 0:
            ((Runnable)payload).run();
            break;
         default:
            Context context = (Context)payload;
            // On API 28 and later the handler comes from AsyncHandlers.create, and older versions
            // use a plain main-looper Handler.
            Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
            // Math.max(1000, 1) is 1000, so the delay is 5000 plus 0 to 999 ms, which is 5 to just
            // under 6 seconds.
            handler.postDelayed((Runnable)(new ContextRunnable(context, 3)), (long)(5000 + (new Random()).nextInt(Math.max(1000, 1))));
            break;
      }

   }
}
