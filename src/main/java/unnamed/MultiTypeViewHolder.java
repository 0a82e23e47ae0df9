/*
 * View holder whose viewType picks how an item is cast and which concrete view types its two views
 * are treated as. bindView fills text, icons, click listeners, a Glide thumbnail or a checkbox
 * depending on that type. unbindView only casts the item. The holder is reused across items, so
 * each branch must set every view state it depends on.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

// Binds one of five item layouts, chosen by viewType, to its two views
public final class MultiTypeViewHolder extends BaseBindableViewHolder {

    /**
     * Fixed for the holder's life. 0 is a bullet item, 1 is a two-button item, 2 is an image item,
     * and any other value is a header.
     */
    public final int viewType;

    /**
     * Not set by the constructor; they must be assigned before bindView. bindView casts them to
     * TextView, Button, ImageView, CheckBox or IconicsImageView per viewType, so a mismatch throws
     * ClassCastException.
     */
    public View primaryView;
    public View secondaryView;

    public MultiTypeViewHolder(View rootView, int viewType) {
        super(rootView);
        this.viewType = viewType;
    }

    @Override
    public final void unbindView(com.mikepenz.fastadapter.IItem item) {
        // Only casts the item, so an item of the wrong class for viewType throws here. No view
        // state is reset.
        switch (viewType) {
            case 0:
                BulletPointItem bulletItem = (BulletPointItem) item;
                break;
            case 1:
                MenuCallbackItem callbackItem = (MenuCallbackItem) item;
                break;
            case 2:
                DocImageItem imageItem = (DocImageItem) item;
                break;
            default:
                HeaderTitleItem specItem = (HeaderTitleItem) item;
                break;
        }
    }

    @Override
    public final void bindView(com.mikepenz.fastadapter.IItem item, List payloads) {
        switch (viewType) {
            case 0:
                BulletPointItem bulletItem = (BulletPointItem) item;

                TextView textView = (TextView) primaryView;
                textView.setText(bulletItem.label);
                // The text colour is taken from the item's position field.
                textView.setTextColor(bulletItem.position);

                IconDrawable icon = bulletItem.icon;
                // With a null icon the icon view is left as is, so a recycled holder keeps the
                // previous item's icon.
                if(icon != null) {
                    IconicsImageView iconView = (IconicsImageView) secondaryView;
                    iconView.setIcon(icon);
                }
                break;

            case 1:
                MenuCallbackItem callbackItem = (MenuCallbackItem) item;

                Button primaryButton = (Button) primaryView;
                // Both buttons share one item; the second argument, 0 or 1, tells the listener
                // which button was pressed.
                primaryButton.setOnClickListener(new MenuButtonClickListener(callbackItem, 0));

                Button secondaryButton = (Button) secondaryView;
                secondaryButton.setOnClickListener(new MenuButtonClickListener(callbackItem, 1));
                break;
            case 2:
                DocImageItem imageItem = (DocImageItem) item;

                String imagePath = imageItem.selectionListener.getFile().getPath();

                ImageView thumbnailView = (ImageView) primaryView;
                // The signature derived from the path becomes part of Glide's cache key, so a
                // different signature forces a fresh load instead of a cached image.
                com.bumptech.glide.Glide.with(thumbnailView.getContext())
                        .load(imagePath)
                        .signature(DocScannerUtils2.cacheKeyFor(imagePath))
                        .into(thumbnailView);

                CheckBox checkBox = (CheckBox) secondaryView;
                // Not clickable, so the checkbox only shows the selection state and does not
                // change it.
                checkBox.setClickable(false);

                if (imageItem.isSelected()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                break;
            default:
                HeaderTitleItem specItem = (HeaderTitleItem) item;

                TextView specTitle = (TextView) primaryView;
                specTitle.setText(specItem.title);

                String specSubtitleText = specItem.subtitle;
                TextView specSubtitle = (TextView) secondaryView;
                // Null or empty subtitles hide the view. The visible branch must set VISIBLE again
                // because the holder may have hidden it for an earlier item.
                if(TextUtils.isEmpty(specSubtitleText)) {
                    specSubtitle.setVisibility(View.GONE);
                } else {
                    specSubtitle.setVisibility(View.VISIBLE);
                    specSubtitle.setText(specSubtitleText);
                }
                break;
        }
    }
}
