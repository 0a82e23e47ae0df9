/*
 * Constraint controller, id 7, for work that requires a metered network: isConstrained selects
 * specs asking for METERED, and isConstrainedByState returns true while the tracked network status
 * does not meet that requirement.
 */
package unnamed;

import android.os.Build;

import androidx.work.NetworkType;

public final class NetworkMeteredConstraintController extends TrackerConstraintController {
   public static final String TAG = SplitSupportStatus.tagFor("NetworkMeteredCtrlr");
   public final int constraintId;

   public NetworkMeteredConstraintController(StateTracker tracker) {
      super(tracker);
      this.constraintId = 7;
   }

   @Override
   public final boolean isConstrained(ResourceKey2 spec) {
      return spec.constraints.requiredNetworkType == NetworkType.METERED;
   }

   @Override
   public final int getConstraintId() {
      return this.constraintId;
   }

   @Override
   public final boolean isConstrainedByState(Object value) {
      NetworkStatus state = (NetworkStatus)value;
      boolean isMetered = state.isMetered;
      boolean isConnected = state.isConnected;
      // Before API 26 only connectivity is checked, and the validated flag is
      // ignored.
      if (Build.VERSION.SDK_INT < 26) {
         // The debug message is logged on every check below API 26.
         SplitSupportStatus.getInstance().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
         if (!isConnected) {
            return true;
         }
      } else if (!isConnected || !state.isValidated || !isMetered) {
         // From API 26 on, a connected, validated but unmetered network still counts as
         // constrained, as does an unvalidated metered one.
         return true;
      }
      return false;
   }
}
