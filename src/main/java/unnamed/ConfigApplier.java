/*
 * On any result, cancels pending message 2 on the host's handler and sends empty message 22; the
 * source and details passed in are ignored.
 */
package unnamed;

public final class ConfigApplier implements ResultCallback4 {
   public final TargetHolder target;

   public ConfigApplier(TargetHolder target) {
      this.target = target;
   }

   @Override
   public final void onResult(BaseMediaSource source, ResultDetails details) {
      MessagePoolHandler handler = ((ServiceHost)this.target.host).handler;
      handler.removeMessages(2);
      handler.sendEmpty(22);
   }
}
