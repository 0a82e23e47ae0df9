/*
 * Runnable that applies its stored width and height on the thread running it. Modes 0 and 1 write
 * them into the current thread's entry in BaseGlDrawable.threadContexts and set the GL viewport to
 * that size at the origin. Mode 1 then also disables a GL capability and raises the thread's
 * priority; other modes do nothing.
 */
package unnamed;

import android.opengl.GLES20;

import com.cv.bellafen.editor.helper.Native;

import zendesk.classic.messaging.ui.InputBox;

public final class ViewportTask implements Runnable {
   public final int mode;
   public final Object owner;
   public final int width;
   public final int height;

   public ViewportTask(Object owner, int width, int height, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            // A thread with no entry keeps its current viewport.
            WeakReferenceList state = (WeakReferenceList) BaseGlDrawable.threadContexts.get(Thread.currentThread());
            if (state != null) {
               state.size = this.width;
               state.count = this.height;
               int loaded = Native.DEFAULT_VALUE;
               GLES20.glViewport(0, 0, this.width, this.height);
            }
            break;
         }
         case 1: {
            WeakReferenceList state = (WeakReferenceList) BaseGlDrawable.threadContexts.get(Thread.currentThread());
            if (state != null) {
               state.size = this.width;
               state.count = this.height;
               int loaded = Native.DEFAULT_VALUE;
               GLES20.glViewport(0, 0, this.width, this.height);
            }
            GLES20.glDisable(3024);
            // Lower values mean higher priority on Android, so -8 ranks the running thread above
            // the default 0.
            android.os.Process.setThreadPriority(-8);
            break;
         }
         default:
            // The zendesk input-box case (any other kind) is in ViewportTask.2.java: no app code builds it.
            break;
      }

   }
}
