package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One saved watermark in the watermark history list: a copy of the stored model's fields plus the
 * model itself as Gson JSON (json), which is how rows are matched against the database.
 */
public final class WaterMarkItem extends AbstractItem<WaterMarkItem, WaterMarkItem.ViewHolder> {
    public long id;
    public String imagePath;
    public String croppedPath;
    public Rect cropRect;
    public String text;
    public boolean isImage;
    public boolean isDefault;
    public String json;

    /** A row that may not be selected (a watermark still in use) stays listed. */
    public void markSelectable(boolean selectable) {
        withSelectable(selectable);
    }

    @Override
    public int getType() {
        return R.id.watermark_history_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.watermark_history_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.itemView.setAlpha(isSelectable() ? 1f : 0.5f);
        if (isImage) {
            String path = !TextUtils.isEmpty(croppedPath) ? croppedPath : imagePath;
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageBitmap(path != null ? BitmapFactory.decodeFile(path) : null);
            holder.text.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(text);
        }
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.image.setImageBitmap(null);
        holder.text.setText(null);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;
        /** The row's menu button (ActionItemHandler kind 11 opens the row's delete sheet from it). */
        public final ImageView menuIcon;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.watermark_image);
            text = view.findViewById(R.id.watermark_text);
            menuIcon = view.findViewById(R.id.watermark_menu);
            menuIcon.setImageDrawable(IconFactory.create(com.mikepenz.community_material_typeface_library.CommunityMaterial.Icon.cmd_dots_vertical));
        }
    }
}
