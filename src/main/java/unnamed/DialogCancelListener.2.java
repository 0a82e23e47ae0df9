// Library cases of DialogCancelListener that no app code reaches (not compiled).
package unnamed;

import android.content.DialogInterface;
import com.hbb20.CountryCodePicker;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
            ((CountryCodePicker) this.target).getDialogEventsListener();
}
