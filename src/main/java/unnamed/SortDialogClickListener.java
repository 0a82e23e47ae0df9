/*
 * Click handler for two sort and grouping dialogs, chosen by kind. Kind 0 reacts to picking
 * documents or folders: it opens a second dialog with four sort choices and ascending and
 * descending buttons, and these share the current choice through a one-element array. Any other
 * kind stores a date-grouping SQL expression chosen by position and refreshes the folder list.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.misc.SORTBY;
import com.google.android.material.button.MaterialButton;

public final class SortDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FileHelper owner;

    public SortDialogClickListener(FileHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                FileHelper textStyler = this.owner;
                dialogInterface.dismiss();
                // Position 0 selects the document sort key; every other position selects the
                // folder key.
                String sortKey = which == 0 ? "FOLDER_BUCKET_SORTING" : "FOLDER_SORTING";
                Activity activity = textStyler.context;
                View view = activity.getLayoutInflater().inflate(R.layout.inflate_sort_by_dialog_button_layout, null);
                MaterialButton ascButton = (MaterialButton) view.findViewById(R.id.asc_btn);
                MaterialButton descButton = (MaterialButton) view.findViewById(R.id.desc_btn);
                SORTBY sortBy = SortOrderHelper.readSortOrder(sortKey);
                // Starts at 2, so both last-modified orders keep index 2 and select the third
                // label.
                int selected = 2;
                switch (sortBy) {
                    case ASCENDING_DATE:
                    case DESCENDING_DATE:
                        selected = 0;
                        break;
                    case ASCENDING_NAME:
                    case DESCENDING_NAME:
                        selected = 1;
                        break;
                    case ITEM_SEQUENCE:
                        selected = 3;
                        break;
                    case LAST_MODIFY_ASCENDING_DATE:
                    case LAST_MODIFY_DESCENDING_DATE:
                        break;
                    default:
                        // Any other stored order gives -1, which Math.max below turns into 0, the
                        // first label.
                        selected = -1;
                        break;
                }
                int selectedIndex = Math.max(0, selected);
                // holds the current choice so the dialog and button listeners share it
                int[] selection = new int[]{selectedIndex};
                // The label order must match the index mapping above and the two SORTBY arrays
                // below, since all of them share the same indices.
                String[] labels = new String[]{activity.getString(R.string.sort_added_label), activity.getString(R.string.name), activity.getString(R.string.sort_modified_label), activity.getString(R.string.sort_manual_label)};
                FileHelper.updateSortButtons(ascButton, descButton, selectedIndex);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("FOLDER_BUCKET_SORTING".equals(sortKey) ? R.string.sort_documents_title : R.string.sort_folders_title);
                alertDialogBuilder.setView(view);
                alertDialogBuilder.setSingleChoiceItems(labels, selectedIndex, new SortChoiceListener(textStyler, selection, ascButton, descButton, 0));
                // The dialog is created and shown before the button listeners are built, because
                // each listener is given the dialog.
                AlertDialog dialog = alertDialogBuilder.create();
                dialog.show();
                // ITEM_SEQUENCE appears at index 3 in both arrays, so manual order is the same
                // whichever button is pressed.
                SORTBY[] ascendingOrders = new SORTBY[]{SORTBY.ASCENDING_DATE, SORTBY.ASCENDING_NAME, SORTBY.LAST_MODIFY_ASCENDING_DATE, SORTBY.ITEM_SEQUENCE};
                SORTBY[] descendingOrders = new SORTBY[]{SORTBY.DESCENDING_DATE, SORTBY.DESCENDING_NAME, SORTBY.LAST_MODIFY_DESCENDING_DATE, SORTBY.ITEM_SEQUENCE};
                ascButton.setOnClickListener(new SortClickListener(textStyler, sortKey, ascendingOrders, selection, dialog, 0));
                descButton.setOnClickListener(new SortClickListener(textStyler, sortKey, descendingOrders, selection, dialog, 1));
                return;
            }
            default: {
                FileHelper textStyler = this.owner;
                PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
                // Positions 0, 1 and 2 store SQLite strftime patterns that group by day, month and
                // year. Any other position leaves the stored setting as it was, but the list is
                // still refreshed and the dialog dismissed.
                if (which == 0) {
                    preferenceStore.putString("FOLDER_GROUPING", " strftime ('%Y-%m-%d', create_date) ");
                } else if (which == 1) {
                    preferenceStore.putString("FOLDER_GROUPING", " strftime ('%Y-%m', create_date) ");
                } else if (which == 2) {
                    preferenceStore.putString("FOLDER_GROUPING", " strftime ('%Y', create_date) ");
                }
                FileHelper.refreshList(textStyler.context, true);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
