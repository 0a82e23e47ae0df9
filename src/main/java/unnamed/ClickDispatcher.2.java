package unnamed;

// library cases of ClickDispatcher that no app code reaches (no app file builds these kinds); kept out of the build:
// 4 appcompat AlertController buttons, 8 CountryCodePicker, 9 MaterialDrawer item click, 17 NavigationMenuPresenter, 27 Toolbar collapse,
// 0 Material bottom-sheet touch-outside cancel, 22 a posted scroll (HOSTS-DB-2).
public final class ClickDispatcher {
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                DialogButtonController controller = (DialogButtonController) this.target;
                // Only the button that was clicked and has a message set sends one; a click on any
                // other view sends no button message.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    // Sends a copy so the stored message can be reused for later clicks.
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view != controller.neutralButton || controller.neutralMessage == null) {
                    message = null;
                } else {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after any button message, whichever view was clicked, so the button's
                // action is queued ahead of this message.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            case 8:
                CountryCodePicker picker = (CountryCodePicker) this.target;
                int i2 = CountryCodePicker.E0;
                // Does nothing unless i0 is set; L decides whether the current selection is passed
                // or null.
                if (picker.i0) {
                    if (picker.L) {
                        picker.g(picker.getSelectedCountryNameCode());
                        return;
                    } else {
                        picker.g(null);
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                // The drawer item is read from the view's tag, so the view must have been bound
                // with that tag key.
                DrawerItem drawerItem = (DrawerItem) view.getTag(com.mikepenz.materialdrawer.R.id.material_drawer_item);
                ColorFactory.onItemClick((DrawerController) this.target, drawerItem, view, Boolean.TRUE);
                return;
            case 17:
                // This branch needs the clicked view itself to be a MenuEntryView.
                MenuEntryView itemView = (MenuEntryView) view;
                MenuEntry itemData = itemView.getItemData();
                MenuPresenterBase instance = (NavigationPresenter) this.target;
                MenuHolder menuHolder = instance.menuHolder;
                MenuCallback callback = instance.callback;
                if (menuHolder.menu.performItemAction(itemData, callback, 0)) {
                    handled = true;
                }
                // Checks a checkable item when the action was not handled, or when it was handled
                // and the item is already checked.
                if (itemData != null && itemData.isCheckable() && (!handled || itemData.isChecked())) {
                    instance.setCheckedItem(itemData);
                    return;
                }
                return;
            case 27:
                Toolbar toolbar = (Toolbar) this.target;
                ToolbarExpandedPresenter expandedPresenter = toolbar.M;
                if (expandedPresenter == null) {
                    data = null;
                } else {
                    data = expandedPresenter.expandedItem;
                }
                if (data != null) {
                    data.collapseActionView();
                    return;
                }
                return;
            case 0:
                BottomSheetDialogBase dialog = (BottomSheetDialogBase) this.target;
                // Cancels only when the dialog is cancelable, visible and set to close on outside
                // touch; otherwise the click does nothing.
                if (dialog.cancelable && dialog.isShowing() && dialog.shouldWindowCloseOnTouchOutside()) {
                    dialog.cancel();
                    return;
                }
                return;
            case 22:
                ScrollTarget scrollTarget = (ScrollTarget) this.target;
                // Posted rather than run now so it runs after the current layout pass on the
                // view's thread.
                scrollTarget.view.post(new DeferredTask(scrollTarget, 1, 8));
                return;
        }
    }
}
// onClick default: FastAdapter expandable extension's pending expansion (app code builds kinds 1, 2, 6, 10, 14, 16, 18, 25)
            default:
                SelectionSection section = (SelectionSection) this.target;
                PendingExpansion expand = section.pendingExpansion;
                // Only a pending expansion in state 2 is applied; in any case the pending
                // expansion is cleared afterwards.
                if (expand != null && expand.state == 2) {
                    int count = expand.entries.size();
                    while (i < count) {
                        ExpandedEntry expandedEntry = (ExpandedEntry) section.pendingExpansion.entries.get(i);
                        ListItem listItem = expandedEntry.adapter;
                        if (listItem instanceof ItemAdapter) {
                            ((ItemAdapter) listItem).replaceItems(expandedEntry.position, Arrays.asList(new IItem[]{expandedEntry.item}));
                            if (expandedEntry.item.isSelected()) {
                                section.selector.select(expandedEntry.position);
                            }
                        }
                        i++;
                    }
                }
                section.pendingExpansion = null;
                return;
