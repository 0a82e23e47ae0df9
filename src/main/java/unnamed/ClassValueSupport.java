/*
 * Checks once, when the class loads, whether java.lang.ClassValue can be loaded, and keeps the
 * answer as a constant.
 */
package unnamed;

public abstract class ClassValueSupport {
   public static final boolean HAS_CLASS_VALUE;

   static {
      boolean available = false;

      try {
         Class.forName("java.lang.ClassValue");
         available = true;
      } catch (Throwable ignored) {
      }

      HAS_CLASS_VALUE = available;
   }
}
