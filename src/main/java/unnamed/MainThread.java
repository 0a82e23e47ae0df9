/*
 * Stores the main looper thread's id when the class loads; it stays -1 if that lookup throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {
    public static final long mainThreadId;
    static {
        long id = -1;
        try{
            id = Looper.getMainLooper().getThread().getId();
        }catch (Exception ignore){
        }
        mainThreadId = id;
    }
}
