/*
 * Sets up the sticker tool, which works on the EffectChain in the state registry and treats the
 * chain's selected effect as the current sticker. Reorder, remove, flip and opacity edits act on
 * that selected layer. Reorder and removal change the chain's effect list under its lock, then
 * post a ChainChangedEvent after unlocking; all but removal and opacity push history afterwards.
 * Most methods dereference getLayerController() directly, so they need a registry to be present.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;

import unnamed.AttachedComponent;
import unnamed.ChainChangedEvent;
import unnamed.ComponentModel;
import unnamed.ComponentView;
import unnamed.EffectChain;
import unnamed.IconDrawable;
import unnamed.RootScreen;
import unnamed.ScreenStackController;
import unnamed.StateHandler;
import unnamed.StateStackManager;
import unnamed.StickerComponentView;
import unnamed.StickerEditor;
import unnamed.StickerLayer;
import unnamed.StickerRenderer;

public class StickerComponent extends ComponentModel {

    /**
     * Cached on the first successful lookup and never cleared in this class, so later calls keep
     * using the first chain found.
     */
    public EffectChain layerController;

    public StickerComponent(int nameId, IconDrawable iconDrawable) {
        super(nameId, iconDrawable, StickerComponentView.class);
    }

    /**
     * Lets subclasses such as TextComponent supply their own view class.
     */
    public StickerComponent(int nameId, IconDrawable iconDrawable, Class<? extends ComponentView> targetView) {
        super(nameId, iconDrawable, targetView);
    }

    @Override
    @NonNull
    public AttachedComponent attachView(@NonNull ViewGroup container, @Nullable StateHandler stateHandler) {
        AttachedComponent component = super.attachView(container, stateHandler);
        // resolves and caches the layer controller
        getLayerController();

        stateHandler.register(this);

        return component;
    }

    /**
     * The component unregisters before the base release. The selection is cleared only when the
     * top screen is exactly the main menu (RootScreen).
     */
    @Override
    public void releaseView(boolean permanently) {
        // Skips unregistering when no registry is set.
        if (registry != null) {
            registry.unregister(this);
        }
        super.releaseView(permanently);

        EffectChain controller = getLayerController();
        if (controller != null && RootScreen.class.equals(getDrawingContext().getTopScreen().getClass())) {
            controller.setSelectedEffect(null);
        }
    }

    @Override
    public int getHistoryPosition() {
        return 1;
    }

    @NonNull
    @Override
    public Class[] getHistoryClasses() {
        return new Class[]{EffectChain.class};
    }

    @Override
    public void popHistory() {

        // The check is on the exact runtime class, so only a plain StickerComponent skips the base
        // popHistory; subclasses fall through to super.
        if (this.getClass() == StickerComponent.class) {
            return;
        }
        super.popHistory();
    }

    /**
     * Moves the current layer to the end of the effect list. For example, [A, B, C] with B
     * selected becomes [A, C, B]; if B is already last, nothing moves and no event is posted.
     * History is pushed in both cases, but nothing happens at all without a selected
     * StickerEditor.
     */
    public final void moveToFront() {
        StickerEditor layer = getCurrentLayer();

        if (layer != null) {
            EffectChain chain = getLayerController();

            chain.lock.lock();
            // The lock must be released on both branches; posting while locked is avoided.
            if (chain.effects.lastIndexOf(layer) != chain.effects.size() - 1) {
                chain.effects.remove(layer);
                chain.effects.add(layer);
                chain.lock.unlock();    //don't execute ChainChangedEvent() in locked state
                chain.getEventBus().post(new ChainChangedEvent());

            } else {
                chain.lock.unlock();
            }

            pushHistory();
        }
    }


    /**
     * Clears the selection if it is this layer, removes the layer under the lock and posts the
     * event. It then saves state at historyIndex - 1 with historyClasses rather than pushing a new
     * entry.
     */
    public final void removeLayer() {
        StickerEditor layer = getCurrentLayer();

        if (layer != null) {
            EffectChain chain = getLayerController();

            if (chain.selectedEffect == layer) {
                chain.setSelectedEffect(null);
            }
            chain.lock.lock();
            chain.effects.remove(layer);
            chain.lock.unlock();    //don't execute ChainChangedEvent() in locked state
            chain.getEventBus().post(new ChainChangedEvent());

            StateStackManager historyManager = getHistoryManager();

            if (historyManager != null) {
                historyManager.saveState(historyIndex - 1, historyClasses);
            }
        }
    }

    /**
     * Flips the current layer: true vertically (StickerEditor.flipVertical), false horizontally
     * (StickerEditor.flipHorizontal). History is pushed even when no layer is selected.
     */
    public final void flip(boolean vertical) {
        StickerEditor layer = getCurrentLayer();

        if (layer != null) {
            if (vertical) {
                layer.flipVertical();
            } else {
                layer.flipHorizontal();
            }
        }
        pushHistory();
    }

    /**
     * Returns the selected effect only if it is a StickerLayer. It returns null otherwise,
     * including when nothing is selected.
     */
    public final StickerLayer getStickerLayer() {

       EffectChain.Effect effect = getLayerController().selectedEffect;
        if (effect instanceof StickerLayer) {
            return (StickerLayer) effect;
        }
        return null;
    }


    /**
     * Returns the selected effect only when it is a StickerEditor, else null; the edit methods
     * rely on this null to do nothing.
     */
    public final StickerEditor getCurrentLayer() {
        EffectChain.Effect layer = getLayerController().selectedEffect;

        if (layer instanceof StickerEditor) {
            return (StickerEditor) layer;
        }

        return null;
    }


    /**
     * Lazily resolves EffectChain from the registry. It returns null only while nothing is cached
     * and registry is null.
     */
    @Nullable
    public final EffectChain getLayerController() {
        if (layerController == null) {
            if (registry == null) {
                return null;
            }
            layerController = registry.getState(EffectChain.class);
        }
        return layerController;
    }

    @NonNull
    public ScreenStackController getDrawingContext() {
        return registry.getState(ScreenStackController.class);
    }

    /**
     * Follows the selected StickerLayer to its config. It yields null when no StickerLayer is
     * selected or the config is another StickerConfigInterface type.
     */
    public final StickerModel getStickerModel() {
        StickerLayer layer = getStickerLayer();

        if (layer != null) {
            StickerConfigInterface cfg = layer.stickerConfig;
            if (cfg != null && cfg instanceof StickerModel) {
                return (StickerModel) cfg;
            }
        }

        return null;
    }
    /**
     * Stores the value on the layer with no range check and asks its renderer to reload only if
     * one exists. No history is pushed.
     */
    public final void setOpacity(int opacity) {
        StickerLayer layer = getStickerLayer();
        if (layer != null) {
            layer.opacity = opacity;
            if (layer.getLayer() != null) {
                ((StickerRenderer) layer.getLayer()).requestReload();
            }
        }
    }

    public enum COLOR_TYPE {
        INK,
        TINT
    }

}
