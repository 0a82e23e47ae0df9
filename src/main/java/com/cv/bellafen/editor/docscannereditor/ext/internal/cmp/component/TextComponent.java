/*
 * Specialises the sticker component for text. It reads the selected effect's TextDrawModel,
 * changes alignment or colours on it and pushes the model back into the current layer. It opens
 * TextMenuComponentView unless a view class is given, and its popHistory does nothing.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component;

import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TextMenuComponentView;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.ComponentView;
import unnamed.EffectChain;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ScreenStackController;
import unnamed.TextSticker;

public class TextComponent extends StickerComponent {

    /**
     * False unless passed to the three-argument constructor.
     */
    public boolean autoAdjust;

    /**
     * Uses the text-format icon with a caller-chosen view class.
     */
    public TextComponent(int nameId, Class<? extends ComponentView> targetView) {
        super(nameId, IconFactory.create(CommunityMaterial.Icon2.cmd_format_text), targetView);
    }

    public TextComponent(int nameId, IconDrawable iconDrawable) {

        super(nameId, iconDrawable, TextMenuComponentView.class);
    }

    public TextComponent(int nameId, IconDrawable iconDrawable, boolean autoAdjust) {
        super(nameId, iconDrawable, TextMenuComponentView.class);
        this.autoAdjust = autoAdjust;
    }


    /**
     * Empty, so popHistory does nothing for text components; StickerComponent's own check is never
     * reached.
     */
    @Override
    public final void popHistory() {
    }

    /**
     * Returns the config of a selected TextSticker when it is a TextDrawModel. Any other
     * selection, or none, gives null.
     */
    @Nullable
    public final TextDrawModel getTextModel() {
        EffectChain.Effect layer = getLayerController().selectedEffect;
        TextSticker textLayer = null;
        if (layer instanceof TextSticker) {
            textLayer = (TextSticker) layer;
        }
        if (textLayer != null) {
            StickerConfigInterface config = textLayer.config;
            if (config instanceof TextDrawModel) {
                return (TextDrawModel) config;
            }
        }

        return null;
    }

    /**
     * Mutates the model, reapplies it through withTextModel, then pushes history; setColors
     * reapplies the model without pushing.
     */
    public final void setAlign(Paint.Align value) {
        TextDrawModel model = getTextModel();

        if (model != null) {
            model.setAlign(value);
            getCurrentLayer().withTextModel(model);

            pushHistory();
        }
    }

    @NonNull
    @Override
    public final ScreenStackController getDrawingContext() {
        return registry.getState(ScreenStackController.class);
    }

    public final void setColors(int fontColor, int backgroundColor) {
        TextDrawModel model = getTextModel();

        if (model != null) {
            model.setColor(fontColor);
            model.setBackgroundColor(backgroundColor);
            getCurrentLayer().withTextModel(model);
        }
    }

    /**
     * On a non-permanent release the current model's saveToDefaultValue runs before the base
     * release; a permanent release skips it.
     */
    @Override
    public final void releaseView(boolean permanently) {
        TextDrawModel model = getTextModel();

        if (!permanently && model != null) {
            model.saveToDefaultValue();
        }
        super.releaseView(permanently);
    }

    public enum COLOR_TYPE {
        FOREGROUND,
        BACKGROUND
    }
}
