package unnamed;

import java.util.HashMap;

/**
 * Objects one screen hands to the next one it starts (they cannot travel in the intent), by key,
 * e.g. "PDF_HF_CREATOR_SETTING" for the per-document header/footer settings. Read and remove
 * under lock.
 */
public final class SessionCache {
    public static final Object lock = new Object();
    public static final HashMap<String, Object> dataMap = new HashMap<>();

    private SessionCache() {
    }
}
