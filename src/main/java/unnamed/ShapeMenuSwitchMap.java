/*
 * Maps each ShapeCommonMenuEnums constant's ordinal to a fixed case number, from 1 for SQUARE to 6
 * for TRIANGLE. Code that switches over the enum can then rely on numbers that do not depend on
 * declaration order.
 */
package unnamed;

import com.cv.bellafen.common.helper.ShapeCommonMenuEnums;

public abstract class ShapeMenuSwitchMap {
   /**
    * Sized to the enum's constant count; a slot not set below stays 0.
    */
   public static final int[] $SwitchMap$com$cv$bellafen$common$helper$ShapeCommonMenuEnums = new int[ShapeCommonMenuEnums.values().length];

   static {
      // NoSuchFieldError is caught for each entry on its own. A constant missing at run time
      // leaves its slot at 0 while the other entries are still filled.
      try { ShapeMenuSwitchMap.$SwitchMap$com$cv$bellafen$common$helper$ShapeCommonMenuEnums[ShapeCommonMenuEnums.SQUARE.ordinal()] = 1; } catch (NoSuchFieldError ignored) { }
      try { ShapeMenuSwitchMap.$SwitchMap$com$cv$bellafen$common$helper$ShapeCommonMenuEnums[ShapeCommonMenuEnums.RECTANGLE.ordinal()] = 2; } catch (NoSuchFieldError ignored) { }
      try { ShapeMenuSwitchMap.$SwitchMap$com$cv$bellafen$common$helper$ShapeCommonMenuEnums[ShapeCommonMenuEnums.CIRCLE.ordinal()] = 3; } catch (NoSuchFieldError ignored) { }
      try { ShapeMenuSwitchMap.$SwitchMap$com$cv$bellafen$common$helper$ShapeCommonMenuEnums[ShapeCommonMenuEnums.STAR.ordinal()] = 4; } catch (NoSuchFieldError ignored) { }
      try { ShapeMenuSwitchMap.$SwitchMap$com$cv$bellafen$common$helper$ShapeCommonMenuEnums[ShapeCommonMenuEnums.RHOMBUS.ordinal()] = 5; } catch (NoSuchFieldError ignored) { }
      try { ShapeMenuSwitchMap.$SwitchMap$com$cv$bellafen$common$helper$ShapeCommonMenuEnums[ShapeCommonMenuEnums.TRIANGLE.ordinal()] = 6; } catch (NoSuchFieldError ignored) { }
   }
}
