package com.cv.docscanner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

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
 * tests of one class loader, are dropped, so each test opens the database of its own app data, and
 * Compose's main-thread dispatcher forgets the looper messages of the last test.
 */
public class HostTestRunner extends RobolectricTestRunner {

    public HostTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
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
}
