/*
 * Holds an Executor together with an ExecutorSettings value in final fields, with no logic.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConfig {

    public final Executor executor;
    public final ExecutorSettings config;

    public ExecutorConfig(Executor executor, ExecutorSettings config) {
        this.executor = executor;
        this.config = config;
    }
}
