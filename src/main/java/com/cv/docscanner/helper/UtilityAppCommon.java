package com.cv.docscanner.helper;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import unnamed.TranslationWarningEvent;

/**
 * App-start helpers that ModuleAppConfig runs off the main thread.
 */
public final class UtilityAppCommon {

    private UtilityAppCommon() {
    }

    /**
     * Posts the sticky TranslationWarningEvent, named with the app language (empty when it is
     * unknown); the home screen shows the warning when it subscribes.
     */
    public static void showLanguageTranslationWarning(Context context) {
        Locale locale = ModuleAppConfig.currentLocale;
        String language = locale != null ? locale.getDisplayLanguage(locale) : "";
        EventBus.getDefault().postSticky(new TranslationWarningEvent(language));
    }
}
