package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Helpers for views built from remote configuration.
 */
public class ResultUtils {

    /**
     * Sets a configured margin, given in dp as {left, top, right, bottom} (as the banner's other
     * configured sizes are dp). An array without four values leaves the margins as they are.
     */
    public static void applyMargins(View view, int[] margins) {
        if (view == null || margins == null || margins.length < 4) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) params).setMargins(
                DocUtils.dpToPx(margins[0], ModuleAppConfig.instance),
                DocUtils.dpToPx(margins[1], ModuleAppConfig.instance),
                DocUtils.dpToPx(margins[2], ModuleAppConfig.instance),
                DocUtils.dpToPx(margins[3], ModuleAppConfig.instance));
        view.setLayoutParams(params);
    }

    /**
     * A document whose pages can be read or added to: not null, a scanned (image) document, and
     * still stored in the database under its id (the compress screen, the PDF split and the
     * external image import read or fill its pages).
     */
    public static boolean isValidFolder(FolderListItem folder) {
        return folder != null && ExportHelper.isScannedDocument(folder)
                && CVDatabaseHandler.getInstance().getFolder(folder.documentId) != null;
    }
}
