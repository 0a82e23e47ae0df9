/*
 * Click handler for the editor's share and save actions. It marks the document SHARE for action 0
 * or SAVE for any other action, then starts a HIGH_Q image save.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.model.Single_Document;
import com.cv.bellafen.editor.activity.PESEditActivity;

public final class ShareSaveClickListener implements View.OnClickListener {

    public final int action;
    public final PESEditActivity activity;

    public ShareSaveClickListener(PESEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The document mode is set before saveImage is called; both branches pass the same
                // HIGH_Q arguments.
                activity.editorState.document.single_document = Single_Document.SHARE;
                activity.saveImage(ExportModeEnum.HIGH_Q, false);
                return;
            default:
                activity.editorState.document.single_document = Single_Document.SAVE;
                activity.saveImage(ExportModeEnum.HIGH_Q, false);
        }
    }
}
