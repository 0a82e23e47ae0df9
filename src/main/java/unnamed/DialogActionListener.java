/*
 * Serves as one dialog click listener that does one of three things, chosen by mode. Mode 0
 * removes a PDF tab row and closes its tab, mode 1 removes a compress-list row, and any other
 * value applies a camera option and reselects its row. The camera constructor always sets mode 2,
 * while the other constructor takes mode from its caller. The untyped fields are cast per mode
 * inside onClick, so the objects passed must match the mode or a ClassCastException follows.
 */
package unnamed;

import android.content.DialogInterface;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

import java.util.ArrayList;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object first;
    public final Object second;
    public final int position;

    public DialogActionListener(NewCameraXActivity activity, CameraOption option, ItemSource source, int position) {
        this.mode = 2;
        this.host = activity;
        this.first = option;
        this.second = source;
        this.position = position;
    }

    public DialogActionListener(Object host, com.mikepenz.fastadapter.commons.adapters.FastItemAdapter itemAdapter, int position, com.mikepenz.fastadapter.FastAdapter notifier, int mode) {
        this.mode = mode;
        this.host = host;
        this.first = itemAdapter;
        this.position = position;
        this.second = notifier;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        int position = this.position;
        Object second = this.second;
        Object first = this.first;
        Object host = this.host;
        switch (mode) {
            case 0: {
                PdfTabDialogHost dialogHost = (PdfTabDialogHost) host;
                com.mikepenz.fastadapter.commons.adapters.FastItemAdapter itemAdapter = (com.mikepenz.fastadapter.commons.adapters.FastItemAdapter) first;
                com.mikepenz.fastadapter.FastAdapter notifier = (com.mikepenz.fastadapter.FastAdapter) second;
                // The adapter row is removed and the removal is notified before the tab list is
                // touched.
                itemAdapter.remove(position);
                notifier.notifyAdapterItemRangeRemoved(position, 1);
                TabState state = dialogHost.tabState;
                AdvancePDFActivity activity = (AdvancePDFActivity) state.activity;
                PdfTab tab;
                // An out-of-range position gives a null tab. The tab list and currentIndex are
                // then left as they are, although the row is already gone.
                if (DocScannerUtils2.isValidIndex(position, (ArrayList) state.tabs)) {
                    tab = (PdfTab) ((ArrayList) state.tabs).get(position);
                } else {
                    tab = null;
                }
                if (tab != null) {
                    tab.close();
                    if (DocScannerUtils2.isValidIndex(position, (ArrayList) state.tabs)) {
                        ((ArrayList) state.tabs).remove(position);
                    }
                    // With tabs [A, B, C] and current 2, removing position 0 gives current 1,
                    // still C. Removing position 2 also gives 1 but sets removedCurrent, so
                    // refreshCurrentTab runs.
                    int current = state.currentIndex;
                    boolean removedCurrent = position == current;
                    if (position <= current) {
                        state.currentIndex = current - 1;
                    }
                    // Removing position 0 while current is 0 gives -1, which this resets to 0; an
                    // empty list also resets it to 0.
                    if (((ArrayList) state.tabs).isEmpty() || state.currentIndex <= 0) {
                        state.currentIndex = 0;
                    }
                    if (removedCurrent) {
                        activity.refreshCurrentTab();
                    }
                    activity.tabAdapter.select(state.currentIndex);
                }
                return;
            }
            case 1: {
                CompressedPDFActivity activity = (CompressedPDFActivity) host;
                com.mikepenz.fastadapter.commons.adapters.FastItemAdapter itemAdapter = (com.mikepenz.fastadapter.commons.adapters.FastItemAdapter) first;
                com.mikepenz.fastadapter.FastAdapter notifier = (com.mikepenz.fastadapter.FastAdapter) second;
                itemAdapter.remove(position);
                notifier.notifyAdapterItemRangeRemoved(position, 1);
                // The same position is removed from the activity's compressList.
                activity.compressList.removeAt(position);
                return;
            }
            default: {
                NewCameraXActivity activity = (NewCameraXActivity) host;
                CameraOption option = (CameraOption) first;
                ItemSource source = (ItemSource) second;
                // The chosen option's value is applied before the selection changes.
                activity.applyOption(option.value, true);
                // The source is cast to FastItemAdapter to reach its owner's extension. Selection
                // changes only when that extension is a SelectionExtension, and deselectAll then
                // select leaves only the clicked row selected.
                AdapterExtension extension = ((com.mikepenz.fastadapter.commons.adapters.FastItemAdapter) source).owner.getExtension();
                if (extension instanceof SelectionExtension) {
                    SelectionExtension selection = (SelectionExtension) extension;
                    selection.deselectAll();
                    selection.select(position, false);
                }
                return;
            }
        }
    }
}
