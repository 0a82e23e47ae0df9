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

public class CreateYoutubeQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    CreateQRActivity createQRActivity;
    EditText qrTypeYoutubeUrl;
    /**
     * Set by validateYoutubeUrl; createQr uses it right after revalidating.
     */
    String youtubeUrl;
    CardView qrYoutube;


    public CreateYoutubeQRCodeLayout(Context context) {
        super(context);
    }

    public CreateYoutubeQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateYoutubeQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateYoutubeQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createQRActivity = (CreateQRActivity) context;
        View view = View.inflate(context, R.layout.create_youtube_qr_layout, CreateYoutubeQRCodeLayout.this);
        initializeViews(view);
        addListenerToViews(view);
    }

    private void addListenerToViews(View view) {
        // Tapping the card focuses the field and toggles the soft keyboard.
        qrYoutube.setOnClickListener(this::showKeyboard);
        qrTypeYoutubeUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (validateYoutubeUrl()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        qrTypeYoutubeUrl.setOnFocusChangeListener((focusedView, hasFocus) -> hideKeyboardOnFocusLost(view, focusedView, hasFocus));

    }

    private void initializeViews(View view) {
        qrTypeYoutubeUrl = view.findViewById(R.id.qr_youtube_type_url);
        qrYoutube = view.findViewById(R.id.qr_youtube);
        // Puts the activity in the inVisible state before any text is typed.
        createQRActivity.inVisible();
    }

    private void showKeyboard(View view) {
        qrTypeYoutubeUrl.requestFocus();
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
        if (validateYoutubeUrl()) {
            String url = youtubeUrl.matches("(?is)https?://.*") ? "url:" + youtubeUrl : "url:http://" + youtubeUrl;
            return new QRDetail(url, "YouTube", youtubeUrl);
        } else {
            return null;
        }
    }

    public Boolean validateYoutubeUrl() {
        youtubeUrl = ToastHelper.getText(qrTypeYoutubeUrl);
        if (!youtubeUrl.isEmpty()) {
            // Computed before the domain check, but returned only when the text contains
            // "youtu.be" or "youtube.com" anywhere, which is a plain substring test.
            final boolean isValidURL = Validators.isBasicallyValidURI(youtubeUrl);
            if (youtubeUrl.contains("youtu.be") || youtubeUrl.contains("youtube.com")) {
                return isValidURL;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
