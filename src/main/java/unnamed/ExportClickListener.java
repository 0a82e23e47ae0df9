/*
 * Click handler for the editor's export buttons. Depending on actionType, it writes SHARE or SAVE
 * into the export handler's options and then starts a high-quality export on the editing activity.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.model.Single_Document;
import com.cv.bellafen.editor.activity.PESEditActivity;

public final class ExportClickListener implements View.OnClickListener {
    // 0 exports for sharing, any other value exports for saving.
    public final int actionType;
    public final PESEditActivity editActivity;

    public ExportClickListener(PESEditActivity activity, int actionType) {
        this.actionType = actionType;
        this.editActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        PESEditActivity editActivity = this.editActivity;
        // Both branches export at HIGH_Q with false as the second argument; only the document mode
        // differs.
        ExportModeEnum exportModeEnum = ExportModeEnum.HIGH_Q;
        switch (actionType) {
            case 0:
                // The mode is written before startExport is called, so the export starts with it
                // already set.
                editActivity.exportHandler.exportOptions.single_document = Single_Document.SHARE;
                editActivity.startExport(exportModeEnum, false);
                return;
            default:
                editActivity.exportHandler.exportOptions.single_document = Single_Document.SAVE;
                editActivity.startExport(exportModeEnum, false);
                return;
        }
    }
}
