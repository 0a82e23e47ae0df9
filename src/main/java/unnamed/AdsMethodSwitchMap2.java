/*
 * Fills a table once, at class load, that a switch over v01$d reads by ordinal: five constants get
 * case numbers 1 to 5, and every other slot stays 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

// Maps the enum's ordinals to the case numbers of a switch over it.
public abstract class AdsMethodSwitchMap2 {
   public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

   static {
      // Each store has its own try, so a constant missing from the enum at run time leaves only
      // its own slot at 0.
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[v01$d.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[v01$d.NEW_BUILDER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[v01$d.BUILD_MESSAGE_INFO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[v01$d.GET_DEFAULT_INSTANCE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[v01$d.GET_PARSER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
   }
}
