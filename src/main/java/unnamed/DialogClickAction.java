/*
 * Dialog button listener whose behaviour is chosen by the id given at construction. Ids 0 and 16
 * return without touching the dialog. Id 1 dismisses and then stores true under the
 * language-translate warning key in the app preferences. Every other id, including any outside 0
 * to 28 through the default branch, only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cv.docscanner.helper.ModuleAppConfig;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 28 have their own cases and any other value takes the
     * default, which also dismisses.
     */
    public final int actionId;

    public DialogClickAction(int actionId) {
        this.actionId = actionId;
    }

    private void ignoreClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionId) {
            // This case and case 16 leave the dialog as it is.
            case 0:
                return;
            // Dismisses first, then records the flag through the app's preference helper.
            case 1:
                dialog.dismiss();
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("IS_LANGUAGE_TRANSLATE_WARNING_SHOWN", true);
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 16:
                return;
            case 17:
                dialog.dismiss();
                return;
            case 18:
                dialog.dismiss();
                return;
            case 19:
                dialog.dismiss();
                return;
            case 20:
                dialog.dismiss();
                return;
            case 21:
                dialog.dismiss();
                return;
            case 22:
                dialog.dismiss();
                return;
            case 23:
                dialog.dismiss();
                return;
            case 24:
                dialog.dismiss();
                return;
            case 25:
                dialog.dismiss();
                return;
            case 26:
                dialog.dismiss();
                return;
            case 27:
                dialog.dismiss();
                return;
            case 28:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
