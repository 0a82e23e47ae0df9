/*
 * Spinner selection listener that kind dispatches to one of five targets. Kind 0 writes the chosen
 * entry value to a DropDownPreference. Kind 1 unhides the selection in a ListPopup's list. Kind 2
 * sets a QR generator's type and input hint. Kind 3 forwards the position to a SearchView. Any
 * other kind shows or hides the passport size fields for the chosen unit. Target must match the
 * type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

import com.cv.docscanner.R;
import com.cv.docscanner.views.QrGenerator;
import com.cv.bellafen.common.enums.PassportUnitEnum;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerItemSelectedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreFirst(AdapterView parent) {}
    private final void ignoreSecond(AdapterView parent) {}
    private final void ignoreThird(AdapterView parent) {}
    private final void ignoreFourth(AdapterView parent) {}
    private final void ignoreFifth(AdapterView parent) {}

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int kind = this.kind;
        Object target = this.target;

        switch(kind) {
            case 0:
                DropDownPreference preference = (DropDownPreference) target;
                // A negative position has no entry, so the preference is left unchanged.
                if (position >= 0) {
                    String value = preference.getEntryValues()[position].toString();
                    // The value is stored only when it differs from the current one and the change
                    // listener accepts it.
                    if (!value.equals(preference.getValue()) && preference.callChangeListener(value)) {
                        preference.setValue(value);
                    }
                }
                break;
            case 1:
                // -1 is AdapterView.INVALID_POSITION, for which the list selection stays hidden.
                if (position != -1) {
                    PopupListView dropDownList = ((ListPopup) target).dropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                break;
            case 2:
                QrGenerator generator = (QrGenerator) target;
                int initFlag = QrGenerator.initFlag;
                // Positions 0 to 4 map to text, email, phone, SMS and URL in that order, and each
                // gets a matching hint.
                if (position == 0) {
                    generator.qrType = "TEXT_TYPE";
                    generator.inputField.setHint(R.string.text);
                } else if (position == 1) {
                    generator.qrType = "EMAIL_TYPE";
                    generator.inputField.setHint(R.string.Email);
                } else if (position == 2) {
                    generator.qrType = "PHONE_TYPE";
                    generator.inputField.setHint(R.string.Phone);
                } else if (position == 3) {
                    generator.qrType = "SMS_TYPE";
                    generator.inputField.setHint(R.string.Sms);
                } else if (position == 4) {
                    generator.qrType = "URL_KEY";
                    generator.inputField.setHint(R.string.Url_key);
                } else {
                    generator.qrType = "TEXT_TYPE";
                    generator.inputField.setHint(R.string.text);
                }
                break;
            case 3:
                ((SearchView) target).onItemSelected(position);
                break;
            default:
                PassportSizeUtils passportViews = (PassportSizeUtils) target;
                String unitName = ((Spinner) passportViews.unitSpinner).getSelectedItem().toString();
                PassportUnitEnum unit;
                try {
                    // An item name that is not a PassportUnitEnum constant makes valueOf throw,
                    // and the unit then defaults to millimetres.
                    unit = PassportUnitEnum.valueOf(unitName);
                } catch (Exception e) {
                    unit = PassportUnitEnum.MILLIMETERS;
                }
                PassportUnitEnum pixel = PassportUnitEnum.PIXEL;
                TextInputLayout sizeInput = (TextInputLayout) passportViews.sizeInputLayout;
                // Pixel units hide the size input and unit label (8 is View.GONE); every other
                // unit shows them (0 is View.VISIBLE).
                if (unit == pixel) {
                    sizeInput.setVisibility(8);
                    MaterialTextView unitLabel = (MaterialTextView) passportViews.unitLabel;
                    unitLabel.setVisibility(8);
                } else {
                    sizeInput.setVisibility(0);
                    MaterialTextView unitLabel = (MaterialTextView) passportViews.unitLabel;
                    unitLabel.setVisibility(0);
                }
        }

    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int kind = this.kind;
        // Clearing the selection has no effect for any kind.
        switch(kind) {
            default:
        }
    }
}
