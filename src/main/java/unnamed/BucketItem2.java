/*
 * Holds one bucket row (id, name, path, item count, cover path and other columns) as a FastAdapter
 * item that is shown as a card, can be dragged and can be parceled. At construction the item reads
 * the saved view layout for its layout key through BannerFetchCallback.readLayoutPreference.
 * getLayoutRes and getType then both choose the grid, compact grid, compact list or list variant
 * from that layout, and forceList takes priority over it. Parceling carries only a subset of the
 * fields, and the parcel constructor skips the preference read, so a restored item has no
 * viewLayout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.Locale;

public class BucketItem2 extends AbstractItem implements Record, DraggableItem, Parcelable, Lockable {
    public long bucketId;
    public String name;
    public String path;
    /**
     * Not written to the parcel, so a restored item starts with dirty false.
     */
    public transient boolean dirty;
    public int itemCount;
    public String label;
    public int type;
    public String dateAdded;
    public String description;
    public String customName;
    public ViewLayout viewLayout;
    /**
     * When true, both getLayoutRes and getType return the plain list variant whatever viewLayout
     * holds.
     */
    public boolean forceList = false;
    public int position;
    public boolean checked = false;


    public boolean selectedFlag;
    public String coverPath;
    /**
     * The key whose saved preference decides viewLayout; the no-argument constructor uses the
     * home-activity key.
     */
    public String layoutKey;
    /**
     * Transient and not parceled, so a restored item has a null tracker.
     */
    public transient BucketTracker tracker;
    public long parentId;
    public String modificationDate;
    public int deleted;
    public int locked;
    public String color;
    public boolean defaultBucket;

    public BucketItem2() {
        this.layoutKey = "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2";
        Locale locale = ModuleAppConfig.currentLocale;
        this.viewLayout = BannerFetchCallback.readLayoutPreference("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
    }

    //constructor to fetch setting providing the layout key
    public BucketItem2(String layoutKey) {
        this.layoutKey = layoutKey;
        Locale locale = ModuleAppConfig.currentLocale;
        this.viewLayout = BannerFetchCallback.readLayoutPreference(layoutKey);
    }

    // Bare constructor used when restoring from a parcel; does not read the layout preference.
    public BucketItem2(int i) {
    }

    public long getId() {
        return bucketId;
    }

    /** locked is the bucket's is_locked column: 1 = locked. */
    @Override
    public boolean isLocked() {
        return locked == 1;
    }

    public boolean isExpandable() {
        // Only type 1 counts as expandable; the default 0 and any other value do not.
        return this.type == 1;
    }

    public void setCustomName(String customName) {
        // The literal text "null" is stored as a Java null, so the field never holds that
        // four-letter string; a real null stays null because TextUtils.equals(null, "null") is
        // false.
        if (TextUtils.equals("null", customName)) {
            this.customName = null;
        } else {
            this.customName = customName;
        }
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in CREATOR field for field, so a new
        // field has to be appended in both places. Booleans go out as one byte, 1 or 0.
        dest.writeLong(this.bucketId);
        dest.writeString(this.dateAdded);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.coverPath);
        dest.writeInt(this.itemCount);
        dest.writeString(this.label);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        dest.writeString(this.customName);
        dest.writeByte(this.forceList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selectedFlag ? (byte) 1 : (byte) 0);
    }

    public static final Creator<BucketItem2> CREATOR = new Creator<BucketItem2>() {
        public BucketItem2 createFromParcel(Parcel source) {
            // Uses the bare constructor, so viewLayout stays null and getLayoutRes and getType
            // both fall through to the plain list variant. layoutKey, parentId, modificationDate,
            // deleted, locked, color and defaultBucket are not restored and keep their defaults.
            BucketItem2 item = new BucketItem2(0);
            item.bucketId = source.readLong();
            item.dateAdded = source.readString();
            item.name = source.readString();
            item.path = source.readString();
            item.coverPath = source.readString();
            item.itemCount = source.readInt();
            item.label = source.readString();
            item.description = source.readString();
            item.type = source.readInt();
            item.customName = source.readString();
            // Any nonzero byte reads as true, which matches the 1 or 0 written above.
            item.forceList = source.readByte() != 0;
            item.position = source.readInt();
            item.checked = source.readByte() != 0;
            item.selectedFlag = source.readByte() != 0;
            return item;
        }

        public BucketItem2[] newArray(int size) {
            return new BucketItem2[size];
        }
    };

    @Override
    public int getLayoutRes() {
        //check if the preference for the grid and list view there to use the custom layout
        if (forceList) {
            return R.layout.bucket_list;
        }

        // For example, GRID_VIEW_3X3 gives bucket_grid_compact, the same as GRID_VIEW_COMPAT,
        // while LIST_VIEW, null and any unlisted value give bucket_list.
        if (this.viewLayout == ViewLayout.GRID_VIEW) {
            return R.layout.bucket_grid;
        } else if (this.viewLayout == ViewLayout.GRID_VIEW_COMPAT || this.viewLayout == ViewLayout.GRID_VIEW_3X3) {
            return R.layout.bucket_grid_compact;
        } else if (this.viewLayout == ViewLayout.LIST_VIEW_COMPACT) {
            return R.layout.bucket_list_compact;
        } else if (this.viewLayout == ViewLayout.LIST_VIEW) {
            return R.layout.bucket_list;
        } else {
            return R.layout.bucket_list;
        }
    }

    @Override
    public int getType() {
        // Mirrors getLayoutRes branch for branch: each layout resource is paired with the id of
        // the same name, so items that report one type always inflate the same layout.
        if (forceList) {
            return R.id.bucket_list;
        }
        if (this.viewLayout == ViewLayout.GRID_VIEW) {
            return R.id.bucket_grid;
        } else if (this.viewLayout == ViewLayout.GRID_VIEW_COMPAT || this.viewLayout == ViewLayout.GRID_VIEW_3X3) {
            return R.id.bucket_grid_compact;
        } else if (this.viewLayout == ViewLayout.LIST_VIEW_COMPACT) {
            return R.id.bucket_list_compact;
        } else if (this.viewLayout == ViewLayout.LIST_VIEW) {
            return R.id.bucket_list;
        } else {
            return R.id.bucket_list;
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        // The inflated card view is bound through CardStyler.
        return new CardStyler(v);
    }

    @Override
    public boolean isSelectable() {
        // Adapter selection is turned off for these items; checked and selectedFlag are plain
        // fields that the parcel carries.
        return false;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

}
