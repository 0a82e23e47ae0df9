/*
 * Thin static wrappers over two platform calls: telling AutofillManager that a view's virtual
 * child changed visibility, and showing the default Safe Browsing warning page for a flagged load.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;
import android.webkit.SafeBrowsingResponse;

public abstract class ViewAndSafeBrowsingUtils {

    public static void notifyViewVisibility(
            View view, AutofillManager autofillManager, int virtualId, boolean isVisible) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, isVisible);
    }

    public static void showSafeBrowsingInterstitial(SafeBrowsingResponse response) {
        response.showInterstitial(/* allowProceed= */ true);
    }
}
