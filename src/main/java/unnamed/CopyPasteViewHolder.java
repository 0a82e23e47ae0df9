package unnamed;

import android.view.ViewGroup;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.CopyPasteComponentView;

/**
 * Component model for the copy-paste view, which needs the SenaryModuleKey service.
 */
public class CopyPasteViewHolder extends ComponentModel {
    public SenaryModuleKey copyPasteService;

    public CopyPasteViewHolder(int i, IconDrawable icon) {
        super(i, icon, CopyPasteComponentView.class);
    }

    @Override
    public final ComponentViewHolder onCreateViewHolder(ViewGroup viewGroup, StateHandler hu) {
        ComponentViewHolder holder = super.onCreateViewHolder(viewGroup, hu);
        // The service is looked up only after the base view holder is created, so it stays null
        // until then.
        this.copyPasteService = (SenaryModuleKey) services.get(SenaryModuleKey.class);
        return holder;
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    /**
     * Must list SenaryModuleKey so the services lookup above can find it.
     */
    @Override
    public final Class[] getDependencies() {
        return new Class[]{SenaryModuleKey.class};
    }
}
