package unnamed;

import java.util.ArrayList;

/**
 * Abstract base class for upload data tables.
 */
public abstract class UploadQueueTable {

    public abstract String getTableName();

    public abstract boolean isEncrypted();

    public abstract PayloadCodec getPayloadCodec();

    public abstract int getRetryCount();

    public abstract long getRetryDelayMillis();

    public long getMaxRetryDelayMillis() {
        // Default cap of 30 minutes on the retry delay.
        return 30 * 60_000L;
    }

    public abstract long getExpiryMillis();

    public abstract int getBatchSize();

    public abstract long getCreateTimeMillis();

    public abstract long getLastModifiedMillis();

    public abstract int getMaxConcurrentUploads();

    public boolean isCompressionEnabled() {
        return false;
    }

    /**
     * Tells whether an HTTP status code is worth retrying: 499 or any 5xx.
     */
    public boolean isRetryableStatusCode(int responseCode) {
        // 499 and all 5xx count as retryable, other codes do not.
        return responseCode == 499 || (responseCode >= 500 && responseCode < 600);
    }

    public abstract UploadRequest createRequest(String url, byte[] payload, int uploadRetryCount, int maxRetryCount);

    /**
     * Returns the statement that creates the table if it does not exist yet.
     */
    public final String getCreateTableSql() {
        // data_id is UNIQUE, so a second insert with the same id fails under the default conflict
        // rule.
        return "CREATE TABLE IF NOT EXISTS " + getTableName()
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data_id TEXT UNIQUE, data BLOB, priority INTEGER DEFAULT 0, upload_retry_count INTEGER DEFAULT 0, create_time INTEGER, cypher_type INTEGER DEFAULT 0);";
    }

    /**
     * Uploads a batch of items.
     * @param items the items to upload.
     * @param callback receives the outcome of the upload.
     */
    public abstract void submitBatch(ArrayList items, ItemsCallback callback);
}
