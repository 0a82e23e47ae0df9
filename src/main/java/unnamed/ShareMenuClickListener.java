/*
 * Dialog click handler that forwards the document item, the sheet flag and the selection's current
 * menu to the host's onMenuAction.
 */
package unnamed;

import android.content.DialogInterface;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.app_enums.BSMenu;

public final class ShareMenuClickListener implements DialogInterface.OnClickListener {
   public final boolean fromSheet;
   public final DocumentItem item;
   public final SelectionManager selection;

   public ShareMenuClickListener(SelectionManager selection, DocumentItem item, boolean fromSheet) {
      this.selection = selection;
      this.item = item;
      this.fromSheet = fromSheet;
   }

   /**
    * The clicked button is ignored. The host must be an AdvancePDFActivity and the selected menu a
    * BSMenu, or the casts fail.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ((AdvancePDFActivity)this.selection.host).onMenuAction(this.item, this.fromSheet, (BSMenu)this.selection.selectedMenu);
   }
}
