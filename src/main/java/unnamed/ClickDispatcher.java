/*
 * Routes clicks from many screens through one listener class. Each instance stores a kind code and
 * a target, and onClick casts the target to the type that kind expects and runs one action. Most
 * actions close an activity; others forward the click to the target's own handler. The target's
 * type must match its kind, or the cast throws ClassCastException when the click happens.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.OCRSetting;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.docscanner.views.About;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.imagepicker.PickerFullImageActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;
import com.mikepenz.fastadapter.IItem;

import cv.com.appguide.AppGuideActivity;

import java.util.ArrayList;
import java.util.Arrays;

import zendesk.classic.messaging.MessagingActivity;

/**
 * Shared click listener; {@code kind} selects which action runs on {@code target}.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Fixed at construction; it selects the case in onClick and so decides which type target must
     * have.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example an About screen for kind 1 or a Preference for kind
     * 21.
     */
    public final Object target;

    public final void onClick(View view) {
        boolean handled = false;
        int i = 0;
        MenuEntry data;
        Message message;
        switch (this.kind) {
            case 1:
                About about = (About) this.target;
                try {
                    // Opening the link can throw when no installed app handles the view intent.
                    // The catch turns any exception into a short toast instead of a crash. The
                    // toast text comes from ModuleAppConfig.instance, not from the About screen.
                    about.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(about.getString(R.string.translate_url))));
                    return;
                } catch (Exception e) {
                    Toast.makeText(about, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                ((AbstractCustomThemeActivity) this.target).finish();
                return;
            case 3:
                ((ActionModeWrapper) this.target).finish();
                return;
            case 5:
                ((AppGuideActivity) this.target).finish();
                return;
            case 6:
                ((CameraXCropFragment2) this.target).saveCroppedImage(true);
                return;
            case 10:
                ((FavoriteActivity) this.target).finish();
                return;
            case 13:
                // The same clicked view is passed on only when the listener read from the target
                // is set; otherwise the click is dropped.
                View.OnClickListener clickHandler = ((zendesk.classic.messaging.ui.d) this.target).h;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                    return;
                }
                return;
            case 14:
                // The flag is static and is cleared before this instance hides its zoom info, so
                // every EditMenuComponentView sees zoom as off, not only this one.
                EditMenuComponentView.zoomEnabled = false;
                ((EditMenuComponentView) this.target).setZoomInfoVisible(false);
                return;
            case 15:
                ((MessagingActivity) this.target).finish();
                return;
            case 16:
                MovablePagesFragment pagesFragment = (MovablePagesFragment) this.target;
                // getActivity returns null once the fragment is detached, so the back press is
                // skipped instead of throwing.
                if (pagesFragment.getActivity() != null) {
                    pagesFragment.getActivity().onBackPressed();
                    return;
                }
                return;
            case 18:
                ((OCRSetting) this.target).finish();
                return;
            case 19:
                ((OcrActivity) this.target).finish();
                return;
            case 20:
                ((PickerFullImageActivity) this.target).finish();
                return;
            case 21:
                ((Preference) this.target).performClick();
                return;
            case 23:
                // Kinds 23 and 24 use the same binding, which pairs a holder with its item; 23
                // loads the feature image and 24 the card image.
                BannerClickBinding featureBinding = (BannerClickBinding) this.target;
                BannerCardViewHolder bannerCardViewHolder = featureBinding.holder;
                AppInfoBannerItem appInfoBannerItem = featureBinding.item;
                bannerCardViewHolder.loadFeatureImage(appInfoBannerItem);
                return;
            case 24:
                BannerClickBinding cardBinding = (BannerClickBinding) this.target;
                BannerCardViewHolder cardHolder = cardBinding.holder;
                AppInfoBannerItem cardItem = cardBinding.item;
                cardHolder.loadCardImage(cardItem);
                return;
            case 25:
                AppInfoBannerItem bannerItem = (AppInfoBannerItem) this.target;
                // The item's model handles the click using the listener stored on that same item.
                bannerItem.model.handleClick(bannerItem.clickListener);
                return;
            default:
                // FastAdapter's expandable-extension case (no app code builds it) is in ClickDispatcher.2.java.
                return;
        }
    }

    /**
     * The target comes first and the kind second.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds a kind-12 dispatcher.
     */
    public ClickDispatcher(PassportDialogState passportDialogState) {
        this.kind = 12;
        this.target = passportDialogState;
    }
}
