/*
 * Manages sticker and text layers for the editor. Add requests either go as events through the
 * EditorStateHolder feature, or become layer items that are added to the StickerController and
 * made active. Almost every getter and setter works on the controller's current active item, and
 * returns a fixed default (NONE, 255, infinity, -1 or null) when no matching item is active. The
 * controller is resolved lazily from the component context and cached. createView registers the
 * component with the context, and onFocusChanged unregisters it.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.component;

import android.view.View;
import android.view.ViewGroup;

import bellafen.common.enums.StickerOpenMode;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.BaseComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.ComponentViewBase;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.StickerView;
import bellafen.editor.docscannereditor.ext.internal.cmp.core.ComponentContext;
import bellafen.editor.docscannereditor.ext.internal.cmp.core.ComponentFeature;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.CropController;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.EditorStateHolder;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.StickerController;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.layer.StickerEditor;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.layer.StickerItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;

public class StickerComponent extends BaseComponent {

    /**
     * Holds the sticker layers of this component, resolved lazily from the component context.
     */
    StickerController stateManager;
    /**
     * Starts at 0 and is only returned by getIndex; no method shown here changes it.
     */
    int index = 0;

    public StickerComponent(int labelRsId, g.d.b.b icon) {
        // StickerView is the default option view; subclasses such as TextComponent pass their own
        // through the second constructor.
        super(labelRsId, icon, StickerView.class);
    }

    public StickerComponent(int labelRsId, g.d.b.b icon, Class<? extends ComponentViewBase> optionView) {
        super(labelRsId, icon, optionView);
    }

    /**
     * The sticker component itself is never released here;
     * only subclasses go through the base release.
     */
    @Override
    protected void onRelease() {
        //Only release the old data if its a subclass of this class
        if (getClass() != StickerComponent.class) {
            super.onRelease();
        }
    }

    public void addSticker(StickerModel sticker) {

        // No layer is created here: the request is handed to the editor state holder with the
        // ADD_STICKER open mode, unlike addStickerLayer, which builds the item directly.
        getEventDispatcher().dispatch(new StickerAddRequest(sticker, StickerOpenMode.ADD_STICKER));
    }

    public void addText(TextDrawModel text) {
        getEventDispatcher().dispatch(new TextAddRequest(text));
    }

    public void addStickerLayer(StickerModel sticker) {
        // The item gets the context's event bus before it is added, then becomes the active item,
        // so later getters and setters act on this new layer.
        StickerItem item = new StickerItem(sticker);
        item.setEventBus(getComponentContext().getEventBus());

        getStateManager().addItem(item);
        getStateManager().setActiveItem(item);
        notifyChanged();
    }

    public void addTextLayer(TextDrawModel text) {
        bellafen.editor.docscannereditor.ext.internal.cmp.feature.layer.TextItem item = new bellafen.editor.docscannereditor.ext.internal.cmp.feature.layer.TextItem(text);
        item.setEventBus(getComponentContext().getEventBus());

        getStateManager().addItem(item);
        getStateManager().setActiveItem(item);
        notifyChanged();
    }

    public void removeSelectedSticker() {
        StickerEditor obj = getSelectedEditor();

        if (obj != null) {
            // Removal only notifies listeners, whereas deleteSelectedSticker calls deleteItem and
            // then commitChanges.
            getStateManager().removeItem(obj);
            notifyChanged();
        }
    }

    public void deleteSelectedSticker() {
        StickerEditor obj = getSelectedEditor();
        // With no active StickerEditor nothing is deleted and nothing is committed.
        if (obj != null) {
            getStateManager().deleteItem(obj);
            commitChanges();
        }
    }

    public void setSelectedVisible(boolean isSelected) {
        StickerEditor obj = getSelectedEditor();

        if (obj != null) {
            if (isSelected) {
                obj.show();
            } else {
                obj.hide();
            }
        }

        // notifyChanged runs even when no editor is selected.
        notifyChanged();

    }

    public ImageBlendModesEnum getBlendMode() {
        StickerItem sticker = getStickerItem();

        if (sticker != null) {
            return sticker.getBlendMode();
        }

        // Default when no StickerItem is active.
        return ImageBlendModesEnum.NONE;
    }

    public int getIndex() {
        return index;
    }


    public StickerModel getSelectedSticker() {
        //Get the current Sticker
        StickerEditor obj = getSelectedEditor();

        if (obj != null) {
            StickerConfigInterface extra = obj.getConfig();
            if (extra instanceof StickerModel) {
                return (StickerModel) extra;
            }
        }

        return null;
    }

    public StickerItem getStickerItem() {
        StickerController.ActiveItem activeObj = getStateManager().getActiveItem();

        // Yields null both when nothing is active and when the active item is not a StickerItem.
        if ((activeObj instanceof StickerItem)) {
            StickerItem sticker = (StickerItem) activeObj;

            return sticker;
        }
        return null;
    }


    public StickerEditor getSelectedEditor() {
        StickerController.ActiveItem activeObj = getStateManager().getActiveItem();

        // Same pattern as getStickerItem, but checks for StickerEditor, which is the type used by
        // the selection-based methods.
        if ((activeObj instanceof StickerEditor)) {
            StickerEditor obj = (StickerEditor) activeObj;
            return obj;
        }
        return null;
    }

    protected StickerController getStateManager() {

        // Once cached, the same controller is returned on later calls, even if the component
        // context changes afterwards.
        if (stateManager == null) {

            //No controller can be resolved without a component context
            ComponentContext context = getComponentContext();
            if (context == null) {
                // Callers that chain a call on the result, such as getSelectedEditor, therefore
                // need a context to exist first.
                return null;
            }

            stateManager = context.getFeature(StickerController.class);
        }
        return stateManager;
    }

    /**
     * Dispatches requests for initializing and setting new data
     * for StickerComponent
     */
    protected EditorStateHolder getEventDispatcher() {
        // Unlike the controller, this feature is looked up again on every call rather than cached.
        return getComponentContext().getFeature(EditorStateHolder.class);
    }

    public int getOpacity() {

        StickerItem item = getStickerItem();

        if (item != null) {
            return item.getOpacity();
        }

        // 255 is returned when no sticker is active.
        return 255;
    }

    public float getScaleLimit() {

        StickerItem sticker = getStickerItem();

        if (sticker != null) {
            return sticker.getScaleLimit();
        }

        // Infinity stands for no scale limit when no sticker is active.
        return Float.POSITIVE_INFINITY;
    }

    public int getSelectedIndex() {
        StickerEditor obj = getSelectedEditor();
        if (obj != null) {
            return obj.getIndex();
        }
        // -1 means no editor is selected.
        return -1;
    }

    public StickerModel getStickerModel() {
        StickerItem sticker = getStickerItem();

        // Reads the config of the active StickerItem, whereas getSelectedSticker reads it from the
        // active StickerEditor.
        if (sticker != null && sticker.getConfig() != null) {

            if (sticker.getConfig() instanceof StickerModel) {
                return (StickerModel) sticker.getConfig();
            }
        }
        return null;
    }

    public void resetComponent() {
        // The reset is keyed by this class, so subclasses calling it still reset under
        // StickerComponent.
        getEventDispatcher().reset(StickerComponent.class);
    }

    public int getLayerId() {
        StickerEditor obj = getSelectedEditor();

        if (obj != null) {
            return obj.getLayerId();
        }

        return -1;
    }

    public void setConfig(StickerConfigInterface c) {
        StickerEditor obj = getSelectedEditor();

        // Setters like this silently do nothing when no matching item is active.
        if (obj != null) {
            obj.setConfig(c);
        }
    }

    public void setBlendMode(ImageBlendModesEnum blent) {
        StickerItem item = getStickerItem();

        if (item != null) {
            item.setBlendMode(blent);
        }
    }

    public void setBorderWidth(float _width) {
        StickerItem item = getStickerItem();

        if (item != null) {
            item.setBorderWidth(_width);
        }
    }

    public void setTintAlpha(int _alpha) {
        StickerItem item = getStickerItem();

        if (item != null) {
            item.setTintAlpha(_alpha);
        }
    }

    public void setOpacity(int opacity) {
        StickerItem item = getStickerItem();

        if (item != null) {
            item.setOpacity(opacity);
        }
    }

    public void setBlurRadius(float blurRadius) {
        StickerItem item = getStickerItem();

        if (item != null) {
            item.setBlurRadius(blurRadius);
        }
    }

    @Override
    public View createView(ViewGroup parent, ComponentContext context) {
        View v = super.createView(parent, context);

        // The result is discarded; the call makes getStateManager resolve and cache the controller
        // while the view is created.
        getStateManager().getActiveItem();

        context.registerComponent(this);

        return v;
    }

    @Override
    public void onFocusChanged(boolean focused) {
        ComponentContext context = getComponentContext();
        if (context != null) {
            // Unregistration happens on every focus change, gained or lost, before the base
            // handler runs.
            context.unregisterComponent(this);
        }

        super.onFocusChanged(focused);

        StickerController controller = getStateManager();

        // Skipped when no controller can be resolved because there is no context.
        if (controller != null) {
            //Clear the active item while the edit-only policy is current
            if (EditOnlyPolicy.class.equals(getEventDispatcher().getCurrentPolicy().getClass())) {
                controller.setActiveItem(null);
            }
        }

    }

    public void negateRotation() {
        StickerEditor obj = getSelectedEditor();

        if (obj != null) {
            CropController act = getComponentContext().findFeature(CropController.class);

            // The selected sticker gets the negated crop rotation: for example, a crop rotation of
            // 90 sets the sticker to -90.
            float rotation = act.getRotation();

            obj.setRotation(-rotation);
        }

        // As in setSelectedVisible, listeners are notified even when nothing is selected.
        notifyChanged();
    }

    @Override
    protected int getLayerType() {
        // Reports the same layer type, 1, as BlurComponent.
        return 1;
    }

    @Override
    protected Class<? extends ComponentFeature>[] getDependencies() {
        return new Class[]{StickerController.class};
    }

    /**
     * Colour targets for stickers: ink or tint.
     */
    public enum COLOR_TYPE {
        INK, TINT
    }

}
