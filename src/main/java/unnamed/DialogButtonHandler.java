package unnamed;

import android.content.DialogInterface;

import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

/**
 * The buttons of the theme screen's "system theme is on" note (ClickHandler kind 0): kind 1 (OK)
 * goes on with the theme change as the screen does without the note (DispatchTask kind 0); kind 0
 * (close) only closes the note.
 */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final AbstractCustomThemeActivity activity;
    public final int kind;

    public DialogButtonHandler(AbstractCustomThemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1) {
            new DispatchTask(activity, 0).run();
        }
    }
}
