/*
 * Binds a cursor of gallery buckets to list rows, showing each bucket's display name and loading
 * its custom cover photo with Glide. The static selectedPosition marks the row whose name is drawn
 * in the secondary theme color. The cursor is a public field, and while it is null or closed the
 * list reports no rows.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.cv.docscanner.R;
import com.cv.bellafen.imagepicker.GalleryActivity;

public final class BucketAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public Cursor cursor;
    public GalleryActivity activity;
    /**
     * Static, so one selection is shared by every BucketAdapter; -1 selects no row because
     * positions start at 0.
     */
    public static int selectedPosition = -1;
    public IconDrawable coverOptions;
    public IconDrawable coverLoader;

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BucketViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.buket_list, parent, false));
    }

    @Override
    public final int getItemCount() {
        return ((this.cursor != null) && (!this.cursor.isClosed())) ? this.cursor.getCount() : 0;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        BucketViewHolder viewHolder = (BucketViewHolder) holder;
        TextView nameView = viewHolder.nameText;
        ImageView coverView = viewHolder.coverImage;
        // Each bind moves the shared cursor to its own row before reading, since another bind may
        // have left it on a different row.
        this.cursor.moveToPosition(position);
        nameView.setText(this.cursor.getString(this.cursor.getColumnIndex("bucket_display_name")));
        if (selectedPosition == position) {
            nameView.setTextColor(ThemeColors.secondaryColor);
        } else {
            nameView.setTextColor(ThemeColors.onSurfaceColor);
        }
        this.cursor.moveToPosition(position);
        String customCoverPhoto = this.cursor.getString(this.cursor.getColumnIndex("custom_cover_photo"));
        // An empty or missing custom cover gives a null Uri, so Glide receives null instead of a
        // parsed empty string.
        Uri coverUri = (!TextUtils.isEmpty(customCoverPhoto) ? Uri.parse(customCoverPhoto) : null);
        com.bumptech.glide.Glide.with(coverView.getContext()).load(coverUri).centerCrop().error(coverLoader).placeholder(coverOptions).into(coverView);
    }
}
