/*
 * Turns a clip region into the GL scissor box and records which state was applied last. applyClip
 * first links the current top state as its previous one. With no region it disables the scissor
 * test; otherwise it flips the region from top-down view coordinates to GL's bottom-up ones,
 * clamps it to the view size and enables the test. The matrix and rect are shared static scratch
 * objects, so calls to applyClip must not overlap across threads.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.cv.bellafen.editor.helper.Native;

public final class ScissorState {
   public static final Matrix tmpMatrix = new Matrix();
   public static final RectF tmpRect = new RectF();
   public static ScissorState topState = new ScissorState();
   public ScreenBounds clipRegion = null;
   public ScissorState previousState = null;
   public int viewHeight = 0;
   public int viewWidth = 0;

   public final void applyClip() {
      this.previousState = topState;
      if (this.clipRegion == null) {
         int status = Native.DEFAULT_VALUE;
         // 3089 is GL_SCISSOR_TEST
         GLES20.glDisable(3089);
      } else {
         BaseGlDrawable.ensureContext();
         ScreenBounds region = this.clipRegion;
         RectF rect = tmpRect;
         rect.set(region);
         Matrix matrix = tmpMatrix;
         matrix.reset();
         // Flipping y about the view's center moves the origin from top-left to GL's bottom-left;
         // for example, with viewHeight 100, a region from y 10 to 30 maps to 70 to 90.
         matrix.setScale(1.0F, -1.0F, (float)this.viewWidth / 2.0F, (float)this.viewHeight / 2.0F);
         matrix.mapRect(rect);
         float edge = rect.top;
         float left = 0.0F;
         float value;
         if (edge < 0.0F) {
            value = 0.0F;
         } else {
            value = edge;
         }

         rect.top = value;
         value = rect.left;
         if (!(value < 0.0F)) {
            left = value;
         }

         rect.left = left;
         value = rect.right;
         edge = (float)this.viewWidth;
         if (value > edge) {
            value = edge;
         }

         rect.right = value;
         value = rect.bottom;
         edge = (float)this.viewHeight;
         if (value > edge) {
            value = edge;
         }

         rect.bottom = value;
         int status = Native.DEFAULT_VALUE;
         GLES20.glScissor(Math.round(left), Math.round(rect.top), Math.round(rect.width()), Math.round(rect.height()));
         GLES20.glEnable(3089);
      }

      topState = this;
   }
}
