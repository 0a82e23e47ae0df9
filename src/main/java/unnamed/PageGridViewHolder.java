/*
 * Binds one FileGridItem into a card in a page grid. It sizes the image card for the item's layout
 * and orientation, sets the overlay, highlight, selection and new-entry views, loads the thumbnail
 * file through Glide, fills the page label, and shows the icon row only when one of its views is
 * visible. Each bind sets these views in both directions, since a recycled holder would otherwise
 * keep the previous item's state. unbindView drops the thumbnail drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.model.ViewSourceMode;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.List;

public final class PageGridViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {
    public ImageView thumbnail;
    public ImageView sourceIcon;
    public LinearLayout iconRow;
    public IconicsImageView topLeftIcon;
    public IconicsImageView topIcon;
    public IconicsImageView overlayIcon;
    public IconicsImageView bottomIcon;
    public MaterialCardView frameCard;
    public MaterialCardView imageCard;
    public MaterialCardView fullPageFrame;
    public View selectionOverlay;
    public TextView pageNumberText;
    public LinearLayout highlightBar;
    public RelativeLayout tintContainer;

    // Sets the view's height to 1.5 times the width of one of the given number of columns.
    public final void setGridItemHeight(int columns, View view) {
        try {
            // Layout params of any other type make the cast throw; the exception is logged and the
            // height stays as it was.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
            // widthPixels becomes a float before dividing, so a 1080 px wide screen with 3 columns
            // gives 1080 / 3 * 1.5 = 540 px, and with 4 columns 405 px.
            layoutParams.height = (int) ((float) itemView.getContext().getResources().getDisplayMetrics().widthPixels
                    / columns * 1.5F);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void bindView(IItem item, List payloads) {
        // Any IItem other than a FileGridItem throws a ClassCastException that nothing here
        // catches.
        FileGridItem pageItem = (FileGridItem) item;

        View iconRow = this.iconRow;
        IconicsImageView topIcon        = this.topIcon;
        IconicsImageView bottomIcon     = this.bottomIcon;
        IconicsImageView topLeftIcon    = this.topLeftIcon;
        View frameCard                  = this.frameCard;
        ImageView thumbnail             = this.thumbnail;
        View highlightBar               = this.highlightBar;
        View imageCard                  = this.imageCard;

        if (pageItem.favouriteViewMode && pageItem.homeViewLayout == ViewLayout.GRID_VIEW_COMPAT) {
            try {
                float density = this.itemView.getContext().getResources().getDisplayMetrics().density;
                // Converts 185 dp to pixels, rounding to nearest: at density 2.75, 185 * 2.75 +
                // 0.5 = 509.25, so 509 px.
                int heightPx   = (int)(185f * density + 0.5f);

                ViewGroup.LayoutParams lp = imageCard.getLayoutParams();
                RecyclerLayoutParams rlp  = (RecyclerLayoutParams) lp;
                rlp.height = heightPx;
                imageCard.setLayoutParams(rlp);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        // imageViewLayout is separate from homeViewLayout, so a 3x3 or 4x4 layout below replaces
        // the 185 dp height with the column-based one.
        ViewLayout viewLayout = pageItem.imageViewLayout;
        if (viewLayout == ViewLayout.GRID_VIEW_3X3) {

            boolean isTwoPane = AppHelperHub.getOrientationMode(this.itemView.getContext()) == 2;
            int colSpan = 3;

            // When getOrientationMode returns 2, computeSpanCount supplies the column count in
            // place of the fixed 3; the 4x4 branch does the same with 4.
            if (isTwoPane) {
                colSpan = BannerFetchCallback.computeSpanCount(this.itemView.getContext());
            }

            setGridItemHeight(colSpan, imageCard);

        } else if (viewLayout == ViewLayout.GRID_VIEW_4X4) {

            boolean isTwoPane = AppHelperHub.getOrientationMode(this.itemView.getContext()) == 2;
            int colSpan = 4;

            if (isTwoPane) {
                colSpan = BannerFetchCallback.computeSpanCount(this.itemView.getContext());
            }

            setGridItemHeight(colSpan, imageCard);
        }

        View overlayIcon = this.overlayIcon;

        if (pageItem.hideOverlay) {
            overlayIcon.setVisibility(View.GONE);
        } else {
            overlayIcon.setVisibility(View.VISIBLE);
        }

        View itemContainer  = this.itemView;
        Context context   = itemContainer.getContext();

        int surfaceColor  = com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, ThemeColors.surfaceColor);
        boolean isLight   = ThemeColors.isLightColor(surfaceColor);

        // itemView must be a MaterialCardView; its stroke is 3 on a light surface color and 1
        // otherwise, with ThemeColors.surfaceColor used when colorSurface does not resolve.
        MaterialCardView card = (MaterialCardView) itemContainer;
        card.setStrokeWidth(isLight ? 3 : 1);

        // Layouts that include highlightBar show or hide it for searchMatched; layouts without it
        // recolor tintContainer instead, and a layout with neither gets no search marking.
        if (highlightBar != null) {
            if (pageItem.searchMatched) {
                highlightBar.setVisibility(View.VISIBLE);
                highlightBar.setBackgroundColor(
                        Color.parseColor("#45BBDEFB")
                );
            } else {
                highlightBar.setVisibility(View.GONE);
                highlightBar.setBackgroundColor(
                        Color.parseColor("#ffffff")
                );
            }
        } else {
            View tintContainer = this.tintContainer;
            if (tintContainer != null) {
                if (pageItem.searchMatched) {
                    tintContainer.setBackgroundColor(
                            Color.parseColor("#45CDDC39")
                    );
                } else {
                    tintContainer.setBackgroundColor(
                            Color.parseColor("#ffffff")
                    );
                }
            }
        }

        View fullPageFrame = this.fullPageFrame;
        int customHeight = pageItem.fullPageHeight;

        // A height is forced only for FULL_PAGE items with a positive fullPageHeight; zero or
        // negative values leave the frame's current height in place.
        if (customHeight > 0 && viewLayout == ViewLayout.FULL_PAGE) {
            ViewGroup.LayoutParams lp = fullPageFrame.getLayoutParams();
            lp.height = customHeight;
            fullPageFrame.setLayoutParams(lp);
        }

        // One File object is both the load source and the key for the cache signature; the
        // listener receives this holder and the item.
        File imageFile = pageItem.getFile();

        // The file signature is part of the Glide cache key, so an edited image file is loaded
        // again rather than served from cache.
        // (One option call of the original chain, between the signature and the listener, could
        // not be identified and is not applied.)
        com.bumptech.glide.Glide.with(ModuleAppConfig.instance)
                .load(imageFile)
                .signature(DocScannerUtils2.fileCacheKey(imageFile))
                .listener(new ThumbnailRequestListener(this, pageItem, 1))
                .into(thumbnail);
        ViewSourceMode mode = pageItem.viewSourceMode;

        // Only favourites look up their folder by folderId to update the lock icons; other source
        // modes leave those icons as they are.
        if (mode == ViewSourceMode.FAV) {
            thumbnail.getContext();
            FolderListItem folder = FolderListItem.findById(pageItem.folderId);
            ImageView sourceIcon = this.sourceIcon;

            DocumentThumbnailUtils.updateLockIcons(
                    folder,
                    sourceIcon,
                    sourceIcon,
                    thumbnail,
                    true
            );
        }
        String pageName = pageItem.name;

        TextView pageNumberText = this.pageNumberText;

        if (TextUtils.isEmpty(pageName)) {
            // Falls back to the position counted from 1, so position 0 shows 1; an unbound holder
            // reports NO_POSITION, -1, and would show 0.
            int pageNumber = getBindingAdapterPosition() + 1;
            pageNumberText.setText(String.valueOf(pageNumber));
        } else {
            pageNumberText.setText(pageName);
        }
        View selectionOverlay = this.selectionOverlay;

        if (pageItem.isSelected()) {
            selectionOverlay.setVisibility(View.VISIBLE);
        } else {
            selectionOverlay.setVisibility(View.GONE);
        }
        // Any positive newEntryFlag shows frameCard; zero or a negative value hides it.
        if (pageItem.newEntryFlag > 0) {
            frameCard.setVisibility(View.VISIBLE);
        } else {
            frameCard.setVisibility(View.GONE);
        }
        // favourite_star, sync_icon and note_icon (FileGridItem.getViewHolder)
        SyncIconBinder.updateFavoriteIcon(topLeftIcon, pageItem.favorite);
        // The icon-row test below runs after these calls, so it reads whatever visibility they
        // leave on the icons.
        SyncIconBinder.updateSelectionIcon(bottomIcon, pageItem.cloudSync);
        SyncIconBinder.updateDocumentIcon(topIcon, pageItem.notes);
        ViewLayout layout = pageItem.imageViewLayout;

        // Only the three grid layouts manage iconRow, showing it when at least one of the four
        // views is visible; in other layouts its visibility is left unchanged.
        if (layout == ViewLayout.GRID_VIEW
                || layout == ViewLayout.GRID_VIEW_3X3
                || layout == ViewLayout.GRID_VIEW_4X4) {

            if (topIcon.getVisibility() == View.VISIBLE
                    || bottomIcon.getVisibility() == View.VISIBLE
                    || frameCard.getVisibility() == View.VISIBLE
                    || topLeftIcon.getVisibility() == View.VISIBLE) {

                iconRow.setVisibility(View.VISIBLE);

            } else {

                iconRow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void unbindView(IItem item) {
        // Keeps the previous page's image off a recycled holder until the next bind loads its own.
        thumbnail.setImageDrawable(null);
    }

    public PageGridViewHolder(View itemView) {
        super(itemView);
    }
}
