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

public class CreateFacebookQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    EditText qrTypeFacebookId;

    CreateQRActivity createQRActivity;

    /**
     * Last text read by validateFacebookUrl; createQr uses it right after validating.
     */
    String facebookUrl;
    CardView qrFacebook;

    public CreateFacebookQRCodeLayout(Context context) {
        super(context);
    }

    public CreateFacebookQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateFacebookQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor inflates and wires the view, and the context must be a
     * CreateQRActivity. The cast comes after inflation here, but both run before initializeViews,
     * which needs the activity.
     */
    public CreateFacebookQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = View.inflate(context, R.layout.create_facebook_qr_layout, this);
        createQRActivity = (CreateQRActivity) context;
        initializeViews(view);
        addListenerToViews(view);
    }

    private void addListenerToViews(View view) {
        // Tapping the card focuses the id field and forces the soft keyboard open.
        qrFacebook.setOnClickListener(this::showKeyboardOnCardClick);

        qrTypeFacebookId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides before each edit; onTextChanged then decides again from the new text.
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateFacebookUrl()){
                    createQRActivity.visible();
                }else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeFacebookId.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnFocusLost(view, v, hasFocus));
    }

    /**
     * Focus is requested first, so the keyboard opened by toggleSoftInput types into the id field.
     */
    private void showKeyboardOnCardClick(View view) {
        qrTypeFacebookId.requestFocus();
        InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }



    private void initializeViews(View view) {
        qrTypeFacebookId = view.findViewById(R.id.qr_facebook_type_facebook_id);
        qrFacebook = view.findViewById(R.id.qr_facebook);
        // Starts in the inVisible state because the field is empty after inflation.
        createQRActivity.inVisible();
    }


    /**
     * Acts only on focus loss; the window token comes from the inflated layout.
     */
    private void hideKeyboardOnFocusLost(View view, View v, boolean hasFocus) {
        if(!hasFocus){
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public QRDetail createQr() {
        if(validateFacebookUrl()) {
            return new QRDetail((facebookUrl.matches("(?is)https?://.*") ? "url:" : "url:http://") + facebookUrl, "Facebook", facebookUrl);
        } else {
            return null;
        }
    }

    /**
     * Non-empty text must contain facebook.com or fb.com anywhere and then pass
     * isBasicallyValidURI. The text is read through ToastHelper.getText and kept in facebookUrl
     * for createQr.
     */
    public Boolean validateFacebookUrl() {
        facebookUrl = ToastHelper.getText(qrTypeFacebookId);
        if((! facebookUrl.isEmpty())) {
            if(facebookUrl.contains("facebook.com") || facebookUrl.contains("fb.com")) {
                return Validators.isBasicallyValidURI(facebookUrl);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
