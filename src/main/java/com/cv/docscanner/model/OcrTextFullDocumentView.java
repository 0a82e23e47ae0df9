/*
 * Shows one document page as a centre-cropped thumbnail inside a card in a FastAdapter list, and
 * marks the selected item by the card's stroke colour. The item holds only the FileDataModel; the
 * holder reads its file at bind time and loads it with Glide.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.List;

import unnamed.FileDataModel;
import unnamed.DocScannerUtils2;
import unnamed.ThemeColors;

public class OcrTextFullDocumentView extends AbstractItem {
    public FileDataModel fileDataModels;

    public OcrTextFullDocumentView(FileDataModel fileDataModels) {
        this.fileDataModels = fileDataModels;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_ocrfull_document_layout;
    }

    @Override
    public int getType() {
        return R.id.ocr_image_view_card;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends FastAdapter.ViewHolder<OcrTextFullDocumentView> {
        ImageView thumbnail;
        MaterialCardView ocrImageViewCard;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            ocrImageViewCard = view.findViewById(R.id.ocr_image_view_card);
        }

        @Override
        public void bindView(OcrTextFullDocumentView item, List<Object> payloads) {
            File file = item.fileDataModels.getFile();

            // The signature joins path and last-modified time, for example "/x/p.jpg@12345".
            // Glide's cache then treats a rewritten file at the same path as a new image instead
            // of reusing the old thumbnail.
            Glide.with(ModuleAppConfig.instance)
                    .load(file)
                    .signature(new com.bumptech.glide.signature.ObjectKey(file.getPath() + "@" + file.lastModified()))
                    .centerCrop()
                    .into(thumbnail);

            ocrImageViewCard.setCardBackgroundColor(ThemeColors.onSurfaceColor);

            // Unselected cards use the background colour for the stroke, so the border blends in.
            // Selection state comes from FastAdapter's isSelected.
            if (item.isSelected()) {
                ocrImageViewCard.setStrokeColor(ThemeColors.secondaryColor);
            } else {
                ocrImageViewCard.setStrokeColor(ThemeColors.onSurfaceColor);
            }

        }


        @Override
        public void unbindView(OcrTextFullDocumentView item) {

        }

    }
}
