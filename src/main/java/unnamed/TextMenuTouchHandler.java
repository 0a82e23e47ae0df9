/*
 * Click listener for the text menu's item lists, where the mode given at construction decides what
 * a click does. Mode 0 forwards the clicked tool item to the view. Any other mode applies the
 * clicked item's texture to the current text model. Every click is reported as handled.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.TextComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TextMenuComponentView;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import com.mikepenz.fastadapter.IItem;

public final class TextMenuTouchHandler implements com.mikepenz.fastadapter.listeners.OnClickListener {
   public final int mode;
   public final TextMenuComponentView view;

   @Override
   public final boolean onClick(View clickedView, com.mikepenz.fastadapter.IAdapter adapter, IItem item, int position) {
      switch(this.mode) {
      case 0:
         // Mode 0 assumes the adapter holds BaseToolItem objects; any other item type throws
         // ClassCastException.
         this.view.onOptionSelected((BaseToolItem)item);
         return true;
      default:
         // Non-zero modes likewise require TextureItem entries.
         ImageTextureModel textureModel = ((TextureItem)item).texture;
         TextComponent component = this.view.component;
         TextDrawModel textDrawModel = component.getTextModel();
         // With no text model there is nothing to texture, so the click is consumed without any
         // change.
         if (textDrawModel != null) {
            textDrawModel.setImageTextureModel(textureModel);
            // The layer takes the changed model and the change goes into the history, as the
            // view's other text options do.
            component.getCurrentLayer().withTextModel(textDrawModel);
            component.pushHistory();
         }
         return true;
      }
   }

   public TextMenuTouchHandler(TextMenuComponentView view, int mode) {
      this.mode = mode;
      this.view = view;
   }
}
