/*
 * Maps each string by passing the holder's config and that string to DisplayUtils.resolve,
 * returning its result unchanged.
 */
package unnamed;

import java.util.List;
import java.util.function.UnaryOperator;

public final class StringMapper implements UnaryOperator {
   public final ConsentState holder;

   public StringMapper(ConsentState holder) {
      this.holder = holder;
   }

   @Override
   public final Object apply(Object value) {
      String text = (String)value;
      List defaults = ads_mobile_sdk.l2.J0;
      return DisplayUtils.resolve((ConfigHolder)this.holder.config, text);
   }
}
