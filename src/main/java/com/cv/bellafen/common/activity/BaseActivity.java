/*
 * Base activity that wraps its context through LanguageHelper, applies system bar insets, and
 * manages one banner ad loader across the lifecycle. initGlobal creates the loader, onPause and
 * onResume pause and resume it, onDestroy detaches its listeners and view, and
 * onConfigurationChanged tears it down and rebuilds it with the same screen type and listener.
 * Users with paid features get the banner hidden instead. A PremiumManager created in onCreate
 * holds the permission state that the rationale and permission-result callbacks read, so those
 * callbacks depend on onCreate having run.
 */
package com.cv.bellafen.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.AdBannerLoadedListener;
import unnamed.AdConfig;
import unnamed.ColorSelectionListener;
import unnamed.DocUtils;
import unnamed.ErrorLogger;
import unnamed.LanguageHelper;
import unnamed.PreferenceStore;
import unnamed.PremiumManager;
import unnamed.ScanUtils;
import unnamed.AdBannerLoader;
import unnamed.SubscriptionStatus;

public class BaseActivity extends ApplyCustomTheme implements ColorSelectionListener, EasyPermissions.RationaleCallbacks {
    /**
     * Created at most once by initGlobal; it is null until then, and only onConfigurationChanged
     * sets it back to null before rebuilding.
     */
    AdBannerLoader globalGBannerLoader;
    PremiumManager permissionHelper;
    /**
     * The context passed to attachBaseContext, before the LanguageHelper wrapping.
     */
    private Context originalContext;

    /**
     * Hides both the given banner view and the ad bar divider; either may be missing, and any
     * exception is logged rather than thrown.
     */
    public static void hideAdLayout(View adBarView, Activity activity) {
        try {
            if (adBarView != null) {
                adBarView.setVisibility(View.GONE);
            }
            View viewById = activity.findViewById(R.id.ad_bar_divider);
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        originalContext = newBase;
        PreferenceStore prefs;
        try {
            ModuleAppConfig config = ModuleAppConfig.instance;
            // When ModuleAppConfig has no instance yet, preferences come from a new
            // PreferenceStore on the base context; if that fails, the base context is attached
            // unwrapped.
            prefs = config != null ? config.getPreferenceHelper() : new PreferenceStore(newBase);
        } catch (Exception e) {
            Log.e("DOC_SCANNER", "attachBaseContext: ", e);
            prefs = null;
        }
        if (prefs == null) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(LanguageHelper.wrapContext(newBase, prefs));
        }
    }

    /**
     * Falls back to the activity itself when called before attachBaseContext has run.
     */
    public Context getOriginalContext() {
        return originalContext == null ? this : originalContext;
    }

    /**
     * Returning false skips the navigation bar contrast setting in onCreate.
     */
    public boolean applyNavigationBarSemiTransparent() {
        return true;
    }

    public void applySystemBarInsetPadding(View contentView, boolean applyLeft, boolean applyTop, boolean applyRight, boolean applyBottom) {
        ScanUtils.applyWindowInsetsPadding(contentView, applyLeft, applyTop, applyRight, applyBottom);
    }

    public void applySystemBarInsetMargin(View contentView, boolean applyLeft, boolean applyTop, boolean applyRight, boolean applyBottom) {
        ScanUtils.applyWindowInsetsMargin(contentView, applyLeft, applyTop, applyRight, applyBottom);
    }

    /**
     * Shorthand for applySystemBarInsetPadding with only the bottom edge set; the two methods
     * below do the same for the top edge and for the left and right edges.
     */
    public void applyBottomInsetPadding(View contentView) {
        applySystemBarInsetPadding(contentView, false, false, false, true);
    }

    public void applyTopInsetPadding(View contentView) {
        applySystemBarInsetPadding(contentView, false, true, false, false);
    }

    public void applyHorizontalInsetPadding(View contentView) {
        applySystemBarInsetPadding(contentView, true, false, true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setNavigationBarContrastEnforced exists from API 29 (Q); any exception from it is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && applyNavigationBarSemiTransparent()) {
            try {
                getWindow().setNavigationBarContrastEnforced(true);
            } catch (Exception ignored) {
            }
        }
        // onRationaleDenied and onRequestPermissionsResult read this helper's activity and flags,
        // so it must exist before either runs. finishOnDenied starts false, so a denied storage
        // request keeps the activity open.
        permissionHelper = new PremiumManager();
        permissionHelper.finishOnDenied = false;
        permissionHelper.activity = this;
    }

    public View initGlobal(final String screenType) {
        return initGlobal(screenType, null);
    }

    public View initGlobal(final String screenType, AdBannerLoadedListener listener) {
        final View bannerContentView = findViewById(R.id.banner_view_wrapper);
        LinearLayout adView = findViewById(R.id.adView);
        // If either the wrapper or the adView container is missing, nothing is loaded, the
        // listener is never called, and the wrapper (possibly null) is returned.
        if (bannerContentView == null || adView == null) {
            return bannerContentView;
        }
        // Paid users get the banner hidden and the listener told onLoaded(false) at once.
        if (SubscriptionStatus.hasPaidFeatures()) {
            hideAdLayout(bannerContentView, this);
            if (listener != null) {
                listener.onLoaded(false);
            }
        } else {
            // A second call while a loader exists does nothing, so the screen type and listener
            // are not replaced; onConfigurationChanged nulls the loader first to force a rebuild.
            if (globalGBannerLoader == null) {
                globalGBannerLoader = new AdBannerLoader(this, bannerContentView);
                globalGBannerLoader.adBannerLoadedListener = listener;
                globalGBannerLoader.loadBanner(adView, screenType);
            }
        }
        return bannerContentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (globalGBannerLoader != null) {
            globalGBannerLoader.paused = true;
            if (globalGBannerLoader.bannerView != null) {
                // INVISIBLE rather than GONE keeps the banner's space in the layout while paused.
                globalGBannerLoader.bannerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the layout listener and the network callback, releases the ad view and drops
        // the loader's activity reference; the loader field itself stays set here.
        if (globalGBannerLoader != null) {
            View.OnLayoutChangeListener layoutChangeListener = globalGBannerLoader.layoutChangeListener;
            if (layoutChangeListener != null) {
                globalGBannerLoader.containerView.removeOnLayoutChangeListener(layoutChangeListener);
                globalGBannerLoader.layoutChangeListener = null;
            }
            ConnectivityManager.NetworkCallback networkCallback = globalGBannerLoader.networkCallback;
            if (networkCallback != null) {
                globalGBannerLoader.networkCallback = null;
                globalGBannerLoader.networkState = null;
                globalGBannerLoader.connectivityManager.unregisterNetworkCallback(networkCallback);
            }
            globalGBannerLoader.releaseAdView();
            globalGBannerLoader.activity = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (globalGBannerLoader != null) {
            globalGBannerLoader.resume();
        } else {
            //hide if the old ad is showing
            View viewById = findViewById(R.id.banner_view_wrapper);
            // Without a loader, a banner still shown from before is hidden once the user has paid
            // features; for other users it is left as is.
            if (viewById != null && viewById.getVisibility() != View.GONE) {
                if (SubscriptionStatus.hasPaidFeatures()) {
                    hideAdLayout(viewById, this);
                }
            }
        }
    }

    public void setDefaultAdaptiveSizeToBanner(String screenType) {
        try {
            final View bannerContentView = findViewById(R.id.banner_view_wrapper);
            if (bannerContentView == null) {
                return;
            }
            ConnectivityManager cm = getSystemService(ConnectivityManager.class);
            AdConfig adConfig = AdConfig.instance;
            TextView adEmptyTextView = bannerContentView.findViewById(R.id.ad_empty_textview);
            if (adEmptyTextView != null) {
                // The start is 500 dp on the success screen and 200 dp elsewhere; bannerHeight is
                // used only if it lies strictly between 50 and that start, otherwise 50. E.g.
                // bannerHeight 90 gives 90 anywhere; 250 gives 50 elsewhere but 250 on the success
                // screen; 0 gives 50.
                int minHeight = "SUCCESS_SCREEN".equals(screenType) ? 500 : 200;
                if (adConfig.bannerHeight > 50 && adConfig.bannerHeight < minHeight) {
                    minHeight = adConfig.bannerHeight;
                } else {
                    minHeight = 50;
                }
                ViewGroup.LayoutParams layoutParams = adEmptyTextView.getLayoutParams();
                // The value is in dp until this conversion; the layout params are set only when
                // the pixel height differs, avoiding a needless relayout.
                minHeight = DocUtils.dpToPx(minHeight, ModuleAppConfig.instance);
                if (layoutParams.height != minHeight) {
                    layoutParams.height = minHeight;
                    adEmptyTextView.setLayoutParams(layoutParams);
                }

            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onDialogDismissed(int dialogIdentifier) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Toasts and finish() go through the helper's activity, and any exception is logged.
        try {
            PremiumManager permissionHelper = this.permissionHelper;
            Activity activity = permissionHelper.activity;
            // A storage request finishes the activity only if finishOnDenied is set. A camera
            // request always finishes it.
            if (requestCode == PremiumManager.REQUEST_STORAGE) {
                Toast.makeText(activity, R.string.external_permission, Toast.LENGTH_LONG).show();
                if (permissionHelper.finishOnDenied) {
                    activity.finish();
                }
            } else if (requestCode == PremiumManager.REQUEST_CAMERA) {
                Toast.makeText(activity, R.string.camera_permission, Toast.LENGTH_LONG).show();
                activity.finish();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation switch only logs; it has no effect on the banner handling below.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                Log.e("Current Orientation :", "Landscape");
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                Log.e("Current Orientation :", "PORTRAIT");
                break;

            default:
                break;
        }

        if (globalGBannerLoader != null) {
            // A loader with no screen type is left untouched.
            if (!TextUtils.isEmpty(globalGBannerLoader.screenType)) {
                final String screenType = globalGBannerLoader.screenType;
                AdBannerLoadedListener listener = globalGBannerLoader.adBannerLoadedListener;
                // Repeats the onDestroy teardown after saving the screen type and listener, then
                // nulls the field so that initGlobal builds a fresh loader for the new
                // configuration.
                View.OnLayoutChangeListener layoutChangeListener = globalGBannerLoader.layoutChangeListener;
                if (layoutChangeListener != null) {
                    globalGBannerLoader.containerView.removeOnLayoutChangeListener(layoutChangeListener);
                    globalGBannerLoader.layoutChangeListener = null;
                }
                ConnectivityManager.NetworkCallback networkCallback = globalGBannerLoader.networkCallback;
                if (networkCallback != null) {
                    globalGBannerLoader.networkCallback = null;
                    globalGBannerLoader.networkState = null;
                    globalGBannerLoader.connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                globalGBannerLoader.releaseAdView();
                globalGBannerLoader.activity = null;
                globalGBannerLoader = null;
                initGlobal(screenType, listener);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PremiumManager helper = permissionHelper;
        Activity activity = helper.activity;
        // For the direct storage request, one granted result is enough and the callback fires
        // once. An empty grantResults array counts as denied. All other codes go to
        // EasyPermissions.
        if (requestCode == PremiumManager.REQUEST_STORAGE_DIRECT) {
            boolean granted = false;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                    if (helper.permissionCallback != null) {
                        helper.permissionCallback.onGranted();
                    }
                    break;
                }
            }
            if (!granted) {
                Toast.makeText(activity, R.string.external_permission, Toast.LENGTH_LONG).show();
                if (helper.finishOnDenied) {
                    activity.finish();
                }
            }
        }
        if (requestCode != PremiumManager.REQUEST_STORAGE_DIRECT) {
            // permissionHelper is passed as the EasyPermissions receiver, so it gets every result
            // other than the direct storage request.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionHelper);
        }
    }

    /**
     * Null before onCreate has run.
     */
    public PremiumManager getPermissionHelper() {
        return permissionHelper;
    }

    /**
     * Empty, like the dialog-dismissed and rationale-accepted callbacks above.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {

    }
}
