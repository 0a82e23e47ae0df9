/*
 * Binds a BucketItem into a card row showing its name, selection count and image, and restyles the
 * row from the item's selected state. Icons, stroke colors, stroke widths and text colors are all
 * derived from one 0-or-1 flag and the colors in ThemeColors. Binding ends by handing imageView to
 * an ImageLoadRequest with requestOptions applied. unbindView releases the image and title text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class SelectableItemViewHolder2 extends BaseBindableViewHolder {
    public ImageView imageView;
    public ImageView selectedIcon;
    public MaterialCardView cardView;
    public ImageView unselectedIcon;
    public TextView titleView;
    public TextView countView;
    public IconDrawable requestOptions;
    public MaterialCardView containerCard;

    @Override
    public final void bindView(com.mikepenz.fastadapter.IItem adapterItem, List list) {
        BucketItem bucketItem = (BucketItem) adapterItem;
        ImageView imageView = this.imageView;
        MaterialCardView materialCardView = cardView;
        MaterialCardView materialCardView2 = containerCard;
        // The getClass call throws a NullPointerException when the payload list is null.
        list.getClass();
        TextView textView = titleView;
        textView.setText(bucketItem.name);
        TextView textView2 = countView;
        textView2.setText(String.valueOf(bucketItem.selectionCount));
        // The flag is kept as an int so it can be passed directly as the inner card's stroke
        // width.
        int selected = bucketItem.isSelected() ? 1 : 0;
        int selectedColor = ThemeColors.secondaryColor;
        int normalColor = ThemeColors.onSurfaceColor;
        int dividerColor = ThemeColors.dividerColor;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two icons shows.
        selectedIcon.setVisibility(selected != 0 ? 0 : 8);
        unselectedIcon.setVisibility(selected == 0 ? 0 : 8);
        materialCardView.setStrokeColor(selected != 0 ? selectedColor : normalColor);
        // The inner card's stroke is 1px when selected and hidden otherwise
        materialCardView.setStrokeWidth(selected);
        textView.setTextColor(selected != 0 ? selectedColor : normalColor);
        textView2.setTextColor(selected != 0 ? selectedColor : normalColor);
        int containerStrokeColor = selected == 0 ? dividerColor : selectedColor;
        Context context = materialCardView2.getContext();
        // The outer card gets the selected color at dpToPx(2) when selected, and the divider color
        // at dpToPx(1) otherwise.
        int containerStrokeWidth = CloseableKt.dpToPx(context, selected != 0 ? 2.0F : 1.0F);
        materialCardView2.setStrokeColor(containerStrokeColor);
        materialCardView2.setStrokeWidth(containerStrokeWidth);
        ((ImageLoadRequest) ((ImageLoadRequest) com.bumptech.glide.a.d(imageView.getContext()).m(bucketItem.uri).withDefaults()).apply(this.requestOptions)).into(imageView);
    }

    @Override
    public final void unbindView(com.mikepenz.fastadapter.IItem adapterItem) {
        BucketItem bucketItem = (BucketItem) adapterItem;
        // Only the image and title are cleared here, since the count, colors and icons are all set
        // again on the next bind.
        imageView.setImageDrawable(null);
        titleView.setText(null);
    }

    public SelectableItemViewHolder2(View view) {
        super(view);
    }
}
