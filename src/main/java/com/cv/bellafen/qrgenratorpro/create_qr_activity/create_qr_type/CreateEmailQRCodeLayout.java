/*
 * Builds a mailto QR payload from an address, a subject and a body. Edits to the address or body
 * rerun validateEmail, which copies the three fields into the String members and sets the activity
 * to visible or inVisible. The subject has no watcher, since it never affects validity. createQr
 * reruns validateEmail and then joins the address, the percent-encoded subject and the body into
 * one link, and each field hides the soft keyboard when it loses focus.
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

public class CreateEmailQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    EditText qrTypeEmail, qrTypeEmailContent, qrTypeEmailSubject;
    /**
     * Set only in the four-argument constructor; every watcher, focus handler and initializeViews
     * call goes through it.
     */
    CreateQRActivity createQRActivity;
    /**
     * Refreshed by every validateEmail call; createQr reads them right after its own call.
     */
    String email, emailSubject, emailContent;

    public CreateEmailQRCodeLayout(Context context) {
        super(context);
    }

    public CreateEmailQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateEmailQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor inflates and wires the layout. The context must be a CreateQRActivity,
     * and it is stored first because initializeViews calls inVisible on it.
     */
    public CreateEmailQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createQRActivity = (CreateQRActivity) context;
        View view = View.inflate(context, R.layout.create_email_qr_layout, this);
        initializeViews(view);
        addListenerToViews(view);
    }

    /**
     * The view parameter is the inflated layout; the focus handlers pass its window token to
     * hideSoftInputFromWindow.
     */
    private void addListenerToViews(View view) {
        qrTypeEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The address and body watchers hide first, then decide again in onTextChanged
                // once the new text is in place.
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateEmail()){
                    createQRActivity.visible();
                }else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeEmailContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateEmail()){
                    createQRActivity.visible();
                }else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeEmail.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnEmailFocusLost(view, v, hasFocus));
        qrTypeEmailContent.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnContentFocusLost(view, v, hasFocus));
        qrTypeEmailSubject.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnSubjectFocusLost(view, v, hasFocus));
    }



    private void initializeViews(View view) {
        qrTypeEmail = view.findViewById(R.id.qr_type_email);
        qrTypeEmailContent = view.findViewById(R.id.qr_type_email_content);
        qrTypeEmailSubject = view.findViewById(R.id.qr_type_email_subject);
        createQRActivity.inVisible();
    }


    /**
     * Runs on every focus change but acts only on focus loss. Flag 0 hides the keyboard whether it
     * was shown implicitly or explicitly.
     */
    private void hideKeyboardOnEmailFocusLost(View view, View v, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same handling as the address field, applied to the body field.
     */
    private void hideKeyboardOnContentFocusLost(View view, View v, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same handling for the subject field, which is registered even though it has no text watcher.
     */
    private void hideKeyboardOnSubjectFocusLost(View view, View v, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public QRDetail createQr() {
        // Returns null unless validateEmail passes; that call also refreshes the members read
        // below.
        if (validateEmail()) {
            StringBuilder qrCode = new StringBuilder();
            // Subject and body are percent-encoded, so characters such as '&', '?' or spaces
            // cannot break the link; the validated address is appended as typed.
            qrCode.append("mailto:" + email);
            qrCode.append("?subject=");
            if (!emailSubject.isEmpty()) {
                // Reads the field again instead of emailSubject; both hold the text that
                // validateEmail read just before.
                qrCode.append(Uri.encode(qrTypeEmailSubject.getText().toString()));
            }
            qrCode.append("&body=" + Uri.encode(emailContent));
            return new QRDetail(qrCode.toString(), "E-mail", "E-mail: " + email);
        } else {
            return null;
        }
    }

    /**
     * Valid only when both the body and the address are non-empty and the address passes
     * Validators.validateEmail; the subject is optional.
     */
    public Boolean validateEmail() {
        email = qrTypeEmail.getText().toString();
        emailContent = qrTypeEmailContent.getText().toString();
        emailSubject = qrTypeEmailSubject.getText().toString();
        if (!emailContent.isEmpty() && !email.isEmpty()) {
            return Validators.validateEmail(email);
        } else {
            return false;
        }
    }
}
