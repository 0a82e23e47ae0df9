/*
 * Holds fixed settings for an image loader: constant limits and counts, plus executors, a
 * dispatcher, a clock and handlers that the constructor creates fresh.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ImageLoaderConfig {

    public final int threadCount = 4;

    public final int maxSize = Integer.MAX_VALUE;

    public final int queueSize = 20;

    public final int maxRetries = 8;

    public final boolean enabled = true;

    public final CropChangedEvent strategy;

    public final ExecutorService diskExecutor;

    public final DefaultDispatcher cacheKeyer;

    public final ExecutorService networkExecutor;

    public final DefaultClock memoryCache;

    public final Config priority;

    public final ItemId interceptorSet;

    public final MultiTypeHandler bitmapPool;

    public ImageLoaderConfig(ConfigBuilder builder) {
        // Two distinct executor services are created, one with the flag false and one with true,
        // so each config owns separate pools.
        this.diskExecutor = ExecutorFactory.create(false);
        this.cacheKeyer = MainDispatchers.DISPATCHER;
        this.networkExecutor = ExecutorFactory.create(true);
        this.memoryCache = new DefaultClock();
        this.priority = Config.DEFAULT;
        this.interceptorSet = ItemId.DEFAULT;
        this.bitmapPool = new MultiTypeHandler(22);
        this.strategy = new CropChangedEvent(21);
    }
}
