/*
 * Wraps free text as a QR payload inside a form view hosted by CreateQRActivity. The four-argument
 * constructor inflates the layout, finds the text field and its card, then attaches a watcher that
 * calls visible() only while the trimmed text is non-empty. Tapping the card focuses the field and
 * forces the keyboard on, and losing focus hides it. createQr does no validation and always
 * returns a QRDetail.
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

import unnamed.ToastHelper;

public class CreateTextQRCodeLayout extends LinearLayout implements QRGeneratorLayout {
    /**
     * Source of both the payload and the display text in createQr.
     */
    EditText qrTypeText;
    CardView qrText;
    CreateQRActivity createQRActivity;

    public CreateTextQRCodeLayout(Context context) {
        super(context);
    }

    public CreateTextQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateTextQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateTextQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createQRActivity = (CreateQRActivity) context;

        View view = inflate(context, R.layout.create_text_qr_layout, this);

        initializeViews(view);

        addListenerToViews(view);
    }

    private void addListenerToViews(final View view) {
        qrText.setOnClickListener(v -> focusTextAndShowKeyboard(v));

        qrTypeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each edit hides first, so onTextChanged decides afresh from the current text.
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because the text is trimmed, whitespace-only input such as "   " keeps the
                // result hidden even though the field is not empty.
                if (qrTypeText.getText().toString().trim().length() != 0) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        qrTypeText.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnFocusLost(view, v, hasFocus));
    }

    private void initializeViews(View view) {
        qrTypeText = view.findViewById(R.id.qr_type_text);
        qrText = view.findViewById(R.id.qr_text);

        // Starts hidden until an edit leaves non-blank text.
        createQRActivity.inVisible();
    }

    /**
     * Focus goes straight to the EditText before the keyboard is forced on.
     */
    private void focusTextAndShowKeyboard(View v) {
        qrTypeText.requestFocus();
        InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboardOnFocusLost(View view, View focusedView, boolean hasFocus) {
        // A loss of focus alone triggers hiding, using the window token of the inflated view.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public QRDetail createQr() {
        // The payload is read through ToastHelper.getText and the display text straight from the
        // field, so the two come from separate reads of the same input. The type label is "Text".
        return new QRDetail(ToastHelper.getText(qrTypeText), "Text", qrTypeText.getText().toString());
    }

}
