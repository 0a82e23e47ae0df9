/*
 * Provides a sticker editor component that can be opened with a sticker already chosen. In that
 * case the model and open mode wait in fields until attachView runs. attachView turns the model
 * into a selected StickerLayer on the layer controller, records history, and clears the model so
 * it is added once. setupHistory checks the same pending model to decide what to record.
 */
package unnamed;

import android.view.ViewGroup;

import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.StickerComponent;
import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

public class StickerComponentItem extends StickerComponent {
    public StickerModel pendingModel;

    public StickerOpenMode openMode;

    public StickerComponentItem() {
        super(R.string.sticker_options,
                IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_sticker_emoji),
                StickerOptionsPanel.class
        );
    }

    @Override
    public final AttachedComponent attachView(ViewGroup container, StateHandler injector) {
        AttachedComponent vh = super.attachView(container, injector);
        StickerModel m = pendingModel;
        if (m != null) {
            StickerLayer entity = new StickerLayer(m);
            // The panel was bound before the layer existed; its options (a signature's darken)
            // read the open mode from the layer.
            entity.openMode = openMode;
            entity.setEventBus(registry.eventBus);
            getLayerController().appendEffect(entity);
            getLayerController().setSelectedEffect(entity);
            component.refresh();
            // The placed sticker is a step of the main history, which a cancel keeps.
            saveHistory();
            saveStartState();
            // Clearing the model stops a later attach from adding the same sticker again.
            pendingModel = null;
        }
        return vh;
    }

    public StickerComponentItem(StickerModel model, StickerOpenMode openMode) {
        super(R.string.sticker_options,
                IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_sticker_emoji),
                StickerOptionsPanel.class
        );
        this.pendingModel = model;
        this.openMode = openMode;
    }

    @Override
    public final int getHistoryPosition() {
        return 1;
    }

    @Override
    public final Class[] getHistoryClasses() {
        return new Class[]{EffectChain.class};
    }

    @Override
    public final void setupHistory() {
        StateStackManager hs = getHistoryManager();
        if (hs != null) {
            if (pendingModel != null) {
                // With a sticker pending, every class in historyClasses is saved at the slot
                // before historyIndex. Otherwise only EffectChain states are captured there.
                hs.saveState(historyIndex - 1, historyClasses);
                return;
            }
            hs.captureStates(historyIndex - 1, EffectChain.class);
        }
    }
}
