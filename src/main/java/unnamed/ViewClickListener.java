package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final ClickActionHandler owner;

    public ViewClickListener(ClickActionHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 closes, 1 fires the primary action, any other value the secondary action.
        int i = this.mode;
        ClickActionHandler clickActionHandler = this.owner;
        switch (i) {
            case 0:
                clickActionHandler.close();
                break;
            case 1:
                clickActionHandler.onAction(PrimaryAction.INSTANCE);
                break;
            default:
                clickActionHandler.onAction(SecondaryAction.INSTANCE);
                break;
        }
    }
}
