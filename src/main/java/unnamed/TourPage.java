/*
 * Supplies a FastAdapter item for one tour page. The adapter uses getType and getLayoutRes to
 * inflate intro_info_layout, getViewHolder to wrap the inflated view, and bindView to fill it. The
 * holder looks up its three views once. Each bind sets both texts, then opens the asset named by
 * imageAsset and shows either the decoded bitmap or a drawable placeholder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.InputStream;
import java.util.List;

/**
 * One page of the product tour: a picture read from the app's assets, a title and a description.
 */
public final class TourPage extends AbstractItem<TourPage, TourPage.ViewHolder> {
    public final String imageAsset;
    public final String title;
    public final String description;

    public TourPage(String imageAsset, String title, String description) {
        this.imageAsset = imageAsset;
        this.title = title;
        this.description = description;
    }

    @Override
    public int getType() {
        // The resource id serves as this item's view type, keeping it apart from other item types
        // in the same adapter.
        return R.id.tour_page_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.intro_info_layout;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.title.setText(title);
        holder.description.setText(description);
        Bitmap picture = null;
        // A picture missing from the assets leaves the image view on its placeholder.
        try (InputStream in = holder.itemView.getContext().getAssets().open(imageAsset)) {
            // decodeStream returns null for data it cannot decode, so an unreadable file reaches
            // the placeholder branch as well as a missing one.
            picture = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            picture = null;
        }
        if (picture != null) {
            holder.image.setImageBitmap(picture);
        } else {
            // The placeholder is set explicitly because holders are reused; otherwise a recycled
            // row could keep the previous page's picture.
            holder.image.setImageResource(R.drawable.tour_page_placeholder);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.tour_image);
            title = view.findViewById(R.id.tour_title);
            description = view.findViewById(R.id.tour_description);
        }
    }
}
