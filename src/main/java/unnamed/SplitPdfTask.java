/*
 * Callable that splits a folder's documents at splitIndex into two new folders copied from it,
 * named with _split1 and _split2 suffixes under the same parent. Documents before splitIndex go to
 * the first part and the rest to the second, by COPY transfer. When share is set both parts are
 * shared together. Then, unless skipOpen is set, the original folder is opened as a result;
 * success returns null.
 */
package unnamed;

import android.app.Activity;

import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SplitPdfTask implements Callable {
    public final FolderListItem folder;
    public final int splitIndex;
    public final boolean share;
    public final Activity activity;
    public final boolean skipOpen;

    public SplitPdfTask(FolderListItem folder, int splitIndex, boolean share, Activity activity, boolean skipOpen) {
        this.folder = folder;
        this.splitIndex = splitIndex;
        this.share = share;
        this.activity = activity;
        this.skipOpen = skipOpen;
    }

    @Override
    public final Object call() throws Exception {
        int splitIndex = this.splitIndex;
        FolderListItem folderListItem = this.folder;
        FolderListItem secondPart;
        FolderListItem firstPart;
        try {
            if (folderListItem == null) {
                // A null or invalid folder ends the task early and returns ExecutorFactory(3)
                // rather than null.
                return new ExecutorFactory(3);
            }
            if (!ResultUtils.isValidFolder(folderListItem)) {
                return new ExecutorFactory(3);
            }
            PlacementOptions options = new PlacementOptions(folderListItem.id, null);
            ArrayList documents = CVDatabaseHandler.getInstance().getImages(options);
            // subList throws IndexOutOfBoundsException unless 0 <= splitIndex <= size, and its
            // views are copied into new lists. Example: 5 documents with splitIndex 2 give indexes
            // 0 to 1 and 2 to 4.
            ArrayList firstDocuments = new ArrayList<>(documents.subList(0, splitIndex));
            ArrayList secondDocuments = new ArrayList<>(documents.subList(splitIndex, documents.size()));
            // The second part is created and filled before the first, and each part gets its own
            // timestamp from DocScannerUtils2.now().
            secondPart = TransferHelper.createCopy(folderListItem, folderListItem.baseName + "_split2", folderListItem.parentId, DocScannerUtils2.now());
            TRANSFER_TYPE type = TRANSFER_TYPE.COPY;
            TransferHelper.transfer(secondPart, secondDocuments, type);
            firstPart = TransferHelper.createCopy(folderListItem, folderListItem.baseName + "_split1", folderListItem.parentId, DocScannerUtils2.now());
            TransferHelper.transfer(firstPart, firstDocuments, type);
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            // Throwables that are not Exceptions are rethrown through ErrorWrapper.propagate.
            throw ErrorWrapper.propagate(t);
        }
        Activity activity = this.activity;
        if (this.share) {
            try {
                ArrayList parts = new ArrayList<>();
                parts.add(firstPart);
                parts.add(secondPart);
                DocumentEditHelper.perform(activity, parts, PDFOperation.SHARE);
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorWrapper.propagate(t);
            }
        }
        if (this.skipOpen) {
            return null;
        }
        try {
            // The opened result is built from the original folder, not from either part.
            Preconditions3.openResult(activity, ActivityUtils.toResult(folderListItem));
            return null;
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            throw ErrorWrapper.propagate(t);
        }
    }
}
