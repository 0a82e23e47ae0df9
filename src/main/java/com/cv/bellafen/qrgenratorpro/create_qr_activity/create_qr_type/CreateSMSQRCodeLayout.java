/*
 * Builds an smsto: QR payload from a phone-number field and a message field inside a form view
 * hosted by CreateQRActivity. The four-argument constructor inflates the layout, finds both
 * fields, calls inVisible(), then attaches watchers. Edits to either field rerun validateNumber,
 * which caches phone and sms and chooses between visible() and inVisible(). createQr revalidates
 * and returns null unless both fields are filled and the number passes.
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

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRDetail;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRGeneratorLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.Validators;

import unnamed.ToastHelper;

public class CreateSMSQRCodeLayout extends LinearLayout implements QRGeneratorLayout {
    CreateQRActivity createQRActivity;
    EditText qrTypeSmsPhone;
    EditText qrTypeSmsMessage;
    /**
     * Cached by validateNumber and read by createQr. phone comes straight from the EditText, and
     * sms comes through ToastHelper.getText.
     */
    String phone;
    String sms;

    public CreateSMSQRCodeLayout(Context context) {
        super(context);
    }

    public CreateSMSQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateSMSQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateSMSQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createQRActivity = (CreateQRActivity) context;

        View view = inflate(context, R.layout.create_sms_qr_layout, this);

        initializeViews(view);

        addListenerToViews(view);
    }

    private void addListenerToViews(final View view) {
        qrTypeSmsPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit hides first, and onTextChanged then shows again only if the whole
                // form is valid.
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateNumber()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        qrTypeSmsMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The message watcher also calls validateNumber because validity needs a non-empty
                // message as well as a valid number.
                if (validateNumber()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        qrTypeSmsPhone.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnFocusLost(view, v, hasFocus));
        // Both fields hide the keyboard on losing focus, through two methods with identical
        // bodies.
        qrTypeSmsMessage.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnFocusLostAlt(view, v, hasFocus));
    }

    private void initializeViews(View view) {
        qrTypeSmsPhone = view.findViewById(R.id.qr_type_sms_number);
        qrTypeSmsMessage = view.findViewById(R.id.qr_type_sms_message);

        // Starts hidden, as an empty form cannot pass validateNumber.
        createQRActivity.inVisible();
    }

    private void hideKeyboardOnFocusLost(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void hideKeyboardOnFocusLostAlt(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public QRDetail createQr() {
        if (validateNumber()) {
            // If filterNumber returned "5551234" and the message were "Hi", the payload would be
            // "smsto:5551234:Hi" and the display text "Phone: 5551234". The message is inserted as
            // is after the second colon.
            return new QRDetail("smsto:" + Validators.filterNumber(phone) + ":" + sms, "SMS", "Phone: " + Validators.filterNumber(phone));
        }

        return null;
    }

    public Boolean validateNumber() {
        phone = qrTypeSmsPhone.getText().toString();
        sms = ToastHelper.getText(qrTypeSmsMessage);

        // If either field is empty, validation fails without calling Validators. Beyond that, only
        // the number is checked, and the message may hold any non-empty text.
        if (!phone.isEmpty() && !sms.isEmpty()) {
            return Validators.isPhoneNumberValid(phone);
        }

        return false;
    }
}
