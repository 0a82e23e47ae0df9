/*
 * Each review is shown as a FastAdapter row. The item holds four strings, and its view holder
 * finds its four views once. Binding copies the texts and has Glide load the photo, and unbinding
 * clears that Glide request so a recycled row does not show an earlier photo.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * A user review from the remote app configuration, shown as a row of the premium screen's list:
 * the reviewer's photo (loaded from its address), name, date and text.
 */
public final class ReviewItem extends AbstractItem<ReviewItem, ReviewItem.ViewHolder> {
    public String name;
    public String date;
    public String review;
    public String photo;

    @Override
    public int getType() {
        // The row's view id doubles as the item's view type, so every review item shares one type
        // and one holder layout.
        return R.id.premium_review_row;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.premium_review_item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static final class ViewHolder extends FastAdapter.ViewHolder<ReviewItem> {
        final ImageView photo;
        final TextView name;
        final TextView date;
        final TextView review;

        public ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.premium_review_photo);
            name = view.findViewById(R.id.premium_review_name);
            date = view.findViewById(R.id.premium_review_date);
            review = view.findViewById(R.id.premium_review_text);
        }

        @Override
        public void bindView(ReviewItem item, List<Object> payloads) {
            name.setText(item.name);
            date.setText(item.date);
            review.setText(item.review);
            // The photo string is handed to Glide as it is. The load runs asynchronously, and the
            // ImageView is filled when it finishes.
            Glide.with(photo.getContext()).load(item.photo).into(photo);
        }

        @Override
        public void unbindView(ReviewItem item) {
            // Clearing cancels any load still in flight for this ImageView and releases the image
            // it showed.
            Glide.with(photo.getContext()).clear(photo);
        }
    }
}
