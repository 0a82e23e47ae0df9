/*
 * A file entry for a RecyclerView grid that chooses between a compact card and a full-page card,
 * and binds the matching views into a PageGridViewHolder. The full-page form is used only when the
 * image view layout is FULL_PAGE and favourite view mode is on. getType and getLayoutRes apply
 * that same test, so the view type and the inflated layout stay paired. Items rebuilt from a
 * Parcel take their layout and mode from the app's saved preferences rather than from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.Locale;

public class FileGridItem extends FileDataModel {

    /**
     * Reset to 0 whenever an item is rebuilt from a Parcel.
     */
    public int viewState;
    public boolean favouriteViewMode;
    public ViewLayout imageViewLayout;
    public ViewLayout homeViewLayout;
    /** PageGridViewHolder hides the overflow icon when set; nothing in this code sets it (the icon shows). */
    public boolean hideOverlay;
    /** A height for the full-page card (PageGridViewHolder, FULL_PAGE only); 0 keeps the inflated height. */
    public int fullPageHeight;

    public FileGridItem() {
    }

    public FileGridItem(Parcel in) {
        super(in);
    }

    @Override
    public final int getType() {
        // Example: FULL_PAGE with favouriteViewMode false still gives the compact id. This
        // condition must match the one in getLayoutRes.
        if ((imageViewLayout == ViewLayout.FULL_PAGE) && favouriteViewMode) {
            return R.id.file_full_page_id;
        } else {
            return R.id.file_grid_compact_id;
        }
    }

    @Override
    public final int getLayoutRes() {
        if (imageViewLayout == ViewLayout.FULL_PAGE && favouriteViewMode) {
            return R.layout.file_full_page;
        } else {
            return R.layout.file_grid_compact;
        }
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        // Views absent from the inflated layout come back null from findViewById, so fields such
        // as imageCard or fullPageFrame may be null depending on which layout was used.
        PageGridViewHolder viewHolder = new PageGridViewHolder(v);
        viewHolder.selectionOverlay = v.findViewById(R.id.multi_selection_row_layout);
        viewHolder.thumbnail = v.findViewById(R.id.thumbnail);
        viewHolder.sourceIcon = v.findViewById(R.id.lock_image_view);
        viewHolder.overlayIcon = viewHolder.itemView.findViewById(R.id.properties);
        viewHolder.imageCard = viewHolder.itemView.findViewById(R.id.file_grid_compact_id);
        viewHolder.fullPageFrame = viewHolder.itemView.findViewById(R.id.file_full_page_id);
        // The overflow icon is a white horizontal-dots glyph, 30 dp in size with 8 dp padding,
        // built from the application instance.
        IconDrawable iconDrawable = new IconDrawable(ModuleAppConfig.instance);
        iconDrawable.icon(CommunityMaterial.Icon.cmd_dots_horizontal);
        iconDrawable.colorRes(R.color.white);
        iconDrawable.paddingDp(8);
        iconDrawable.sizeDp(30);
        viewHolder.overlayIcon.setIcon(iconDrawable);
        viewHolder.pageNumberText = v.findViewById(R.id.text_first_line);
        TextView textSecondOne = v.findViewById(R.id.text_second_line_one);
        TextView textSecondTwo = v.findViewById(R.id.text_second_line_two);
        viewHolder.topLeftIcon = v.findViewById(R.id.favourite_star);
        viewHolder.tintContainer = v.findViewById(R.id.top_header);
        //Yellow Higlighter Line
        viewHolder.highlightBar = v.findViewById(R.id.yellow_color_linearlayout);
        viewHolder.frameCard = v.findViewById(R.id.new_in_file_layout);
        viewHolder.bottomIcon = v.findViewById(R.id.sync_icon);
        viewHolder.topIcon = v.findViewById(R.id.note_icon);
        viewHolder.iconRow = v.findViewById(R.id.center_item);
        return viewHolder;
    }

    public static final Parcelable.Creator<FileGridItem> CREATOR = new Parcelable.Creator<FileGridItem>() {
        @Override
        public FileGridItem createFromParcel(Parcel in) {
            // The superclass constructor reads the parcelled file data. The view fields below come
            // from the current preferences instead, with favourite view mode defaulting to true
            // when unset.
            FileGridItem fileGridItem = new FileGridItem(in);
            Locale locale = ModuleAppConfig.currentLocale;
            fileGridItem.imageViewLayout = BannerFetchCallback.readLayoutPreference("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            fileGridItem.homeViewLayout = BannerFetchCallback.readLayoutPreference("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            fileGridItem.favouriteViewMode = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("fav_file_view_mode", true);
            fileGridItem.viewState = 0;
            return fileGridItem;
        }

        @Override
        public FileGridItem[] newArray(int size) {
            return new FileGridItem[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }
}
