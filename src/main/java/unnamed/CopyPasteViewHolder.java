/*
 * Model for the copy-paste tool: it ties a title resource and icon to CopyPasteComponentView,
 * reports history position 1 with SenaryModuleKey as its only history class, and reads that state
 * on attach.
 */
package unnamed;

import android.view.ViewGroup;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.CopyPasteComponentView;

public class CopyPasteViewHolder extends ComponentModel {
    public SenaryModuleKey copyPasteService;

    public CopyPasteViewHolder(int titleRes, IconDrawable icon) {
        super(titleRes, icon, CopyPasteComponentView.class);
    }

    @Override
    public final AttachedComponent attachView(ViewGroup viewGroup, StateHandler hu) {
        AttachedComponent holder = super.attachView(viewGroup, hu);
        // The state lookup runs after the base attach, so copyPasteService stays null until
        // attachView has been called once.
        this.copyPasteService = (SenaryModuleKey) registry.getState(SenaryModuleKey.class);
        return holder;
    }

    @Override
    public final int getHistoryPosition() {
        return 1;
    }

    @Override
    public final Class[] getHistoryClasses() {
        return new Class[]{SenaryModuleKey.class};
    }
}
