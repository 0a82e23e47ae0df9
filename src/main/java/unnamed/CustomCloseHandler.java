/*
 * Handles the GMSG_CLOSE message by closing the session's close controller with the CUSTOM reason,
 * doing nothing when the session has none, and always returning Unit.
 */
package unnamed;

import java.util.Map;

public final class CustomCloseHandler implements AdResponseParser {
   @Override
   public boolean isRetryable() {
      return true;
   }

   @Override
   public final ads_mobile_sdk.u21 getResponseBody() {
      return ads_mobile_sdk.u21.GMSG_CLOSE;
   }

   @Override
   public final Object execute(ads_mobile_sdk.s41 ormmaController, Map uri, Continuation3 frame) {
      AdCloseController closeController = ormmaController.q;
      if (closeController != null) {
         closeController.close(ads_mobile_sdk.xy.CUSTOM);
      }

      return Unit.INSTANCE;
   }
}
