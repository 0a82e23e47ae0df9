/*
 * Animation listener that blends between the app bar's v value and the default color of the given
 * ColorStateList by the animator's current value. It applies the result as the fill color of a
 * ShapeBackground. The same int also tints the app bar's w, but only when w is non-null and the
 * app bar's x equals tintKey. After tinting, it checks the app bar's q and r collections.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public  final class AppBarTintUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final AppBarLayout  appBarLayout;
   public final ColorStateList  colorStateList;
   public final Integer  tintKey;
   public final ShapeBackground  tintTarget;

   public AppBarTintUpdater( AppBarLayout layout,  ColorStateList colors,  ShapeBackground target,  Integer key) {
     appBarLayout = layout;
      colorStateList =  colors;
      tintTarget =  target;
      tintKey =  key;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
     AbstractCollection pendingListeners = appBarLayout.r;
     ArrayList listeners = appBarLayout.q;
     // The animator must produce Float values, or this cast throws ClassCastException. The blended
     // int is then wrapped in a single-color ColorStateList for the fill.
     int color = ColorBlender.blend((Float) animation.getAnimatedValue(), appBarLayout.v,  colorStateList.getDefaultColor());
     ColorStateList tint = ColorStateList.valueOf(color);
     tintTarget.setFillColor(tint);
     if (appBarLayout.w != null) {
        Integer originalColor = appBarLayout.x;
        // Integer.equals compares values, so a key that is equal but a different boxed instance
        // still matches. A null x skips the tint.
        if (originalColor != null && originalColor.equals(tintKey)) {
           appBarLayout.w.setTint(color);
        }
     }

     if (!listeners.isEmpty()) {
        for (Object listener : listeners) {
          if (listener == null) {
            if (tintTarget.state.fillColor != null) {
              throw null;
            }
            continue;
          }
          ToastUtils.fail();
          return;
        }
     }

     if (!pendingListeners.isEmpty()) {
        Iterator iterator = pendingListeners.iterator();
        if (iterator.hasNext()) {
          throw StringFormatter.newException(iterator);
        }
     }
   }
}
