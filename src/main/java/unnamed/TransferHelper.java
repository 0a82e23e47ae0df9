package unnamed;

/**
 * The cloud sync's "a document is being edited" guard: automatic syncs (app open, local change,
 * follow-up) are held back while editing sessions are open, and a user's sync cancellation clears
 * the count. SyncScheduler, CloudSyncWorker and CloudSyncEngine read it.
 */
public final class TransferHelper {

    /** Open editing sessions. */
    public static final class EditCounter {
        public int count;

        /** Whether at least {@code n} sessions are open. */
        public synchronized boolean exceeds(int n) {
            return count >= n;
        }
    }

    public static final EditCounter editCounter = new EditCounter();

    private TransferHelper() {
    }

    /**
     * Whether an edit is in progress. The argument is what each caller passes (true from the
     * follow-up and cancellation checks and the engine's pause check, false for a local change);
     * both read the same open-session count.
     */
    public static boolean isEditInProgress(boolean duringSync) {
        return editCounter.exceeds(1);
    }
}
