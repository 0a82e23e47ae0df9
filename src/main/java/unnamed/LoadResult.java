/*
 * Carries an optional error, with two shared instances that are null when BuildFlags.nullDefaults
 * is set.
 */
package unnamed;

public final class LoadResult {
    public static LoadResult falseResult = BuildFlags.nullDefaults ? null : new LoadResult(false, null);
    public static LoadResult trueResult = BuildFlags.nullDefaults ? null : new LoadResult(true, null);
    public final Throwable error;

    /**
     * Only the error is stored; success is not kept.
     */
    public LoadResult(boolean success, Throwable error) {
        this.error = error;
    }
}
