/*
 * Holds the storage, sessions and cache info provider it is given, plus a shared Checksum constant
 * built from the name ExtractionWorker and the value 15.
 */
package unnamed;

public final class ExtractionWorkerConfig {
    public static final Checksum EXTRACTION_WORKER = new Checksum("ExtractionWorker", 15);
    public final ExtractionStorage storage;
    public final ExtractionSessions sessions;
    public final CacheInfoProvider cacheInfoProvider;

    public ExtractionWorkerConfig(ExtractionStorage storage, ExtractionSessions sessions, CacheInfoProvider cacheInfoProvider) {
        this.storage = storage;
        this.sessions = sessions;
        this.cacheInfoProvider = cacheInfoProvider;
    }
}
