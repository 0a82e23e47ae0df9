package unnamed;

import android.content.DialogInterface;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

/**
 * The "yes" of ActionDialogBinder's close-document question (kind 0: the PDF page editor's
 * document strip, kind 1: the compressed PDF screen's): the clicked document's row leaves the
 * strip.
 */
public final class DialogConfirmAction implements DialogInterface.OnClickListener {
    public final Object host;
    public final ItemAdapter itemAdapter;
    public final int position;
    public final FastAdapter fastAdapter;
    public final int kind;

    public DialogConfirmAction(Object host, ItemAdapter itemAdapter, int position, FastAdapter fastAdapter, int kind) {
        this.host = host;
        this.itemAdapter = itemAdapter;
        this.position = position;
        this.fastAdapter = fastAdapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            if (position >= 0 && position < fastAdapter.getItemCount()) {
                itemAdapter.remove(position);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        dialog.dismiss();
    }
}
