package unnamed;

import android.view.View;

/**
 * MultiTypeViewHolder kind 1: the two buttons of a MenuCallbackItem row
 * (layout bottomsheetbuilder_list_share_layout_custom: kind 0 the share button, kind 1 the cancel
 * button) hand the tap to the row's listener, which says what each button does.
 */
public final class MenuButtonClickListener implements View.OnClickListener {

    /** The owner of a share/cancel row (the advance PDF screen's share sheet). */
    public interface Handler {
        void onMenuButton(int kind);
    }

    public final MenuCallbackItem item;
    public final int kind;

    public MenuButtonClickListener(MenuCallbackItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Object listener = item.listener;
        if (listener instanceof Handler) {
            ((Handler) listener).onMenuButton(kind);
        }
    }
}
