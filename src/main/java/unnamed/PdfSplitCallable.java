/*
 * Copies chosen pages of a stored document into a new document, then optionally shares it and
 * opens it. call looks up the document's images and picks those named by 1-based page numbers. It
 * creates a copy with a "_split_pages" suffix under the same parent and copies the picked files
 * into it. Invalid input yields an ExecutorFactory(3) result; success returns null.
 */
package unnamed;

import android.app.Activity;

import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PdfSplitCallable
implements Callable {
    public final FolderListItem document;
    public final ArrayList pageIndices;
    public final boolean share;
    public final Activity activity;
    public final boolean skipResult;

    public PdfSplitCallable(FolderListItem folderListItem, ArrayList arrayList, boolean bl, Activity activity, boolean bl2) {
        this.document = folderListItem;
        this.pageIndices = arrayList;
        this.share = bl;
        this.activity = activity;
        this.skipResult = bl2;
    }

    @Override
    public Object call() {
        try {
            ArrayList arrayList = this.pageIndices;
            FolderListItem folder = this.document;
            // A missing document, an unavailable document and a selection with no valid pages all
            // return the same ExecutorFactory(3) value instead of throwing.
            if (folder == null) {
                return new ExecutorFactory(3);
            }
            if (!ResultUtils.isAvailable(folder)) {
                return new ExecutorFactory(3);
            }
            PlacementOptions options = new PlacementOptions(folder.documentId, null);
            ArrayList files = CVDatabaseHandler.getInstance().getImages(options);
            ArrayList selected = new ArrayList<>();
            for (Integer pageNumber : (ArrayList<Integer>)arrayList) {
                // page numbers are 1-based
                int n = pageNumber.intValue() - 1;
                // Out-of-range page numbers are skipped silently, e.g. pages [0, 2, 9] on a
                // 3-image document select only image index 1.
                if (n >= 0 && n < files.size()) {
                    selected.add((FileDataModel)files.get(n));
                }
            }
            if (selected.isEmpty()) {
                return new ExecutorFactory(3);
            }
            FolderListItem copy = TransferHelper.createCopy(folder, folder.baseName + "_split_pages", folder.parentId, DocScannerUtils2.defaultValue());
            TransferHelper.transferFiles(copy, selected, TRANSFER_TYPE.COPY);
            if (this.share) {
                ArrayList shared = new ArrayList<>();
                shared.add(copy);
                DocumentEditHelper.performOperation(this.activity, shared, PDFOperation.SHARE);
            }
            // When skipResult is set, the copy is not opened, but the share step above has still
            // run.
            if (this.skipResult) {
                return null;
            }
            ActivityNavigator.open(this.activity, ActivityUtils.forFolder(copy));
            return null;
        }
        catch (Exception exception) {
            throw sneakyThrow(exception);
        }
        catch (Throwable throwable) {
            // non-exception throwables are wrapped before being rethrown
            throw sneakyThrow(ThrowableUtils.wrap(throwable));
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without wrapping; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
