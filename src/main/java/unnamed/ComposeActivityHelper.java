/*
 * Installs composable content as an activity's whole content view, reusing the compose view that
 * is already there when there is one. It checks the first child of the android.R.id.content root.
 * If that child is a t22, only its content is replaced. Otherwise a new t22 is created, and the
 * activity is stored on the decor view under the lifecycle-owner, view-model-store-owner and
 * saved-state-registry-owner tags wherever the matching lookup returns null. Only then is the new
 * view set as the content view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.runtime.R;

import com.cv.bellafen.common.activity.BaseActivity;

public abstract class ComposeActivityHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(BaseActivity activity, ComposableFunction composableContent) {
            View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            ViewGroup contentRoot = (ViewGroup) rootView;
            // An empty content root gives null here, which fails the instanceof test and leads to
            // a new view.
            View firstChild = contentRoot.getChildAt(0);
            t22 composeView = null;

            if (firstChild instanceof t22) {
                composeView = (t22) firstChild;
            }

            if (composeView != null) {
                composeView.setParentCompositionContext(null);
                composeView.setContent(composableContent);
            } else {
                composeView = new t22(activity);
                composeView.setParentCompositionContext(null);
                composeView.setContent(composableContent);

                // The tags are written before setContentView, so the decor view already carries
                // them when the new view is attached under it.
                View window = activity.getWindow().getDecorView();
                if (vsc.n(window) == null) {
                    window.setTag(R.id.view_tree_lifecycle_owner, activity);
                }

                if (ymc.r(window) == null) {
                    window.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, activity);
                }

                if (EmojiFontProvider.t(window) == null) {
                    window.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, activity);
                }

                activity.setContentView(composeView, WRAP_CONTENT_PARAMS);
            }
    }
}
