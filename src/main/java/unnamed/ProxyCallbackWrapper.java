/*
 * Builds a proxy connect callback wrapper only on Cronet API level 49 or later, validates both
 * arguments, and retains the given executor.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

public final class ProxyCallbackWrapper {
    public final Executor executor;

    public ProxyCallbackWrapper(Executor executor, Proxy.HttpConnectCallback callback) {
        // According to its message, level 49 is where the proxy callback was added; any lower
        // level fails with an assertion error.
        if (CronetApis.getApiLevel() < 49) {
            ThreadUtils.throwAssertionError(StringHelper.concatWithInt("This should not have been created: the Cronet API being used has an ApiLevel of ", CronetApis.getApiLevel(), ", but ProxyCallback was added in ApiLevel 49"));
            throw null;
        }
        // Both the executor and the callback are rejected if null.
        Objects.requireNonNull(executor);
        this.executor = executor;
        Objects.requireNonNull(callback);
    }
}
