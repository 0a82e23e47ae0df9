package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;

/**
 * StickerEditor: Defines editing operations for a sticker layer in the image editor.
 */
public interface StickerEditor extends EffectChain.Effect {
  /**
   * Returns a sticker editor with the given alpha applied.
   */
  StickerEditor withAlpha(float alpha);

  /**
   * Gets the configuration interface for customizing the sticker.
   * @return Sticker configuration interface.
   */
  StickerConfigInterface getStickerConfig();

  /**
   * Flips the sticker vertically and returns this sticker editor.
   */
  StickerEditor flipVertical();

  /**
   * Flips the sticker horizontally and returns this sticker editor.
   */
  StickerEditor flipHorizontal();

  /**
   * Returns a sticker editor that uses the given text model.
   */
  StickerEditor withTextModel(TextDrawModel textModel);
}
