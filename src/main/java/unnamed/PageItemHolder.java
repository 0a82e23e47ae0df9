package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;

/**
 * The view of a PageItem. PageAdjustmentViewHelper hooks its clicks: the page image (primary) and
 * the selection mark (secondary) both toggle the page's selection.
 */
public class PageItemHolder extends RecyclerView.ViewHolder {
    public final ImageView primaryActionView;
    public final CheckBox secondaryActionView;
    public final TextView numberText;

    public PageItemHolder(View view) {
        super(view);
        primaryActionView = view.findViewById(R.id.page_item_image);
        secondaryActionView = view.findViewById(R.id.page_item_check);
        numberText = view.findViewById(R.id.page_item_number);
    }

    public void bind(PageItem item) {
        secondaryActionView.setChecked(item.isSelected());
        numberText.setText(String.valueOf(getAdapterPosition() + 1));
        if (item.image == null) {
            primaryActionView.setImageDrawable(null);
            return;
        }
        File imageFile = item.image.getFile();
        // The file signature keys the cache, so an edited page is loaded again (as the page grids do).
        com.bumptech.glide.Glide.with(ModuleAppConfig.instance)
                .load(imageFile)
                .signature(DocScannerUtils2.fileCacheKey(imageFile))
                .into(primaryActionView);
    }

    public void unbind() {
        com.bumptech.glide.Glide.with(ModuleAppConfig.instance).clear(primaryActionView);
        primaryActionView.setImageDrawable(null);
    }
}
