package unnamed;

import android.os.MemoryFile;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The image decoders' shared copies of URI sources held in memory, keyed by the source's path.
 * Callers hold lock while they read or change it.
 */
public final class MemoryFileCache extends HashMap<String, MemoryFile> {
    public ReentrantLock lock;
}
