/*
 * One click listener class serves two menu buttons, chosen by switching_field: case 0 dismisses
 * the bottom sheet, clears the selected document and reapplies the share options to the dialog
 * state, and any other value clears the selection and dismisses.
 */
package unnamed;

import android.view.View;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int switching_field;
    public final MenuCallbackItem this$0;

    public ButtonClickHandler(MenuCallbackItem menuCallbackItem, int i) {
        this.switching_field = i;
        this.this$0 = menuCallbackItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                MenuCallbackItem menuCallbackItem = this.this$0;
                // Both branches read the listener at click time, so one set after construction is
                // still used; when it is null the click does nothing.
                MenuActionListener listener = menuCallbackItem.listener;
                if (listener != null) {
                    ((BottomSheetMenu) listener.menu).dismiss();
                    AdvancePdfUiHelper advancePdfUiHelper = (AdvancePdfUiHelper) listener.uiHelper;
                    advancePdfUiHelper.documents.selectedItem = null;
                    advancePdfUiHelper.dialogState.applyOptions(advancePdfUiHelper.getShareOptions());
                    return;
                }
                return;
            default:
                MenuCallbackItem menuCallbackItem2 = this.this$0;
                MenuActionListener listener2 = menuCallbackItem2.listener;
                if (listener2 != null) {
                    ((AdvancePdfUiHelper) listener2.uiHelper).documents.selectedItem = null;
                    ((BottomSheetMenu) listener2.menu).dismiss();
                    return;
                }
                return;
        }
    }
}
