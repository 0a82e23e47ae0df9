/*
 * Creates threads whose name, priority or wrapper depend on the type fixed at construction. Types
 * 0 to 6 each pick a fixed setup, and any other value delegates to the platform's default factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final int type;

    public NamedThreadFactory(int i) {
        this.type = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0:
                return new Thread(new ThreadRunnable(runnable, 0), "glide-active-resources");
            case 1:
                return new WorkerThread(runnable);
            case 2:
                Thread thread = new Thread(runnable);
                // Priority 10 is Thread.MAX_PRIORITY.
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            case 3:
                return new PoolThread(runnable);
            case 4:
                return new Thread(runnable);
            case 5:
                return new Thread(runnable, "UpdateListenerExecutor");
            case 6:
                return new Thread(runnable, "AssetPackBackgroundExecutor");
            default:
                // Passes this factory and the task to ThreadRunnable, unlike case 0, which passes
                // the task and 0.
                return Executors.defaultThreadFactory().newThread(new ThreadRunnable(this, runnable));
        }
    }
}
