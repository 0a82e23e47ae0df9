/*
 * Routes clicks from FastAdapter rows on many screens through one ClickEventHook. Each instance
 * holds a kind number and a target object. onBind uses kind to pick which child view of a view
 * holder gets the click listener. onClick uses the same kind to cast the target and the clicked
 * item to that screen's types and run its action: toggling a FAQ row, opening a FAQ page, asking
 * before a delete, showing a bottom sheet menu, showing a toast for a locked folder, or filling a
 * search. A target whose class does not match its kind makes the cast throw ClassCastException;
 * kinds 2 and 5 never read the target.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.FAQActivity;
import com.cv.docscanner.activity.HelpActivity;
import com.cv.docscanner.activity.HelpOrFAQWebViewActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.fragement.IMAGE_ACTION_MODE;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.docscanner.model.FAQModel;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.imagepicker.PickerFullImageDialog;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

/**
 * The behaviour of each instance is fixed by kind. onBind and onClick must agree, because a click
 * only arrives from the view that onBind returned.
 */
public final class ActionItemHandler extends ClickEventHook {
    /**
     * The screen object the action works on. Its required class depends on kind: for example, kind
     * 1 needs an FAQActivity and kind 8 needs a MoveDocumentsActivity.
     */
    public final Object target;
    /**
     * Selects the branch in both onBind and onClick. Values 0 to 13 have their own cases, and any
     * other value uses the signature delete branch.
     */
    public final int kind;

    public ActionItemHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Runs the action for kind on the clicked item. position is the adapter position; it is used
     * for notifications and scrolling, and is passed on to menus and dialogs so they act on the
     * same row.
     */
    @Override
    public void onClick(View v, int position, final FastAdapter fastAdapter, IItem item) {
        switch (kind) {
            case 0: {
                AbstractSubActivity activity = (AbstractSubActivity) target;

                if (item instanceof FaqItem) {
                    if (((FaqItem) item).entry != null) {
                        FaqItem abstractItem = (FaqItem) item;
                        // XOR with true flips the flag, so clicks alternate between expand and
                        // collapse. notifyItemChanged then rebinds the row so it shows the new
                        // state.
                        abstractItem.entry.expanded ^= true;
                        fastAdapter.notifyItemChanged(position);

                        // A row is scrolled only if it has just expanded and is one of the last
                        // two rows, so its new content comes into view. With 10 rows, that means
                        // positions 8 and 9.
                        if (((FaqItem) item).entry.expanded && position >= fastAdapter.getItemCount() - 2) {
                            activity.smoothScrollToPosition(position, 0);
                        }
                    }
                } else if (item instanceof PremiumHomeViewHolderFactory) {
                    // The premium row scrolls to the details position and then selects the tab at
                    // index 1. getTabAt may return null, so the select is guarded.
                    activity.smoothScrollToPosition(AbstractSubActivity.findDetailsPosition(activity), 0);

                    com.google.android.material.tabs.TabLayout.Tab tab = activity.detailsTabLayout.getTabAt(1);
                    if (tab != null)
                        tab.select();
                }
                break;
            }
            // Cases 1, 2, 4 and 5 differ only in the context used. Each opens the FAQ's html_url in
            // the web view screen under the WEB_VIEW_ACTIVITY_URL extra.
            case 1: {
                FaqListItem faqListItem = (FaqListItem) item;
                // The FAQActivity target supplies the context that starts the web view screen.
                FAQActivity activity = (FAQActivity) target;
                FAQModel faq = faqListItem.faq;
                Intent intent = new Intent(activity, HelpOrFAQWebViewActivity.class);
                intent.putExtra("WEB_VIEW_ACTIVITY_URL", faq.html_url);
                activity.startActivity(intent);
                break;
            }
            case 2:
            case 5: {
                FaqListItem faqListItem = (FaqListItem) item;
                FAQModel faq = faqListItem.faq;
                // Kinds 2 and 5 take the context from the clicked view, so their target is not
                // read.
                Intent intent = new Intent(v.getContext(), HelpOrFAQWebViewActivity.class);
                intent.putExtra("WEB_VIEW_ACTIVITY_URL", faq.html_url);
                v.getContext().startActivity(intent);
                break;
            }
            case 3: {
                IItem i = (IItem) item;
                FavoriteActivity activity = (FavoriteActivity) target;
                // Clicks are ignored unless the favorites screen is in normal mode. The item goes
                // to openItem together with a MultiActionListener built from this hook, the item,
                // the position and 5.
                if (activity.normalMode) {
                    activity.openItem(i, new MultiActionListener(this, i, position, 5));
                }
                break;
            }
            case 4: {
                FaqListItem faqListItem = (FaqListItem) item;
                // Same as kind 1, except that a HelpActivity target supplies the context.
                HelpActivity activity = (HelpActivity) target;
                FAQModel faq = faqListItem.faq;
                Intent intent = new Intent(activity, HelpOrFAQWebViewActivity.class);
                intent.putExtra("WEB_VIEW_ACTIVITY_URL", faq.html_url);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                final IItem temp = (IItem) item;
                // Only passport photo rows react; any other item is ignored.
                if (temp instanceof PassportPhotoItem) {
                    final PassportPhotoItem passportPhotoItem = (PassportPhotoItem) temp;
                    PassportDialogState passportDialogState = (PassportDialogState) target;
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(passportDialogState.context);
                    dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.confirmation));
                    dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.delete_confirm));
                    // Back presses and outside touches cannot dismiss the dialog, so it closes
                    // only through its delete or cancel button.
                    dialogBuilder.cancelable(false);
                    dialogBuilder.canceledOnTouchOutside(false);
                    dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
                    dialogBuilder.onPositive(new ActionHandler2(4, passportDialogState, passportPhotoItem));
                    dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
                    dialogBuilder.onNegative(new AppLog(26));
                    dialogBuilder.show();
                }
                break;
            }
            case 7: {
                final IItem abstractItem = (IItem) item;
                ImageActivity activity = (ImageActivity) target;
                // Outside NORMAL_MODE, and for rows that are not a FileDataModel, a click does
                // nothing here.
                if (activity.imageActionMode == IMAGE_ACTION_MODE.NORMAL_MODE) {
                    if (abstractItem instanceof FileDataModel) {
                        // The open action is handed to the shared click throttle with 1000L instead of running
                        // directly.
                        FileUtils.clickThrottle.runThrottled(1000L, new DispatchTask2(this, abstractItem, position, 7));
                    }
                }
                break;
            }
            case 8: {
                MoveDocumentsActivity activity = (MoveDocumentsActivity) target;
                if (item instanceof FolderListItem) {
                    FolderListItem folderItem = (FolderListItem) item;
                    // Whether the transfer is a move or a copy decides the toast text.
                    boolean isMoveOperation = activity.transferModel.transferType == TRANSFER_TYPE.MOVE;
                    // Unlocked folders get no handling in this hook.
                    if (folderItem.locked) {
                        // File-document folders get can_not_move_here or can_not_copy_here. Other
                        // categories get can_not_move_here on a move and same_file_copy_message on
                        // a copy; for example, a locked folder of another category during a copy
                        // shows same_file_copy_message.
                        int message = folderItem.getCategory() == DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY ? (isMoveOperation ? R.string.can_not_move_here : R.string.can_not_copy_here) : (isMoveOperation ? R.string.can_not_move_here : R.string.same_file_copy_message);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 9: {
                SelectedImageItem selectedImage = (SelectedImageItem) item;
                PickerFullImageDialog dialog = (PickerFullImageDialog) target;
                // The strip's remove button (SelectedImageViewHolder.clickView) drops that image first;
                // the check mark then follows the pager's current item.
                dialog.activity.removeSelectedImageAt(position);
                dialog.updateSelectionForPosition(dialog.imageViewPager.getCurrentItem());
                break;
            }
            case 10: {
                SavePathDialogFragment dialog = (SavePathDialogFragment) target;
                if (item instanceof FolderListItem) {
                    FolderListItem folderListItem = (FolderListItem) item;
                    if (folderListItem.locked) {
                        // TextUtils.isEmpty is true for null and for an empty string, so without a
                        // message the click stays silent.
                        if (!TextUtils.isEmpty(dialog.disabledClickMsg)) {
                            Toast.makeText(dialog.activity, dialog.disabledClickMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 11: {
                WaterMarkItem waterMarkHistoryFMItem = (WaterMarkItem) item;
                String jsonData = waterMarkHistoryFMItem.json;
                WatermarkHistoryFragment fragment = (WatermarkHistoryFragment) target;
                //check if we are not in selection mode
                if (fragment.selection == null || !fragment.selection.getSelectedItems().isEmpty()) {
                    // The bottom sheet is skipped when no selection helper exists or while any
                    // item is selected.
                    return;
                }

                //check if this is not a default stemp
                ArrayList<WaterMarkDataModel> list = CVDatabaseHandler.getInstance().getWatermarks();
                if (!list.isEmpty()) {
                    for (WaterMarkDataModel watermark : list) {
                        String waterMarkString = new com.google.gson.Gson().toJson(watermark);
                        // Matching uses exact string equality between the row's stored JSON and
                        // Gson's serialization of each stored watermark. Any difference in field
                        // order or formatting therefore counts as no match.
                        if (jsonData.equals(waterMarkString)) {
                            Toast.makeText(fragment.requireActivity(), "This operation cannot be perform for default watermark", Toast.LENGTH_SHORT).show();
                            // The toast ends the handling, so no menu opens for a matching
                            // watermark.
                            return;
                        }
                    }
                }

                //de-serialize our watermark
                WaterMarkDataModel data = new com.google.gson.Gson().fromJson(jsonData, WaterMarkDataModel.class);

                String title = ModuleAppConfig.instance.getString(R.string.watermark);
                data.isImageWatermark();
                BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(fragment.requireActivity(), title);
                bottomSheetMenu.dismissOnClick = true;

                // The header shows an orange stamp icon in place of an image. The sheet's only
                // entry is DELETE, with a red icon.
                IconDrawable stempIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_stamper);

                stempIcon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.orange_500));

                bottomSheetMenu.headerImage = null;
                bottomSheetMenu.headerIcon = stempIcon;

                IconDrawable deleteIcon = IconFactory.create(CommunityMaterial.Icon.cmd_delete);
                deleteIcon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.red_900));
                bottomSheetMenu.addItem(BSMenu.DELETE, deleteIcon, true);

                // The listener receives the fragment's callbacks, the row position and the row
                // item, so the chosen entry acts on the clicked watermark.
                bottomSheetMenu.listener = new ActionHandler(fragment.callbacks, position, waterMarkHistoryFMItem);
                //show bottom sheet
                bottomSheetMenu.build().show();
                break;
            }
            case 12: {
                final IItem temp = (IItem) item;
                // Only search history entries react. The clicked entry's text becomes the query
                // through the target's callback.
                if (temp instanceof SearchHistoryEntry) {
                    SearchHistoryItem searchHistoryItem = (SearchHistoryItem) target;
                    SearchHistoryEntry data = (SearchHistoryEntry) temp;
                    com.cv.docscanner.common.SearchManager callback = searchHistoryItem.callback;
                    String query = data.text;
                    // SearchManager.setQuery fills and submits the search view's query; an empty one is ignored.
                    callback.setQuery(query);
                }
                break;
            }
            case 13: {
                SignatureItem signatureListItem = (SignatureItem) item;
                SignatureActivity activity = (SignatureActivity) target;
                // Outside NORMAL_MODE, a click on a signature row opens no menu.
                if (activity.actionMode == IMAGE_ACTION_MODE.NORMAL_MODE) {
                    SignatureFileLoader previewHelper = activity.previewHelper;
                    String title = ModuleAppConfig.instance.getString(R.string.signature);
                    // The sheet is built on the preview helper's activity, has an orange draw icon
                    // as its header, and offers SAVE_OR_SHARE_TO_GALLERY and DELETE.
                    BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(previewHelper.signatureActivity, title);
                    bottomSheetMenu.dismissOnClick = true;

                    IconDrawable drawIcon = IconFactory.create(CommunityMaterial.Icon.cmd_draw);
                    drawIcon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.orange_500));
                    bottomSheetMenu.headerImage = null;
                    bottomSheetMenu.headerIcon = drawIcon;

                    IconDrawable shareIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_share);
                    shareIcon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.blue));
                    bottomSheetMenu.addItem(BSMenu.SAVE_OR_SHARE_TO_GALLERY, shareIcon, true);

                    IconDrawable deleteIcon = IconFactory.create(CommunityMaterial.Icon.cmd_delete);
                    deleteIcon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.red_900));
                    bottomSheetMenu.addItem(BSMenu.DELETE, deleteIcon, true);

                    // The preview helper, position and item go to the listener, which handles
                    // whichever entry is picked.
                    bottomSheetMenu.listener = new MultiActionListener(previewHelper, position, signatureListItem);
                    //show bottom sheet
                    bottomSheetMenu.build().show();
                }
                break;
            }
            default: {
                SignatureItem lii = (SignatureItem) item;
                SignatureHelper helper = (SignatureHelper) target;
                // Unlike the dialog for kind 6, this one does not turn off cancelling, so it can
                // also close without a button press.
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(helper.context);
                dialogBuilder.title(R.string.delete);
                dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.delete_confirm));
                dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
                dialogBuilder.onPositive(new MultiActionListener(this, lii, position, 9));
                dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.no));
                dialogBuilder.onNegative(new CaseDispatcher(13));
                dialogBuilder.show();
                break;
            }
        }
    }

    /**
     * Chooses the view that receives this hook's click listener for the given holder. null means
     * this hook attaches nothing to that holder.
     */
    @Override
    public View onBind(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        // Each kind accepts only certain holder types and picks one child view, such as an icon, a
        // container or the whole row, as the touch target.
        switch (kind) {
            case 0: {
                if (viewHolder instanceof FaqItemViewHolder) {
                    return ((FaqItemViewHolder) viewHolder).clickView;
                }
                if (viewHolder instanceof SubscriptionViewHolder) {
                    return ((SubscriptionViewHolder) viewHolder).contentContainer;
                }
                return null;
            }
            // Kinds 1, 2, 4 and 5 all use the FAQ list row's clickView.
            case 1:
                return viewHolder instanceof FaqListViewHolder ? ((FaqListViewHolder) viewHolder).clickView : null;
            case 2:
                return viewHolder instanceof FaqListViewHolder ? ((FaqListViewHolder) viewHolder).clickView : null;
            case 3: {
                // Kind 3 attaches to the sync icon on folders, and to the overlay or properties
                // icon on page grid and page row holders.
                if (viewHolder instanceof FolderViewHolder) {
                    return ((FolderViewHolder) viewHolder).syncIconView;
                }
                if (viewHolder instanceof PageGridViewHolder) {
                    return ((PageGridViewHolder) viewHolder).overlayIcon;
                }
                if (viewHolder instanceof PageRowViewHolder) {
                    return ((PageRowViewHolder) viewHolder).propertiesIcon;
                }
                return null;
            }
            case 4:
                return viewHolder instanceof FaqListViewHolder ? ((FaqListViewHolder) viewHolder).clickView : null;
            case 5:
                return viewHolder instanceof FaqListViewHolder ? ((FaqListViewHolder) viewHolder).clickView : null;
            case 6:
                return viewHolder instanceof PaperSizeViewHolder ? ((PaperSizeViewHolder) viewHolder).iconView : null;
            case 7: {
                if (viewHolder instanceof PageGridViewHolder) {
                    return ((PageGridViewHolder) viewHolder).overlayIcon;
                }
                if (viewHolder instanceof PageRowViewHolder) {
                    return ((PageRowViewHolder) viewHolder).propertiesIcon;
                }
                return null;
            }
            // Kinds 8 and 10 both use the folder's star container.
            case 8: {
                if (viewHolder instanceof FolderViewHolder) {
                    return ((FolderViewHolder) viewHolder).starContainer;
                }
                return null;
            }
            case 9:
                return viewHolder instanceof SelectedImageViewHolder ? ((SelectedImageViewHolder) viewHolder).clickView : null;
            case 10: {
                if (viewHolder instanceof FolderViewHolder) {
                    return ((FolderViewHolder) viewHolder).starContainer;
                }
                return null;
            }
            case 11:
                return viewHolder instanceof SelectableItemViewHolder ? ((SelectableItemViewHolder) viewHolder).menuIcon : null;
            case 12:
                return viewHolder instanceof SearchHistoryViewHolder ? ((SearchHistoryViewHolder) viewHolder).clickView : null;
            case 13:
                // The target is read on every bind, so a change to hideSignatureButton applies to
                // rows bound afterwards; while it is true, signature rows get no listener.
                return (!((SignatureActivity) target).hideSignatureButton && viewHolder instanceof SignatureItem.ViewHolder) ? viewHolder.itemView : null;
        }
        // Kinds outside 0 to 13 use the signature row (SignatureItem.ViewHolder) as click view,
        // matching the default case in onItemAction.
        return viewHolder instanceof SignatureItem.ViewHolder ? viewHolder.itemView : null;
    }

}
