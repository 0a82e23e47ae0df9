package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.imagepicker.GalleryActivity;
import com.google.android.material.card.MaterialCardView;

/**
 * Gallery cell that toggles selection of its image on click.
 */
public final class GalleryImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imageView;
    public MaterialCardView cardView;
    public final ImageView selectImage;
    public final GalleryAdapter adapter;
    public final RelativeLayout bottomView;
    /** The new picker's cell (GalleryImageItem / NewGalleryActivity): selection views, the preview
     * (expand) button that ImageSourceViewBinder binds and the card GalleryViewBinder binds for taps. */
    public View selectedOverlay;
    public View expandButton;
    public View unselectImage;
    public View selectText;
    public IconDrawable brokenImageIcon;
    public final View previewView;
    public final View clickView;

    public GalleryImageViewHolder(View v) {
        super(v);
        adapter = null;
        imageView = v.findViewById(R.id.image);
        cardView = v.findViewById(R.id.card_view);
        selectImage = v.findViewById(R.id.select_img);
        bottomView = null;
        previewView = v.findViewById(R.id.image_expend_button);
        clickView = cardView;
    }

    public GalleryImageViewHolder(GalleryAdapter galleryAdapter, View v) {
        super(v);
        adapter = galleryAdapter;
        imageView = (ImageView) v.findViewById(R.id.image);
        cardView = v.findViewById(R.id.card_view);
        selectImage = (ImageView) v.findViewById(R.id.select_img);
        bottomView = v.findViewById(R.id.bottom_view);
        TextView imageNumberText = v.findViewById(R.id.total_number_text);
        previewView = null;
        clickView = imageView;

        imageView.setOnClickListener(this);

        imageView.setOnLongClickListener(new GalleryLongClickListener(this,2));

    }

    @Override
    public final void onClick(View v) {

        GalleryActivity galleryActivity = adapter.activity;
        int mirt = getAdapterPosition();
        // -1 means the holder is no longer bound to an adapter position, so the click is ignored.
        if (mirt != -1) {
            Uri imagePathUri = adapter.getUri(getAdapterPosition());
            if (imagePathUri != null) {
                // selectedUris may be null; then the click always adds the image.
                if (galleryActivity.selectedUris != null && galleryActivity.selectedUris.contains(imagePathUri)) {
                    galleryActivity.removeSelectedImage(imagePathUri);
                } else {
                    galleryActivity.addSelectedImage(imagePathUri);
                }
                // Redraws only this cell so its selection state matches the activity's selection.
                adapter.notifyItemChanged(mirt);
            }
        }
    }
}
