/*
 * Gathers the context, activity manager and display metrics used for memory sizing, with a cache
 * factor of 1 on API 26 and later, 4 before that, and 0 on low-RAM devices.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryConfig {
    public static final int cacheFactorBase = Build.VERSION.SDK_INT >= 26 ? 1 : 4;
    public float cacheFactor;
    public final Context context;
    public final ActivityManager activityManager;
    public final ScreenMetrics memoryCache;

    public MemoryConfig(Context context) {
        super();
        this.cacheFactor = (float) cacheFactorBase;
        this.context = context;
        // The string "activity" is the Context.ACTIVITY_SERVICE name.
        activityManager = (ActivityManager) context.getSystemService("activity");
        memoryCache = new ScreenMetrics(
                context.getResources().getDisplayMetrics(), 16);
        // Low-RAM devices get no cache budget.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.cacheFactor = 0.0F;
        }
    }
}
