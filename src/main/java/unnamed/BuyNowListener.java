package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** The offer dialog's "Buy now": opens the purchase screen (nothing is granted here). */
public final class BuyNowListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityActionHelper helper;
    public final int kind;

    public BuyNowListener(ActivityActionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        helper.openPurchaseScreen();
    }
}
