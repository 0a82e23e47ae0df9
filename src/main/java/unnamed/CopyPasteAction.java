/*
 * Click hook for a list of copied items, with behavior chosen by mode. Mode 0 binds to the
 * holder's moveButton; a click saves the item's file to the gallery and shows a toast. Any other
 * mode binds to copyButton; a click opens the file as a sticker through the
 * ScreenStackController's replaceWith and hides the list. Holders that are not ActionViewHolder
 * return null from onBind and get no click view.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.CopyPasteComponentView;
import com.mikepenz.fastadapter.IItem;

import java.io.File;

public final class CopyPasteAction extends com.mikepenz.fastadapter.listeners.ClickEventHook<IItem> {
    public final int mode;
    public final CopyPasteComponentView componentView;


    public CopyPasteAction(CopyPasteComponentView componentView,int mode) {
        this.mode=mode;
        this.componentView=componentView;
    }

    @Override
    public final View onBind(androidx.recyclerview.widget.RecyclerView.ViewHolder vh) {
        switch (mode) {
            default:
                if (vh instanceof ActionViewHolder) {
                    return ((ActionViewHolder) vh).copyButton;
                }
                return null;
            case 0:
                if (vh instanceof ActionViewHolder) {
                    return ((ActionViewHolder) vh).moveButton;
                }
                return null;
        }
    }

    @Override
    public final void onClick(View v, int position, com.mikepenz.fastadapter.FastAdapter adapter, IItem item) {
        CopyPasteComponentView cmp = this.componentView;

        switch (mode) {
            default:
                // copiedText is used as a file path. The sticker model starts with enabled set to
                // false and opens in COPY_PASTE mode.
                CopiedItem copiedItem = (CopiedItem) item;
                StickerModel model = new StickerModel(new File(copiedItem.copiedText));
                model.enabled = false;
                StickerComponentItem componentItem = new StickerComponentItem(model, StickerOpenMode.COPY_PASTE);
                ((ScreenStackController) cmp.copyPasteData.registry.getState(ScreenStackController.class)).replaceWith(componentItem);

                cmp.copiedItemListLayout.setVisibility(View.GONE);
                break;
            case 0:
                CopiedItem imageItem = (CopiedItem) item;
                try {
                    File file = new File(imageItem.copiedText);
                    ImageSettings.saveImageToGallery(cmp.context, null, file, null);
                    Toast.makeText(cmp.context, R.string.saved_successfully, Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    // A failed save is logged, and the string that ErrorLogger.log returns is
                    // shown as a long toast.
                    String errorMsg = ErrorLogger.log(e);
                    Toast.makeText(cmp.context, errorMsg, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
