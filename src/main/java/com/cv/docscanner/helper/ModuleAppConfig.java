/*
 * Sets up the app process as its Application and shares itself through the static instance field.
 * attachBaseContext runs first: it records the device locale, queues a translation warning for
 * languages other than English and Hindi until a preference says it was shown, and wraps the
 * context when a language was chosen. onCreate then runs initApp, fills the static activity and
 * worker class fields, installs the default EventBus, cancels periodic sync work and adds an
 * app-open sync observer. It also supplies CameraX with its Camera2 configuration.
 */
package com.cv.docscanner.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.WorkManager;

import com.cv.bellafen.cloudsystem.sync.AppOpenSyncObserver;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.DonateActivity;
import com.cv.docscanner.activity.ManualSaveToCloudActivity;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.proApp.InAppActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppLifecycleObserver;
import unnamed.AppUtils;
import unnamed.CloudHelperConfig;
import unnamed.DocScannerConfig;
import unnamed.ErrorLogger;
import unnamed.ExecutorProvider;
import unnamed.ImageEditorIntent;
import unnamed.LanguageHelper;
import unnamed.PdfThumbnailLoaderFactory;
import unnamed.PreferenceStore;
import unnamed.ProSecondaryHelper;
import unnamed.StartupState;
import unnamed.TaskResult;

public class ModuleAppConfig extends Application implements CameraXConfig.Provider {

    /**
     * Assigned in initApp during onCreate. Static readers such as SortByEnum.getName and the
     * upload worker find null before that.
     */
    public static ModuleAppConfig instance;
    /**
     * This field and the class fields below stay null until setAppConfiguration runs in onCreate.
     */
    public static Class appMainActivityClass;
    public static Class pdfHeaderFooterSettingClass;
    public static Class collageActivityClass;
    public static Class inAppActivityClass;
    public static Class favoriteActivityClass;
    public static Class donateActivityClass;
    public static Class batchEditorActivityClass;
    public static Class manualSaveToCloudActivityClass;
    public static Class manualUploadHistoryActivityClass;
    public static Class pdfSettingActivityClass;
    public static Class manualUploadCloudWorkerClass;
    public static Class newCameraXActivityClass;
    /**
     * Read by ImportExportClickListener2 and MultiTargetAdapter (which null-checks it); nothing in
     * the app sets them.
     */
    public static Class launchActivityClass, targetActivity;
    /**
     * Set in attachBaseContext to the first configured locale, or to Locale.getDefault() if
     * reading it throws.
     */
    public static Locale currentLocale = null;
    public PreferenceStore preferenceHelper;

    /**
     * Created on first use and then reused. onCreate calls this so later callers get the already
     * built store.
     */
    public final PreferenceStore getPreferenceHelper() {
        if (preferenceHelper == null) {
            preferenceHelper = new PreferenceStore(this);
        }
        return preferenceHelper;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so instance and the preferenceHelper field are
        // not set yet; a local store over base is used instead.
        PreferenceStore preferenceStore = new PreferenceStore(base);
        SharedPreferences sharedPreferences = preferenceStore.prefs;
        try {
            currentLocale = ConfigurationCompat.getLocales(base.getResources().getConfiguration()).get(0);
        } catch (Exception e) {
            currentLocale = Locale.getDefault();
        }
        try {
            if (!sharedPreferences.getBoolean("IS_LANGUAGE_TRANSLATE_WARNING_SHOWN", false)) {
                if (currentLocale == null) {
                    TaskResult.runInBackground(() -> UtilityAppCommon.showLanguageTranslationWarning(base));
                } else {
                    // Only the language part is compared. "fr" queues the warning, while "en-GB"
                    // and "hi-IN" do not; a null locale queues it as well.
                    if (!currentLocale.getLanguage().equals(new Locale("en").getLanguage()) && !currentLocale.getLanguage().equals(new Locale("hi").getLanguage()))
                        TaskResult.runInBackground(() -> UtilityAppCommon.showLanguageTranslationWarning(base));
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        String lang = sharedPreferences.getString("SELECTED_LANGUAGE_KEY", null);
        // The context is wrapped only when a non-empty SELECTED_LANGUAGE_KEY is stored; otherwise
        // base is attached as is.
        super.attachBaseContext(!TextUtils.isEmpty(lang) ? LanguageHelper.wrapContext(base, preferenceStore) : base);
    }

    /**
     * Calls super.onCreate itself, so onCreate must not call it again. instance is assigned next,
     * before the Glide setup below reads it.
     */
    public final void initApp() {
        super.onCreate();
        instance = this;

        try {
            ExecutorProvider serialExecutor = ExecutorProvider.instance;
            int startupFlags = StartupState.flags;
        } catch (Exception e) {
            try {
                ErrorLogger.log(e);
            } catch (Throwable ex) {
                Log.e(this.getClass().getSimpleName(), "Error:", e);
            }
        }

        // Refreshes the remote config in the background when it is a day old.
        ((DocScannerConfig) RemoteConfigAccess.lazyConfig.getValue()).initialize(null);

        try {
            // prepend makes this loader the first one Glide tries for String-to-Bitmap requests. A
            // failure is only logged and the app continues without it.
            com.bumptech.glide.Glide.get(ModuleAppConfig.instance).getRegistry().prepend(String.class, Bitmap.class, new PdfThumbnailLoaderFactory(ModuleAppConfig.instance, 3));
        } catch (Exception e) {
            Log.e("DOC_SCANNER", "setPdfThumbnailWithGlide: ", e);
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
    }

    /**
     * Runs after initApp in onCreate. The image editor class is registered on a background task,
     * so it may be set only after onCreate returns.
     */
    private void setAppConfiguration() {

        appMainActivityClass = AppMainActivity.class;

        pdfHeaderFooterSettingClass = PdfHeaderFooterSetting.class;

        collageActivityClass = CollageActivity.class;

        //Configure the purchase page
        inAppActivityClass = InAppActivity.class;

        //Configure the favorite document page
        favoriteActivityClass = FavoriteActivity.class;

        donateActivityClass = DonateActivity.class;

        batchEditorActivityClass = BatchEditorActivity.class;

        manualSaveToCloudActivityClass = ManualSaveToCloudActivity.class;

        manualUploadHistoryActivityClass = ManualUploadHistoryActivity.class;

        pdfSettingActivityClass = PDFSettingActivity.class;
        manualUploadCloudWorkerClass = ManualUploadCloudWorker.class;

        newCameraXActivityClass = NewCameraXActivity.class;

        //Load the custom image editor activity
        TaskResult.runInBackground(() -> {
            //For new image editor
            ImageEditorIntent.setCustomImageEditorActivity(PESEditActivity.class);
        });

    }

    @Override
    public final void onCreate() {
        // Must come first: it runs Application.onCreate and sets instance, which later steps and
        // the static helpers read.
        initApp();
        getPreferenceHelper();
        CloudHelperConfig.secondaryHelper = new ProSecondaryHelper();
        setAppConfiguration();

        // EventBus.getDefault() creates the default instance when none exists, so this install
        // only takes effect if no earlier code in the process has called getDefault().
        try {
            // Missing subscribers post no NoSubscriberEvent, and neither missing subscribers nor
            // subscriber exceptions are logged. The default instance may be set only once. A
            // second attempt throws, is logged, and the existing instance stays.
            EventBus.builder().sendNoSubscriberEvent(false).logSubscriberExceptions(false).logNoSubscriberMessages(false).installDefaultEventBus();
        } catch (Throwable e) {
            Log.e(this.getClass().getSimpleName(), "Error:", e);
        }

        AppUtils.initialize();

        // Cancel the periodic cloud sync work
        WorkManager.getInstance(this).cancelUniqueWork("SYNC_PERIODIC_UNIQUE_ID");

        // Observes the whole process lifecycle rather than a single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppOpenSyncObserver());
    }


    @Override
    public final CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }
}
