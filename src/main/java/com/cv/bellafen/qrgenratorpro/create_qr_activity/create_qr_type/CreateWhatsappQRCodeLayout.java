/*
 * Reads a country code and a phone number and builds a WhatsApp link QR entry from them. The
 * four-argument constructor casts the context to the activity, inflates the layout into this view,
 * finds the widgets and then wires listeners. Each change to the number field reruns validatePhone
 * and calls the activity's visible or inVisible with the outcome. validatePhone stores the raw
 * number and the picker's code in fields, and createQr reuses them after revalidating, returning
 * null when the number is invalid.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type;

import android.content.Context;
import android.os.Build;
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
import com.hbb20.CountryCodePicker;

public class CreateWhatsappQRCodeLayout extends LinearLayout implements QRGeneratorLayout {


    CreateQRActivity createQRActivity;
    EditText qrTypePhone;
    CardView qrWhatsapp;
    CountryCodePicker countryCodePicker;
    /**
     * Number text and picker code as read by the last validatePhone call; createQr reads them
     * right after revalidating.
     */
    String phone, code;
    View view;


    public CreateWhatsappQRCodeLayout(Context context) {
        super(context);
    }

    public CreateWhatsappQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateWhatsappQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateWhatsappQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createQRActivity = (CreateQRActivity) context;
        view = View.inflate(context, R.layout.create_whatsapp_qr_layout, CreateWhatsappQRCodeLayout.this);
        initializeViews(view);
        addListenerToViews(view);
    }


    private void addListenerToViews(View view) {
        qrWhatsapp.setOnClickListener(this::showKeyboard);
        // Only edits to the number trigger this watcher; picking another country does not rerun
        // validatePhone, so the activity's state can lag until the next edit.
        qrTypePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (validatePhone()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        qrTypePhone.setOnFocusChangeListener((focusedView, hasFocus) -> hideKeyboardOnFocusLost(view, focusedView, hasFocus));

    }

    private void initializeViews(View view) {
        qrTypePhone = view.findViewById(R.id.qr_whatsapp_type_phone);
        countryCodePicker = view.findViewById(R.id.country_code_picker);
        qrWhatsapp = view.findViewById(R.id.qr_whatsapp);

        // Calls inVisible once during setup, so the activity starts in that state before any
        // input.
        createQRActivity.inVisible();
        // Only on API level 30 exactly is the picker's dialog keyboard auto-popup turned off;
        // other levels keep the library's setting.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            countryCodePicker.setDialogKeyboardAutoPopup(false);
        }
    }

    private void showKeyboard(View view) {
        qrTypePhone.requestFocus();
        InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    private void hideKeyboardOnFocusLost(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager mgr =
                    (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public QRDetail createQr() {
        if (validatePhone()) {
            String url = "https://wa.me/" + code + phone;
            return new QRDetail(url, "WhatsApp", phone);
        } else {
            return null;
        }
    }

    public Boolean validatePhone() {
        phone = qrTypePhone.getText().toString();
        code = countryCodePicker.getSelectedCountryCodeWithPlus();
        // This local shadows the field: validation checks code plus number, while the field keeps
        // the number alone.
        String phone = code + this.phone;
        // Emptiness is tested on the number alone, because the combined string would still hold
        // the code.
        if (!this.phone.isEmpty()) {
            return Validators.isPhoneNumberValid(phone);
        } else {
            return false;
        }


    }
}
