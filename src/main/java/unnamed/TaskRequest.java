/*
 * Holds a request's extras map, kept by reference as passed, so later changes to that map show
 * through.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskRequest {
    public static final AtomicLong idCounter = new AtomicLong();
    public final Map extras;

    public TaskRequest(RequestSource source, Uri uri, Map map, long position, long length) {
        this.extras = map;
    }
}
