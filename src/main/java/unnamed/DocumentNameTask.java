package unnamed;

import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

/**
 * Callable whose kind picks a unique-name search, a history entry update, or moving and copying
 * selected items.
 */
public final class DocumentNameTask implements Callable {
    public final int kind;
    public final long id;
    public final Object argument;

    public DocumentNameTask(int kind, long id, String s) {
        this.kind = kind;
        this.id = id;
        this.argument = s;
    }

    /**
     * This constructor fixes kind to 0, the document-name search; the helper argument is not kept.
     */
    public DocumentNameTask(Object integerItem, String s, long id) {
        this.kind = 0;
        this.argument = s;
        this.id = id;
    }

    public DocumentNameTask(Object item, long id, int kind) {
        this.kind = kind;
        this.argument = item;
        this.id = id;
    }

    /**
     * Tries the base name, then appends (1), (2) and so on until no folder of the bucket has it.
     * Example: if "Scan" and "Scan(1)" exist, the result is "Scan(2)".
     */
    public static String uniqueFolderName(long bucketId, String baseName) {
        String name = baseName;
        int i = 0;
        while (CVDatabaseHandler.getInstance().getFolderByName(bucketId, name) != null) {
            i++;
            name = baseName + "(" + i + ")";
        }
        return name;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                return uniqueFolderName(id, (String) argument);
            case 1: {
                String baseName = (String) argument;
                String name = baseName;
                int i = 0;
                // Same suffix search as kind 0, but checked against bucket names.
                while (CVDatabaseHandler.getInstance().getBucketByName(id, name) != null) {
                    i++;
                    name = baseName + "(" + i + ")";
                }
                return name;
            }
            case 2: {
                long id = this.id;
                String Seal = (String) argument;
                return HistoryFragment.renameQRInDb(id, Seal);
            }
            case 3: {
                long id = this.id;
                String Seal2 = (String) argument;
                return HistoryFragment.renameQRReturningError(id, Seal2);
            }
            default: {
                // Default kind moves or copies each selected item into the folder with this id.
                MoveDocumentsActivity this$0 = (MoveDocumentsActivity) argument;
                try {
                    ArrayList<FolderListItem> items = this$0.selection.getItems();
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        FolderListItem folderListItem = (FolderListItem) it.next();
                        // MOVE only reassigns the document's folder; any type other than MOVE or
                        // COPY skips the item.
                        if (this$0.transferModel.transferType == TRANSFER_TYPE.MOVE) {
                            CVDatabaseHandler.getInstance().moveFolderToBucket(folderListItem.documentId, id);
                        } else if (this$0.transferModel.transferType != TRANSFER_TYPE.COPY) {
                            continue;
                        } else {
                            // A copy first gets a new record named to avoid clashes in the target
                            // folder, then its stored data is copied.
                            FolderListItem savedItem = TransferHelper.copyItem(folderListItem, DocumentNameTask.uniqueFolderName(id, folderListItem.baseName), this$0.copyTarget, folderListItem.folderPath);
                            if (ExportHelper.isFileDocument(folderListItem)) {
                                String pdfName = savedItem.documentId + "." + savedItem.subType.extension;
                                // The copied file is named from the new record's id plus its
                                // subtype's extension.
                                File fPDF = new File(ScannerDirectories.getDocumentsDir(this$0), pdfName);
                                DocScannerUtils2.copyFile(folderListItem.buildFile(this$0, null), fPDF);
                            } else if (ExportHelper.isScannedDocument(folderListItem)) {
                                PlacementOptions query = new PlacementOptions(folderListItem.documentId, null);
                                File folderDir = CVDatabaseHandler.getInstance().getFolderDir(query);
                                // Folder items copy their directory contents under the new record.
                                TransferHelper.copyFolder(savedItem, folderDir, this$0.transferModel.transferType);
                            }
                        }
                    }
                    return null;
                } catch (Exception e) {
                    throw e;
                } catch (Throwable e2) {
                    // Checked exceptions pass through unchanged; any other throwable is wrapped
                    // before rethrowing.
                    throw ErrorLogger.wrap(e2);
                }
            }
        }
    }
}
