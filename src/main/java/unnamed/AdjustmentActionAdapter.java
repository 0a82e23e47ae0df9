/*
 * Binds one of three buttons in each row of the page adjustment list to a click action chosen by
 * the action type: type 0 uses closeButton, type 1 uses restoreButton, and any other value uses
 * rotateButton. onBind picks that view from a PageAdjustmentViewHolder. onClick applies the
 * matching change to the PageAdjustmentItem that was clicked, then asks the dialog's adapter to
 * rebind that one row. Holders or items of other classes get no view and no action.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.mikepenz.fastadapter.IItem;

public final class AdjustmentActionAdapter extends com.mikepenz.fastadapter.listeners.ClickEventHook<IItem> {

  public final PdfPageAdjustmentDialog dialog;

  /**
   * Chooses the action: 0 marks the page deleted, 1 asks for confirmation before restoring, and
   * any other value rotates the page.
   */
  public final int andActionType;


  public AdjustmentActionAdapter(PdfPageAdjustmentDialog dialog, int type) {
    this.andActionType = type;
    this.dialog = dialog;
  }


  @Override
  public View onBind(RecyclerView.ViewHolder viewHolder) {
    // Returns the view that receives clicks for this action, or null when the holder is not a
    // PageAdjustmentViewHolder.
    switch(  andActionType ) {
      case 0 : {
        if (viewHolder instanceof PageAdjustmentViewHolder) {
          return ((PageAdjustmentViewHolder) viewHolder).closeButton;
        }
        break;
      }
      case 1 : {
        if (viewHolder instanceof PageAdjustmentViewHolder) {
          return ((PageAdjustmentViewHolder) viewHolder).restoreButton;
        }
        break;
      }
      default:{

        // Every type other than 0 or 1 lands here, so this switch and the one in onClick must keep
        // the same case values to stay paired.
        if (viewHolder instanceof PageAdjustmentViewHolder) {
          return ((PageAdjustmentViewHolder) viewHolder).rotateButton;
        }

      }

    }

    return null;
  }

  @Override
  public void onClick(View v, int position, com.mikepenz.fastadapter.FastAdapter<IItem> fastAdapter, IItem item) {
    switch( andActionType ){
      case 0 : {
        if (item instanceof PageAdjustmentItem) {
          ((PageAdjustmentItem) item).pageItems.deleted = true;
          // Only the deleted flag is set, so the item stays in the list. The range-changed call
          // for one row at this position lets the row rebind and show its new state.
          dialog.adapter.notifyAdapterItemRangeChanged(position, 1);
        }
        break;
      }
      case 1 : {
        if (item instanceof PageAdjustmentItem) {
          PageAdjustmentItem pageAdjustmentItem = (PageAdjustmentItem) item;

          // Nothing on the page changes on this click. The restore is left to
          // ConfirmClickListener, which receives the dialog, the item and its position and runs
          // only when the positive button is pressed.
          androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dialog.getContext(), 0);

          builder.setCancelable(true);
          builder.setMessage("Do you want to restore this page?");

          builder.setTitle(R.string.warning);

          builder.setPositiveButton(R.string.yes, new ConfirmClickListener(dialog, pageAdjustmentItem, position, 0));

          builder.setNegativeButton(R.string.no, new DialogClickAction(0));

          builder.show();
        }
        break;
      }
      default:{
        if (item instanceof PageAdjustmentItem) {
          PageAdjustmentItem pageAdjustmentItem = (PageAdjustmentItem) item;
          PageItemProvider vc = pageAdjustmentItem.pageItems;
          // Adds a quarter turn and wraps at 360, so 270 becomes 0 rather than 360. Float % keeps
          // the dividend's sign, so -90 becomes 0 and a value already between 0 and 360 stays in
          // that range.
          vc.rotation = (vc.rotation + 90f) % 360;

          dialog.adapter.notifyAdapterItemRangeChanged(position, 1);
        }
      }
    }
  }

}
