/*
 * Reacts to a dialog being cancelled, chosen by type. Type 0 hides the keyboard using
 * InputMethodHelper's app context. Any other value forwards the target fragment's current dialog
 * to its onCancel, and does nothing when it has no dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.hbb20.CountryCodePicker;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int type;

    public DialogCancelListener(Object owner, int onCancelListener) {
       this.type = onCancelListener;
      this.target = owner;
   }

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      switch(this.type) {
         case 0:
            InputMethodHelper.hideKeyboard(InputMethodHelper.appContext);
            break;
         default:
            // For any non-zero type, target must be a DialogFragment or this cast throws
            // ClassCastException.
            androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) this.target;
            if (fragment.getDialog() != null) {
               fragment.onCancel(fragment.getDialog());
            }
      }
   }
}
