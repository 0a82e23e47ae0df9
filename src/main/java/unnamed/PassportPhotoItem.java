/*
 * Holds the width, height, unit and dpi of one size entry and builds its row views. getViewHolder
 * finds the row's text, card, preview and icon views, puts them in a PaperSizeViewHolder, and
 * gives the icon view a close-circle icon tinted with ThemeColors.iconPrimaryColor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * Draggable list row for one passport photo size, a row of passport_photo_dimension.
 */
public final class PassportPhotoItem extends AbstractItem implements DraggableItem {
  /**
   * Not set by either constructor; these stay zero until assigned by callers.
   */
  public int position;
  public int id;
  public String width;
  public String height;
  public String unit;
  public int dpi;

  public PassportPhotoItem(String width, String height, String unit, int dpi) {
    this.width = width;
    this.height = height;
    this.unit = unit;
    this.dpi = dpi;
  }

  @Override
  public RecyclerView.ViewHolder getViewHolder(View v) {
    PaperSizeViewHolder holder = new PaperSizeViewHolder(v);
    holder.dimensionsText = v.findViewById(R.id.width_height_txt);
    holder.unitText = v.findViewById(R.id.unit_txt);
    holder.dpiText = v.findViewById(R.id.dpi_txt);
    holder.cardView = v.findViewById(R.id.parent_card_view);
    holder.previewContainer = v.findViewById(R.id.size_box_layout);
    holder.iconView = v.findViewById(R.id.passport_delete_icon_img);

    IconDrawable deleteIcon = IconFactory.createIcon(CommunityMaterial.Icon.cmd_close_circle_outline, 28, 8);
    deleteIcon.color(ThemeColors.iconPrimaryColor);
    holder.iconView.setIcon(deleteIcon);
    return holder;
  }

  @Override
  public int getType() {
    // The adapter tells item kinds apart by this value, so it must not clash with other item types
    // shown in the same list.
    return R.id.parent_card_view;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.passport_photo_list_layout;
  }

  @Override
  public boolean isDraggable() {
    return true;
  }

  /**
   * Leaves width, height and unit null and dpi zero until callers set them.
   */
  public PassportPhotoItem() {}
}
