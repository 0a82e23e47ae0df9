/*
 * Lazily supplies one of two values for an AlertLayout: kind 0 looks up the alert content
 * container view, and any other kind computes the layout's total height minus its top and bottom
 * insets.
 */
package unnamed;

import com.tapadoo.alerter.R;

public final class AlertLayoutLambda extends LambdaBase implements Function0 {
   public final int kind;
   public final AlertLayout layout;

   public AlertLayoutLambda(AlertLayout layout, int kind) {
      super(0);
      this.kind = kind;
      this.layout = layout;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.layout.findViewById(R.id.vAlertContentContainer);
      default:
         return AlertLayout.totalHeight(this.layout) - AlertLayout.topInset(this.layout) - AlertLayout.bottomInset(this.layout);
      }
   }
}
