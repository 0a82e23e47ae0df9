/*
 * One callback object that serves several screens. kind picks the branch and decides how target
 * and data are cast. handleSelection opens a favourite folder or file. updateSummary refreshes a
 * PDF-setting preference, and onValue handles a signature bottom-sheet choice; neither reads kind.
 * onClick serves page-number jump dialogs for kinds 2, 6 and 7 and deletes a signature file for
 * any other kind. Every branch assumes the constructor received the types it casts to; a mismatch
 * throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.util.ListenerSet;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.google.android.material.textfield.TextInputEditText;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class MultiActionListener implements MaterialDialog.SingleButtonCallback, BottomSheetItemListener {
    public final int kind;
    public final Object target;
    public final Object data;
    public final int position;

    /**
     * target and data are stored untyped and cast per branch. position is a list index, the
     * highest page number accepted in the page dialogs, or the first argument to getIntPref in
     * updateSummary.
     */
    public MultiActionListener(Object target, Object data, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /**
     * Signature bottom-sheet form. kind is fixed at 10, and onValue reads target as the loader and
     * data as the chosen signature entry.
     */
    public MultiActionListener(SignatureFileLoader signatureFileLoader, int position, SignatureItem signatureFileEntry) {
        kind = 10;
        target = signatureFileLoader;
        this.position = position;
        data = signatureFileEntry;
    }

    /**
     * With refresh true, the favourites are reloaded and a refresh event is posted on the default
     * EventBus before the item is opened.
     */
    public void handleSelection(boolean refresh) {
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 4:
                FavoriteActivity favoriteActivity = (FavoriteActivity) target;
                IItem adapterItem = (IItem) data;
                if (refresh) {
                    favoriteActivity.loadFavourites();
                    StringBuilderHelper.postRefreshEvent(EventBus.getDefault());
                }
                // A folder opens ImageActivity with the folder under "folderDataModalKey". Items
                // of any other type do nothing beyond the optional refresh.
                if (adapterItem instanceof FolderListItem) {
                    Intent intent = new Intent(favoriteActivity, ImageActivity.class);
                    intent.putExtra("folderDataModalKey", (FolderListItem) adapterItem);
                    favoriteActivity.startActivity(intent);
                    return;
                } else if (adapterItem instanceof FileDataModel) {
                    // A file opens only if its parent folder is found by folderId; otherwise the
                    // method ends without opening anything.
                    FolderListItem loadById = FolderListItem.findById(((FileDataModel) adapterItem).folderId);
                    if (loadById != null) {
                        BatchEditorData batchEditorData = new BatchEditorData();
                        batchEditorData.setFolderBean(loadById);
                        batchEditorData.setImageDataModel((FileDataModel) adapterItem);
                        // The batch editor is handed the folder and the file, with the clicked
                        // position as its starting index.
                        batchEditorData.currentPosition = position;
                        batchEditorData.objCreatorName = "c";
                        batchEditorData.showOnlyFileDataModel = 1;
                        CaptureSessionStore.openBatchEditor(favoriteActivity, batchEditorData);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Any kind other than 4 is taken as the favourites list's click hook (ActionItemHandler
            // kind 3), whose target is the FavoriteActivity.
            default:
                ActionItemHandler hostRef = (ActionItemHandler) target;
                AbstractItem abstractItem = (AbstractItem) data;
                FavoriteActivity hostActivity = (FavoriteActivity) hostRef.target;
                // Opens the item as FavoriteActivity's own click does (kind 4: refresh, then the
                // document screen for a folder or the batch editor at the page for a file).
                new MultiActionListener(hostActivity, abstractItem, position, 4).handleSelection(refresh);
                return;
        }
    }

    /**
     * Shows the integer setting for settingKey as the preference summary, then posts
     * PDFSettingsChanged on the default EventBus so that subscribers are notified. target must be
     * a Preference and data a String key.
     */
    public void updateSummary() {
        Preference preference = (Preference) this.target;
        String settingKey = (String) this.data;
        preference.setSummary(String.valueOf(PdfDefaults.getIntPref(this.position, settingKey)));
        EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
    }


    /**
     * Only SAVE_OR_SHARE_TO_GALLERY and DELETE act; any other menu choice does nothing.
     */
    @Override
    public void onValue(BottomSheetMenuItem bottomSheetMenuItem) {
        SignatureFileLoader signatureFileLoader = (SignatureFileLoader) this.target;
        SignatureItem signatureFileEntry = (SignatureItem) this.data;
        if (bottomSheetMenuItem.menu == BSMenu.SAVE_OR_SHARE_TO_GALLERY) {
            SignatureFileLoader.openSignaturePreview(signatureFileLoader.signatureActivity, this.position, true);
            return;
        }
        if (bottomSheetMenuItem.menu == BSMenu.DELETE) {
            // Deletion happens only from the positive button; the negative button just gets a
            // MultiHandler built with 2.
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(signatureFileLoader.signatureActivity);
            dialogBuilder.title(R.string.delete);
            dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.delete_confirm));
            dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
            // The signature file is deleted and the list rebuilt.
            dialogBuilder.onPositive((d, w) -> {
                new File(signatureFileEntry.path).delete();
                signatureFileLoader.signatureActivity.setupRecyclerView();
                signatureFileLoader.signatureActivity.updateEmptyState();
            });
            dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.close));
            dialogBuilder.onNegative(new MultiHandler(2));
            dialogBuilder.show();
        }
    }


    /**
     * Kinds 2, 6 and 7 check a typed page number against position and move a pager or list to that
     * page. Any other kind deletes a signature file and updates its list.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        int pageNumber;
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 2:
                ImageListMenuHandler imageListMenuHandler = (ImageListMenuHandler) target;
                TextInputEditText batchPageInput = (TextInputEditText) data;
                BatchEditorActivity batchEditorActivity = imageListMenuHandler.activity;
                String batchText = batchPageInput.getText().toString();
                // Empty input shows a toast and marks the field. dismiss is called only after a
                // valid page, so a bad entry leaves the dialog to the caller.
                if (batchText.isEmpty()) {
                    Toast.makeText(batchEditorActivity, ModuleAppConfig.instance.getString(R.string.please_enter_page_number), Toast.LENGTH_SHORT).show();
                    batchPageInput.setError(ModuleAppConfig.instance.getString(R.string.field_not_be_empty));
                    return;
                }
                // A non-numeric entry is logged and becomes -1, which fails the range check and
                // takes the invalid-page path.
                try {
                    pageNumber = Integer.parseInt(batchText.trim());
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    pageNumber = -1;
                }
                // A valid page is 1 to position inclusive, with no leading zero in the untrimmed
                // text. For example, with 12 pages "5" moves to index 4, while "05", "0" and "13"
                // are rejected.
                if (pageNumber <= position && pageNumber >= 1 && !batchText.startsWith("0")) {
                    // The pager index is zero-based, hence pageNumber - 1; true asks for a smooth
                    // move.
                    imageListMenuHandler.pager.setCurrentItem(pageNumber - 1, true);
                    dialog.dismiss();
                    return;
                }
                Toast.makeText(batchEditorActivity, ModuleAppConfig.instance.getString(R.string.page_number_not_found), Toast.LENGTH_SHORT).show();
                batchPageInput.setError(ModuleAppConfig.instance.getString(R.string.page_number_is_invalid));
                return;
            // Same checks as kind 2, but the image list jumps with scrollToPosition and the page
            // chip is updated.
            case 6:
                BsMenuHandler bsMenuHandler = (BsMenuHandler) target;
                TextInputEditText imagePageInput = (TextInputEditText) data;
                ImageActivity imageActivity = bsMenuHandler.ImageActivity;
                String imageText = imagePageInput.getText().toString();
                if (imageText.isEmpty()) {
                    Toast.makeText(imageActivity, ModuleAppConfig.instance.getString(R.string.please_enter_page_number), Toast.LENGTH_SHORT).show();
                    imagePageInput.setError(ModuleAppConfig.instance.getString(R.string.field_not_be_empty));
                    return;
                }
                // -1 stays when parsing fails, so such text falls through to the invalid-page
                // path.
                int imagePageNumber = -1;
                try {
                    imagePageNumber = Integer.parseInt(imageText.trim());
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                if (imagePageNumber <= position && imagePageNumber >= 1 && !imageText.startsWith("0")) {
                    imageActivity.recyclerView.scrollToPosition(imagePageNumber - 1);
                    // Label total is the page list size, e.g. 10 pages show as "n/10".
                    imageActivity.chipCount.setText(imagePageNumber + "/" + ((ArrayList) imageActivity.imageAdapter.getAdapterItems()).size());
                    dialog.dismiss();
                    return;
                }
                Toast.makeText(imageActivity, ModuleAppConfig.instance.getString(R.string.page_number_not_found), Toast.LENGTH_SHORT).show();
                imagePageInput.setError(ModuleAppConfig.instance.getString(R.string.page_number_is_invalid));
                return;
            // Same checks against the fragment's view pager. Toasts go through ToastHelper with
            // the fragment's context, and the empty-input case is handled after the main branch.
            case 7:
                BatchImageListFragment batchImageListFragment = (BatchImageListFragment) target;
                TextInputEditText fragmentPageInput = (TextInputEditText) data;
                String fragmentText = fragmentPageInput.getText().toString();
                if (!fragmentText.isEmpty()) {
                    int parseInt = -1;
                    try {
                        parseInt = Integer.parseInt(fragmentText.trim());
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    if (parseInt <= position && parseInt >= 1 && !fragmentText.startsWith("0")) {
                        batchImageListFragment.viewPager.setCurrentItem(parseInt - 1, true);
                        dialog.dismiss();
                        return;
                    }
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.page_number_not_found, batchImageListFragment.context, Toast.LENGTH_SHORT);
                    fragmentPageInput.setError(ModuleAppConfig.instance.getString(R.string.page_number_is_invalid));
                    return;
                }
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.please_enter_page_number, batchImageListFragment.context, Toast.LENGTH_SHORT);
                fragmentPageInput.setError(ModuleAppConfig.instance.getString(R.string.field_not_be_empty));
                return;
            // Deletes the entry's file and removes its row at position. If rows remain, the first
            // is marked selected and only that row is redrawn; if none remain, the empty view is
            // shown.
            default:
                ActionItemHandler hostRef = (ActionItemHandler) target;
                SignatureItem signatureFileEntry = (SignatureItem) data;
                new File(signatureFileEntry.path).delete();
                SignatureHelper batchHolder = (SignatureHelper) hostRef.target;
                batchHolder.adapter.remove(position);
                if (batchHolder.adapter.getAdapterItems().size() > 0) {
                    batchHolder.adapter.getAdapterItem(0).withSetSelected(true);
                    batchHolder.adapter.notifyAdapterItemRangeChanged(0, 1);
                    return;
                }
                batchHolder.emptyView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
