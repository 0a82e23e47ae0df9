package unnamed;

/**
 * Base for schema lifecycle hooks: create, drop, open, pre-migration and post-migration, and
 * schema validation. One constructor takes a state and two strings. The other starts state at 0
 * and makes a fresh SyncLock.
 */
public abstract class SchemaOpenDelegate {
    public int state;
    /**
     * Typed as Object because, depending on the constructor, it holds either a string or a
     * ResultCallback8.
     */
    public final Object delegate;
    /**
     * Typed as Object because, depending on the constructor, it holds either a string or a
     * SyncLock.
     */
    public final Object lock;

    public SchemaOpenDelegate(int i, String str, String str2) {
        this.state = i;
        this.delegate = str;
        this.lock = str2;
    }

    public abstract void createTables(DatabaseConnection database);

    public abstract void dropTables(DatabaseConnection database);

    public abstract void onCreate(DatabaseConnection database);

    public abstract void onOpen(DatabaseConnection database);

    public abstract void onPreMigrate(DatabaseConnection database);

    public abstract void onPostMigrate(DatabaseConnection database);

    public abstract SchemaValidationResult validateSchema(DatabaseConnection database);

    /**
     * A new SyncLock is created for each instance, so instances made this way never share a lock.
     */
    public SchemaOpenDelegate(ResultCallback8 resultCallback) {
        this.state = 0;
        this.lock = new SyncLock();
        this.delegate = resultCallback;
    }
}
