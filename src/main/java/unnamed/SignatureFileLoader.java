/*
 * Builds the signature list from the files in the signature directory. loadSignatureFiles lists
 * and sorts the files, and loadSignatures wraps each path in a SignatureItem, optionally marked
 * selected. openSignaturePreview launches SignaturePreviewActivity at a given position. Both
 * loaders log failures and return whatever they gathered instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.SignaturePreviewActivity;
import com.cv.bellafen.common.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class SignatureFileLoader {
    /**
     * Must be set before loadSignatures is called, because it is passed to loadSignatureFiles.
     */
    public SignatureActivity signatureActivity;

    public final ArrayList<SignatureItem> loadSignatures(boolean checkSelected) {
        ArrayList<SignatureItem> result = new ArrayList<>();
        try {
            ArrayList<File> files = loadSignatureFiles(this.signatureActivity);
            for (File file : files) {
                SignatureItem sig = new SignatureItem();
                // When checkSelected is true every item starts selected. Otherwise the selection
                // is left as SignatureItem initialises it.
                if (checkSelected) {
                    sig.withSetSelected(true);
                }
                sig.path = file.getPath();
                result.add(sig);
            }
            // Items keep the sorted file order.
            return result;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return result;
        }
    }

    public static void openSignaturePreview(Activity activity, int position, boolean touchMode) {
        Intent intent = new Intent(activity, SignaturePreviewActivity.class);
        intent.putExtra("SIGNATURE_POSITION_FOR_VIEW_PAGER_ACTIVITY", position);
        // The position and the touch-mode flag travel to the preview screen as intent extras under
        // these keys.
        intent.putExtra("SIGNATURE_SINGLE_IMAGE_VIEW_PAGER_ACTIVITY", touchMode);
        activity.startActivity(intent);
    }

    public static ArrayList<File> loadSignatureFiles(BaseActivity activity) {
        ArrayList<File> result = new ArrayList<>();
        try {
            File sigDir = ScannerDirectories.getSignatureDir(activity);
            // A null directory or a failed listing, which gives a null array, yields an empty
            // list.
            if (sigDir != null) {
                File[] files = sigDir.listFiles();
                if (files != null) {
                    // The files are sorted with FileSortComparator(1) before they are copied into
                    // the list.
                    Arrays.sort(files, new FileSortComparator(1));
                }
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        result.add(file);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return result;
        }
    }
}
