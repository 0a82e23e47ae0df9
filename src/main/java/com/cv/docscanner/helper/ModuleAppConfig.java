package com.cv.docscanner.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.DonateActivity;
import com.cv.docscanner.activity.ManualSaveToCloudActivity;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.config.AppConfig;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.proApp.InAppActivity;
import com.cv.bellafen.cloudsystem.sync.SyncLifecycleObserver;
import com.cv.bellafen.cloudsystem.sync.SyncWorkScheduler;

import java.util.Locale;

import org.greenrobot.eventbus.EventBusException;

import unnamed.AppLifecycleObserver;
import unnamed.AppLifecycleOwner;
import unnamed.AppStateInitializer;
import unnamed.AppUtils;
import unnamed.CameraConfig;
import unnamed.CameraConfigBuilder;
import unnamed.CameraConfigProvider;
import unnamed.CameraFactoryProvider;
import unnamed.CloudHelperConfig;
import unnamed.ConfigOptionsBundle;
import unnamed.ErrorLogger;
import unnamed.ExecutorProvider;
import unnamed.LanguageHelper;
import unnamed.LocaleResolver;
import unnamed.MutableConfigOptions;
import unnamed.PdfExportUtils;
import unnamed.PdfThumbnailLoaderFactory;
import unnamed.PreferenceStore;
import unnamed.ProSecondaryHelper;
import unnamed.SerialTaskExecutor;
import unnamed.StartupState;
import unnamed.SurfaceManagerProvider;
import unnamed.SyncController;
import unnamed.SyncControllerBuilder;
import unnamed.Task2;
import unnamed.ThemeManager;
import unnamed.UseCaseConfigProvider;
import unnamed.WorkOperationTask;
import unnamed.WorkScheduler;
import unnamed.WorkTracer;

/**
 * Sets the static instance, records activity and worker classes for shared modules, installs the
 * default SyncController, and supplies the CameraX configuration.
 */
public class ModuleAppConfig extends Application implements CameraConfigProvider {

    public static ModuleAppConfig instance;
    /**
     * These class references stay null until setAppConfiguration runs in onCreate.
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
     * Set in attachBaseContext, which runs before onCreate.
     */
    public static Locale currentLocale = null;
    public PreferenceStore preferenceHelper;

    /**
     * Created lazily on first call. The check is not synchronized.
     */
    public final PreferenceStore getPreferenceHelper() {
        if (preferenceHelper == null) {
            preferenceHelper = new PreferenceStore(this);
        }
        return preferenceHelper;
    }

    @Override
    public final void attachBaseContext(Context base) {
        PreferenceStore preferenceStore = new PreferenceStore(base);
        SharedPreferences sharedPreferences = preferenceStore.sharedPreferences;
        try {
            currentLocale = LocaleResolver.getLocales(base.getResources().getConfiguration()).get(0);
        } catch (Exception e) {
            currentLocale = Locale.getDefault();
        }
        try {
            // The warning is scheduled when the locale is null or is neither English nor Hindi, as
            // long as IS_LANGUAGE_TRANSLATE_WARNING_SHOWN is not true.
            if (!sharedPreferences.getBoolean("IS_LANGUAGE_TRANSLATE_WARNING_SHOWN", false)) {
                if (currentLocale == null) {
                    Task2.runInBackground(() -> UtilityAppCommon.showLanguageTranslationWarning(base));
                } else {
                    if (!currentLocale.getLanguage().equals(new Locale("en").getLanguage()) && !currentLocale.getLanguage().equals(new Locale("hi").getLanguage()))
                        Task2.runInBackground(() -> UtilityAppCommon.showLanguageTranslationWarning(base));
                }
            }

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // The context is wrapped only when a language was chosen; otherwise the system locale
        // applies.
        String lang = sharedPreferences.getString("SELECTED_LANGUAGE_KEY", null);
        super.attachBaseContext(!TextUtils.isEmpty(lang) ? LanguageHelper.wrapContext(base, preferenceStore) : base);
    }

    /**
     * super.onCreate and instance come first because every later step, and any use of
     * ModuleAppConfig.instance, depends on instance.
     */
    public final void initApp() {
        super.onCreate();
        instance = this;

        try {
            // These values are read and never used. Only exceptions from reading them are handled,
            // with Log.e as a fallback if logging fails.
            SerialTaskExecutor serialExecutor = ExecutorProvider.serialExecutor;
            int startupFlags = StartupState.flags;
        } catch (Exception e) {
            try {
                ErrorLogger.logException(e);
            } catch (Throwable ex) {
                Log.e(this.getClass().getSimpleName(), "Error:", e);
            }
        }

        ((AppStateInitializer) AppConfig.lazyInstance.getValue()).initialize(null);

        try {
            // Registers PdfThumbnailLoaderFactory for String to Bitmap loads. A failure is only
            // logged and startup continues.
            com.bumptech.glide.a.a(ModuleAppConfig.instance).c.a().c(String.class, Bitmap.class, new PdfThumbnailLoaderFactory(ModuleAppConfig.instance, 3));
        } catch (Exception e) {
            Log.e("DOC_SCANNER", "setPdfThumbnailWithGlide: ", e);
        }

        AppLifecycleOwner.instance.registry.addObserver(new AppLifecycleObserver());
    }

    /**
     * Must run before anything reads the static class references.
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
        Task2.runInBackground(() -> {
            //For new image editor
            ImageEditorIntent.setCustomImageEditorActivity(NewImageEditorActivity.class);
        });

    }

    @Override
    public final void onCreate() {
        // initApp must come first so instance is set before the theme, helper and class setup
        // below.
        initApp();
        ThemeManager.getInstance().context = this;
        CloudHelperConfig.secondaryHelper = new ProSecondaryHelper();
        setAppConfiguration();

        try {
            SyncControllerBuilder builder = new SyncControllerBuilder();
            // Missing subscribers post no NoSubscriberEvent, and neither missing subscribers nor
            // subscriber exceptions are logged.
            builder.sendNoSubscriberEvent = false;
            builder.logSubscriberExceptions = false;
            builder.logNoSubscriberMessages = false;
            // The default instance may be set only once. A second attempt throws, is logged, and
            // the existing instance stays.
            synchronized (SyncController.class) {
                if (SyncController.defaultInstance != null) {
                    throw new EventBusException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.");
                }
                SyncController.defaultInstance = new SyncController(builder);
            }
        } catch (Throwable e) {
            Log.e(this.getClass().getSimpleName(), "Error:", e);
        }

        AppUtils.initialize();

        Object syncScheduler = SyncWorkScheduler.INSTANCE;
        // Cancel the periodic cloud sync work
        WorkScheduler workScheduler = WorkScheduler.getInstance(this);
        WorkTracer tracer = workScheduler.configuration.tracer;
        // The label is "CancelWorkByName_SYNC_PERIODIC_UNIQUE_ID". The operation runs on the
        // scheduler's serial executor.
        String label = "CancelWorkByName_".concat("SYNC_PERIODIC_UNIQUE_ID");
        SerialTaskExecutor serialExecutor = (SerialTaskExecutor) workScheduler.taskExecutor.serialExecutor;
        PdfExportUtils.launchOperation(tracer, label, serialExecutor, new WorkOperationTask(9, "SYNC_PERIODIC_UNIQUE_ID", workScheduler));

        AppLifecycleOwner.instance.registry.addObserver(new SyncLifecycleObserver());
    }


    @Override
    public final CameraConfig getCameraXConfig() {
        CameraFactoryProvider cameraFactoryProvider = new CameraFactoryProvider();
        CameraConfigBuilder configBuilder = new CameraConfigBuilder(1);
        MutableConfigOptions options = configBuilder.options;
        options.insertOption(CameraConfig.CAMERA_FACTORY, cameraFactoryProvider);
        options.insertOption(CameraConfig.SURFACE_MANAGER, new SurfaceManagerProvider());
        options.insertOption(CameraConfig.USE_CASE_CONFIG_FACTORY, new UseCaseConfigProvider());
        options.insertOption(CameraConfig.ENABLED_OPTION, true);
        return new CameraConfig(ConfigOptionsBundle.from(options));
    }
}
