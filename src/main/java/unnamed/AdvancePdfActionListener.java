package unnamed;

import java.util.ArrayList;

/**
 * Waits for the files the PDF picker of AdvancePDFActivity returns (launchFilePicker) and runs its
 * tool on them; an empty list with false means nothing was picked.
 */
public interface AdvancePdfActionListener {
    void onItemsAction(ArrayList items, boolean fromPicker);
}
