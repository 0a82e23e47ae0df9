package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineCompat {
    /**
     * Thin wrapper that passes the path straight to Outline.setConvexPath.
     */
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
