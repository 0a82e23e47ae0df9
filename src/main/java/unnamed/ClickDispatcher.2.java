/*
 * Routes one click to a handler picked by this.kind, casting this.target to the type that handler
 * needs. Some cases act on dialog buttons: the appcompat alert buttons, the Material bottom sheet
 * and the passport size form. Others act on list and menu views: the drawer, the navigation menu,
 * the toolbar's expanded view and a page list. Each case reads or changes only its own target, and
 * most end with a return. The default case applies a list expansion that was stored earlier and
 * then clears it.
 */
package unnamed;

// library cases of ClickDispatcher that no app code reaches (no app file builds these kinds); not compiled:
// 4 appcompat AlertController buttons, 8 CountryCodePicker, 9 MaterialDrawer item click, 17 NavigationMenuPresenter, 27 Toolbar collapse,
// 0 Material bottom-sheet touch-outside cancel, 22 a posted scroll.
public final class ClickDispatcher {
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                DialogButtonController controller = (DialogButtonController) this.target;
                // Only the button that was clicked sends its stored message, and only if one is
                // set. Message.obtain copies it, so the controller's template stays reusable for
                // the next click. A click on a view that matches no button with a message leaves
                // message null.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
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
                // This code-1 message carrying the dialog interface goes to the handler on every
                // click, even when no button message was sent.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            case 8:
                CountryCodePicker picker = (CountryCodePicker) this.target;
                int i2 = CountryCodePicker.E0;
                // The three outcomes: with i0 and L both true, g gets the selected country name
                // code. With i0 true and L false, g gets null. With i0 false the click does
                // nothing.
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
                // The drawer item is read from the view's tag, so it must be set on the view
                // before the click arrives.
                DrawerItem drawerItem = (DrawerItem) view.getTag(com.mikepenz.materialdrawer.R.id.material_drawer_item);
                ColorFactory.onItemClick((DrawerController) this.target, drawerItem, view, Boolean.TRUE);
                return;
            case 17:
                MenuEntryView itemView = (MenuEntryView) view;
                MenuEntry itemData = itemView.getItemData();
                MenuPresenterBase instance = (NavigationPresenter) this.target;
                MenuHolder menuHolder = instance.menuHolder;
                MenuCallback callback = instance.callback;
                // A checkable item is marked checked when the menu did not handle the action, or
                // when the item is already checked after the action.
                if (menuHolder.menu.performItemAction(itemData, callback, 0)) {
                    handled = true;
                }
                if (itemData != null && itemData.isCheckable() && (!handled || itemData.isChecked())) {
                    instance.setCheckedItem(itemData);
                    return;
                }
                return;
            case 27:
                Toolbar toolbar = (Toolbar) this.target;
                ToolbarExpandedPresenter expandedPresenter = toolbar.M;
                // With no expanded presenter, or none with an expanded item, the click does
                // nothing.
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
                // The sheet is cancelled only when all three hold: it is cancelable, it is
                // showing, and its window closes on outside touches.
                if (dialog.cancelable && dialog.isShowing() && dialog.shouldWindowCloseOnTouchOutside()) {
                    dialog.cancel();
                    return;
                }
                return;
            case 22:
                ScrollTarget scrollTarget = (ScrollTarget) this.target;
                // The work is posted to the view's message queue, so it runs after this click
                // returns rather than inside it.
                scrollTarget.view.post(new DeferredTask(scrollTarget, 1, 8));
                return;
        }
    }
}
// onClick default: FastAdapter expandable extension's pending expansion (app code builds kinds 1, 2, 6, 10, 14, 16, 18, 25)
            default:
                SelectionSection section = (SelectionSection) this.target;
                PendingExpansion expand = section.pendingExpansion;
                /**
                 * Only an expansion in state 2 is applied, and count is taken once before the
                 * loop.
                 */
                if (expand != null && expand.state == 2) {
                    int count = expand.entries.size();
                    while (i < count) {
                        ExpandedEntry expandedEntry = (ExpandedEntry) section.pendingExpansion.entries.get(i);
                        ListItem listItem = expandedEntry.adapter;
                        // Entries whose adapter is not an ItemAdapter are skipped. For the others,
                        // the item at the stored position is replaced, and it is selected again if
                        // it was selected before.
                        if (listItem instanceof ItemAdapter) {
                            ((ItemAdapter) listItem).replaceItems(expandedEntry.position, Arrays.asList(new IItem[]{expandedEntry.item}));
                            if (expandedEntry.item.isSelected()) {
                                section.selector.select(expandedEntry.position);
                            }
                        }
                        i++;
                    }
                }
                /**
                 * Cleared in every case, including when the state was not 2, so a stored expansion
                 * is handled at most once.
                 */
                section.pendingExpansion = null;
                return;

// kinds 7, 11, 12, 26: no file builds ClickDispatcher with them (kind 12, the passport
// "add size" dialog, has its own constructor, which no file calls; ClearableInputView, DismissiblePanel,
// PassportSizeSelectionListener, PassportHeightWatcher, PageViewHolder, PageListAdapter exist in no file).
            case 7:
                ((ClearableInputView) this.target).inputField.setText("");
                /**
                 * Setting the text to the empty string clears the input field.
                 */
                return;
            case 11:
                ((DismissiblePanel) this.target).dismiss();
                return;
            case 12:
                PassportDialogState passportState = (PassportDialogState) this.target;
                BaseActivity baseActivity = passportState.activity;
                View view2 = LayoutInflater.from(baseActivity).inflate(R.layout.inflate_add_passport_photo_layout, null);
                TextInputEditText txt_editText_width = (TextInputEditText) view2.findViewById(R.id.width_ed);
                TextInputEditText textInput_height = (TextInputEditText) view2.findViewById(R.id.height_ed);
                TextInputEditText textInput_dpi = (TextInputEditText) view2.findViewById(R.id.dpi_ed);
                Spinner spinner_size = (Spinner) view2.findViewById(R.id.spinner);
                TextInputLayout textInputLayout_Height = (TextInputLayout) view2.findViewById(R.id.layout_heightTextInput);
                TextInputLayout textInputLayout_width = (TextInputLayout) view2.findViewById(R.id.layout_widthTextInput);
                TextInputLayout textInputLayout_Ratio = (TextInputLayout) view2.findViewById(R.id.layout_dpiTextInput);
                MaterialTextView ratio_vaue = (MaterialTextView) view2.findViewById(R.id.dpi_info);
                /**
                 * Each stored preset becomes one spinner title of the form width, " x ", height, a
                 * space and the unit. For example, width 35, height 45 and unit mm give "35 x 45
                 * mm", so spinner positions follow the order of the list.
                 */
                ArrayList filterbaseds = CVDatabaseHandler.getInstance().getPassportPhotoDimensions();
                ArrayList filterTitleList = new ArrayList<>();
                int listSize = filterbaseds.size();
                while (i < listSize) {
                    PassportPhotoItem preset = (PassportPhotoItem) filterbaseds.get(i);
                    filterTitleList.add(preset.width + " x " + preset.height + " " + preset.unit);
                    i++;
                }
                ArrayAdapter adapter2 = new ArrayAdapter<>(baseActivity, android.R.layout.simple_spinner_dropdown_item, filterTitleList);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spinner_size.setAdapter(adapter2);
                /**
                 * The selection listener shares the dialog state with the height watcher and the
                 * submit handler, which read the spinner and fields when they run.
                 */
                spinner_size.setOnItemSelectedListener(new PassportSizeSelectionListener(passportState, spinner_size, textInputLayout_Ratio, ratio_vaue));

                textInput_height.addTextChangedListener(new PassportHeightWatcher(passportState, txt_editText_width, textInput_height, spinner_size));

                MaterialDialog.Builder builder = new MaterialDialog.Builder(baseActivity);
                builder.title(R.string.add_passport_photo_size);
                builder.customView(view2, true);
                /**
                 * With autoDismiss off, pressing submit does not close the dialog by itself.
                 * Closing is left to the positive handler. The two cancel settings stop back
                 * presses and outside touches from closing the form.
                 */
                builder.autoDismiss(false);
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.positiveText(ModuleAppConfig.instance.getString(R.string.submit));
                builder.onPositive(new SettingsDialogHandler(passportState, spinner_size, txt_editText_width, textInput_height, textInput_dpi, 3));
                builder.negativeText(R.string.close);
                builder.onNegative(new AppLog(25));
                builder.show();
                return;
            case 26:
                PageViewHolder pageViewer = (PageViewHolder) this.target;
                PageListAdapter adapter3 = pageViewer.adapter;
                int pos = pageViewer.getAdapterPosition();
                /**
                 * -1 is RecyclerView's no-position value, meaning the holder is no longer bound.
                 * In that case nothing is removed.
                 */
                if (pos != -1) {
                    adapter3.items.remove(pageViewer.getAdapterPosition());
                    if (adapter3.owner.linkedAdapter != null) {
                        // The linked adapter is fully refreshed. This adapter only animates the
                        // one removed row, and the count label then shows the new size.
                        adapter3.owner.linkedAdapter.notifyDataSetChanged();
                    }
                    adapter3.notifyItemRemoved(pageViewer.getAdapterPosition());
                    int countForEnhanceOption = adapter3.items.size();
                    adapter3.owner.countView.setText(countForEnhanceOption + "");
                    return;
                }
                return;
