/*
 * Reads the platform SDK level once through reflection and keeps it as a positive Integer, or
 * null.
 */
package unnamed;

public abstract class SdkVersion {
   public static final Integer sdkInt;

   static {
      Integer value;
      try {
         // Reflection avoids a compile-time reference to Build, so the class also loads where that
         // class is absent.
         Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object)null);
         if (field instanceof Integer) {
            value = (Integer)field;
         } else {
            value = null;
         }
      } catch (Throwable e) {
         value = null;
      }

      // Zero or negative values count as unknown, just like a failed lookup.
      sdkInt = value != null && value.intValue() > 0 ? value : null;
   }
}
