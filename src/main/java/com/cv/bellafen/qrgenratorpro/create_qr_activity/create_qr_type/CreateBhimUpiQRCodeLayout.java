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

public class CreateBhimUpiQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    EditText qrTypeUpiId;
    EditText qrTypeName;
    CreateQRActivity createQRActivity;
    String name,upiId;

    public CreateBhimUpiQRCodeLayout(Context context) {
        super(context);
    }

    public CreateBhimUpiQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateBhimUpiQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateBhimUpiQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context must be a CreateQRActivity; any other context makes this cast throw
        // ClassCastException.
        this.createQRActivity = (CreateQRActivity) context;

        View view = inflate(context, R.layout.create_bhim_upi_qr_layout, this);

        qrTypeUpiId = view.findViewById(R.id.qr_bhim_upi_type_upi_id);
        qrTypeName = view.findViewById(R.id.qr_bhim_upi_type_name);

        //Disable the qr generation
        createQRActivity.inVisible();

        addListeners(view);
    }

    private void addListeners(View view){

        qrTypeUpiId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both fields are checked on every keystroke, so a change to either one can enable
                // or disable generation.
                if(validateUpiUrl()) createQRActivity.visible();
                else createQRActivity.inVisible();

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

                if(validateUpiUrl()) createQRActivity.visible();
                else createQRActivity.inVisible();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                // Losing focus hides the soft keyboard using the inflated layout's window token,
                // which belongs to the same window as the field.
                onNameFocusChange(view,focusedView,hasFocus);
            }
        });

        qrTypeUpiId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                onUpiIdFocusChange(view,focusedView,hasFocus);
            }
        });
    }

    private void onNameFocusChange(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    private void onUpiIdFocusChange(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private String upiUrl(){

        // Everything from the first "@" onward is removed and "@upi" is appended instead, so
        // "alice@okbank" becomes pa=alice@upi. The field upiId itself is rewritten here, so a
        // second call finds no "@" and builds the same link.
        if(upiId.contains("@")) upiId = upiId.replaceAll(upiId.substring(upiId.indexOf("@")),"");
        // The name is URL encoded, so spaces or an ampersand cannot split the link.
        return "upi://pay?pa="+upiId+"@upi&pn="+Uri.encode(name);

    }

    private Boolean validateUpiUrl(){
        // Both fields are re-read here on each call, which keeps name and upiId current for
        // upiUrl.
        name = ToastHelper.getText(qrTypeName);
        upiId = ToastHelper.getText(qrTypeUpiId);
        if (name.isEmpty() || upiId.isEmpty()) return false;
        else return Validators.validateUpiId(upiId);
    }

    @Override
    public QRDetail createQr() {
        // Validation runs again before building, so an id typed after the last enable cannot slip
        // through; null means there is nothing to generate.
        if (validateUpiUrl()) return new QRDetail(upiUrl(),"Bhim UPI",upiUrl());
        else return null;
    }

}
