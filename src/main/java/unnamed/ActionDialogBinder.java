/*
 * Hooks item clicks in two list screens, picking the screen by mode. The hook listens only on the
 * view that onBind returns, and onClick asks the user to confirm before acting. Mode 0 handles
 * PdfPageRenderer rows through an AdvancePdfUiHelper. Any other mode handles ImageGroupItem rows
 * through a CompressedPDFActivity. The row adapters and the clicked position are handed to
 * DialogConfirmAction, which runs only when the user presses yes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class ActionDialogBinder extends com.mikepenz.fastadapter.listeners.ClickEventHook<IItem> {

    /**
     * Both adapters are stored only so they can be passed on to the confirm action.
     */
    public final ItemAdapter listener;
    public final FastAdapter item;

    /**
     * Its type must match mode: 0 needs an AdvancePdfUiHelper, any other value needs a
     * CompressedPDFActivity, or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public ActionDialogBinder(Object target, ItemAdapter listener, FastAdapter item, int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter item, IItem element) {
        int mode = this.mode;
        Object target = this.target;
        // An element of the wrong type for the current mode falls through to break, so the click
        // does nothing.
        switch (mode) {
            case 0:
                if (element instanceof PdfPageRenderer) {
                    AdvancePdfUiHelper advancePdfUiHelper = (AdvancePdfUiHelper) target;
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(advancePdfUiHelper.activity, 0);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setMessage(R.string.all_changes_lost_warning);
                    alertDialogBuilder.setTitle(R.string.warning);
                    // The confirm action gets the helper, both adapters, the clicked position and
                    // mode 0, which pairs it with this branch.
                    alertDialogBuilder.setPositiveButton(R.string.yes, new DialogConfirmAction(advancePdfUiHelper, this.listener, position, this.item, 0));
                    alertDialogBuilder.setNegativeButton(R.string.no, new DialogClickAction(0));
                    alertDialogBuilder.show();
                    break;
                }
                break;

            default:
                if (element instanceof ImageGroupItem) {
                    CompressedPDFActivity compressedPDFActivity = (CompressedPDFActivity) target;
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(compressedPDFActivity, 0);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setMessage(R.string.are_you_want_to_close);
                    // Mode 1 on the confirm action pairs it with this branch; the no button's
                    // DialogClickAction also uses a different mode (16) here.
                    alertDialogBuilder.setPositiveButton(R.string.yes, new DialogConfirmAction(compressedPDFActivity, this.listener, position, this.item, 1));
                    alertDialogBuilder.setNegativeButton(R.string.no, new DialogClickAction(16));
                    alertDialogBuilder.show();
                    break;
                }
                break;
        }
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder holder) {
        int mode = this.mode;
        View layout = null;
        // Returns the holder's container for the holder type of the current mode, else null, so no
        // view is hooked for other rows.
        switch (mode) {
            case 0:
                if (holder instanceof DocumentViewHolder) {
                    layout = ((DocumentViewHolder) holder).container;
                } else {
                    break;
                }

                break;

            default:
                if (holder instanceof ImageGridViewHolder) {
                    layout = ((ImageGridViewHolder) holder).container;
                } else {
                    break;
                }
                break;
        }

        return layout;
    }
}
