/*
 * Builds a tel: QR payload from a single phone-number field inside a form view hosted by
 * CreateQRActivity. The four-argument constructor inflates the layout, finds the field and its
 * surrounding card, then wires the listeners. Each edit reruns validatePhone, which caches the
 * text in phone and chooses between the activity's visible() and inVisible(). Tapping the card
 * focuses the field and forces the keyboard on. createQr revalidates and returns null if the
 * number fails.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRDetail;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRGeneratorLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.Validators;

public class CreatePhoneQRCodeLayout extends LinearLayout implements QRGeneratorLayout {
    EditText qrTypePhone;
    CardView qrPhone;
    CreateQRActivity createQRActivity;
    /**
     * Raw field text, overwritten on every validatePhone call and read by createQr.
     */
    String phone;

    public CreatePhoneQRCodeLayout(Context context) {
        super(context);
    }

    public CreatePhoneQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreatePhoneQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreatePhoneQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createQRActivity = (CreateQRActivity) context;

        View view = inflate(context, R.layout.create_phone_qr_layout, this);

        initializeViews(view);

        addListenerToViews(view);
    }

    private void addListenerToViews(final View view) {
        // Clicks on the card are forwarded to the field, so the whole card acts as the tap target.
        qrPhone.setOnClickListener(v -> focusPhoneAndShowKeyboard(v));
        qrTypePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides first on every edit so that onTextChanged alone decides whether the result
                // becomes available again.
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validatePhone()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        qrTypePhone.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnFocusLost(view, v, hasFocus));
    }

    private void initializeViews(View view) {
        qrTypePhone = view.findViewById(R.id.qr_type_phone_phone);
        qrPhone = view.findViewById(R.id.qr_phone);

        createQRActivity.inVisible();
    }

    /**
     * Focus goes to the phone field, and SHOW_FORCED toggles the soft keyboard on.
     */
    private void focusPhoneAndShowKeyboard(View v) {
        qrTypePhone.requestFocus();
        InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboardOnFocusLost(View view, View focusedView, boolean hasFocus) {
        // Only a loss of focus hides the keyboard, using the inflated view's window token.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public QRDetail createQr() {
        if (validatePhone()) {
            // Both payload and display text pass through Validators.filterNumber. If it returned
            // "5551234", the payload would be "tel:5551234" and the display text "5551234",
            // labelled "Phone".
            return new QRDetail("tel:" + Validators.filterNumber(phone), "Phone", Validators.filterNumber(phone));
        }

        return null;
    }

    public Boolean validatePhone() {
        phone = qrTypePhone.getText().toString();

        // An empty field fails without calling Validators.isPhoneNumberValid.
        if (!phone.isEmpty()) {
            return Validators.isPhoneNumberValid(phone);
        }

        return false;
    }

}
