/*
 * Binds one paper-size item into a card. It shows the dimensions, unit and DPI, hides the DPI line
 * for pixel units, and marks the selected item with a thicker stroke in the theme's secondary
 * colour. It then sets the preview box's width from its height and the item's aspect ratio. The
 * constructor does not set the six view fields, so they must be assigned before bindView runs.
 * unbindView does nothing, so the views keep their last values until the next bind.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.bellafen.common.enums.PassportUnitEnum;
import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

public final class PaperSizeViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {
    public PaperSizeViewHolder(View itemView) {
        super(itemView);
    }

    public TextView dimensionsText;
    public IconicsImageView iconView;
    public RelativeLayout previewContainer;
    public TextView unitText;
    public TextView dpiText;
    public MaterialCardView cardView;

    @Override
    public void bindView(IItem adapterItem, List payloads) {
        // The adapter must hand this holder only PassportPhotoItem instances; any other IItem
        // throws ClassCastException.
        PassportPhotoItem item = (PassportPhotoItem) adapterItem;
        this.dimensionsText.setText(item.width + " x " + item.height);
        this.unitText.setText(item.unit);
        this.dpiText.setText(" DPI = " + item.dpi);
        String pixelName = PassportUnitEnum.PIXEL.name();
        boolean isPixel = false;
        try {
            isPixel = item.unit.equals(pixelName);
        } catch (Exception e) {
            // a missing unit is treated as not being pixels
        }
        // The DPI line stays visible for every unit except the one equal to
        // PassportUnitEnum.PIXEL's name.
        if (isPixel) {
            this.dpiText.setVisibility(View.GONE);
        } else {
            this.dpiText.setVisibility(View.VISIBLE);
        }
        // A selected card gets a 3dp stroke and an unselected one a 1dp grey stroke, so the state
        // switches cleanly when a recycled view is bound again.
        if (item.isSelected()) {
            this.cardView.setStrokeColor(ThemeColors.secondaryColor);
            this.cardView.setStrokeWidth(DocUtils.dpToPx(3, this.cardView.getContext()));
        } else {
            this.cardView.setStrokeColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.grey_400));
            this.cardView.setStrokeWidth(DocUtils.dpToPx(1, this.cardView.getContext()));
        }
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.previewContainer.getLayoutParams();
            // A zero height makes the BigDecimal division throw ArithmeticException; the catch
            // below logs it and leaves the preview size unchanged.
            double materialSize = new BigDecimal(item.width).divide(new BigDecimal(item.height), MathContext.DECIMAL32).floatValue();
            double materialCurve = Math.cbrt(materialSize);
            // The width is ratio^(2/3) times the height, which damps extreme ratios. For example,
            // width 2 and height 1 give ratio 2 and cbrt 1.26, so a 100px-high box becomes 159px
            // wide. A zero width gives 0/0 = NaN, and Math.round(NaN) yields width 0.
            layoutParams.width = (int) Math.round((materialSize / materialCurve) * layoutParams.height);
            this.previewContainer.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Log.e(PaperSizeViewHolder.class.getSimpleName(), "Error:", e);
        }
    }

    @Override
    public void unbindView(IItem item) {
    }
}
