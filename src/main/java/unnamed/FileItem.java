package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.docscanner.R;

/**
 * A page shown as a list row (the list layouts of the page screens; FileGridItem is the grid cell):
 * thumbnail, name, date and size, bound by PageRowViewHolder. compactMode is the compact list
 * (LIST_VIEW_COMPACT): no overflow icon and zero-based numbers for unnamed pages.
 */
public class FileItem extends FileDataModel {
    public boolean compactMode;

    public FileItem() {
    }

    public FileItem(Parcel in) {
        super(in);
    }

    /** A row for the given list layout. */
    public static FileItem forLayout(ViewLayout layout) {
        FileItem item = new FileItem();
        item.compactMode = layout == ViewLayout.LIST_VIEW_COMPACT;
        return item;
    }

    @Override
    public int getType() {
        return R.id.file_list_compact_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.file_list_compact;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new PageRowViewHolder(v);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The layout is re-read from preferences when the row is recreated, as FileGridItem's is. */
    public static final Parcelable.Creator<FileItem> CREATOR = new Parcelable.Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            FileItem item = new FileItem(in);
            item.compactMode = BannerFetchCallback.readLayoutPreference("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2") == ViewLayout.LIST_VIEW_COMPACT;
            return item;
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
