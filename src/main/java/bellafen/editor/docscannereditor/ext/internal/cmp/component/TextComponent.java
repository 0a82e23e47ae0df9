/*
 * Specializes the sticker component for text layers. It uses TextView2 as its option view and
 * works on the TextDrawModel held as config by the active TextItem. Most setters change that model
 * in place, pass it back through setConfig on the selected editor and call notifyChanged. Getters
 * fall back to false, 0 or 255 when no text item is active. Blank text is filtered out before an
 * add request is dispatched, and losing focus stores the active model's values as defaults before
 * the sticker focus handling runs.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.component;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import bellafen.common.helper.IconHelper;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.TextureItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.ComponentViewBase;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TextView2;
import bellafen.editor.docscannereditor.ext.internal.cmp.core.ComponentContext;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.EditorStateHolder;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.StickerController;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.layer.TextItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.FontStyleModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;

public class TextComponent extends StickerComponent {

    /**
     * Only the second constructor sets this; with the other constructors it stays false.
     */
    public boolean saveAsDefault;

    public TextComponent(int labelRsId, g.d.b.b icon) {
        super(labelRsId, icon, TextView2.class);
    }

    public TextComponent(int labelRsId, g.d.b.b icon, boolean saveAsDefault) {
        super(labelRsId, icon, TextView2.class);
        this.saveAsDefault = saveAsDefault;
    }

    public TextComponent(int labelRsId, Class<? extends ComponentViewBase> optionView) {
        // This constructor builds its own text-format icon instead of taking one.
        super(labelRsId, IconHelper.createIcon(CommunityMaterial.Icon.cmd_format_text), optionView);
    }

    public boolean isUnderline() {
        TextDrawModel model = getTextModel();
        if (model != null) {
            return model.isUnderline();
        }

        return false;
    }

    public void removeTextComponent() {
        // The removal is keyed by TextComponent, not by the StickerComponent class used in
        // resetComponent.
        getEventDispatcher().remove(TextComponent.class);
    }

    public void setAlign(Paint.Align align) {
        TextDrawModel model = getTextModel();
        if (model != null) {
            model.setAlign(align);
            // A non-null model means a TextItem is active; the same model object is then handed
            // back to the selected editor before listeners are notified.
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    public void setTextBlendMode(ImageBlendModesEnum blendModesEnum) {
        TextDrawModel model = getTextModel();
        if (model != null) {
            model.setBlendMode(blendModesEnum);
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    public void setBold(boolean isBold) {
        TextDrawModel model = getTextModel();
        if (model != null) {
            model.setBold(isBold);
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    public void setColors(int txtColor, int backColor) {
        TextDrawModel model = getTextModel();
        if (model != null) {
            model.setColor(txtColor);
            model.setBackgroundColor(backColor);
            // Unlike the other setters, no notifyChanged call follows here.
            getSelectedEditor().setConfig(model);
        }
    }

    /**
     * Intentionally releases nothing.
     */
    @Override
    protected void onRelease() {
    }

    public void setFont(FontStyleModel font) {
        TextDrawModel model = getTextModel();
        if (model != null) {
            model.setFont(font);
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    public void setTextureModel(TextureItem texture) {
        TextDrawModel model = getTextModel();

        if (model != null) {
            model.setImageTextureModel(texture);
            getSelectedEditor().setConfig(model);

            notifyChanged();
        }
    }

    public boolean isBold() {
        TextDrawModel model = getTextModel();
        if (model != null) {
            return model.isBold();
        }
        return false;
    }

    public TextDrawModel getTextModel() {
        TextItem textItem = getTextItem();

        if (textItem != null) {
            StickerConfigInterface config = textItem.getConfig();
            // Null is returned when the active text item's config is not a TextDrawModel.
            if (config instanceof TextDrawModel) {
                return (TextDrawModel) config;
            }
        }
        return null;
    }

    public TextItem getTextItem() {
        StickerController.ActiveItem activeItem = getStateManager().getActiveItem();
        if (activeItem instanceof TextItem) {
            TextItem textDrawModel = (TextItem) activeItem;

            return textDrawModel;
        }

        return null;
    }

    /**
     * Gives the same model as getTextModel when a text item is active, but skips its type and null
     * checks.
     */
    public TextDrawModel getRawTextModel() {
        //Casts the active item without checking its type
        TextItem item = (TextItem) getStateManager().getActiveItem();

        TextDrawModel model = (TextDrawModel) item.getConfig();

        return model;
    }

    @Override
    public void addText(TextDrawModel text) {
        String txt = text.getText();

        // Null, empty or whitespace-only text, such as "  ", is dropped; any other text is
        // dispatched through StickerComponent.addText.
        if (txt != null && txt.trim().length() > 0) {
            super.addText(text);
        }
    }

    public boolean isItalic() {
        TextDrawModel model = getTextModel();

        if (model != null) {
            return model.isItalic();
        }

        return false;
    }

    public void setItalic(boolean isItalic) {
        TextDrawModel model = getTextModel();

        if (model != null) {
            model.setItalic(isItalic);
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    public void setLetterSpace(float spacing) {
        TextDrawModel model = getTextModel();

        if (model != null) {
            model.setLetterSpace(spacing);
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    public float getLetterSpace() {
        TextDrawModel model = getTextModel();
        if (model != null) {
            return model.getLetterSpace();
        }

        // 0 is the letter spacing reported when no text item is active.
        return 0;
    }

    public void setShadow(float _shadow) {
        TextDrawModel model = getTextModel();
        if (model != null) {
            model.setShadow(_shadow);
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    public float getShadow() {
        TextDrawModel model = getTextModel();
        if (model != null) {
            return model.getShadow();
        }
        // The shadow also defaults to 0 without an active text item.
        return 0;
    }

    public void setUnderline(boolean underLine) {
        TextDrawModel model = getTextModel();
        if (model != null) {
            model.setUnderline(underLine);
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    /**
     * Returns the event dispatcher for the text component
     */
    @Override
    protected EditorStateHolder getEventDispatcher() {
        return getComponentContext().getFeature(EditorStateHolder.class);
    }

    @Override
    public int getOpacity() {
        TextDrawModel model = getTextModel();

        if (model != null) {
            // Opacity is read from the text model, not from the StickerItem as in the base
            // getOpacity.
            return model.getOpacity();
        }
        return 255;
    }

    @Override
    public void setOpacity(int opacity) {
        TextDrawModel model = getTextModel();

        if (model != null) {
            // The value is stored in the text model, so the base StickerItem opacity is left
            // unchanged.
            model.setOpacity(opacity);
            getSelectedEditor().setConfig(model);
            notifyChanged();
        }
    }

    @Override
    public View createView(ViewGroup parent, ComponentContext context) {
        // Adds nothing beyond the sticker behaviour, which registers the component and resolves
        // the controller.
        return super.createView(parent, context);
    }

    @Override
    public void onFocusChanged(boolean focused) {
        // The model is read before super.onFocusChanged, which may clear the active item under the
        // edit-only policy and leave nothing to save.
        TextDrawModel model = getTextModel();

        if (!focused) {
            // Defaults are saved only when focus is lost and a text item is active.
            if (model != null) {
                model.saveToDefaultValue();
            }
        }

        super.onFocusChanged(focused);
    }

    public enum COLOR_TYPE {
        /**
         * Colour targets for text: foreground or background.
         */
        FOREGROUND, BACKGROUND
    }

}
