package unnamed;

import android.view.View;

/**
 * A purchase screen as its billing presenter sees it: where messages are anchored, how the screen
 * redraws after a purchase state change, and what it shows once a purchase went through.
 */
public interface PurchaseCallback {

    View getAnchorView();

    void refreshUi();

    void onPurchaseSucceeded();
}
