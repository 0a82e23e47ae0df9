package unnamed;

import android.content.DialogInterface;

import com.google.android.material.button.MaterialButton;

/**
 * The sort dialog's list: a picked row becomes the shared choice that the ascending and descending
 * buttons apply (SortClickListener), and the buttons are updated for it.
 */
public final class SortChoiceListener implements DialogInterface.OnClickListener {
    public final FileHelper owner;
    public final int[] selection;
    public final MaterialButton ascButton;
    public final MaterialButton descButton;
    public final int kind;

    public SortChoiceListener(FileHelper owner, int[] selection, MaterialButton ascButton, MaterialButton descButton, int kind) {
        this.owner = owner;
        this.selection = selection;
        this.ascButton = ascButton;
        this.descButton = descButton;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selection[0] = which;
        FileHelper.updateSortButtons(ascButton, descButton, which);
    }
}
