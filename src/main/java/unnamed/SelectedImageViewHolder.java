package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;

/**
 * The holder of a picked image in the picker's strip (SelectedImageItem): the image, and the remove
 * button, which is the view GalleryViewBinder binds for taps (clickView).
 */
public final class SelectedImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView selectedImageView;
    public RelativeLayout removeButton;
    public final View clickView;

    public SelectedImageViewHolder(View v) {
        super(v);
        clickView = v.findViewById(R.id.remove_selected_btn);
    }
}
