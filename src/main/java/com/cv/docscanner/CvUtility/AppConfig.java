/*
 * Sets up process-wide services when the app starts: crash reporting, view configuration, app
 * setup and vector drawables, then a chain of stage methods ending in StartupTasks.run. Static
 * state is shared across the app: the instance set in onCreate, the device language captured in
 * attachBaseContext, a lazily built RenderScript and a launch counter. getInstance,
 * getAppResources and getRenderScript depend on onCreate having run, since instance is null before
 * it.
 */
package com.cv.docscanner.CvUtility;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Keep;
import android.support.v7.app.AppCompatDelegate;
import android.support.v8.renderscript.RenderScript;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.cv.docscanner.data.DeviceUtils;
import com.cv.docscanner.data.PrefsHelper;
import com.cv.docscanner.setup.AppSetup;
import com.cv.docscanner.startup.StartupTasks;
import com.cv.docscanner.views.ViewConfigurator;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class AppConfig extends android.support.d.b_2 {

    public static String language = null;
    /**
     * Kept only in memory; raised and read solely by shouldPrompt.
     */
    public static int launchCount = 0;
    private static AppConfig instance;
    private static RenderScript renderScript = null;
    private int initState;

    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        instance = this;
        new ViewConfigurator(this).configure();
        AppSetup.init(this);
        // Permit usage of vectors at runtime for devices running Lollipop or lower
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        EventBus.b().c(false).a(false).b(false).d();

        initializeApp();
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Runs before onCreate, so preferences are read from the base context directly. A non-empty
     * SELECTED_LANGUAGE_KEY wraps that context in the chosen language; null or empty keeps the
     * device locale.
     */
    protected void attachBaseContext(Context base) {
        PrefsHelper preference = new PrefsHelper(base);
        language = Locale.getDefault().getLanguage();
        String appLanguage = preference.getString("SELECTED_LANGUAGE_KEY", null);
        super.attachBaseContext(!TextUtils.isEmpty(appLanguage) ? LocaleHelper.wrapContext(base, appLanguage) : base);
    }

    public static Resources getAppResources() {
        return getInstance().getResources();
    }

    public static RenderScript getRenderScript() {
        // Built on the first call and reused afterwards at low priority.
        if (renderScript == null) {
            renderScript = RenderScript.create(getInstance());
            renderScript.setPriority(RenderScript.Priority.LOW);
        }
        return renderScript;
    }

    /**
     * If DeviceUtils returns null, a new PrefsHelper over this context is used instead.
     */
    public PrefsHelper getPreferences() {
        PrefsHelper preference = DeviceUtils.getPreferences(getInstance());
        if (preference == null)
            preference = new PrefsHelper(this);
        return preference;
    }

    /**
     * Increments before testing, so the 1st, 3rd, 6th and 9th calls return true while the 2nd, 4th
     * and 5th return false.
     */
    public static boolean shouldPrompt(){
       launchCount++;
        return launchCount == 1 || launchCount % 3 == 0;
    }

    /**
     * Stage 1 calls stages 2 through 9 in turn, so initState is already 2 when StartupTasks.run
     * begins.
     */
    @Keep
    public void initializeApp(){
        initStage1();
        StartupTasks.run();
    }

    @Keep
    public void initStage1() {
        initStage2();
    }
    @Keep
    public void initStage2(){
        initStage3();
    }
    @Keep
    public void initStage3() {
        initStage4();
    }
    @Keep
    public void initStage4() {
        initStage5();
    }
    @Keep
    public void initStage5() {
        initStage6();
    }
    @Keep
    public void initStage6() {
        initStage7();
    }@Keep
    public void initStage7() {
        initStage8();
    }
    @Keep
    public void initStage8() {
        initStage9();
    }
    @Keep
    public void initStage9() {
        initState = 2;
    }
}
