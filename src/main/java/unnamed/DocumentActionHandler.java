/*
 * Adapter binder with two modes set by type. Mode 0 returns a holder's content view. On bind, when
 * the activity's autoOpen option is set, it schedules the matching item to open after 1000 ms.
 * Other modes return the action view of document holders and show a toast when the bound item is a
 * folder item marked inTrash. getItemView chooses the view and bindView reacts to the item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.mikepenz.fastadapter.IItem;

public final class DocumentActionHandler extends ViewHolderBinder {
    // Selects which of the two click behaviours this handler implements.
    public final int type;
    /**
     * Gives access to the activity, which supplies the autoOpen option and the toast Context.
     */
    public final MainScreenController controller;

    public DocumentActionHandler(MainScreenController mainScreenController, int type) {
        this.type = type;
        this.controller = mainScreenController;
    }

    @Override
    public final View getItemView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        // Holder types are tested in order, and any unmatched holder returns null.
        switch (this.type) {
            case 0:
                boolean isDocumentHolder = holder instanceof DocumentListViewHolder;
                if (isDocumentHolder) {
                    return ((DocumentListViewHolder) holder).contentView;
                }
                if (holder instanceof DocumentGridViewHolder) {
                    return ((DocumentGridViewHolder) holder).contentView;
                }
                if (holder instanceof PageRowViewHolder) {
                    return ((PageRowViewHolder) holder).contentView;
                }
                if (holder instanceof PageGridViewHolder) {
                    return ((PageGridViewHolder) holder).contentView;
                }
                if (holder instanceof CardStyler) {
                    return ((CardStyler) holder).contentView;
                }
                return null;
            default:
                // Only the two document holders expose actionView, so page and card holders get
                // null in this mode.
                boolean isDocumentListHolder = holder instanceof DocumentListViewHolder;
                if (isDocumentListHolder) {
                    return ((DocumentListViewHolder) holder).actionView;
                }
                if (holder instanceof DocumentGridViewHolder) {
                    return ((DocumentGridViewHolder) holder).actionView;
                }
                return null;
        }
    }

    @Override
    public final void bindView(View view, int position, AdapterHost adapterHost, IItem adapterItem) {
        switch (this.type) {
            case 0:
                BaseListItem listItem = (BaseListItem) adapterItem;
                MainScreenController mainScreenController = this.controller;
                // With autoOpen off, binding in mode 0 does nothing.
                if (mainScreenController.activity.options.autoOpen) {
                    // A BucketItem2 uses runnable mode 0. A FolderListItem uses mode 1 when it is
                    // a document and mode 2 when it is a folder, and neither case schedules
                    // nothing.
                    if (listItem instanceof BucketItem2) {
                        DocScannerUtils2.scheduler.runDelayed(1000L, new ItemOpenRunnable(this, listItem, position, 0));
                    } else if (listItem instanceof FolderListItem) {
                        FolderListItem folderListItem = (FolderListItem) listItem;
                        if (ResultUtils.isDocumentItem(folderListItem)) {
                            DocScannerUtils2.scheduler.runDelayed(1000L, new ItemOpenRunnable(this, listItem, position, 1));
                        } else if (ResultUtils.isFolderItem(folderListItem)) {
                            DocScannerUtils2.scheduler.runDelayed(1000L, new ItemOpenRunnable(this, listItem, position, 2));
                        }
                    }
                    // This test stands apart from the chain above. The parent folder is looked up
                    // by folderId, and on an exception the error is logged and nothing is
                    // scheduled.
                    if (listItem instanceof FileDataModel) {
                        try {
                            FolderListItem parentItem = CVDatabaseHandler.getInstance().getFolder(((FileDataModel) listItem).folderId);
                            DocScannerUtils2.scheduler.runDelayed(1000L, new DispatchRunnable4(this, parentItem, listItem, position));
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                }
                return;
            default:
                boolean isFolderItem = adapterItem instanceof FolderListItem;
                MainScreenController screenController = this.controller;
                if (isFolderItem && ((FolderListItem) adapterItem).inTrash) {
                    Context context = screenController.activity;
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getString(R.string.document_moved_in_trash), 0).show();
                }
                return;
        }
    }
}
