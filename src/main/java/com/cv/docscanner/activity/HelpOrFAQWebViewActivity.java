/*
 * Shows one web page in a WebView with JavaScript on; its address comes in the
 * WEB_VIEW_ACTIVITY_URL extra. A missing or empty address closes the screen after a toast, and
 * without a network an indefinite snackbar with a retry action appears instead of the page.
 */
package com.cv.docscanner.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import unnamed.ActionClickListener;
import unnamed.BackPressHandler;
import unnamed.ZendeskWebViewClient;

public class HelpOrFAQWebViewActivity extends BaseActivity {
    public static final int NO_FLAG = 0;

    public WebView webView;
    public HelpOrFAQWebViewActivity self;
    public String url;
    public Snackbar snackbar;
    public BackPressHandler backCallback;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Added once, with this activity as lifecycle owner.
        if (backCallback == null) {
            backCallback = new BackPressHandler(this, 10);
            getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
        url = getIntent().getStringExtra("WEB_VIEW_ACTIVITY_URL");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(
                    this,
                    ModuleAppConfig.instance.getString(R.string.url_not_found),
                    Toast.LENGTH_SHORT
            ).show();
            finish();
            // Returning here keeps a finishing screen from touching the WebView.
            return;
        }
        // self must be set before loadContent, which passes it to the network check.
        self = this;
        webView = findViewById(R.id.web_view);
        loadContent();
    }

    public final void loadContent() {
        if (FAQActivity.isNetworkAvailable(self)) {
            // JavaScript is enabled before the page loads so the page's scripts can run.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            webView.setWebViewClient(new ZendeskWebViewClient());
        } else {
            // An earlier notice is dismissed so repeated attempts keep one snackbar.
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(
                    webView,
                    ModuleAppConfig.instance.getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_INDEFINITE
            );
            snackbar.setAction(
                ModuleAppConfig.instance.getString(R.string.retry),
                new ActionClickListener(this, 2)
            );
            snackbar.show();
        }
    }
}
