package unnamed;

import com.afollestad.materialdialogs.DialogAction;

public final class DialogButtonListener implements DialogCallback3 {
    public final int type;
    public final ActivityDialogHelper target;

    public DialogButtonListener(ActivityDialogHelper helper, int i) {
        this.type = i;
        this.target = helper;
    }

    @Override
    public final void onButtonClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction button) {
        int i = type;
        ActivityDialogHelper helper = target;
        switch (i) {
            case 0:
                t95.launch(helper.activity, new lj5(helper, 21));
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                helper.activity.finish();
                return;
        }
    }
}
