/*
 * Adapts a host object to the permission helper base. mode chooses between a framework Activity
 * with android.app fragments (0) and an AppCompatActivity with support fragments (any other
 * value). Requests, context lookup and the rationale check make the same calls in both modes. Only
 * showRationale differs: it builds the matching rationale dialog fragment, passing the button
 * labels, message, theme, request code and permissions as arguments, unless one is already
 * attached under its tag.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public final class PermissionHelperAdapter extends PermissionHelperBase {

   public PermissionHelperAdapter(Object host, int mode) {
      // mode is set only after super returns, so any overridden method the base constructor calls
      // still sees mode as 0.
      super(host, 6);
      this.mode = mode;
   }
   public final int mode;

   @Override
   public void requestPermissions(int requestCode, String... perms) {
      switch (this.mode) {
         case 0:
            // Both branches cast host to Activity, which an AppCompatActivity host also satisfies.
            PermissionCompat.requestPermissions((Activity)this.host, perms, requestCode);
            break;
         default:
            PermissionCompat.requestPermissions((Activity)this.host, perms, requestCode);
      }
   }

   @Override
   public Context getContext() {
      switch (this.mode) {
         case 0:
            // host must be a Context in either mode, or the cast throws ClassCastException.
            return (Context)this.host;
         default:
            return (Context)this.host;
      }
   }

   @Override
   public boolean hasPermission(String perm) {
      switch (this.mode) {
         case 0:
            return PermissionCompat.shouldShowRequestPermissionRationale((Activity)this.host, perm);
         default:
            return PermissionCompat.shouldShowRequestPermissionRationale((Activity)this.host, perm);
      }
   }

   @Override
   public void showRationale(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
      switch (this.mode) {
         case 0: {
            android.app.FragmentManager fm = ((Activity)this.host).getFragmentManager();
            Object frag = fm.findFragmentByTag("RationaleDialogFragment");
            // If a rationale fragment is already attached under this tag, the method returns
            // without showing another, so repeated calls do not stack dialogs.
            if (frag instanceof RationaleDialog) {
               Log.d("ActPermissionHelper", "Found existing fragment, not showing rationale.");
               return;
            } else {
               RationaleDialog frag1 = new RationaleDialog();
               // The values go into the fragment's arguments Bundle, so they stay with the
               // fragment if it is recreated.
               Bundle args = new Bundle();
               args.putString("positiveButton", positiveButton);
               args.putString("negativeButton", negativeButton);
               args.putString("rationaleMsg", rationale);
               args.putInt("theme", theme);
               args.putInt("requestCode", requestCode);
               args.putStringArray("permissions", perms);
               frag1.setArguments(args);
               frag1.showRationale(fm);
               return;
            }
         }
         default: {
            // In any non-zero mode the host must be an AppCompatActivity to reach the support
            // fragment manager.
            androidx.fragment.app.FragmentManager fm = ((AppCompatActivity)this.host).getSupportFragmentManager();
            Object frag = fm.findFragmentByTag("RationaleDialogFragmentCompat");
            // This is the same guard as the framework branch, using the compat tag and type.
            if (frag instanceof RationaleDialogCompat) {
               Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
               return;
            } else {
               RationaleDialogCompat frag_1 = new RationaleDialogCompat();
               Bundle args = new Bundle();
               args.putString("positiveButton", positiveButton);
               args.putString("negativeButton", negativeButton);
               args.putString("rationaleMsg", rationale);
               args.putInt("theme", theme);
               args.putInt("requestCode", requestCode);
               args.putStringArray("permissions", perms);
               frag_1.setArguments(args);
               if (!fm.O()) {
                  frag_1.show(fm, "RationaleDialogFragmentCompat");
               }

               return;
            }
         }
      }
   }
}
