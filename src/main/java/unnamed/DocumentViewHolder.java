/*
 * Binds a PdfPageRenderer item to a card. bindView loads the item's current file as the thumbnail
 * and shows selection through an overlay and a stroke color. unbindView does nothing besides
 * casting the item.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.IItem;

import java.io.File;
import java.util.List;

public final class DocumentViewHolder extends BaseBindableViewHolder {
    /**
     * These view fields are not assigned in this class, so they must be set before bindView runs.
     */
    public MaterialCardView card;
    public RelativeLayout container;
    public AppCompatImageView thumbnail;
    public View selectionOverlay;

    public DocumentViewHolder(View view) {
        super(view);
    }

    @Override // unnamed.BaseBindableViewHolder
    public final void unbindView(IItem adapterItem) {
        PdfPageRenderer pdfPageRenderer = (PdfPageRenderer) adapterItem;
    }

    @Override // unnamed.BaseBindableViewHolder
    public final void bindView(IItem adapterItem, List list) {
        PdfPageRenderer pdfPageRenderer = (PdfPageRenderer) adapterItem;
        MaterialCardView materialCardView = this.card;
        File mDFile = pdfPageRenderer.model.getCurrentFile();
        AppCompatImageView appCompatImageView = this.thumbnail;
        // Glide loads the file by path with automatic disk caching and falls back to IconFactory's
        // file-type icon if loading fails.
        com.bumptech.glide.Glide.with(appCompatImageView.getContext()).load(mDFile.getPath()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).error(IconFactory.getFileTypeIcon("iconPathDummy.pdf")).into(appCompatImageView);
        // Both branches set the overlay and the stroke, so a reused holder never keeps the
        // previous item's selection look.
        if (pdfPageRenderer.isSelected()) {
            this.selectionOverlay.setVisibility(View.VISIBLE);
            materialCardView.setStrokeColor(ThemeColors.secondaryColor);
            return;
        }
        this.selectionOverlay.setVisibility(View.GONE);
        materialCardView.setStrokeColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.grey_700));
    }
}
