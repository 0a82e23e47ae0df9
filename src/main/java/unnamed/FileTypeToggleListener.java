/*
 * Reacts to the PDF and image buttons of a toggle group by enabling or disabling the matching
 * option switches and recording the chosen file type in the panel's state. mode 0 treats owner and
 * state as the export panel and its state; any other mode treats them as the save panel and its
 * state, which also shows or hides the PDF rows and stores the choice in preferences. Passing
 * objects that do not match the mode causes a ClassCastException.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FileTypeToggleListener implements ButtonCheckedListener {
    public final int mode;
    public final OptionsPanel owner;
    public final OptionsState state;

    public FileTypeToggleListener(OptionsPanel panel, OptionsState optionsState, int i) {
        this.mode = i;
        this.owner = panel;
        this.state = optionsState;
    }

    @Override
    public final void onButtonChecked(int i, boolean z) {
        // Read on every event so one class can serve both panels.
        int currentMode = this.mode;
        OptionsState optionsState = this.state;
        OptionsPanel panel = this.owner;
        switch (currentMode) {
            case 0:
                ExportOptionsPanel exportPanel = (ExportOptionsPanel) panel;
                ExportOptionsState exportState = (ExportOptionsState) optionsState;
                SwitchMaterial imageSwitch = exportPanel.imageOptionSwitch;
                SwitchMaterial pdfSwitch = exportPanel.pdfOptionSwitch;
                // Only a checked event changes anything. The uncheck event sent to the other
                // button, or any other id, falls through and only triggers the refresh.
                if (i == R.id.pdf_button && z) {
                    pdfSwitch.setEnabled(true);
                    // The image switch is turned off as well as disabled, so no image option stays
                    // on while PDF is chosen.
                    imageSwitch.setChecked(false);
                    imageSwitch.setEnabled(false);
                    exportState.fileType = FileTypeEnum.PDF;
                } else if (i == R.id.image_button && z) {
                    pdfSwitch.setEnabled(false);
                    pdfSwitch.setChecked(false);
                    imageSwitch.setEnabled(true);
                    exportState.fileType = FileTypeEnum.IMAGE;
                }
                exportPanel.refresh();
                return;
            default:
                SaveOptionsPanel savePanel = (SaveOptionsPanel) panel;
                SaveOptionsState saveState = (SaveOptionsState) optionsState;
                View pdfOptionsRow = savePanel.pdfOptionsRow;
                View pdfExtraRow = savePanel.pdfExtraRow;
                SwitchMaterial imageOptionSwitch = savePanel.imageOptionSwitch;
                SwitchMaterial pdfOptionSwitch = savePanel.pdfOptionSwitch;
                SwitchMaterial pdfExtraSwitch = savePanel.pdfExtraSwitch;
                if (i == R.id.pdf_button && z) {
                    pdfExtraSwitch.setEnabled(true);
                    pdfOptionSwitch.setEnabled(true);
                    imageOptionSwitch.setEnabled(false);
                    imageOptionSwitch.setChecked(false);
                    // 0 is View.VISIBLE and 8 is View.GONE, so the PDF rows take no space while
                    // image is selected.
                    pdfExtraRow.setVisibility(0);
                    pdfOptionsRow.setVisibility(0);
                    saveState.fileType = FileTypeEnum.PDF;
                } else if (i == R.id.image_button && z) {
                    pdfExtraSwitch.setEnabled(false);
                    pdfExtraSwitch.setChecked(false);
                    pdfOptionSwitch.setEnabled(false);
                    pdfOptionSwitch.setChecked(false);
                    imageOptionSwitch.setEnabled(true);
                    pdfExtraRow.setVisibility(8);
                    pdfOptionsRow.setVisibility(8);
                    saveState.fileType = FileTypeEnum.IMAGE;
                }
                // fileType is null until one of the buttons has been checked, so nothing is stored
                // before a choice is made.
                if (saveState.fileType != null) {
                    // Stores the enum's name, for example "PDF", so the saved string matches the
                    // FileTypeEnum constant names.
                    ModuleAppConfig.instance.getPreferenceHelper().putString("PDF_SS_FILE_TYPE_PREF_KEY", saveState.fileType.name());
                }
                savePanel.refresh();
                return;
        }
    }
}
