/*
 * Static helpers for describing a node of an Android autofill ViewStructure: each setter passes
 * its argument to the one matching ViewStructure call, and the two factories wrap a string or a
 * boolean as an AutofillValue. No state is kept between calls.
 */
package unnamed;

import android.text.InputType;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public final class AutofillHelper {
    public static void setAutofillId(ViewStructure structure, AutofillId autofillId, int virtualId) {
        structure.setAutofillId(autofillId, virtualId);
    }

    public static void setPasswordInputType(ViewStructure structure) {
        // The text class OR'd with the password variation makes the node report itself as a
        // password text field.
        int input = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        structure.setInputType(input);
    }

    public static void setDataSensitive(ViewStructure structure, boolean sensitive) {
        structure.setDataIsSensitive(sensitive);
    }

    public static AutofillValue createTextValue(String value) {

        return AutofillValue.forText(value);
    }

    public static AutofillValue createToggleValue(boolean value) {
        return AutofillValue.forToggle(value);
    }

    public static void setAutofillType(ViewStructure structure, int type) {
        structure.setAutofillType(type);
    }

    public static void setAutofillHints(ViewStructure structure, String[] hints) {
        structure.setAutofillHints(hints);
    }

    public static void setAutofillValue(ViewStructure structure, AutofillValue value) {
        structure.setAutofillValue(value);
    }
}
