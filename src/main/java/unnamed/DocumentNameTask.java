/*
 * Runs naming jobs chosen by kind. Kinds 0 and 1 find a free folder or bucket name by appending a
 * counter. Kinds 2 and 3 rename a QR record through the history fragment. Any other kind returns
 * null. Each constructor stores the kind, the id and the argument.
 */
package unnamed;

import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class DocumentNameTask implements Callable {
    public final int kind;
    public final long id;
    public final Object argument;

    public DocumentNameTask(int kind, long id, String argument) {
        this.kind = kind;
        this.id = id;
        this.argument = argument;
    }

    /**
     * Always uses kind 0, so call returns a unique folder name under the given id.
     */
    public DocumentNameTask(Object integerItem, String argument, long id) {
        this.kind = 0;
        this.argument = argument;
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
        // Makes one database lookup per candidate, so a name with n taken suffixes costs n+1
        // lookups.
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
                // Uses the same scheme as uniqueFolderName but checks bucket names under id. For
                // example, if "Docs" exists, the result is "Docs(1)".
                while (CVDatabaseHandler.getInstance().getBucketByName(id, name) != null) {
                    i++;
                    name = baseName + "(" + i + ")";
                }
                return name;
            }
            case 2: {
                long id = this.id;
                String Seal = (String) argument;
                // Kind 2 returns renameQRInDb's result, and kind 3 returns
                // renameQRReturningError's result, each unchanged.
                return HistoryFragment.renameQRInDb(id, Seal);
            }
            case 3: {
                long id = this.id;
                String Seal2 = (String) argument;
                return HistoryFragment.renameQRReturningError(id, Seal2);
            }
            default:
                // the move/copy-into-folder kind is in DocumentNameTask.2.java (no file builds a DocumentNameTask)
                return null;
        }
    }
}
