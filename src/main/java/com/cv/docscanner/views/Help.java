/*
 * Shows the help layout with a toolbar whose navigation arrow finishes the activity, a fixed
 * version label, and four rows that each open a web address through ACTION_VIEW. Two rows build
 * their address from string resources inside onCreate. The other two go through the static
 * helpers, which other screens can also call. Those helpers log any failure from startActivity,
 * such as no app to handle the link, instead of throwing.
 */
package com.cv.docscanner.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;

import unnamed.ErrorLogger;

public class Help extends BaseActivity {

    /**
     * Set to this in onCreate and read by the click lambdas; it is null until then.
     */
    public Help helpActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_help);
        helpActivity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.help_toolbar);
        toolbar.setTitle(R.string.help);
        // Installing the toolbar as the support action bar is what lets the next lines reach it
        // through getSupportActionBar.
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(v -> finish());

        TextView version = findViewById(R.id.version_name);
        version.setText("6.9.14");

        View fb_link = findViewById(R.id.facebook_link);
        fb_link.setOnClickListener(v -> {
            openAppStoreLink(helpActivity);
        });

        View websiteLink = findViewById(R.id.website_link);
        websiteLink.setOnClickListener(view -> {
            String translateWebsite = getString(R.string.faq_site);
            Uri uriUrl = Uri.parse(translateWebsite);
            Intent openWebsite = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(openWebsite);
        });

        View translateLink = findViewById(R.id.translate);
        translateLink.setOnClickListener(v -> {
            String translateWebsite = getString(R.string.website_link);
            Uri uriUrl = Uri.parse(translateWebsite);
            Intent openWebsite = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(openWebsite);
        });
        View privacyPolicy = findViewById(R.id.policy);
        privacyPolicy.setOnClickListener(v -> {
            openPrivacyPolicy(helpActivity);
        });
    }

    /** Opens this help screen (called from HelpClickListener, the settings' help entry). */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, Help.class));
    }

    /**
     * Takes any Context, not only an Activity; starting an activity from a non-activity context
     * without FLAG_ACTIVITY_NEW_TASK can throw, and that exception is caught and logged here.
     */
    public static void openAppStoreLink(Context activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.apple.com/in/app/document-scanner-pdf-creator/id0000000000"));
            activity.startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    public static void openPrivacyPolicy(Activity helpActivity) {
        try {
            String privacy_policy = "https://scannerapp.example/privacy-policy.html";
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacy_policy));
            helpActivity.startActivity(myIntent);
            return;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
