package unnamed;

/**
 * Told when a PDF split has finished (ErrorToastCallback passes on the split task's result; a
 * failed split is shown as a toast there and never reaches this).
 */
public interface SplitCallback {
    void onResult(SplitResult result);
}
