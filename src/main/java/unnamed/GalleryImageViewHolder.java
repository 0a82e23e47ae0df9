/*
 * Holds the views of one gallery grid cell, looked up once by id when the holder is created: the
 * image, its card, the selection image and the preview button.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;

public final class GalleryImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public MaterialCardView cardView;
    public final ImageView selectImage;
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
        imageView = v.findViewById(R.id.image);
        cardView = v.findViewById(R.id.card_view);
        selectImage = v.findViewById(R.id.select_img);
        // Always null for this holder, so code that reads bottomView must handle null.
        bottomView = null;
        previewView = v.findViewById(R.id.image_expend_button);
        // clickView is the card itself, so listeners set on either one land on the same view.
        clickView = cardView;
    }

}
