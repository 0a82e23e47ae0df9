/*
 * Displays a QR image file whose path comes from the launching intent or from saved state, and
 * offers buttons that share it to specific apps or to any app, plus one that saves it to the
 * gallery. onCreate builds the views, toolbar and icons before loading the image and wiring
 * listeners, because those later steps read fields that initializeViews fills. Every share handler
 * hands imgPath to QRUtils.shareImageToSocialMedia along with a package name. The gallery save
 * runs on a background executor behind a progress dialog and reports its outcome with a toast on
 * the UI thread.
 */
package com.cv.bellafen.qrgenratorpro.saved_qr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.qrgenratorpro.main_activity.QRMainActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.io.File;
import java.io.IOException;

import unnamed.ActionRunner;
import unnamed.ActivityUtils;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.IconDrawable;
import unnamed.ImageSettings;
import unnamed.SubscriptionStatus;
import unnamed.TaskResult;

public class QRCodeSavedActivity extends BaseActivity {
    /**
     * Bundle key under which onSaveInstanceState stores imgPath and onCreate reads it back when
     * the activity is recreated.
     */
    public static final String IMG_PATH = "img_path";
    ImageView whatsappShare;
    ImageView facebookShare;
    ImageView instagramShare;
    ImageView twitterShare;
    ImageView fbMessengerShare;
    ImageView shareToAny;
    ImageView saveGallery;
    FrameLayout saveToGallery;
    FrameLayout shareToWhatsapp;
    FrameLayout shareToFacebook;
    FrameLayout shareToInstagram;
    FrameLayout shareTo;
    ImageView savedQrCode;
    /**
     * Set once in onCreate and read by every share and save handler; saveImageToGalleryFromButton
     * passes it to new File, which throws NullPointerException on a null path.
     */
    String imgPath;
    /**
     * Set to this in initializeViews, so onCreateOptionsMenu and the gallery save depend on
     * initializeViews having run first.
     */
    Activity activity;
    Toolbar toolbar;
    FrameLayout shareToTwitter;
    FrameLayout shareToFbMessenger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_saved);
        applyQRSaveShareInsets();
        // Must precede addIconsToViews and addListenerToViews, which call methods on the view
        // fields assigned here.
        initializeViews();
        setToolbar();
        addIconsToViews();
        // Saved state wins over the intent extra, so a recreated activity keeps the path it
        // already had.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString(IMG_PATH);
        } else {
            Intent intent = getIntent();
            imgPath = intent.getStringExtra("QR_CODE_FILE_LOCATION");
        }
        // Both Glide caches are bypassed, so the image is decoded from the file on every load and
        // a file rewritten at the same path is not shown from an earlier cached copy.
        Glide.with(this).load(imgPath).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(savedQrCode);

        addListenerToViews();
    }

    private void applyQRSaveShareInsets() {
        applySystemBarInsetPadding(findViewById(R.id.qr_share_toolbar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.qr_saved_scroll), true, false, true, true);
    }

    private void initializeViews() {
        activity = this;

        savedQrCode = findViewById(R.id.saved_qr_code);
        shareToWhatsapp = findViewById(R.id.share_to_whatsapp);
        shareToFacebook = findViewById(R.id.share_to_facebook);
        shareToInstagram = findViewById(R.id.share_to_instagram);
        shareToTwitter = findViewById(R.id.share_to_twitter);
        shareToFbMessenger = findViewById(R.id.share_to_fb_messenger);
        shareTo = findViewById(R.id.share_to);
        saveToGallery = findViewById(R.id.save_to_gallery);
        whatsappShare = findViewById(R.id.whatsapp_share);
        facebookShare = findViewById(R.id.facebook_share);
        instagramShare = findViewById(R.id.instagram_share);
        twitterShare = findViewById(R.id.twitter_share);
        fbMessengerShare = findViewById(R.id.fb_messenger_share);
        shareToAny = findViewById(R.id.share_to_any);
        saveGallery = findViewById(R.id.save_gallery);
    }

    private void addIconsToViews() {
        IconDrawable saveIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon.cmd_content_save);
        saveIcon.color(ResourceHelper.getColor(R.color.yellow_800));
        saveGallery.setImageDrawable(saveIcon);
        IconDrawable shareIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_share_variant);
        shareIcon.color(ResourceHelper.getColor(R.color.blue_500));
        shareToAny.setImageDrawable(shareIcon);
        IconDrawable whatsappIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_whatsapp);
        whatsappIcon.color(ResourceHelper.getColor(R.color.green_500));
        whatsappShare.setImageDrawable(whatsappIcon);
        IconDrawable facebookIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon2.cmd_facebook);
        facebookIcon.color(ResourceHelper.getColor(R.color.blue_900));
        facebookShare.setImageDrawable(facebookIcon);
        IconDrawable instagramIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon2.cmd_instagram);
        instagramIcon.color(ResourceHelper.getColor(R.color.pink_500));
        instagramShare.setImageDrawable(instagramIcon);
        IconDrawable twitterIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_twitter);
        twitterIcon.color(ResourceHelper.getColor(R.color.blue_400));
        twitterShare.setImageDrawable(twitterIcon);
        IconDrawable messengerIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon2.cmd_facebook_messenger);
        messengerIcon.color(ResourceHelper.getColor(R.color.purple_500));
        fbMessengerShare.setImageDrawable(messengerIcon);
    }

    private void addListenerToViews() {
        shareToWhatsapp.setOnClickListener(v -> shareImageToWhatsapp(v));
        shareToFacebook.setOnClickListener(v -> shareImageToFacebook(v));
        shareToInstagram.setOnClickListener(v -> shareImageToInstagram(v));
        shareToTwitter.setOnClickListener(v -> shareImageToTwitter(v));
        shareToFbMessenger.setOnClickListener(v -> shareImageToMessenger(v));
        shareTo.setOnClickListener(v -> shareImageToAnyApp(v));
        saveToGallery.setOnClickListener(v -> saveImageToGalleryFromButton(v));
    }

    /**
     * Each app-specific handler differs only in the package name it passes; the View argument is
     * not used.
     */
    private void shareImageToWhatsapp(View v) {
        QRUtils.shareImageToSocialMedia(this, imgPath, "com.whatsapp");
    }

    private void shareImageToFacebook(View v) {
        QRUtils.shareImageToSocialMedia(this, imgPath, "com.facebook.katana");
    }

    private void shareImageToInstagram(View v) {
        QRUtils.shareImageToSocialMedia(this, imgPath, "com.instagram.android");
    }

    private void shareImageToTwitter(View v) {
        QRUtils.shareImageToSocialMedia(this, imgPath, "com.twitter.android");
    }

    private void shareImageToMessenger(View v) {
        QRUtils.shareImageToSocialMedia(this, imgPath, "com.facebook.orca");
    }

    private void shareImageToAnyApp(View v) {
        // Passes null where the other handlers name an app's package; how null is treated is up to
        // QRUtils.shareImageToSocialMedia.
        QRUtils.shareImageToSocialMedia(this, imgPath, null);
    }

    private void saveImageToGalleryFromButton(View v) {
        saveToGallery(new File(imgPath));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing QRMainActivity in the
        // task and brings it forward, so Back from home does not return to this screen. Every
        // item, this one included, still falls through to super.
        if (item.getItemId() == R.id.goToHome_qr) {
            Intent intent = new Intent(this, QRMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.qr_share_toolbar);
        toolbar.setTitle(R.string.save_share_qr_code);
        setSupportActionBar(toolbar);
        // Safe to dereference only because setSupportActionBar has just installed the toolbar; the
        // navigation listener below then finishes this activity instead of using the default up
        // handling.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onNavigationBack(v));
    }

    private void onNavigationBack(View v) {
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the path so onCreate can restore it without the original intent extra.
        outState.putString(IMG_PATH, imgPath);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), activity, R.menu.menu_qr_share, menu, false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns null only to fit the Object-returning callable passed to TaskResult.call; a
     * DSException or IOException propagates out to that background task.
     */
    private static Object saveImageToGallery(File img, final Activity activity) throws DSException, IOException {
        ImageSettings.saveImageToGallery(activity, null, img, null);
        return null;
    }

    /**
     * Both branches end in addImageToGalleryUsingTask. Only the pro branch asks for the storage
     * permission first.
     */
    public void saveToGallery(final File imgPath) {
        boolean isPro = SubscriptionStatus.hasPaidFeatures();
        if (isPro) {
            // The lambda defers the save until the permission helper calls back, so on this path
            // nothing is saved unless that callback runs.
            getPermissionHelper().requestPermission(() -> addToGalleryAfterPermission(imgPath));
        } else {
            addImageToGalleryUsingTask(imgPath, activity);
        }
    }

    /**
     * Static and given the activity explicitly, so the background work and the continuation refer
     * to no instance state beyond that argument.
     */
    private static void addImageToGalleryUsingTask(final File imgPath, final Activity activity) {
        final MaterialDialog dialog = DocScannerUtils2.createProgressDialog(activity, null);
        // The save runs on the background executor, while the continuation runs on
        // UI_THREAD_EXECUTOR because it dismisses a dialog and shows toasts, both of which need
        // the UI thread.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> saveImageToGallery(imgPath, activity)).continueWith(task -> showGallerySaveResult(dialog, activity, task), TaskResult.UI_THREAD_EXECUTOR);
    }

    private static Object showGallerySaveResult(final MaterialDialog dialog, final Activity activity, TaskResult task) {
        // Dismissed before either toast, so the dialog closes whether the save succeeded or
        // failed.
        DocScannerUtils2.dismissSafely(dialog);
        if (!task.isFaulted()) {
            Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
        } else {
            // A failure shows the message that ErrorLogger derives from the task's error, kept on
            // screen longer than the success toast.
            Toast.makeText(activity, ErrorLogger.getErrorMessage(task.getError()), Toast.LENGTH_LONG).show();
        }
        return null;
    }

    /**
     * Callback target for the permission request in saveToGallery; it runs the same save as the
     * non-pro branch.
     */
    private void addToGalleryAfterPermission(File imgPath) {
        addImageToGalleryUsingTask(imgPath, activity);
    }
}
