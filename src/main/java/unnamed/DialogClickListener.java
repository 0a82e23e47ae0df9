/*
 * Routes button clicks from dialogs and editor views to an action chosen by an integer kind. One
 * class serves both DialogInterface buttons and plain View clicks. The constructors fill either a
 * dialog to close, or a target plus optional data that each branch casts to the type its kind
 * expects. Dialog-button clicks run the matching action, such as deleting trash items, opening a
 * saved document, storing the auto-recognize switch or closing a fragment, and then dismiss the
 * dialog. View clicks either dismiss the held dialog or, when none is held, call a page-adjustment
 * action on the target.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.trash.TrashActivity;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final android.app.Dialog dialog;
    /**
     * Selects the action, but the same number means different things in the two onClick methods,
     * so a kind must suit the casts on the path it reaches.
     */
    public final int kind;
    public DialogClickListener(android.app.Dialog closableDialog, int kind) {
        this.kind = kind;
        this.dialog = closableDialog;
    }

    // The button or view handlers below act on a target (and its data) instead of a dialog.
    public Object target, data;
    /**
     * Target-only form: it leaves dialog null, which sends View clicks to the
     * PdfPageAdjustmentDialog branch.
     */
    public DialogClickListener(Object target, int kind) { this((android.app.Dialog) null, kind); this.target = target; }
    public DialogClickListener(int kind, Object target, Object data) { this(target, kind); this.data = data; }
    public DialogClickListener(int kind) { this((android.app.Dialog) null, kind); }
    // A chooser between the current page (0) and the entire document (1).
    public DialogClickListener(Object target, Object data) { this(-1, target, data); }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kinds and button indices not matched below do nothing and fall through to the dismiss;
        // kinds -1 and 5 act only on the first item (which == 0).
        if (this.kind == 13) {
            ((DialogFragment) this.target).dismiss();
        } else if (this.kind == -1 && which == 0) {
            ((BatchImageListFragment) this.target).openCurrentAsPdf();
        } else if (this.kind == 5 && which == 0) {
            ((ImageListMenuHandler) this.target).exportCurrentPage();
        } else if (this.kind == 1) {
            // "View doc": the PDF was saved before, so its existing document opens instead.
            AdvancePdfUiHelper ui = (AdvancePdfUiHelper) this.target;
            Intent intent = new Intent(ui.activity, ImageActivity.class);
            intent.putExtra("folderDataModalKey", (FolderListItem) this.data);
            ui.activity.startActivity(intent);
        } else if (this.kind == 7) {
            // OK of the auto-recognize dialog stores the switch.
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean(OcrMessageLayout.AUTO_RECOGNIZE_KEY, ((Switch) this.data).isChecked());
        } else if (this.kind == 10) {
            // Confirmed permanent deletion of one trashed item.
            TrashActivity trash = ((TrashItemBinder) this.target).activity;
            trash.deleteItem((TrashItem) this.data);
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
            trash.refreshList();
        } else if (this.kind == 14) {
            // Confirmed "empty trash": every trashed item is deleted for good.
            TrashActivity trash = (TrashActivity) this.target;
            // Iterates a copy of trashItems, so the loop does not depend on any change deleteItem
            // makes to the list; entries that are not TrashItem are skipped.
            for (Object item : new ArrayList<Object>(trash.trashItems)) {
                if (item instanceof TrashItem) trash.deleteItem((TrashItem) item);
            }
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
            trash.refreshList();
        }
        // Runs after every branch, so the dialog closes whichever kind or button was chosen.
        dialogInterface.dismiss();
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // A null dialog means the listener was built with a target; only kinds 0 to 2 do anything
        // here, each casting target to PdfPageAdjustmentDialog.
        if (this.dialog == null) {
            if (i == 0) ((PdfPageAdjustmentDialog) this.target).showExitConfirmation();
            if (i == 1) ((PdfPageAdjustmentDialog) this.target).applyChanges();
            if (i == 2) ((PdfPageAdjustmentDialog) this.target).rotateSelected();
            return;
        }
        android.app.Dialog baseDialog = this.dialog;
        // With a dialog held, every kind simply dismisses it.
        switch (i) {
            case 0:
                baseDialog.dismiss();
                return;
            case 1:
                baseDialog.dismiss();
                return;
            default:
                baseDialog.dismiss();
                return;
        }
    }
}
