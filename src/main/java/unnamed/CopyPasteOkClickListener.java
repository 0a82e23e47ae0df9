package unnamed;

import android.content.Context;
import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.CopyPasteComponentView;

/**
 * The copy-paste panel's OK button: the painted selection is cleared (it is only a guide for COPY)
 * and the tool closes, keeping what was pasted.
 */
public final class CopyPasteOkClickListener implements View.OnClickListener {
    public final CopyPasteComponentView panel;
    public final Context context;
    public final CopyPasteViewHolder tool;

    public CopyPasteOkClickListener(CopyPasteComponentView panel, Context context, CopyPasteViewHolder tool) {
        this.panel = panel;
        this.context = context;
        this.tool = tool;
    }

    @Override
    public void onClick(View v) {
        if (tool.copyPasteService != null) {
            tool.copyPasteService.getPainting().clear();
        }
        panel.copiedItemListLayout.setVisibility(View.GONE);
        tool.registry.getState(ScreenStackController.class).popScreen(false);
    }
}
