package unnamed;

/**
 * Holder for transient, unparceled state a bucket row keeps while it is shown.
 */
public interface BucketTracker {
}
