/*
 * Dialog button listener that hands work to the ads SDK on a button press. It bundles the stored
 * counter, index range, scope and flags into a new zk0 and passes that, along with the scope's b
 * field, to sy3.a.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdDialogClickListener implements DialogInterface.OnClickListener {
   public final ads_mobile_sdk.ll0 scope;
   public final AtomicInteger counter;
   public final int flags;
   public final int startIndex;
   public final int endIndex;

   /**
    * The constructor takes startIndex and endIndex before flags, which is not the order the fields
    * are declared in.
    */
   public AdDialogClickListener(ads_mobile_sdk.ll0 scope, AtomicInteger counter, int startIndex, int endIndex, int flags) {
      this.scope = scope;
      this.counter = counter;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.flags = flags;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ads_mobile_sdk.ll0 scope = this.scope;
      // The which argument is ignored, so every button runs this same call, and zk0 receives the
      // counter, start, end, scope and flags in that order.
      ads_mobile_sdk.sy3.a(
         scope.b,
         null,
         new ads_mobile_sdk.zk0(this.counter, this.startIndex, this.endIndex, scope, this.flags, null),
         3
      );
   }
}
