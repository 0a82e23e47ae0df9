package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorConfig2 extends OptionConfig {

    /**
     * The option for the background executor.
     */
    CaptureOption BACKGROUND_EXECUTOR =
            new CaptureOption("camerax.core.thread.backgroundExecutor", Executor.class, null);

}
