/*
 * Fills a dashboard strip with at most one banner view, chosen by a fixed priority: an on-device
 * restore offer, a subscription problem card, an auto-renew notice, the premium card, a
 * remote-config ad card, then the sync, theme, PDF-tools and Facebook cards. The allowed keys come
 * from remote config and fall back to DEFAULT_BANNER_KEYS. updateBannerViews rebuilds the strip
 * from scratch and does nothing until mainActivity is set. refreshIfChanged repeats that rebuild
 * only when the subscription mode or auto-renew SKU differs from the values recorded at the last
 * build. Ad cards are parsed from remote config and chosen pinned first, otherwise by a weighted
 * random draw.
 */
package com.cv.docscanner.views.guide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityUtils;
import unnamed.AdCardData;
import unnamed.AppBannerView;
import unnamed.AutoRenewInfoLayout;
import unnamed.BillingUtils;
import unnamed.CommonUtils;
import unnamed.DocScannerUtils2;
import unnamed.DocUtils;
import unnamed.ErrorLogger;
import unnamed.FacebookInfoView;
import unnamed.OnDeviceBackupLayout;
import unnamed.PdfToolsInfoLayout;
import unnamed.PremiumInfoLayout;
import unnamed.SecurityUtils;
import unnamed.SyncBannerView;
import unnamed.ThemeInfoLayout;

public class DashboardInfoLayout extends LinearLayout {
    /**
     * Used when the remote key list is absent or unparseable; it lacks the theme and PDF-tools
     * keys, so those cards appear only when the remote list names them.
     */
    public static final List DEFAULT_BANNER_KEYS = Arrays.asList(
            "PREMIUM_INFO_LOCAL_BANNER",
            "SYNC_INFO_LOCAL_BANNER",
            "FACEBOOK_INFO_LOCAL_BANNER"
    );

    public final Context context;
    public boolean bannerShown = true;
    public AppBannerView activeBanner;
    public AppMainActivity mainActivity;
    /**
     * Mode and SKU recorded at the last rebuild; refreshIfChanged compares against them to skip
     * rebuilds that would change nothing.
     */
    public SubscriptionDisabledInfoLayout.Mode displayedMode = SubscriptionDisabledInfoLayout.Mode.NONE;
    public String displayedSku = "";

    public DashboardInfoLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public DashboardInfoLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DashboardInfoLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        // mainActivity is still null at this point, so this call leaves the strip empty; content
        // appears once updateBannerViews runs with an activity set.
        updateBannerViews();
    }

    // Gives each item a [rangeStart, rangeEnd] slice whose length is its weight.
    public static ArrayList assignCumulativeRanges(ArrayList items) {
        ArrayList ranged = new ArrayList();
        int offset = 0;
        for (Object next : items) {
            AdCardData bannerItem = (AdCardData) next;
            int start = offset;
            bannerItem.rangeStart = start;
            // Example: weights 3 and 2 give ranges [0,3] and [3,5], and the final offset of 5
            // equals the total weight.
            offset = start + bannerItem.weight;
            bannerItem.rangeEnd = offset;
            ranged.add(bannerItem);
        }
        return ranged;
    }

    // Picks a random banner by weight, dropping ineligible picks until an eligible one is found.
    public static AdCardData pickWeightedBanner(ArrayList items) {
        // Ranges are recomputed every round because removing an item leaves stale offsets and a
        // gap.
        ArrayList candidates = assignCumulativeRanges(items);
        while (!candidates.isEmpty()) {
            candidates = assignCumulativeRanges(candidates);
            int totalWeight = 0;
            for (Object bannerItem : candidates) {
                totalWeight += ((AdCardData) bannerItem).weight;
            }
            // The draw falls in 0 to totalWeight-1; with weights 3 and 2, draws 0 to 2 pick the
            // first item and draws 3 to 4 pick the second.
            int random = totalWeight == 0 ? 0 : (int) (Math.random() * ((double) totalWeight) + 0.0d);
            int index = 0;
            while (true) {
                if (index >= candidates.size()) {
                    index = -1;
                    break;
                }
                AdCardData rangedItem = (AdCardData) candidates.get(index);
                // The end bound is exclusive, so a draw on a shared boundary (3 in [0,3],[3,5])
                // goes to the later item and zero-weight items match only when all weights are zero.
                if (random >= rangedItem.rangeStart && (random < rangedItem.rangeEnd || totalWeight == 0)) {
                    break;
                }
                index++;
            }
            // When no slice matches the draw, the method returns null instead of drawing again.
            if (index < 0 || !DocScannerUtils2.isValidIndex(index, candidates)) {
                return null;
            }
            AdCardData picked = (AdCardData) candidates.get(index);
            if (AppBannerView.shouldShow(picked)) {
                return picked;
            }
            // An ineligible pick is dropped and the draw repeats over the rest; once the list is
            // empty the result is null.
            candidates.remove(index);
        }
        return null;
    }

    private List<String> getBannerKeys() {
        // The value is expected to be a JSON array of key strings.
        String value = RemoteConfigAccess.getConfigValue("DASHBOARD_ANDROID_BANNER_LIST");
        if (!TextUtils.isEmpty(value)) {
            try {
                String[] keys = (String[]) new com.google.gson.Gson().fromJson(value, String[].class);
                // A literal JSON null parses to null, which also falls back to the defaults.
                if (keys != null) {
                    return Arrays.asList(keys);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return DEFAULT_BANNER_KEYS;
    }

    public final AdCardData selectBanner(List<String> list) {
        AdCardData bannerItem = null;
        ArrayList parsedItems = new ArrayList();
        com.google.gson.Gson parser = new com.google.gson.Gson();
        try {
            // Ad cards need a screen wider than 500 dp; on narrower screens no ad card is chosen
            // and updateBannerViews falls through to the later banners.
            if (CommonUtils.getScreenWidth(this.context) <= DocUtils.dpToPx(500, ModuleAppConfig.instance)) {
                return null;
            }
            for (String next : list) {
                if (!TextUtils.isEmpty(next)) {
                    // Each key is looked up as its own remote config entry and parsed as an ad
                    // card; keys with no value or unparseable JSON are skipped silently.
                    String value = RemoteConfigAccess.getConfigValue(next);
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            AdCardData parsed = (AdCardData) parser.fromJson(value, AdCardData.class);
                            if (parsed != null) {
                                parsedItems.add(parsed);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            if (parsedItems.size() > 0) {
                Iterator it = parsedItems.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AdCardData candidate = (AdCardData) it.next();
                    // The first pinned card that may be shown, in key-list order, wins over any
                    // weighted draw.
                    if (candidate.pinned && AppBannerView.shouldShow(candidate)) {
                        bannerItem = candidate;
                        break;
                    }
                }
                return bannerItem != null ? bannerItem : pickWeightedBanner(parsedItems);
            }
            return null;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public final void refreshIfChanged() {
        SubscriptionDisabledInfoLayout.Mode mode = SubscriptionDisabledInfoLayout.getMode();
        String skuToDisplay = AutoRenewInfoLayout.getSkuToDisplay();
        if (displayedMode != mode || !displayedSku.equals(skuToDisplay)) {
            // XOR with true negates isEmpty, so auto_renew_off is true when there is a SKU to
            // display.
            BillingUtils.logEvent("dashboard_billing_banner mode=" + mode + " auto_renew_off=" + (skuToDisplay.isEmpty() ^ true));
            try {
                updateBannerViews();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    public final void updateBannerViews() {
        AppMainActivity activity = this.mainActivity;
        if (activity != null) {
            Context viewContext = this.context;
            if (viewContext != null && !ActivityUtils.isActivityDestroyed(activity)) {
                int orientation = getResources().getConfiguration().orientation;
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so banner views are
                // suppressed in landscape.
                AppBannerView.sSuppressed = orientation == 2;
                this.bannerShown = true;
                try {
                    // The strip is cleared first so that the branches below leave at most one
                    // child.
                    removeAllViews();
                    this.activeBanner = null;
                    // Mode and SKU are recorded before the build, so refreshIfChanged compares
                    // against them even if the build below fails.
                    this.displayedMode = SubscriptionDisabledInfoLayout.getMode();
                    this.displayedSku = AutoRenewInfoLayout.getSkuToDisplay();
                    List<String> bannerKeys = getBannerKeys();
                    boolean showRestoreBanner = false;
                    AppMainActivity currentActivity = this.mainActivity;
                    if (currentActivity != null) {
                        try {
                            LocalBackupManager syncManager = currentActivity.syncManager;
                            // A missing sync manager throws here and is logged, which leaves the
                            // restore banner off.
                            Objects.requireNonNull(syncManager);
                            try {
                                // The restore offer needs three things: isRecentlyUpdated(7,
                                // "DLP_LAST_CHECK_FOR_RESTORE") returns false, there is no
                                // "on-device-backup-owned" file in the no-backup files directory,
                                // and the sync manager reports an existing backup; errors inside
                                // are ignored.
                                if (!SecurityUtils.isRecentlyUpdated(7, "DLP_LAST_CHECK_FOR_RESTORE")
                                        && !new File(ModuleAppConfig.instance.getNoBackupFilesDir(), "on-device-backup-owned").isFile()) {
                                    showRestoreBanner = syncManager.hasExistingBackup();
                                }
                            } catch (Exception ignored) {
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                    // The branches are in priority order, and only the first whose condition holds
                    // adds a view.
                    if (showRestoreBanner) {
                        OnDeviceBackupLayout onDeviceBackupLayout = new OnDeviceBackupLayout(viewContext);
                        onDeviceBackupLayout.activity = this.mainActivity;
                        addView(onDeviceBackupLayout);
                    } else if (this.displayedMode != SubscriptionDisabledInfoLayout.Mode.NONE) {
                        addView(new SubscriptionDisabledInfoLayout(viewContext));
                    } else if (!this.displayedSku.isEmpty()) {
                        addView(new AutoRenewInfoLayout(viewContext));
                    } else if (bannerKeys.contains("PREMIUM_INFO_LOCAL_BANNER") && PremiumInfoLayout.shouldShow(viewContext)) {
                        addView(new PremiumInfoLayout(viewContext));
                    } else {
                        // The remaining local cards get a turn only when no ad card is chosen.
                        AdCardData selectBanner = selectBanner(bannerKeys);
                        if (selectBanner != null) {
                            this.bannerShown = true;
                            AppBannerView bannerView = new AppBannerView(viewContext, selectBanner);
                            this.activeBanner = bannerView;
                            addView(bannerView);
                        } else if (bannerKeys.contains("SYNC_INFO_LOCAL_BANNER") && SyncBannerView.shouldShowSyncBanner(viewContext)) {
                            addView(new SyncBannerView(viewContext));
                        } else if (bannerKeys.contains("THEME_INFO_LOCAL_BANNER") && ThemeInfoLayout.shouldShow(viewContext)) {
                            addView(new ThemeInfoLayout(viewContext));
                        } else if (bannerKeys.contains("PDF_TOOLS_LOCAL_BANNER") && PdfToolsInfoLayout.shouldShow(viewContext)) {
                            addView(new PdfToolsInfoLayout(viewContext));
                        } else if (bannerKeys.contains("FACEBOOK_INFO_LOCAL_BANNER") && FacebookInfoView.shouldShowFacebookInfo(viewContext)) {
                            addView(new FacebookInfoView(viewContext));
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }
    }
}
