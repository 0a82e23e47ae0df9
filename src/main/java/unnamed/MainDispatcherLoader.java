/*
 * Builds the main coroutine dispatcher once, during class initialisation. It reads the
 * fast-service-loader system property and builds a fixed one-element list holding an
 * AndroidMainFactory. It then takes the first factory and wraps the main looper in an asynchronous
 * handler. When there is no factory or no main looper, CoroutineErrors.fail is called with a
 * message. On those paths mainDispatcher is assigned null if fail returns.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final MainHandlerDispatcher mainDispatcher;

    static {
        int propsValue = CoroutineProps.value;
        Object factory = null;
        String fastServiceLoader = null;
        MainHandlerDispatcher dispatcher = null;

        // A security manager that forbids reading the property leaves the value null, and loading
        // continues.
        try {
            fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }

        if (fastServiceLoader != null) {
            Boolean.parseBoolean(fastServiceLoader);
        }

        Iterator iterator;

        // Any failure while creating the factory is rethrown as a ServiceConfigurationError that
        // keeps the cause.
        try {
            iterator = Arrays.asList(new AndroidMainFactory[]{new AndroidMainFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        Iterator factories = ((Iterable) SequenceUtils.toList(SequenceUtils.asSequence(iterator))).iterator();
        if (factories.hasNext()) {
            // The first factory is the one used; any further factories are only stepped through.
            factory = factories.next();
            if (factories.hasNext()) {
                ((AndroidMainFactory) factory).getClass();
                do {
                    ((AndroidMainFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }

        if ((AndroidMainFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // The handler is created in asynchronous mode on the main looper.
                dispatcher = new MainHandlerDispatcher(HandlerFactory.createAsync(mainLooper));
            } else {
                CoroutineErrors.fail("The main looper is not available");
            }

        } else {
            CoroutineErrors.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }

        mainDispatcher = dispatcher;
    }
}
