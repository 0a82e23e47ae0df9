/*
 * Builds a promotional popup that links to a social page, plus a static check that decides from
 * stored counters whether the popup should appear. The constructor inflates the layout into this
 * view, paints a rounded gradient background, sets the two icon drawables and wires five click
 * targets to FacebookInfoClickListener, each with its own mode number. onLinkClicked hides the
 * popup, marks it never to be shown again and opens a link. It routes the page's web address
 * through openFacebookPage, which tries the app URI before the web one. shouldShowFacebookInfo and
 * onLinkClicked share the SHOW_FACEBOOK_INFO_NEVER_REMIND preference.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * This class is used to show a facebook promotion popup
 */
public final class FacebookInfoView extends RelativeLayout {

    public IconicsImageView closeImage;

    public FrameLayout facebookButton;

    public FrameLayout instaButton;

    public IconicsImageView facebookImage;
    public IconicsImageView instaImage;
    /**
     * Preference store taken from the app config; onLinkClicked writes the never-remind flag
     * through it.
     */
    public PreferenceStore prefs;
    /**
     * Kept from the constructor so that onLinkClicked can start activities later.
     */
    public Context context;

    /**
     * Every step runs inside one try, so a failure partway is only logged and leaves the later
     * fields null. The listeners are set last because they need all five views.
     */
    public FacebookInfoView(Context context) {
        super(context, null, 0);
        try {
            this.context = context;
            prefs = ModuleAppConfig.instance.getPreferenceHelper();
            // With this as the root, the layout's children are attached to this view and the root
            // itself is returned, so view.findViewById and findViewById search the same tree.
            View view = View.inflate(context, R.layout.facebook_info_layout, this);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                    new int[]{
                            Color.parseColor("#405de6"),
                            Color.parseColor("#5851db"),
                            Color.parseColor("#833ab4"),
                            Color.parseColor("#c13584"),
                            Color.parseColor("#e1306c"),
                            Color.parseColor("#fd1d1d")
                    });
            // The corner radius is given in pixels, so 4dp is converted for the screen density.
            gradientDrawable.setCornerRadius(DocUtils.dpToPx(4, com.cv.docscanner.helper.ModuleAppConfig.instance));
            findViewById(R.id.container_bg_layout).setBackground(gradientDrawable);
            facebookButton = view.findViewById(R.id.button_layout_facebook);
            instaButton = view.findViewById(R.id.button_layout_insta);
            closeImage = view.findViewById(R.id.close_img);
            facebookImage = view.findViewById(R.id.fb_btn);
            instaImage = view.findViewById(R.id.insta_btn);

            IconDrawable facebookIconDrawable = IconFactory.create(CommunityMaterial.Icon2.cmd_facebook);
            facebookIconDrawable.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
            facebookIconDrawable.backgroundColorRes(R.color.facebook);
            facebookIconDrawable.sizeDp(62);
            facebookIconDrawable.paddingDp(30);
            facebookIconDrawable.roundedCornersDp(0);
            facebookIconDrawable.contourColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.facebook));
            facebookIconDrawable.contourWidthDp(2);
            facebookImage.setIcon(facebookIconDrawable);

            IconDrawable iconDrawableInsta = IconFactory.create(CommunityMaterial.Icon2.cmd_instagram);
            iconDrawableInsta.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
            iconDrawableInsta.backgroundColorRes(R.color.dark_orange_40);
            iconDrawableInsta.sizeDp(62);
            iconDrawableInsta.paddingDp(30);
            iconDrawableInsta.roundedCornersDp(0);
            iconDrawableInsta.contourColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.dark_orange_40));
            instaImage.setIcon(iconDrawableInsta);

            setupClickListeners();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * startActivity throws when no installed app handles the app-scheme URI, which sends control
     * to the web URL. If that also fails, the text returned by ErrorLogger.log is shown as a short
     * toast.
     */
    public static void openFacebookPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001")));
        } catch (Exception appError) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")));
            } catch (Exception e) {
                String errorDetails = ErrorLogger.log(e);
                Toast.makeText(context, errorDetails, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every call that gets past the never-remind check stores a higher counter, even when it
     * returns false, so the result depends on how many times it has been called. The counter
     * starts at 1 and becomes n + 1 on call n, so calls 1 to 8 (counters 2 to 9) return false and
     * call 9 is the first to reach the later checks. Any exception returns false.
     */
    public static boolean shouldShowFacebookInfo(Context context) {
        try {
            PreferenceStore psp = ModuleAppConfig.instance.getPreferenceHelper();

            //if user has asked to never show this info again
            if (psp.prefs.getBoolean("SHOW_FACEBOOK_INFO_NEVER_REMIND", false)) {
                return false;
            }

            //count the no of time we have shown this info.
            int counter = psp.prefs.getInt("SHOW_FACEBOOK_INFO_COUNTER", 1) + 1;
            // putInt takes the value before the key.
            psp.putInt(counter, "SHOW_FACEBOOK_INFO_COUNTER");

            //start showing this info only after the counter passes 9
            if (counter <= 9) {
                return false;
            }

            //this preference counts how many times the info was closed
            int closeCounter = psp.prefs.getInt("CLOSE_FACEBOOK_INFO_COUNTER", 1);
            if (closeCounter > 3) {
                //if user has closed this info more than 3 times then do not show it again
                psp.putBoolean("SHOW_FACEBOOK_INFO_NEVER_REMIND", true);
                return false;
            }

            //do not show this info on small screens
            if (CommonUtils.getScreenHeight(context) <= DocUtils.dpToPx(500, com.cv.docscanner.helper.ModuleAppConfig.instance)) {
                return false;
            }

            //only show when local banners are allowed
            if (!DocScannerUtils.shouldShowLocalBanner()) {
                return false;
            }

            //this counter count the number of times we have shown this info
            int facebookVisibleCounter = psp.prefs.getInt("FACEBOOK_BANNER_VISIBLE_COUNT", 1);
            // Starting from the default 1, the values 1, 2 and 3 each return true and store the
            // next value. The popup is therefore shown at most three times before a stored 4 turns
            // on never-remind.
            if (facebookVisibleCounter < 4) {
                psp.putInt(facebookVisibleCounter + 1, "FACEBOOK_BANNER_VISIBLE_COUNT");
                return true;
            } else {
                psp.putBoolean("SHOW_FACEBOOK_INFO_NEVER_REMIND", true);
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }


    /**
     * Each target gets its own listener holding this view and a mode number from 0 to 4; the
     * listener class decides what each mode does. All five view fields must already be set.
     */
    public final void setupClickListeners() {
        FacebookInfoClickListener myClick = new FacebookInfoClickListener(this, 0);
        closeImage.setOnClickListener(myClick);

        FacebookInfoClickListener iv = new FacebookInfoClickListener(this, 1);
        facebookButton.setOnClickListener(iv);

        FacebookInfoClickListener fbImage = new FacebookInfoClickListener(this, 2);
        facebookImage.setOnClickListener(fbImage);

        FacebookInfoClickListener instaImage = new FacebookInfoClickListener(this, 3);
        this.instaImage.setOnClickListener(instaImage);

        FacebookInfoClickListener fb = new FacebookInfoClickListener(this, 4);
        instaButton.setOnClickListener(fb);

    }

    /**
     * Hiding and setting never-remind happen before the link opens, so the popup is gone and
     * shouldShowFacebookInfo stays false even if opening fails. TextUtils.equals accepts null
     * without throwing.
     */
    public final void onLinkClicked(String url) {
        try {
            this.setVisibility(GONE);
            prefs.putBoolean("SHOW_FACEBOOK_INFO_NEVER_REMIND", true);
            if (TextUtils.equals(url, "https://www.facebook.com/examplepage")) {
                openFacebookPage(context);
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
