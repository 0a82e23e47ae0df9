package com.cv.docscanner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner, playing one more part of Android's host: the content providers that the
 * manifest declares are installed before the Application's onCreate, as on a device (androidx.startup
 * sets up WorkManager and the process lifecycle there, and the app's onCreate uses both). Each test
 * also starts as a new process would: the app's database singletons, which Robolectric keeps between
 * tests of one class loader, are dropped, so each test opens the database of its own app data (the QR
 * codes' database too); so are ML Kit's context, which its init provider sets up again, and the
 * default event bus, which the Application installs anew; and Compose's main-thread dispatcher
 * forgets the looper messages of the last test. The app's storage has the free space of a device
 * (Robolectric reports none unless told), and the platform's PdfRenderer reads and draws PDFs
 * (ShadowPdfRenderer, which robolectric.properties registers), as a device's does.
 */
public class HostTestRunner extends RobolectricTestRunner {

    public HostTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        // A new process also has no event bus yet: the Application installs its own, and screens of
        // an earlier test no longer hear the events of this one.
        Field bus = Class.forName("org.greenrobot.eventbus.EventBus", true, loader).getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ML Kit's context, which its init provider sets up once a process, is dropped before the providers start.
        dropInstance(Class.forName("com.google.mlkit.common.sdkinternal.MlKitContext", true, loader));
        // Every volume, the app's storage included, has 32 GB free of 64 GB, in 4096-byte blocks.
        Class.forName("org.robolectric.shadows.ShadowStatFs", true, loader)
                .getMethod("registerStats", String.class, int.class, int.class, int.class)
                .invoke(null, "/", 16 * 1024 * 1024, 8 * 1024 * 1024, 8 * 1024 * 1024);
        // A device's runtime always has a default uncaught-exception handler, which Crashlytics hands
        // on to; without one, Crashlytics ends the process when a background thread throws.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
        dropInstance(Class.forName("com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRDbHandler", true, loader));
        for (String singleton : new String[] {"com.cv.bellafen.common.db.CVDatabaseHandler", "com.cv.bellafen.common.db.LocalDatabase"}) {
            Class.forName(singleton, true, loader).getField("instance").set(null, null);
        }
        // Compose's main-thread dispatcher is a static too: it marks its dispatch as pending until a
        // looper message that Robolectric cleared with the last test runs, so it would never run its
        // queue again. The marks are cleared; the next dispatch posts anew and runs the whole queue.
        Class<?> dispatcher = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", true, loader);
        Object main = dispatcher.getMethod("access$getMain$delegate$cp").invoke(null);
        Class<?> lazy = Class.forName("kotlin.Lazy", true, loader);
        if ((Boolean) lazy.getMethod("isInitialized").invoke(main)) {
            Class<?> context = Class.forName("kotlin.coroutines.CoroutineContext", true, loader);
            Object key = Class.forName("kotlin.coroutines.ContinuationInterceptor", true, loader).getField("Key").get(null);
            Object mainDispatcher = context.getMethod("get", Class.forName("kotlin.coroutines.CoroutineContext$Key", true, loader))
                    .invoke(lazy.getMethod("getValue").invoke(main), key);
            for (String pending : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                Field field = dispatcher.getDeclaredField(pending);
                field.setAccessible(true);
                field.setBoolean(mainDispatcher, false);
            }
        }
    }

    /** Clears the static fields of a singleton class that hold its own instance. */
    private static void dropInstance(Class<?> singleton) throws IllegalAccessException {
        for (Field field : singleton.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == singleton) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }
}
