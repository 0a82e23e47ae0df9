/*
 * Takes a profile ID from one text field and builds a profile URL for a QR code. Tapping the card
 * focuses the field and forces the keyboard open, and losing focus hides it. Each edit calls the
 * host activity's visible() when the field holds any text and inVisible() when it is empty.
 * createQr runs no check of its own and reads the field directly.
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

public class CreateInstagramQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    CreateQRActivity createQRActivity;

    EditText qrTypeInstagramId;
    CardView qrInstagram;

    public CreateInstagramQRCodeLayout(Context context) {
        super(context);
    }

    public CreateInstagramQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateInstagramQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateInstagramQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context is cast to CreateQRActivity, so any other context makes this constructor
        // throw ClassCastException.
        createQRActivity = (CreateQRActivity) context;
        View view  = View.inflate(context,R.layout.create_instagram_qr_layout,this);
        initializeViews(view);
        addListenerToViews(view);
    }

    private void initializeViews(View view){
        qrTypeInstagramId = view.findViewById(R.id.qr_instagram_type_instagram_id);
        qrInstagram = view.findViewById(R.id.qr_instagram);

        // The ID field starts empty, so setup begins with inVisible().
        createQRActivity.inVisible();

    }



    public static void dispatchIdFocusChange(CreateInstagramQRCodeLayout layout, View v, View focusedView, boolean hasFocus) {
        layout.hideKeyboardForId(v,focusedView,hasFocus);
    }

    public static void onInstagramCardClick(CreateInstagramQRCodeLayout layout, View v) {
        // This is the static entry for the card's click listener; v is passed along, but focus
        // goes to the ID field.
        layout.focusInstagramAndShowKeyboard(v);
    }

    private void focusInstagramAndShowKeyboard(View v) {
        // Focus goes to the EditText, and the keyboard is then forced open. A forced keyboard stays
        // shown until something hides it.
        qrTypeInstagramId.requestFocus();
        InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    private void hideKeyboardForId(View v, View focusedView, boolean hasFocus) {
        if (hasFocus == false){
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}
    }

    @Override
    public QRDetail createQr() {
        String instagramId = qrTypeInstagramId.getText().toString();
        String instaUrl = "https://www.instagram.com/"+instagramId+"/";
        // The URL is passed as both the encoded content and the display text.
        return new QRDetail(instaUrl,"Instagram",instaUrl );
    }

    private void addListenerToViews(View view) {

        qrInstagram.setOnClickListener(v -> onInstagramCardClick(CreateInstagramQRCodeLayout.this,v));

        qrTypeInstagramId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, so any non-empty text, even a single space, calls
                // visible().
                if(s.length()>0){
                    createQRActivity.visible();
                } else{
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The inflated root view supplies the window token when the field loses focus.
        qrTypeInstagramId.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardForId(view,v,hasFocus));
    }
}
