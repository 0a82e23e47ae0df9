package unnamed;

/**
 * A row that the user can lock (a bucket, a document or a page): its id, and whether it is locked.
 */
public interface Lockable {
    long getId();

    boolean isLocked();
}
