/*
 * Every instance uses the same static cached thread pool, created when the class loads, and starts
 * with all three flags true.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    public final ExecutorService executor;
    public boolean enabled = true;
    public boolean active = true;
    public boolean running = true;

    public ExecutorHolder() {
        this.executor = cachedExecutor;
    }
}
