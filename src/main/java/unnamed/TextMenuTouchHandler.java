package unnamed;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItem;

import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TextMenuComponentView;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;

public final class TextMenuTouchHandler implements com.mikepenz.fastadapter.listeners.OnClickListener {
   public final int mode;
   public final TextMenuComponentView view;

   @Override
   public final boolean onClick(View clickedView, com.mikepenz.fastadapter.IAdapter adapter, IItem item, int position) {
      // Mode 0 selects a tool item; any other mode treats the item as a texture for the selected
      // text.
      switch(this.mode) {
      case 0:
         this.view.onToolItemSelected((BaseToolItem)item);
         return true;
      default:
         ImageTextureModel textureModel = (ImageTextureModel)item;
         TextMenuViewModel viewModel = this.view.viewModel;
         TextDrawModel textDrawModel = viewModel.getSelectedTextModel();
         // With no selected text the click is still consumed but changes nothing.
         if (textDrawModel != null) {
            textDrawModel.setImageTextureModel(textureModel);
            // The layer manager is updated before invalidate so the redraw shows the new texture.
            viewModel.getLayerManager().updateModel(textDrawModel);
            viewModel.invalidate();
         }
         return true;
      }
   }

   public TextMenuTouchHandler(TextMenuComponentView view, int mode) {
      this.mode = mode;
      this.view = view;
   }
}
