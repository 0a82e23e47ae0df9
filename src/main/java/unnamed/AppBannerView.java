/*
 * Builds a paged banner from an AdCardData config and, through shouldShow, decides whether a
 * banner may appear, using counters and timestamps saved in a PreferenceStore under keys prefixed
 * by the banner id. The constructor sizes the banner container, styles the close button and fills
 * a FastItemAdapter with one page per non-null content entry, picking the item type from
 * layoutType. handleClick and handleClose record clicks and closes, which canShowAfterClicks and
 * canShowAfterCloses later read to space out reappearances by day gaps. While the view is
 * attached, a Timer posts scroll ticks through a Handler; detaching, handleClick, handleClose or a
 * long press cancels it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Timer;

public final class AppBannerView extends RelativeLayout {

    /**
     * Shared by every banner in the process: while true, shouldShow rejects any config whose
     * ignoreSuppression is false.
     */
    public static boolean sSuppressed;
    public Context context;
    public AdCardData bannerConfig;
    public ViewPager2 viewPager;
    public FastItemAdapter adapter;
    public Timer timer;
    /**
     * Prefix of every preference key this view writes. It stays "BB_GAME" unless the constructor
     * accepts the config, in which case it becomes rc.bannerId, the same id shouldShow reads.
     */
    public String bannerId = "BB_GAME";
    public PreferenceStore appPrefs;
    public int counter = 0;
    public IconicsImageView closeIcon;

    /**
     * Builds nothing unless rc is non-null with a non-empty bannerId and layoutType; otherwise the
     * view stays empty and bannerConfig, appPrefs, adapter and viewPager remain null. Any
     * exception during setup is logged and hides the whole view instead of reaching the code that
     * creates it.
     */
    public AppBannerView(Context context, AdCardData rc) {
        super(context, null, 0);
        try {
            this.context = context;
            if (rc != null && !TextUtils.isEmpty(rc.bannerId) && !TextUtils.isEmpty(rc.layoutType)) {

                this.bannerConfig = rc;
                bannerId = rc.bannerId;
                appPrefs = ModuleAppConfig.instance.getPreferenceHelper();

                final View bannerView = inflate(context, R.layout.game_info_layout, this);
                final RelativeLayout playBanner = (RelativeLayout) bannerView.findViewById(R.id.products_detail_banner);
                ResultUtils.applyMargins(playBanner, rc.bannerMargin);

                // Aspect mode: height = (display width − dpToPx(16)) × imageSize[1] / imageSize[0]
                // + dpToPx(4), capped at dpToPx(300). Example with width 1080, dpToPx(16)=48,
                // dpToPx(4)=12, dpToPx(300)=900 and imageSize {1000, 500}: 1032 × 0.5 = 516, plus
                // 12 gives 528, under the 900 cap. A missing or non-positive size leaves the
                // layout height untouched.
                if (rc.useAspectRatio) {
                    int[] size = rc.imageSize;
                    if (size != null && size.length > 1 && size[0] > 0 && size[1] > 0) {
                        // The float cast matters: with int division, 500 / 1000 would give 0 and
                        // shrink the banner to the 4 dp extra alone.
                        final float ratio = (size[1] / (float) size[0]);
                        try {
                            if (playBanner != null) {
                                final Display display = DocScannerUtils2.getWindowManager().getDefaultDisplay();
                                final DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);
                                final int incompleteDetailsAndAuthor = DocUtils.dpToPx(16, ModuleAppConfig.instance);
                                final int defaultDetailsAndAuthor = (outMetrics.widthPixels - incompleteDetailsAndAuthor);
                                final int height = (int) (defaultDetailsAndAuthor * ratio) + DocUtils.dpToPx(4, ModuleAppConfig.instance);
                                final int w = DocUtils.dpToPx(300, ModuleAppConfig.instance);
                                final int desiredHeight = Math.min(height, w);
                                if (desiredHeight != 0) {
                                    final ViewGroup.LayoutParams layoutParams = playBanner.getLayoutParams();
                                    layoutParams.height = desiredHeight;
                                    playBanner.setLayoutParams(layoutParams);
                                }
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                } else {
                    // Fixed mode: height is bannerHeight passed through dpToPx plus dpToPx(4). A
                    // bannerHeight of 0 or less keeps the height from the layout file.
                    if (rc.bannerHeight > 0 && playBanner != null) {
                        try {
                            Display display = DocScannerUtils2.getWindowManager().getDefaultDisplay();
                            final DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);
                            final int w = DocUtils.dpToPx(rc.bannerHeight, ModuleAppConfig.instance);
                            final int desiredHeight = w + DocUtils.dpToPx(4, ModuleAppConfig.instance);
                            if (desiredHeight != 0) {
                                ViewGroup.LayoutParams layoutParams = playBanner.getLayoutParams();
                                layoutParams.height = desiredHeight;
                                playBanner.setLayoutParams(layoutParams);
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                }

                adapter = new FastItemAdapter();
                viewPager = (ViewPager2) bannerView.findViewById(R.id.banner_viewPager);
                viewPager.setAdapter(adapter);



                closeIcon = bannerView.findViewById(R.id.close_icon1);
                // The close button is hidden unless showCloseButton is set. With no
                // closeButtonStyle it is shown with the layout's own icon and margins.
                if (rc.showCloseButton) {
                    closeIcon.setVisibility(VISIBLE);
                    CloseButtonStyle closeButtonStyle = rc.closeButtonStyle;
                    if (closeButtonStyle != null) {
                        if (!TextUtils.isEmpty(closeButtonStyle.closeButtonBgColor)) {
                            // The tint is applied only for a non-empty color string. An unparsable
                            // one falls back to black through parseColor.
                            closeIcon.setBackgroundTintList(ColorStateList.valueOf(
                                    parseColor(Color.BLACK, rc.closeButtonStyle.closeButtonBgColor)));
                        }
                        // The icon color defaults to white when the string is empty or invalid.
                        int closeButtonIconColor =
                                parseColor(Color.WHITE, closeButtonStyle.closeButtonIconColor);
                        IconDrawable iconDrawable = IconFactory.createPrimaryDarkIcon(
                                CommunityMaterial.Icon.cmd_close);
                        iconDrawable.color(closeButtonIconColor);
                        // The size is never below 15, so a zero or missing closeButtonSize still
                        // gives a usable icon.
                        iconDrawable.sizeDp(Math.max(15, closeButtonStyle.closeButtonSize));
                        int padding = closeButtonStyle.iconPadding;
                        // Padding is applied only for a positive value; zero or negative keeps the
                        // drawable's default.
                        if (padding > 0) {
                            iconDrawable.paddingDp(padding);
                        }

                        closeIcon.setIcon(iconDrawable);
                        ResultUtils.applyMargins(closeIcon, closeButtonStyle.buttonMargin);
                    }
                } else {
                    closeIcon.setVisibility(GONE);
                }




                ArrayList items = new ArrayList<>();



                // Each layoutType branch replaces the list and adds one page per non-null content
                // entry; the int passed to BannerCardItem or IosBannerCardItem differs per layout.
                // An unmatched layoutType leaves the list empty, which hides the view further
                // down. These names match isSupportedLayout, so a new layout must be added in both
                // places.
                if (TextUtils.equals(rc.layoutType,
                        "BlasterBladeGameInfoLayoutV2")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new BannerCardItem(context, this, rc, item, 3));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "AppInfoLayout")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new AppInfoBannerItem(context, this, rc, item));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "AppInfoLayout2")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new BannerCardItem(context, this, rc, item, 0));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "AppInfoLayout3")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new BannerCardItem(context, this, rc, item, 1));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "AppInfoLayout4")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new BannerCardItem(context, this, rc, item, 2));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "OfferInfoLayoutV2")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new BannerCardItem(context, this, rc, item, 5));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "IosAppInfoLayout")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new BannerCardItem(context, this, rc, item, 4));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "IosAppInfoLayout2")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new IosBannerCardItem(context, this, rc, item, 0));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "IosAppInfoLayout3")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {

                                items.add(new IosBannerCardItem(context, this, rc, item, 1));
                            }
                        }
                    }
                } else if (TextUtils.equals(rc.layoutType, "TextBannerLayout")) {
                    items = new ArrayList<>();
                    if (rc.contents != null && rc.contents.length > 0) {
                        for (CardContent item : rc.contents) {
                            if (item != null) {
                                items.add(new BannerCardItem(context, this, rc, item, 6));
                            }
                        }
                    }
                }
                adapter.setNewList(items);

                adapter.withOnClickListener(new ActionHandler(21, this, rc));
                // Holding a banner page pauses the carousel (as a tap does first).
                adapter.withOnLongClickListener((v, a, item, position) -> {
                    stopAutoScroll();
                    return true;
                });
                closeIcon.setOnClickListener(v -> handleClose(rc));
                DotsIndicator dotsIndicator = findViewById(R.id.dots_indicator);
                // Dots appear only for an auto-scrolling banner with showDots set and more than
                // one content entry; a single page or manual paging hides them.
                if (!rc.showDots || !rc.autoScroll
                        || rc.contents.length <= 1) {
                    dotsIndicator.setVisibility(GONE);
                } else {
                    dotsIndicator.setVisibility(VISIBLE);
                    dotsIndicator.setViewPager2(
                            viewPager);
                }
                viewPager.requestLayout();

                // An empty page list, from no valid contents or an unmatched layoutType, hides the
                // banner rather than showing a blank pager.
                if(items.size() == 0) {
                    setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            setVisibility(GONE);
        }
    }

    /**
     * Stops auto-scroll, then hides the banner and records the click if configured to. Next it
     * logs an analytics event and runs the current page's action, falling back to the banner-wide
     * action. The page comes from viewPager.getCurrentItem(), so it is whichever page is visible
     * at click time.
     */
    public final void handleClick(AdCardData rc) {
        stopAutoScroll();
        // With hideOnClick, the click counter advances only while it is below clickDayGaps.length;
        // after that a click sets never-remind instead. Example with clickDayGaps {3, 7}: the
        // first click goes 0→1 and the second 1→2. The third finds 2 not below 2 and sets
        // never-remind. A null clickDayGaps sets never-remind on the first click.
        if (rc.hideOnClick) {
            setVisibility(GONE);
            String bannerPrefKey = bannerId;
            String counterKey = clickCounterKey(bannerPrefKey);
            int currentClickCounter = appPrefs.prefs.getInt(counterKey, 0);

            if (rc.clickDayGaps != null && currentClickCounter < rc.clickDayGaps.length) {
                appPrefs.putLong(
                        Utils2.concatTwo(bannerPrefKey,
                                "CLICK_TIME_KEY"),
                        System.currentTimeMillis());
                appPrefs.putInt(currentClickCounter + 1, clickCounterKey(bannerPrefKey));
                // Resetting this counter restarts the simulated day count that canShowAfterClicks
                // uses while SKIP_TIME_INTERVAL is on.
                appPrefs.putInt(0, clickTimeTestingKey(bannerPrefKey));
            } else {
                appPrefs.putBoolean(neverRemindKey(bannerPrefKey), true);
            }
        }

        final int currentItem = viewPager.getCurrentItem();

        CardContent contentDetail = null;
        if (bannerConfig.contents != null && DocScannerUtils2.isValidIndex(currentItem, bannerConfig.contents)) {
            contentDetail = bannerConfig.contents[currentItem];
        }

        // A page's own clickEvent wins; otherwise the banner-level clickEvent is logged. Nothing
        // is logged when both are empty.
        if (contentDetail != null && !TextUtils.isEmpty(contentDetail.clickEvent)) {
            BillingUtils.logEvent(bannerConfig.contents[currentItem].clickEvent);
        } else if (!TextUtils.isEmpty(bannerConfig.clickEvent)) {
            BillingUtils.logEvent(bannerConfig.clickEvent);
        }

        final Context context = this.context;
        // The page-level action comes first: URL opens the target with ACTION_VIEW, and
        // START_ACTIVITY treats the target as a fully qualified class name loaded through
        // Class.forName. A page with neither type falls through to the banner-level action below.
        if (contentDetail != null && TextUtils.equals(contentDetail.actionType,
                "URL") && !TextUtils.isEmpty(contentDetail.actionTarget)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(bannerConfig.contents[currentItem].actionTarget)));
        } else if (contentDetail != null && TextUtils.equals(contentDetail.actionType,
                "START_ACTIVITY") && !TextUtils.isEmpty(contentDetail.actionTarget)) {
            String targetMenuName = bannerConfig.contents[currentItem].actionTarget;
            if (!TextUtils.isEmpty(targetMenuName)) {
                // A class that cannot be loaded or started is swallowed by the catch, so the click
                // then does nothing further.
                try {
                    Intent launcherIntent = new Intent(context,
                            Class.forName(targetMenuName));
                    context.startActivity(launcherIntent);
                } catch (Exception ignore) {
                }
            }
        } else if (TextUtils.equals(rc.actionType, "URL")
                && !TextUtils.isEmpty(rc.actionTarget)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(rc.actionTarget)));
        } else if (TextUtils.equals(rc.actionType,
                "START_ACTIVITY") && !TextUtils.isEmpty(rc.actionTarget)) {
            String targetMenuName = rc.actionTarget;
            if (!TextUtils.isEmpty(targetMenuName)) {
                try {
                    Intent launcherIntent = new Intent(context,
                            Class.forName(targetMenuName));
                    context.startActivity(launcherIntent);
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Hides the banner and records the close: it adds one to the close counter, stores the close
     * time and resets the testing day counter, all read later by canShowAfterCloses. Never-remind
     * is set only when neverRemindOnClose is on and SubscriptionStatus.hasPaidFeatures() returns
     * true; otherwise the banner can return after the configured closeDayGaps.
     */
    public final void handleClose(AdCardData rc) {
        stopAutoScroll();
        setVisibility(GONE);
        String bannerPrefKey = bannerId;
        String counterKey = closeCounterKey(
                bannerPrefKey);
        int currentCloseCount = appPrefs.prefs.getInt(counterKey,
                0);
        appPrefs.putInt(currentCloseCount + 1, closeCounterKey(
                bannerPrefKey));
        // This key is bannerId plus "CLOSE_TIME_KEY", with no separator and no helper.
        // canShowAfterCloses builds the same string, so the two must change together.
        appPrefs.putLong(bannerPrefKey + "CLOSE_TIME_KEY", System.currentTimeMillis());

        appPrefs.putInt(0, closeTimeTestingKey(bannerPrefKey));

        if (!TextUtils.isEmpty(rc.closeEvent)) {
            BillingUtils.logEvent(rc.closeEvent);
        }

        if (rc.neverRemindOnClose && SubscriptionStatus.hasPaidFeatures()) {
            appPrefs.putBoolean(neverRemindKey(bannerPrefKey), true);
        }
    }

    /**
     * Runs ordered checks and returns whether the banner may appear now. It is not a pure query:
     * passing and skipping calls write display counters and timestamps, so each call counts as one
     * display attempt. Any exception is logged and yields false.
     */
    public static boolean shouldShow(AdCardData rc) {
        try {
            if (rc != null && isSupportedLayout(rc.layoutType)) {
                final String bannerPrefKey = rc.bannerId;
                PreferenceStore appPrefs =
                        ModuleAppConfig.instance.getPreferenceHelper();

                // With showForAll and the global SHOW_ALL_SERVER_BANNER flag, true is returned
                // before every other check, including enabled, plan and never-remind, and without
                // touching any counter.
                if (rc.showForAll && appPrefs.prefs.getBoolean("SHOW_ALL_SERVER_BANNER",
                        false)) {
                    return true;
                }

                if (TextUtils.isEmpty(rc.bannerId) || rc.maxDisplayCount <= 0) {
                    return false;
                }

                // Only an empty contents array is rejected here; null contents passes this check.
                if (rc.contents != null && rc.contents.length <= 0) {
                    return false;
                }
                if (!rc.enabled) {
                    return false;
                }

                // testOnly banners appear only while SHOW_ALL_SERVER_BANNER is set.
                if (rc.testOnly && !appPrefs.prefs
                        .getBoolean("SHOW_ALL_SERVER_BANNER", false)) {
                    return false;
                }

                int noOfDocs = appPrefs.getInt("SIZE_OF_ROOT_DOCUMENT_COUNT");
                int noOfFolder = appPrefs.getInt("SIZE_OF_ROOT_FOLDER_COUNT");
                // The banner waits until the stored root document and folder counts together reach
                // minItemCount.
                if ((noOfDocs + noOfFolder) < rc.minItemCount) {
                    return false;
                }

                if (rc.minVersionCode > 70194) {
                    return false;
                }

                // The device-support check exists in no file, so a banner that requires it is not shown.
                if (rc.requiresDeviceSupport) {
                    return false;
                }
                // A banner-level actionType and actionTarget are required even when every page has
                // its own action.
                if (TextUtils.isEmpty(rc.actionType) || TextUtils.isEmpty(rc.actionTarget)) {
                    return false;
                }
                if (!isPlanAllowed(rc)) {
                    return false;
                }

                if (!rc.ignoreSuppression && sSuppressed) {
                    return false;
                }

                final String KEY_LAST_DISPLAY_TIME = lastDisplayTimeKey(bannerPrefKey);
                final long lastDisplayTime = appPrefs.prefs.getLong(KEY_LAST_DISPLAY_TIME, 0);

                final String KEY_NEVER_REMIND = neverRemindKey(bannerPrefKey);
                // Never-remind is checked before any counter is written, so a dismissed banner
                // causes no further preference writes.
                if (appPrefs.prefs.getBoolean(KEY_NEVER_REMIND, false)) {
                    return false;
                }

                final String KEY_DISPLAY_COUNT = counterKey(bannerPrefKey);
                final String KEY_PREFERENCES_DISPLAY_COUNT = "preference" + KEY_DISPLAY_COUNT;
                // Initial skip phase: this separate counter starts at 1 when absent. While it is
                // below initialSkipCount, each call whose interval has passed advances it and the
                // display time but still returns false. Example with initialSkipCount 3: counters
                // 1 and 2 cause two silent skips, then 3 falls through to the normal path.
                int displayCountPreference = appPrefs.prefs.getInt(KEY_PREFERENCES_DISPLAY_COUNT, 1);

                if (displayCountPreference < rc.initialSkipCount) {
                    // Integer division cuts elapsed time to whole hours, so 90 minutes counts as
                    // 1. With no stored time, lastDisplayTime is 0, the elapsed hours are huge and
                    // the check passes. SKIP_TIME_INTERVAL bypasses the wait altogether.
                    boolean canShow = appPrefs.prefs.getBoolean("SKIP_TIME_INTERVAL", false)
                            || (System.currentTimeMillis()
                            - lastDisplayTime) / (1000 * 60 * 60) >= rc.intervalHours;
                    if (!canShow) {
                        return false;
                    }

                    appPrefs.putInt(displayCountPreference + 1,
                            "preference" + KEY_DISPLAY_COUNT);
                    appPrefs.putLong(KEY_LAST_DISPLAY_TIME, System.currentTimeMillis());
                    return false;
                }

                int displayCount = appPrefs.prefs.getInt(KEY_DISPLAY_COUNT, 0);
                // Close and click spacing are checked before the display limit. In testing mode
                // these calls also advance their simulated day counters.
                if (!canShowAfterCloses(appPrefs, bannerPrefKey, rc)) {
                    return false;
                }

                if (!canShowAfterClicks(appPrefs, bannerPrefKey, rc)) {
                    return false;
                }

                // The count only rises after a counted display, so with maxDisplayCount 2 the
                // banner is shown at counts 0, 1 and 2, three times in all. The call that then
                // finds 3 sets never-remind permanently.
                if (displayCount > rc.maxDisplayCount) {
                    appPrefs.putBoolean(KEY_NEVER_REMIND, true);
                    return false;
                }

                boolean canShow = appPrefs.prefs.getBoolean("SKIP_TIME_INTERVAL", false)
                        || (System.currentTimeMillis()
                        - lastDisplayTime) / (1000 * 60 * 60) >= rc.intervalHours;
                if (!canShow) {
                    // Still shown, but the display count and time are left unchanged.
                    return true;
                }

                // A counted display advances the counter and restarts the interval wait.
                appPrefs.putInt(displayCount + 1, KEY_DISPLAY_COUNT);
                appPrefs.putLong(KEY_LAST_DISPLAY_TIME, System.currentTimeMillis());

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * These suffixes name the stored preferences, so renaming any of them drops every banner's
     * saved history. closeCounterKey alone has no leading underscore.
     */
    public static String counterKey(String id) {
        return Utils2.concatTwo(id, "_COUNTER");
    }

    public static String neverRemindKey(String id) {
        return Utils2.concatTwo(id, "_NEVER_REMIND");
    }

    public static String lastDisplayTimeKey(String id) {
        return Utils2.concatTwo(id, "_LAST_DISPLAY_TIME");
    }

    public static String closeCounterKey(String id) {
        return Utils2.concatTwo(id, "CLOSE_COUNTER");
    }

    public static String clickCounterKey(String id) {
        return Utils2.concatTwo(id, "_CLICK_COUNTER_KEY");
    }

    public static String closeTimeTestingKey(String id) {
        return Utils2.concatTwo(id, "_CLOSE_TIME_TESTING_KEY");
    }

    public static String clickTimeTestingKey(String id) {
        return Utils2.concatTwo(id, "_CLICK_TIME_TESTING_KEY");
    }

    /**
     * Recognizes the same ten layout names the constructor turns into pages. shouldShow rejects
     * anything else, including null or empty.
     */
    public static boolean isSupportedLayout(String layout) {
        if (TextUtils.isEmpty(layout)) {
            return false;
        }

        return (TextUtils.equals(layout,
                "BlasterBladeGameInfoLayoutV2")
                || TextUtils.equals(
                layout, "AppInfoLayout")
                || TextUtils
                .equals(layout,
                        "OfferInfoLayoutV2")
                || TextUtils.equals(layout, "AppInfoLayout3")
                || TextUtils.equals(layout, "AppInfoLayout4")
                || TextUtils.equals(layout, "IosAppInfoLayout")
                || TextUtils.equals(layout, "IosAppInfoLayout2")
                || TextUtils.equals(layout, "IosAppInfoLayout3")
                || TextUtils.equals(layout, "TextBannerLayout")
                || TextUtils.equals(layout, "AppInfoLayout2"));
    }

    /**
     * No plans means any user qualifies. Otherwise the first listed plan whose flag is satisfied
     * returns true. If none is, the result is that of the last recognized plan, which is false; a
     * list of only unrecognized names leaves it true. Example: {"monthly"} gives true, while
     * {"yearly", "monthly"} with the yearly flag unset gives false.
     */
    public static boolean isPlanAllowed(AdCardData rc) {
        if (rc.plans == null || rc.plans.length <= 0) {
            return true;
        }

        boolean b = true;
        for (String planId : rc.plans) {
            if (TextUtils.equals(planId, "yearly")) {
                // Paid plans are read from stored boolean flags; lifetime counts if any one of its
                // three flags is set.
                b = ModuleAppConfig.instance.getPreferenceHelper().prefs
                        .getBoolean("com.cv.docscanner.yearly_11_11_20",
                                false);
                if (b) {
                    return true;
                }
            } else if (TextUtils
                    .equals(planId, "quarterly")) {
                b = ModuleAppConfig.instance.getPreferenceHelper().prefs
                        .getBoolean(
                                "com.cv.docscanner.quarterly_11_11_20", false);
                if (b) {
                    return true;
                }
            } else if (
                    TextUtils.equals(planId, "lifetime")) {
                b = ModuleAppConfig.instance.getPreferenceHelper().prefs
                        .getBoolean(
                                "com.cv.proversion", false)
                        || ModuleAppConfig.instance.getPreferenceHelper().prefs
                        .getBoolean("com.cv.large_amount",
                                false)
                        || ModuleAppConfig.instance.getPreferenceHelper().prefs
                        .getBoolean("IS_DONATED",
                                false);
                if (b) {
                    return true;
                }
            } else if (TextUtils.equals(planId, "free")) {
                // The free plan qualifies only while SubscriptionStatus.hasPaidFeatures() returns
                // false.
                b = !SubscriptionStatus.hasPaidFeatures();
                if (b) {
                    return true;
                }
            }
        }
        return b;
    }

    /**
     * Returns defaultColor for a null, empty or unparsable string. Color.parseColor throws
     * IllegalArgumentException for a bad value, which the catch absorbs.
     */
    public static int parseColor(int defaultColor, String colorString) {
        try {
            if (!TextUtils.isEmpty(colorString)) {
                return Color.parseColor(colorString);
            }
        } catch (Throwable ignore) {
        }
        return defaultColor;
    }

    /**
     * With no recorded closes the banner passes. After n closes it waits closeDayGaps[n − 1] whole
     * days from the last close, and once n exceeds the array length it is blocked for good.
     * Example with closeDayGaps {2, 5}: one close needs 2 days, two closes need 5, and after a
     * third it never shows again. A null closeDayGaps blocks it after the first close.
     */
    public static boolean canShowAfterCloses(
            PreferenceStore appPrefs, String bannerId, AdCardData config) {
        String keyClosingCount = closeCounterKey(bannerId);
        int closingCount = appPrefs.prefs.getInt(keyClosingCount, 0);
        if (closingCount == 0) {
            return true;
        }

        String keyLastCloseTime = bannerId
                + "CLOSE_TIME_KEY";
        long lastCloseTime = appPrefs.prefs
                .getLong(keyLastCloseTime, 0);
        // Integer division gives whole days, so 47 hours counts as 1.
        long onlyDaysBetween = (System.currentTimeMillis() - lastCloseTime)
                / (1000 * 60 * 60 * 24);

        boolean testingKey = appPrefs.prefs.getBoolean("SKIP_TIME_INTERVAL",
                false);
        if (testingKey) {
            // Testing mode: every check counts as one more elapsed day.
            int testingCount = appPrefs.prefs
                    .getInt(closeTimeTestingKey(bannerId), 0);
            // handleClose resets this count to 0, so with a gap of 2 the first two checks after a
            // close fail and the third passes.
            onlyDaysBetween = testingCount;
            appPrefs.putInt(testingCount + 1, closeTimeTestingKey(bannerId));
        }
        int closingCountIndex = closingCount - 1;
        if (config.closeDayGaps == null
                || closingCountIndex >= config.closeDayGaps.length) {
            return false;
        }
        int daysGap = config.closeDayGaps[closingCountIndex];
        return onlyDaysBetween >= daysGap;
    }

    /**
     * Applies the same spacing rule as canShowAfterCloses, using the click count, last click time
     * and clickDayGaps. handleClick stops counting at clickDayGaps.length, so the index stays
     * inside the array when clicks are recorded only there.
     */
    public static boolean canShowAfterClicks(
            PreferenceStore appPrefs, String bannerId, AdCardData config) {
        String keyClickingCount = clickCounterKey(bannerId);
        int clickingCount = appPrefs.prefs.getInt(keyClickingCount, 0);
        if (clickingCount == 0) {
            return true;
        }

        String keyLastCloseTime = bannerId
                + "CLICK_TIME_KEY";
        long lastClickTime = appPrefs.prefs
                .getLong(keyLastCloseTime, 0);
        long onlyDaysBetween = (System.currentTimeMillis() - lastClickTime)
                / (1000 * 60 * 60 * 24);
        boolean testingKey = appPrefs.prefs.getBoolean("SKIP_TIME_INTERVAL",
                false);
        if (testingKey) {
            // Testing mode: every check counts as one more elapsed day.
            int testingCount = appPrefs.prefs
                    .getInt(clickTimeTestingKey(bannerId), 0);
            // handleClick resets this simulated count to 0 each time it records a click.
            onlyDaysBetween = testingCount;
            appPrefs.putInt(testingCount + 1, clickTimeTestingKey(bannerId));
        }
        int clickingCountIndex = clickingCount - 1;
        if (config.clickDayGaps == null
                || clickingCountIndex >= config.clickDayGaps.length) {
            return false;
        }
        int daysGap = config.clickDayGaps[clickingCountIndex];
        return onlyDaysBetween >= daysGap;
    }

    /**
     * Pages only autoScroll banners: the first tick comes after 1500 ms, then one every
     * scrollInterval ms. Timer runs its task on a background thread, so each tick is posted to the
     * Handler created here, on the thread that calls this method. The item count is fixed when
     * scrolling starts.
     */
    public final void startAutoScroll() {
        if (bannerConfig != null && bannerConfig.autoScroll) {
            final int itemCount = adapter.getAdapterItems().size();
            final Handler handler = new Handler();
            final Runnable update = new DispatchRunnable3(this, itemCount, 10);
            // Cancelling first stops repeated attaches from stacking timers. A cancelled Timer
            // cannot be rescheduled, so a fresh one is always made. A scrollInterval of zero or
            // less makes schedule throw IllegalArgumentException.
            stopAutoScroll();
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new java.util.TimerTask() { @Override public void run() { handler.post(update); } }, 1500, bannerConfig.scrollInterval);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Exceptions from starting the timer are ignored, so attaching the view never fails
        // because of auto-scroll.
        try {
            startAutoScroll();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops ticks from being posted for a view that is no longer in a
        // window.
        stopAutoScroll();
    }

    public final void stopAutoScroll() {
        // Does nothing for banners without autoScroll, since no timer is started for them.
        if (this.bannerConfig != null && this.bannerConfig.autoScroll) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

}
