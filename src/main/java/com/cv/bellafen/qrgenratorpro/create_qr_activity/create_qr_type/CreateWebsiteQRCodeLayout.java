/*
 * Shows a form for typing a web address and turns it into a website QR entry. The four-argument
 * constructor inflates the layout, looks up the child views and then attaches listeners, in that
 * order, because the listeners use the fields that the lookup fills. Each text change reruns
 * validateUrl, which caches the field text in url, and then calls the activity's visible or
 * inVisible depending on the result. The quick-insert buttons edit the field text directly, so the
 * same watcher fires again. createQr validates once more and returns the freshly cached url as
 * both content and label, or null.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRDetail;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRGeneratorLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.Validators;

import unnamed.DocScannerUtils2;
import unnamed.ToastHelper;

public class CreateWebsiteQRCodeLayout extends LinearLayout implements QRGeneratorLayout {


    CreateQRActivity createQRActivity;
    EditText qrTypeUrl;
    Button httpBtn, httpsBtn, wwwBtn, comBtn;
    /**
     * Text last read by validateUrl; createQr depends on that call having just refreshed it.
     */
    String url;
    CardView qrUrl;


    /**
     * Only the four-argument constructor inflates the layout and sets the fields. This one and the
     * next two just call super, so every field stays null.
     */
    public CreateWebsiteQRCodeLayout(Context context) {
        super(context);
    }

    public CreateWebsiteQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateWebsiteQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateWebsiteQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context must be a CreateQRActivity, or this cast throws ClassCastException. The
        // activity is later used for visibility callbacks, toasts and system services.
        createQRActivity = (CreateQRActivity) context;
        // Inflates into this LinearLayout as parent, so the returned view is this layout itself
        // and the lookups run against it.
        View view = View.inflate(context, R.layout.create_website_qr_layout, CreateWebsiteQRCodeLayout.this);
        initializeViews(view);
        addListenerToViews(view);
    }


    private void addListenerToViews(View view) {
        qrUrl.setOnClickListener(this::showKeyboard);
        qrTypeUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Calls inVisible before every edit, so onTextChanged decides the state afresh
                // from the new text.
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (validateUrl()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        httpBtn.setOnClickListener(this::insertHttpProtocol);
        httpsBtn.setOnClickListener(this::insertHttpsProtocol);
        wwwBtn.setOnClickListener(this::insertWww);
        comBtn.setOnClickListener(this::insertDotCom);
        // Hides the soft keyboard when the field loses focus, using the window token of the
        // inflated root.
        qrTypeUrl.setOnFocusChangeListener((focusedView, hasFocus) -> hideKeyboardOnFocusLost(view, focusedView, hasFocus));
    }

    private void initializeViews(View view) {
        qrTypeUrl = view.findViewById(R.id.qr_website_type_url);
        httpBtn = view.findViewById(R.id.qr_website_type_http_btn);
        httpsBtn = view.findViewById(R.id.qr_website_type_https_btn);
        wwwBtn = view.findViewById(R.id.qr_website_type_www_btn);
        comBtn = view.findViewById(R.id.qr_website_type_com_btn);
        qrUrl = view.findViewById(R.id.qr_url);
    }

    private void showKeyboard(View view) {
        qrTypeUrl.requestFocus();
        InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Because this is a toggle, it shows the keyboard when it is hidden and can hide it again
        // when it is already shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    private void insertHttpProtocol(View view) {
        if (!qrTypeUrl.getText().toString().startsWith("http")) {
            qrTypeUrl.getText().insert(0, "http://");
        } else {
            Toast.makeText(createQRActivity, R.string.one_protocol_alert, Toast.LENGTH_SHORT).show();
        }
        qrTypeUrl.requestFocus();
    }

    private void insertHttpsProtocol(View view) {
        if (!qrTypeUrl.getText().toString().startsWith("http")) {
            qrTypeUrl.getText().insert(0, "https://");
        } else {
            Toast.makeText(createQRActivity, R.string.one_protocol_alert, Toast.LENGTH_SHORT).show();
        }
        qrTypeUrl.requestFocus();
    }

    private void insertWww(View view) {
        qrTypeUrl.getText().insert(qrTypeUrl.getSelectionStart(), "www.");
        qrTypeUrl.requestFocus();
    }

    private void insertDotCom(View view) {
        qrTypeUrl.getText().insert(qrTypeUrl.getSelectionStart(), ".com");
        qrTypeUrl.requestFocus();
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
        // Revalidates instead of trusting earlier watcher results, which also refreshes url before
        // it is used.
        if (validateUrl()) {
            return new QRDetail(url, "Website", url);

        } else {
            return null;
        }
    }

    public Boolean validateUrl() {
        url = ToastHelper.getText(qrTypeUrl);
        // An empty field is rejected here without calling Validators.
        if (!url.isEmpty()) {
            return Validators.isBasicallyValidURI(url);
        } else {
            return false;
        }

    }
}
