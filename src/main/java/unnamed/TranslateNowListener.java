/*
 * Adapts a dialog button callback to ActivityActionHelper: whichever dialog or button invokes it,
 * the click goes straight to openTranslationPage.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** The translate dialog's "Translate now": opens the translation page. */
public final class TranslateNowListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityActionHelper helper;
    public final int kind;

    public TranslateNowListener(ActivityActionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The dialog and button arguments are not consulted.
        helper.openTranslationPage();
    }
}
