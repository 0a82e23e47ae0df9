/*
 * Builds one of two camera execution contexts, chosen by the mode fixed at construction. Mode 0
 * starts a dedicated handler thread and returns a Handler on its looper. Any other mode returns
 * the executor from the thread options, or creates a single-thread pool named under the root
 * thread namer when none is given. Each thread or pool it creates is registered with the lifetime
 * as a thread shutdown action, and both use the configured thread priority.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.camera2.pipe.internal.CameraPipeLifetime$ShutdownType;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CameraExecutorProvider implements ValueSupplier {
    public final int mode;
    public final CameraThreadConfig config;
    public final CameraLifetime lifetime;

    public CameraExecutorProvider(CameraThreadConfig config, CameraLifetime lifetime, int i) {
        this.mode = i;
        this.config = config;
        this.lifetime = lifetime;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        CameraLifetime lifetime = this.lifetime;
        CameraThreadConfig config = this.config;
        switch (mode) {
            case 0:
                {
                    ((ThreadOptions) config.threadOptions).getClass();
                    HandlerThread thread = new HandlerThread("CXCP-Camera-H", config.threadPriority);
                    // Started before getLooper, which returns null for a thread that is not alive.
                    thread.start();
                    lifetime.addShutdownAction(CameraPipeLifetime$ShutdownType.THREAD, new IndexedAction(thread, 25));
                    return new Handler(thread.getLooper());
                }
            default:
                {
                    Executor executor = ((ThreadOptions) config.threadOptions).executor;
                    if (executor == null) {
                        ThreadNamer namer = ThreadNaming.child(ThreadNaming.ROOT, "CXCP-Camera-E");
                        int priority = config.threadPriority;
                        executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(priority, namer));
                        // Only a pool created here is registered for shutdown; a supplied executor
                        // is not registered.
                        lifetime.addShutdownAction(CameraPipeLifetime$ShutdownType.THREAD, new IndexedAction(executor, 26));
                    }
                    return executor;
                }
        }
    }
}
