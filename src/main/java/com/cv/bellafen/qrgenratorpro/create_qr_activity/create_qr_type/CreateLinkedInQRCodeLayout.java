/*
 * Takes a profile URL from one text field and turns it into url:-prefixed QR content.
 * validateLinkedInUrl reads the field into linkedInUrl and accepts it when it is non-empty, passes
 * Validators.isBasicallyValidURI and contains the site's domain. Every edit re-runs that check and
 * calls the host activity's visible() or inVisible(). createQr validates first, so it formats
 * freshly read text. Tapping the card focuses the field and forces the keyboard open.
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

import unnamed.ToastHelper;

public class CreateLinkedInQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    CreateQRActivity createQRActivity;

    EditText qrTypeLinkedInUrl;
    CardView qrLinkedIn;
    /**
     * Written by validateLinkedInUrl; createQr reads it right after that call.
     */
    String linkedInUrl;

    public CreateLinkedInQRCodeLayout(Context context) {
        super(context);
    }

    public CreateLinkedInQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateLinkedInQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateLinkedInQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context is cast to CreateQRActivity, so any other context makes this constructor
        // throw ClassCastException.
        createQRActivity = (CreateQRActivity) context;
        View view = View.inflate(context, R.layout.create_linkedin_qr_layout, this);
        initializeView(view);
        addListenerToViews(view);
    }

    public static void dispatchUrlFocusChange(CreateLinkedInQRCodeLayout layout, View v, View focusedView, boolean hasFocus) {
        layout.hideKeyboardForUrl(v,focusedView,hasFocus);
    }

    private void addListenerToViews(View view) {

        // Tapping the card goes through the static handler, which focuses the URL field.
        qrLinkedIn.setOnClickListener(v -> onLinkedInCardClick(CreateLinkedInQRCodeLayout.this,v));

        qrTypeLinkedInUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // beforeTextChanged has already called inVisible(), and onTextChanged sees the
                // updated text, so validation reads the new value.
                if(validateLinkedInUrl()){
                    createQRActivity.visible();
                } else{
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeLinkedInUrl.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardForUrl(view,v,hasFocus));
    }

    public static void onLinkedInCardClick(CreateLinkedInQRCodeLayout layout, View v) {
        layout.focusLinkedInAndShowKeyboard(v);
    }

    private void initializeView(View view){
        qrTypeLinkedInUrl = view.findViewById(R.id.qr_linkedin_type_url);
        qrLinkedIn = view.findViewById(R.id.qr_linkedin);

        // The empty field fails validation, so setup begins with inVisible().
        createQRActivity.inVisible();
    }

    private void focusLinkedInAndShowKeyboard(View v) {
        // Focus goes to the URL field, and the keyboard is then forced open until something hides
        // it.
        qrTypeLinkedInUrl.requestFocus();
        InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    private void hideKeyboardForUrl(View v, View focusedView, boolean hasFocus) {
        if (hasFocus == false){
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}
    }

    @Override
    public QRDetail createQr() {
        if(validateLinkedInUrl()){
            return new QRDetail((linkedInUrl.matches("(?is)[a-z][a-z0-9+.-]*://.*") ? "url:" : "url:http://") + linkedInUrl,"LinkedIn", linkedInUrl);
        } else {
            return null;
        }

    }

    /**
     * This method is public and called from the text watcher, and it overwrites linkedInUrl on
     * every call.
     */
    public Boolean validateLinkedInUrl() {
        linkedInUrl = ToastHelper.getText(qrTypeLinkedInUrl);
        if(!linkedInUrl.isEmpty()){
            // Both conditions must hold. The domain check is a plain case-sensitive substring test
            // anywhere in the text, run after the URI check.
            return Validators.isBasicallyValidURI(linkedInUrl) && linkedInUrl.contains("linkedin.com");
        } else {
            return false;
        }
    }



}
