/*
 * Builds the about page in code. An AboutPageBuilder gets the app icon and name and a version
 * item. Next comes a header with a store-listing link and an email contact item. A second header
 * holds a translate item, which is driven by a click listener instead of an intent. The builder's
 * root view is then finished by hand: its image and description are filled in, it is set as the
 * content view, and system bar insets are applied.
 */
package com.cv.docscanner.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;

import unnamed.AboutItem;
import unnamed.AboutPageBuilder;
import unnamed.ClickDispatcher;

/**
 * Screen assembled from AboutPageBuilder items and headers, then shown by inflating its root view
 * rather than a layout resource.
 */
public class About extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AboutItem itemVersion = new AboutItem();
        // The version label is the localized version string from ModuleAppConfig.instance followed
        // by a fixed version number, not one read from the package.
        itemVersion.title = ModuleAppConfig.instance.getString(R.string.version) + " 6.9.14";


        AboutPageBuilder scanExporter = new AboutPageBuilder(this);
        scanExporter.iconRes = R.drawable.doc_scanner_new_icon1;
        scanExporter.title = getString(R.string.application_name);
        scanExporter.addItem(itemVersion);
        scanExporter.addHeader(getString(R.string.connect_with_us));

        String text = getString(R.string.about_play_store);
        AboutItem item = new AboutItem();
        item.title = text;
        item.iconRes = R.drawable.about_icon_google_play;
        item.iconTintRes = R.color.about_play_store_color;

        // The market scheme opens this package's store listing; the intent is only stored on the
        // item, and nothing is started here.
        Uri uri = Uri.parse("market://details?id=com.cv.docscanner");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        item.intent = i;

        scanExporter.addItem(item);

        String contactUs = getString(R.string.about_contact_us);
        AboutItem contactUsMenu = new AboutItem();
        contactUsMenu.title = contactUs;
        contactUsMenu.iconRes = R.drawable.about_icon_email;
        contactUsMenu.iconTintRes = R.color.about_item_icon_color;

        // ACTION_SENDTO with bare mailto data limits the handlers to email apps, and the recipient
        // goes in EXTRA_EMAIL, which takes a String array.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@scannerapp.example"});
        contactUsMenu.intent = emailIntent;
        scanExporter.addItem(contactUsMenu);

        scanExporter.addHeader(getString(R.string.helpus));

        AboutItem translate = new AboutItem();
        translate.title = getString(R.string.translate_title);
        translate.clickListener = new ClickDispatcher(this, 1);

        scanExporter.addItem(translate);

        View root = scanExporter.root;
        TextView description = root.findViewById(R.id.description);
        ImageView image = root.findViewById(R.id.image);
        int iconRes = scanExporter.iconRes;
        // Resource ids are positive, so 0 means no icon was set and the layout's own image stays.
        if (iconRes > 0) {
            image.setImageResource(iconRes);
        }
        if (!TextUtils.isEmpty(scanExporter.title)) {
            description.setText(scanExporter.title);
        }
        description.setGravity(Gravity.CENTER);
        setContentView(root);
        // With clipping to padding off, scrolled content can draw into the inset padding added
        // next instead of being cut off at it.
        if (root instanceof ScrollView) {
            ((ScrollView) root).setClipToPadding(false);
        }
        applySystemBarInsetPadding(root, true, true, true, true);
    }

}
