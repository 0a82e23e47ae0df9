/*
 * Builds a UPI payment QR payload from a UPI ID field and a payee name field inside a form view
 * hosted by CreateQRActivity. The four-argument constructor inflates the layout, finds both
 * fields, then attaches listeners. Each edit in either field reruns validateUpiUrl, which
 * refreshes the cached upiId and name and decides between the activity's visible() and
 * inVisible(). createQr validates again and returns either the upiUrl link or null.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type;

import android.content.Context;
import android.net.Uri;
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

public class CreatePhonePeQRCodeLayout extends LinearLayout implements QRGeneratorLayout {
    /**
     * Host activity, cast from the constructor's Context; it receives the visible() and
     * inVisible() calls and supplies the input method service.
     */
    CreateQRActivity createQRActivity;
    EditText qrTypeUpiId;
    EditText qrTypeName;
    /**
     * Refreshed by each validateUpiUrl call and read by upiUrl, which also strips any handle from
     * upiId.
     */
    String upiId;
    String name;

    public CreatePhonePeQRCodeLayout(Context context) {
        super(context);
    }

    public CreatePhonePeQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreatePhonePeQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreatePhonePeQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createQRActivity = (CreateQRActivity) context;

        View view = inflate(context, R.layout.create_phone_pe_qr_layout, this);

        initializeViews(view);

        addListenerToViews(view);
    }


    private void addListenerToViews(final View view) {

        qrTypeUpiId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both fields are read here, so editing one field enables the result only once the
                // other field is filled too.
                if (validateUpiUrl()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (validateUpiUrl()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeName.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnFocusLost(view, v, hasFocus));
        qrTypeUpiId.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnFocusLostAlt(view, v, hasFocus));
    }

    private void initializeViews(View view) {
        qrTypeUpiId = view.findViewById(R.id.qr_phone_pe_type_upi_id);
        qrTypeName = view.findViewById(R.id.qr_phone_pe_type_name);

        createQRActivity.inVisible();
    }

    /**
     * view is the inflated layout, whose window token hides the keyboard, and focusedView is the
     * field whose focus changed.
     */
    private void hideKeyboardOnFocusLost(View view, View focusedView, boolean hasFocus) {
        // Only a loss of focus hides the keyboard, and the inflated view's window token identifies
        // the window.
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

    // Strips any existing handle suffix and builds the payment link with the PhonePe handle
    private String upiUrl() {
        // Example: "alice@bank" becomes "alice", while an ID without "@" is used as typed.
        if (upiId.contains("@")) {
            upiId = upiId.replaceAll(upiId.substring(upiId.indexOf("@")), "");
        }
        // Whatever handle was typed, the link always ends in "@ybl", e.g. pa=alice@ybl&pn=Bob; the
        // name is appended URL encoded.
        return "upi://pay?" +
                "pa=" +
                upiId +
                "@ybl" +
                "&pn=" +
                Uri.encode(name);
    }

    private Boolean validateUpiUrl() {
        // upiUrl relies on the two values cached here, so validateUpiUrl must run before it.
        name = ToastHelper.getText(qrTypeName);
        upiId = ToastHelper.getText(qrTypeUpiId);

        // An empty name or ID fails at once; otherwise Validators.validateUpiId judges the ID as
        // typed, handle included.
        if (!name.isEmpty() && !upiId.isEmpty()) {
            return Validators.validateUpiId(upiId);
        }

        return false;
    }

    @Override
    public QRDetail createQr() {
        if (validateUpiUrl()) {
            // The first upiUrl call strips the handle from upiId, so the second call returns the
            // same link; that link serves as both payload and display text under the "PhonePe"
            // label.
            return new QRDetail(upiUrl(), "PhonePe", upiUrl());
        }

        return null;
    }

}
