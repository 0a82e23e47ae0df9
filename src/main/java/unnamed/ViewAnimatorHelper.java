/*
 * Picks an animation helper by API level when constructed: API 34 and up gets
 * Api34AnimationHelper, 33 gets Api33AnimationHelper, and older levels leave animationHelper null,
 * so callers must check it before use.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class ViewAnimatorHelper {
    public final Api33AnimationHelper animationHelper;
    public final AnimatorCallback callback;
    public final View hostView;

    public ViewAnimatorHelper(final AnimatorCallback callback, final View view) {
        final int sdk_INT = Build.VERSION.SDK_INT;
        final Api33AnimationHelper animationHelper = null;
        if (sdk_INT >= 34) {
            this.animationHelper = new Api34AnimationHelper();
        }
        else if (sdk_INT >= 33) {
            this.animationHelper = new Api33AnimationHelper();
        }
        else {
            this.animationHelper = animationHelper;
        }
        this.callback = callback;
        this.hostView = view;
    }
}
