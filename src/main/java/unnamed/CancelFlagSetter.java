/*
 * Clears one of the shared "shown" flags in SyncErrorDialogs when a dialog is dismissed; the index
 * given at construction decides which flag.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelFlagSetter implements DialogInterface.OnDismissListener {
      public final int dialogIndex;

      public CancelFlagSetter(int dialogIndex) {
         this.dialogIndex = dialogIndex;
      }

      @Override
      public final void onDismiss(DialogInterface dialog) {
         // Index 0 resets the login flag, and any other value resets the conflict flag.
         switch (this.dialogIndex) {
            case 0:
               SyncErrorDialogs.loginDialogShown = false;
               return;
            default:
               SyncErrorDialogs.conflictDialogShown = false;
               return;
         }
      }
   }
