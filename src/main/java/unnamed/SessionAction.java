/*
 * Two-argument function that draws a RenderState with the session. Mode 0 calls
 * DocumentTypes.drawPrimary and any other mode calls CharFilter.drawSecondary, both with flags
 * from DelayUtils.updateFlags(7). Each branch returns the unit value.
 */
package unnamed;

public final class SessionAction implements CoroutineFunction {

   public final ComposableFunction session;
   public final int mode;
   public SessionAction(ComposableFunction session, int n, int mode) {
      this.mode = mode;
      this.session = session;

   }

   @Override
   public final Object invoke(Object state, Object flags) {
      switch (mode) {
        case 0 :{
          DocumentTypes.drawPrimary(this.session, (RenderState) state, DelayUtils.updateFlags( 7));
          return UnitValue.INSTANCE;
        }default:{
          CharFilter.drawSecondary(session, (RenderState) state, DelayUtils.updateFlags( 7));
          return UnitValue.INSTANCE;
        }

      }

   }
}
