/*
 * Handles two UI events for a LocalBackupManager. Clicking a preference starts a restore using a
 * callback of type RESTORE. Pressing a dialog button opens a folder picker with the manager's
 * activity and pending action. The mode field selects a branch in onClick, but both branches make
 * the same call.
 */
package unnamed;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;

public final class RestoreClickHandler implements MaterialDialog.SingleButtonCallback, Preference.OnPreferenceClickListener {
   public final int mode;
   public final LocalBackupManager syncService;

   public RestoreClickHandler(LocalBackupManager syncService, int mode) {
      this.mode = mode;
      this.syncService = syncService;
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      DLPCallbackType type = DLPCallbackType.RESTORE;
      LocalBackupManager manager = this.syncService;
      // The callback is created by the manager itself with a null second argument, then passed
      // straight into startRestore.
      manager.startRestore(manager.createCallback(type, null));
      // Under the Preference click contract, returning false reports the click as unhandled, so
      // default preference handling still runs.
      return false;
   }

   @Override
   public void onClick(MaterialDialog dialog, DialogAction action) {
      LocalBackupManager manager = this.syncService;
      switch(this.mode) {
      case 0:
         manager.openFolderPicker(manager.activity, manager.pendingAction);
         return;
      default:
         manager.openFolderPicker(manager.activity, manager.pendingAction);
      }
   }
}
