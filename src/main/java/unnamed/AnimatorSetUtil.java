/*
 * Exposes one shared instance whose only method forwards to AnimatorSet.getTotalDuration.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetUtil {
    public static final AnimatorSetUtil instance;

    public final long getTotalDuration(final AnimatorSet set) {
        return set.getTotalDuration();
    }

    static {
        instance = new AnimatorSetUtil();
    }
}
