/*
 * Click hook on the delete button of ActionViewHolder rows that asks for confirmation before
 * anything is removed. onBind returns null for other holder types, so they get no hook. The
 * positive button hands the fragment view's binder, the clicked item, its position and the adapter
 * to a DocumentSet callback. The negative button only dismisses the dialog.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.CopyPasteComponentView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class CopyPasteDeleteBinder extends com.mikepenz.fastadapter.listeners.ClickEventHook<IItem> {
    public final CopyPasteComponentView componentView;

    public final ItemAdapter itemAdapter;

    public CopyPasteDeleteBinder(CopyPasteComponentView copyPasteComponentView, ItemAdapter itemAdapter) {
        this.componentView = copyPasteComponentView;
        this.itemAdapter = itemAdapter;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ActionViewHolder) {
            return ((ActionViewHolder) viewHolder).deleteButton;
        }
        return null;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter<IItem> fastAdapter, IItem adapterItem) {
        // The cast assumes every item reaching this hook is a CopiedItem; any other item type
        // throws ClassCastException.
        CopiedItem copiedItem = (CopiedItem) adapterItem;
        // The dialog is built on the component view's context, while its texts come from
        // ModuleAppConfig.instance.
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this.componentView.context);
        dialogBuilder.title(R.string.delete);
        dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.delete_confirm));
        dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
        dialogBuilder.onPositive(new DocumentSet(this, copiedItem, position, fastAdapter));
        dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.no));
        dialogBuilder.onNegative((d, w) -> d.dismiss());
        dialogBuilder.show();
    }
}
