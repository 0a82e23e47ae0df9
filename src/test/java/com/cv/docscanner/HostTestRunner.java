package com.cv.docscanner;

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
 * tests of one class loader, are dropped, so each test opens the database of its own app data, and the
 * default event bus is dropped, so the Application installs a new one.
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
        java.lang.reflect.Field bus = Class.forName("org.greenrobot.eventbus.EventBus", true, loader).getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        for (String singleton : new String[] {"com.cv.bellafen.common.db.CVDatabaseHandler", "com.cv.bellafen.common.db.LocalDatabase"}) {
            Class.forName(singleton, true, loader).getField("instance").set(null, null);
        }
    }
}
