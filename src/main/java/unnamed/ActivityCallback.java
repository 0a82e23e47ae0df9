package unnamed;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;

import java.util.ArrayList;

/**
 * The advance PDF screen as the receiver of picked files made ready in the background
 * (ServiceLocator.processBatchEditorData, ResultCallback2): the files go to the tool that opened
 * the picker (launchFilePicker's callback), as a pick.
 */
public final class ActivityCallback implements ListResultListener {
    public final AdvancePDFActivity host;

    public ActivityCallback(AdvancePDFActivity host) {
        this.host = host;
    }

    @Override
    public void onListReady(ArrayList items) {
        if (host.openCallback != null) {
            host.openCallback.onItemsAction(items, false);
        }
    }
}
