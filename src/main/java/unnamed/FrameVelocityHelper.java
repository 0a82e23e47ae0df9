/*
 * Sets the view's frame content velocity and silently skips it where the platform's View lacks
 * that method.
 */
package unnamed;

import android.view.View;

public abstract class FrameVelocityHelper {
   public static void setFrameVelocity(View view, float velocity) {
      try {
         view.setFrameContentVelocity(velocity);
      } catch (LinkageError ignored) {
         ;
      }

   }
}
