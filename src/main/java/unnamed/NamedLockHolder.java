package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A "named lock" wrapper that ensures a single shared ReentrantLock per `name`
 * across the whole process. Also optionally holds an associated ImageCropDialog.
 */
public final class NamedLockHolder {

    // Monitor guarding access to the static lock map
    public static final PdfUtils3 lockPoolMonitor = new PdfUtils3(4);

    public static final LinkedHashMap locksByName = new LinkedHashMap();

    public final ReentrantLock lock;
    public final ImageCropDialog store;

    /**
     * Holders created with the same name share one ReentrantLock. store is null unless createStore
     * is true.
     */
    public NamedLockHolder(String name, boolean createStore) {
        ReentrantLock selected;

        // Synchronize to make get/create atomic
        synchronized (lockPoolMonitor) {
            // Lookup and insert happen under one monitor, so two threads using the same name
            // cannot each create a lock.
            Object existing = locksByName.get(name);
            if (existing == null) {
                ReentrantLock newLock = new ReentrantLock();
                locksByName.put(name, newLock);
                existing = newLock;
            }
            selected = (ReentrantLock) existing;
        }

        this.lock = selected;
        this.store = createStore ? new ImageCropDialog(name) : null;
    }
}
