/*
 * Describes a folder row for a FastAdapter list that can also be rebuilt from a Parcel. The
 * CREATOR hands the Parcel to the FolderListItem constructor. The chosen ViewLayout picks both the
 * layout resource and the view type id, so compact rows and normal rows are inflated and recycled
 * separately. A null layout or any other value falls back to the normal variant.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.docscanner.R;

public class FolderItem extends FolderListItem {
    public static final Parcelable.Creator<FolderItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new FolderItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new FolderItem[size];
        }
    };
    public ViewLayout layout;
    public String folderName;
    public com.cv.bellafen.common.misc.SORTBY sortMode;
    public boolean selected;
    public boolean expanded;

    /**
     * Resolves the attribute to a resource id, following references, and then loads that color
     * resource. If the attribute holds an inline color rather than a reference, resourceId is 0
     * and getColor throws Resources.NotFoundException.
     */
    public static int resolveThemeColor(int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return androidx.core.content.ContextCompat.getColor(context, typedValue.resourceId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getLayoutRes() {
        ViewLayout viewLayout = this.layout;
        if (viewLayout == ViewLayout.LIST_VIEW_COMPACT) {
            return R.layout.folder_list_compact;
        }
        if (viewLayout == ViewLayout.LIST_VIEW) {
            return R.layout.folder_list_normal;
        }
        // A null layout or any other ViewLayout value gets the normal list layout.
        return R.layout.folder_list_normal;
    }

    @Override
    public final int getType() {
        ViewLayout viewLayout = this.layout;
        if (viewLayout == ViewLayout.LIST_VIEW_COMPACT) {
            return R.id.folder_list_compact_id;
        }
        if (viewLayout == ViewLayout.LIST_VIEW) {
            return R.id.folder_list_normal_id;
        }
        // Must match getLayoutRes branch for branch; otherwise FastAdapter could hand a holder
        // inflated from one layout to a row that expects the other.
        return R.id.folder_list_normal_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new FolderViewHolder(view);
    }

    public FolderItem() {
    }

    public FolderItem(Parcel parcel) {
        super(parcel);
    }
}
