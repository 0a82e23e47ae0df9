/*
 * Declares the option key, typed as Executor, through which a config source supplies an I/O
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ConfigSource {
    CaptureOption IO_EXECUTOR_KEY = new CaptureOption("camerax.core.io.ioExecutor", Executor.class, null);
}
