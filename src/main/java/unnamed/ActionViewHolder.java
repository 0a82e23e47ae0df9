/*
 * Binds a list row for a CopiedItem: Glide loads the image at the item's copiedText into the
 * thumbnail, and the copy, move and delete buttons each get a fresh icon drawable tinted with
 * ThemeColors.iconPrimaryColor. The constructor does not set the public view fields, so they must
 * be assigned before bindView runs, or the first dereference throws. unbindView only casts the
 * item and changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.List;

public final class ActionViewHolder extends BaseBindableViewHolder {
   public ImageButton copyButton;
   public ImageButton deleteButton;
   public ImageButton moveButton;
   public ImageView thumbnail;

   public ActionViewHolder(View view) {
      super(view);
   }

   @Override
   public final void bindView(com.mikepenz.fastadapter.IItem item, List payloads) {
      CopiedItem copiedItem = (CopiedItem)item;
      ImageView thumbnail = this.thumbnail;
      // The signature from DocScannerUtils2.cacheKeyFor(copiedText) becomes part of Glide's cache
      // key for this load.
      com.bumptech.glide.Glide.with(thumbnail.getContext()).load(copiedItem.copiedText).signature(DocScannerUtils2.cacheKeyFor(copiedItem.copiedText)).into(thumbnail);
      ImageView button = this.copyButton;
      // The copy and delete icons get 3 dp padding and the move icon 2 dp.
      IconDrawable icon = new IconDrawable(thumbnail.getContext(), CommunityMaterial.Icon.cmd_clipboard_text_outline);
      icon.paddingDp(3);
      icon.color(ThemeColors.iconPrimaryColor);
      button.setImageDrawable(icon);
      button = this.moveButton;
      icon = new IconDrawable(thumbnail.getContext(), CommunityMaterial.Icon2.cmd_image_move);
      icon.paddingDp(2);
      icon.color(ThemeColors.iconPrimaryColor);
      button.setImageDrawable(icon);
      button = this.deleteButton;
      icon = new IconDrawable(thumbnail.getContext(), CommunityMaterial.Icon3.cmd_trash_can_outline);
      icon.paddingDp(3);
      icon.color(ThemeColors.iconPrimaryColor);
      button.setImageDrawable(icon);
   }

   @Override
   public final void unbindView(com.mikepenz.fastadapter.IItem item) {
      CopiedItem copiedItem = (CopiedItem)item;
   }
}
