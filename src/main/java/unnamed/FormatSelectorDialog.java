/*
 * Keeps one list of ticked indices: it sets the boxes' starting state when the dialog is built,
 * each tap edits it, and OK passes that same list object to the scanner screen. The host must set
 * listener before OK is pressed, or the choice goes nowhere.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cv.docscanner.R;
import com.cv.docscanner.qrcode.FullScannerActivity;

import java.util.ArrayList;

/**
 * The full scanner's barcode-format choice: one check box per ScannerView.SUPPORTED_FORMATS entry; OK hands the checked
 * indices back to the scanner screen, which applies them.
 */
public final class FormatSelectorDialog extends DialogFragment {

    /**
     * Holds positions in ScannerView.SUPPORTED_FORMATS, not format values. Fill it before the
     * dialog is shown so those boxes start checked.
     */
    public ArrayList<Integer> selectedIndices = new ArrayList<>();
    public ScanResultHandler listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int count = ScannerView.SUPPORTED_FORMATS.size();
        String[] names = new String[count];
        boolean[] checked = new boolean[count];
        for (int i = 0; i < count; i++) {
            names[i] = ScannerView.SUPPORTED_FORMATS.get(i).toString();
            // For example, with selectedIndices [0, 3], boxes 0 and 3 start checked and all the
            // others start unchecked.
            checked[i] = selectedIndices.contains(i);
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.formats)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    if (isChecked) {
                        // The guard keeps a repeated check event from adding the same index twice.
                        if (!selectedIndices.contains(which)) {
                            selectedIndices.add(which);
                        }
                    } else {
                        // Boxing with Integer.valueOf makes remove delete by value. A plain
                        // remove(which) would drop the element at that position, so unticking box
                        // 3 could remove the wrong entry.
                        selectedIndices.remove(Integer.valueOf(which));
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Re-created after a restart the dialog has no listener: the choice is then dropped.
                    if (listener instanceof FullScannerActivity) {
                        FullScannerActivity activity = (FullScannerActivity) listener;
                        // The list is handed over without a copy, so the activity and this dialog
                        // then share it.
                        activity.selectedFormats = selectedIndices;
                        activity.applySelectedFormats();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
