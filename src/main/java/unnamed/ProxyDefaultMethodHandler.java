package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

 /** {@link CompatUtils} for invoking default methods.
  *
  * <p>For {@code API < 26}, default methods are unsupported.
  *
  * <p>Default methods are methods declared in an interface that have a body.
  */
 public final class ProxyDefaultMethodHandler extends CompatUtils {
     @Override
     public final Object invokeDefault(
         Method method,
         Class declaringClass,
         Object proxy,
         Object[] args) throws Throwable {
         // Default methods are invoked through the proxy only on API 26 and up. Below that, the
         // call is rejected as unsupported.
         if (Build.VERSION.SDK_INT >= 26) {
             return FeatureFlags2.invokeDefault(method, declaringClass, proxy, args);
         }
         AccessibilityActionHelper.throwUnsupported("Calling default methods on API 24 and 25 is not supported");
         return null;
     }
     
     @Override
     public final boolean isIgnoredMethod(Method method) {
         // Any method that has a body in its interface is reported as ignored.
         return method.isDefault();
     }
 }
