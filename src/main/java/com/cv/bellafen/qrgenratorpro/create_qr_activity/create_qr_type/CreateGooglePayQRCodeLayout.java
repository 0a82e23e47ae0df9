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

public class CreateGooglePayQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    CreateQRActivity createQRActivity;

    EditText qrTypeGooglePayUpiId, qrTypeGooglePayName;
    /**
     * Set by validateUpiId from the text boxes; createQr relies on that call having just run.
     */
    String upiId, name;

    public CreateGooglePayQRCodeLayout(Context context) {
        super(context);
    }

    public CreateGooglePayQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateGooglePayQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateGooglePayQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context is cast to CreateQRActivity, so any other context makes this constructor
        // throw ClassCastException.
        createQRActivity = (CreateQRActivity) context;
        View view = View.inflate(context, R.layout.create_google_pay_qr_layout,this);
        initializeViews(view);
        addListenerToViews(view);
    }

    public static void dispatchUpiIdFocusChange(CreateGooglePayQRCodeLayout layout, View v, View focusedView, boolean hasFocus) {
        layout.hideKeyboardForUpiId(v,focusedView,hasFocus);
    }

    public static void dispatchNameFocusChange(CreateGooglePayQRCodeLayout layout, View v, View focusedView, boolean hasFocus) {
        layout.hideKeyboardForName(v,focusedView,hasFocus);
    }

    public static Boolean isUpiIdValid(CreateGooglePayQRCodeLayout layout) {
        // Besides returning the result, this refreshes upiId and name from the text boxes.
        return layout.validateUpiId();
    }

    private void initializeViews(View view){
        qrTypeGooglePayUpiId = view.findViewById(R.id.qr_google_pay_type_upi_id);
        qrTypeGooglePayName = view.findViewById(R.id.qr_google_pay_type_name);

        // Both fields start empty and fail validation, so setup begins with inVisible().
        createQRActivity.inVisible();

    }


    private void hideKeyboardForUpiId(View v, View focusedView, boolean hasFocus) {
        if (hasFocus == false){
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}
    }

    private void hideKeyboardForName(View v, View focusedView, boolean hasFocus) {
        if (hasFocus == false){
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}
    }

    private Boolean validateUpiId() {
        upiId = ToastHelper.getText(qrTypeGooglePayUpiId);
        name = ToastHelper.getText(qrTypeGooglePayName);

        // The empty check comes first, so Validators never receives an empty ID, and a blank name
        // alone fails the check even when the ID is well formed.
        if(name.isEmpty() || upiId.isEmpty()){
            return false;
        } else {
            return Validators.validateUpiId(upiId);
        }
    }

    @Override
    public QRDetail createQr() {
        if(validateUpiId()){
            String url = "upi://pay?pa="+Uri.encode(upiId, "@")+"&pn="+Uri.encode(name);
            // The same link is passed as both the encoded content and the display text. Null is
            // returned when validation fails.
            return new QRDetail(url,"GooglePay" , url);
        }
        else {
            return null;
        }

    }

    private void addListenerToViews(View view) {

        // beforeTextChanged calls inVisible(), then onTextChanged re-validates both fields against
        // the updated text.
        qrTypeGooglePayUpiId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isUpiIdValid(CreateGooglePayQRCodeLayout.this)){
                    createQRActivity.visible();
                }
                else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The name field runs the same check, since a non-empty name is part of validity.
        qrTypeGooglePayName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isUpiIdValid(CreateGooglePayQRCodeLayout.this)){
                    createQRActivity.visible();
                }
                else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The inflated root view supplies the window token when a field loses focus.
        qrTypeGooglePayUpiId.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardForUpiId(view,v,hasFocus));
        qrTypeGooglePayName.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardForName(view,v,hasFocus));
    }
}
