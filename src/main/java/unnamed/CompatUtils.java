/*
 * Maps a crop editor item's crop rectangle into a source's pixel bounds by rotating it about the
 * bounds' centre, and mirroring it there when the item is flipped. The other instance methods
 * return fixed defaults, and rethrow throws any Throwable unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MenuItem;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.Provider;

import javax.crypto.KeyAgreement;

import org.bouncycastle.openssl.PEMException;

public class CompatUtils {

   public static Rect computeTransformedBounds(BitmapUtils source, CropEditorItem cropEditorItem) {
      Rect bounds = sizeToRect(source);
      // The transform is built from the untransformed source bounds. bounds is replaced only after
      // the mapped ScreenBounds has been read out, and the pooled instance is recycled after that.
      ViewTransform transform = buildRotationMatrix(cropEditorItem, bounds);
      ScreenBounds screenBounds = ScreenBounds.obtain();
      cropEditorItem.layoutCropBounds(screenBounds, bounds);
      transform.mapBounds(screenBounds);
      bounds = screenBounds.toRect();
      screenBounds.recycle();
      return bounds;
   }

   public static Rect sizeToRect(BitmapUtils source) {
      return new Rect(0, 0, source.width, source.height);
   }

   public static ViewTransform buildRotationMatrix(CropEditorItem item, Rect bounds) {
      ViewTransform transform = new ViewTransform();
      transform.postRotate(item.getRotationAngle(), (float)bounds.centerX(), (float)bounds.centerY());
      if (item.flipped) {
         // Mirroring is added after the rotation, about the same centre.
         transform.postScale(-1.0F, 1.0F, (float)bounds.centerX(), (float)bounds.centerY());
      }

      return transform;
   }

   public void onName(String name) {
   }

   public String getParameterName(int index, Method method) {
      // Index is zero-based, so 0 yields "parameter #1".
      String parameterName = "parameter #" + (index + 1);
      return parameterName;
   }

   public Object invokeDefault(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
      throw new AssertionError();
   }

   public boolean isIgnoredMethod(Method method) {
      return false;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
   }
}
