/*
 * Turns a typed Twitter handle into a profile-link QR payload inside a form view hosted by
 * CreateQRActivity. The four-argument constructor inflates the layout and passes the cast activity
 * to initializeViews. initializeViews stores the activity before finding the field and card, so
 * the listeners attached afterwards can reach it. The watcher calls visible() for any non-empty
 * text, and createQr builds the link with no further checks.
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

public class CreateTwitterQRCodeLayout extends LinearLayout implements QRGeneratorLayout {
    CreateQRActivity createQRActivity;
    EditText qrTypeTwitterId;
    CardView qrTwitter;
    /**
     * Holds the handle with "@" removed once createQr runs; it is rewritten on each call.
     */
    String twitterUrl;

    public CreateTwitterQRCodeLayout(Context context) {
        super(context);
    }

    public CreateTwitterQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateTwitterQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateTwitterQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        View view = inflate(context, R.layout.create_twitter_qr_layout, this);

        // The cast throws ClassCastException if the context is not a CreateQRActivity.
        initializeViews((CreateQRActivity) context, view);

        addListenerToViews(view);
    }

    private void addListenerToViews(final View view) {
        qrTwitter.setOnClickListener(v -> focusTwitterAndShowKeyboard(v));

        qrTypeTwitterId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // There is no trim here, so a single space is enough to call visible().
                if (s.length() > 0) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeTwitterId.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnFocusLost(view, v, hasFocus));
    }

    private void initializeViews(CreateQRActivity createQRActivity, View view) {
        this.createQRActivity = createQRActivity;

        qrTypeTwitterId = view.findViewById(R.id.qr_twitter_type_twitter_id);
        qrTwitter = view.findViewById(R.id.qr_twitter);

        // This runs after the field assignment above, because inVisible goes through
        // this.createQRActivity.
        this.createQRActivity.inVisible();
    }

    private void focusTwitterAndShowKeyboard(View v) {
        // Focus moves to the handle field before the keyboard is forced on with SHOW_FORCED.
        qrTypeTwitterId.requestFocus();
        InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboardOnFocusLost(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public QRDetail createQr() {
        twitterUrl = qrTypeTwitterId.getText().toString();
        twitterUrl = twitterUrl.replaceAll("@", "");
        String url = "https://twitter.com/" + twitterUrl;
        // The same URL serves as both payload and display text, labelled "Twitter".
        return new QRDetail(url, "Twitter", url);
    }

}
