/*
 * Adapter item that shows one image bucket, made of an id, a name and the Uri of an image, as a
 * row in a list. getViewHolder looks up the row's views once and prepares a broken-image
 * placeholder and a check icon. bindView then loads the Uri into the image view, with that
 * placeholder as the error drawable, and sets the name.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class BucketItem extends AbstractItem {
   public final long bucketId;
   public final String name;
   public Uri uri;
   public int selectionCount;

   public BucketItem(Uri uri, long bucketId, String name) {
      this.uri = uri;
      this.bucketId = bucketId;
      this.name = name;
   }

   @Override
   public final int getLayoutRes() {
      return R.layout.new_buket_list;
   }

   @Override
   public final int getType() {
      return R.id.new_buket_list_parent;
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
      // Views are looked up once per holder, so bindView only has to set content.
      BucketViewHolder holder = new BucketViewHolder(view);
      View found = view.findViewById(R.id.image_bucket);
      holder.image = (ImageView)found;
      found = view.findViewById(R.id.selected_bucket);
      holder.selectedIcon = (ImageView)found;
      found = view.findViewById(R.id.selection_bucket_cv);
      holder.selectionCard = (MaterialCardView)found;
      found = view.findViewById(R.id.unselected_bucket);
      holder.unselectedIcon = (ImageView)found;
      found = view.findViewById(R.id.bucket_name);
      holder.nameText = (TextView)found;
      found = view.findViewById(R.id.bucket_items);
      holder.itemsText = (TextView)found;
      found = view.findViewById(R.id.image_cardview);
      holder.imageCard = (MaterialCardView)found;
      // The placeholder for a failed load is a 64dp grey broken-image icon with 16dp padding.
      IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
      icon.icon(CommunityMaterial.Icon2.cmd_image_broken_variant);
      icon.colorRes(R.color.grey_700);
      icon.sizeDp(64);
      icon.paddingDp(16);
      holder.placeholderIcon = icon;
      // The selected icon gets its check drawable here, in the theme's secondary colour, so
      // binding never has to set it again.
      icon = new IconDrawable(ModuleAppConfig.instance);
      icon.icon(CommunityMaterial.Icon.cmd_check_circle);
      icon.color(ThemeColors.secondaryColor);
      holder.selectedIcon.setImageDrawable(icon);
      return holder;
   }

   /** The bucket's first image (the placeholder when it fails) and its name. */
   @Override
   public void bindView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, java.util.List payloads) {
      // The superclass binding runs first. Glide then replaces the image view's content once the
      // load finishes or fails, and the name is set straight away.
      super.bindView(holder, payloads);
      BucketViewHolder viewHolder = (BucketViewHolder) holder;
      com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(uri).error(viewHolder.placeholderIcon).into(viewHolder.image);
      viewHolder.nameText.setText(name);
   }
}
