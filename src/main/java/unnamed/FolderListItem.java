/*
 * A list row for one stored document or folder. It holds the document's database fields, writes
 * them to a Parcel and reads them back in one fixed order, and gives the list adapter its layout,
 * view holder and id, and says whether it can be dragged or selected and whether it is locked.
 * Static helpers look up folders, their images and bucket lock state through CVDatabaseHandler,
 * format stored dates for display and fill a count label. Fields the parcel does not carry, such
 * as selectable, extraId, pinned, details and the bind state, come back from a parcel at their
 * Java defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DisplayDateFormatEnum;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.model.ViewSourceMode;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class FolderListItem extends AbstractItem implements Parcelable, Record, DraggableItem, ListEntry, Lockable {
    public static final HashSet activeIds = new HashSet();
    /**
     * Rebuilds items through the Parcel constructor, so a Parcel can hold FolderListItem values.
     */
    public static final Parcelable.Creator<FolderListItem> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public FolderListItem createFromParcel(Parcel in) {
            return new FolderListItem(in);
        }

        @Override // android.os.Parcelable.Creator
        public FolderListItem[] newArray(int size) {
            return new FolderListItem[size];
        }
    };
    public Boolean selectable;
    public long extraId;
    public ViewSourceMode viewSourceMode;
    public boolean flagged;
    public long documentId;
    public long parentId;
    public String baseName;
    public String folderPath;
    public int pageCount;
    public String sourceTag;
    public String thumbnailPath;
    public int rank;
    public int depth;
    public int sortIndex;
    public int colorIndex;
    public String remoteId;
    /**
     * 1 marks a folder for isFolder; any other value is not a folder.
     */
    public int kind;
    public ArrayList tagList;
    public boolean locked;
    public String ownerName;
    public int pageTotal;
    public int widthHint;
    public int heightHint;
    public String cloudKey;
    public boolean nonDraggable;
    public ArrayList<Long> childItems;
    public DocumentCategoryEnum category;
    public DocumentSubTypeEnum subType;
    public String imageSortingMode;
    public String cloudSyncDate;
    public boolean pinned;
    public long pinTimestamp;
    public ArrayList<Long> ocrMatchedIds;
    // The row's bind state, kept on the item between binds (FolderViewHolder).
    public Boolean inLockedBucket;
    public FolderStats details;
    public boolean needsDetailsRefresh;
    public boolean detailsLoading;
    /** 1 keeps the count card shown even when the document has no pages. */
    public int detailsMode;
    /** Hides the row's action (menu) icon. */
    public boolean actionHidden;

    @Override
    public int describeContents() {
        return 0;
    }

    public FolderListItem() {
        this.flagged = false;
    }

    public FolderListItem(Parcel parcel) {
        this.flagged = false;
        // Reads must follow writeToParcel's order exactly; reordering or inserting one field
        // shifts every later read.
        this.documentId = parcel.readLong();
        this.parentId = parcel.readLong();
        this.baseName = parcel.readString();
        this.folderPath = parcel.readString();
        this.pageCount = parcel.readInt();
        this.sourceTag = parcel.readString();
        this.thumbnailPath = parcel.readString();
        this.rank = parcel.readInt();
        this.depth = parcel.readInt();
        this.sortIndex = parcel.readInt();
        this.colorIndex = parcel.readInt();
        this.remoteId = parcel.readString();
        this.kind = parcel.readInt();
        // Pairs with writeStringList, so a null tagList reads back as null.
        this.tagList = parcel.createStringArrayList();
        // Each boolean is one byte, 1 for true and 0 for false.
        this.locked = parcel.readByte() != 0;
        this.flagged = parcel.readByte() != 0;
        this.ownerName = parcel.readString();
        this.pageTotal = parcel.readInt();
        this.widthHint = parcel.readInt();
        this.heightHint = parcel.readInt();
        this.cloudKey = parcel.readString();
        this.nonDraggable = parcel.readByte() != 0;
        // readList fills an existing list, so an empty one is made first; Long's class loader
        // resolves the elements.
        this.childItems = new ArrayList<>();
        parcel.readList(this.childItems, Long.class.getClassLoader());
        // An int flag comes before each enum: 0 means null and no name follows, otherwise the name
        // is read and resolved with valueOf, which throws IllegalArgumentException for a name the
        // enum lacks.
        this.category = parcel.readInt() != 0 ? DocumentCategoryEnum.valueOf(parcel.readString()) : null;
        this.subType = parcel.readInt() != 0 ? DocumentSubTypeEnum.valueOf(parcel.readString()) : null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.documentId);
        parcel.writeLong(this.parentId);
        parcel.writeString(this.baseName);
        parcel.writeString(this.folderPath);
        parcel.writeInt(this.pageCount);
        parcel.writeString(this.sourceTag);
        parcel.writeString(this.thumbnailPath);
        parcel.writeInt(this.rank);
        parcel.writeInt(this.depth);
        parcel.writeInt(this.sortIndex);
        parcel.writeInt(this.colorIndex);
        parcel.writeString(this.remoteId);
        parcel.writeInt(this.kind);
        parcel.writeStringList(this.tagList);
        parcel.writeByte(this.locked ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.flagged ? (byte) 1 : (byte) 0);
        parcel.writeString(this.ownerName);
        parcel.writeInt(this.pageTotal);
        parcel.writeInt(this.widthHint);
        parcel.writeInt(this.heightHint);
        parcel.writeString(this.cloudKey);
        parcel.writeByte(this.nonDraggable ? (byte) 1 : (byte) 0);
        parcel.writeList(this.childItems);
        // Writes 1 and then the enum's name, or only 0 for null, matching the reads in the Parcel
        // constructor.
        parcel.writeInt(this.category != null ? 1 : 0);
        if (this.category != null) {
            parcel.writeString(this.category.name());
        }
        parcel.writeInt(this.subType != null ? 1 : 0);
        if (this.subType != null) {
            parcel.writeString(this.subType.name());
        }
    }

    @Override
    public int getType() {
        return R.id.folder_list_normal_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.folder_list_normal;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new FolderViewHolder(view);
    }

    @Override
    public final boolean isDraggable() {
        return !this.nonDraggable;
    }

    @Override
    public final boolean isSelectable() {
        Boolean bool = this.selectable;
        // Returns true when selectable is null or true, and false only when it is Boolean.FALSE.
        return bool == null || bool.booleanValue();
    }

    @Override
    public final boolean isFolder() {
        return this.kind == 1;
    }

    @Override
    public long getId() {
        return this.documentId;
    }

    @Override
    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public final long getDocumentId() {
        return this.documentId;
    }

    public final DocumentCategoryEnum getCategory() {
        // A missing category is filled with SCANNED_DOCUMENT_CATEGORY and stored, so later calls
        // and later parcels carry that value.
        if (this.category == null) {
            this.category = DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY;
        }
        return this.category;
    }

    public final String getDisplayName() {
        String baseName = this.baseName;
        // Only file documents with a subtype get a dot and the subtype's extension, so baseName
        // Invoice with extension pdf gives Invoice.pdf; any other item returns baseName unchanged.
        return (!ExportHelper.isFileDocument(this) || this.subType == null) ? baseName : ToastHelper.toBuilder(baseName).append(".").append(this.subType.extension).toString();
    }

    public static ArrayList loadChildren(FolderListItem folderListItem) {
        return CVDatabaseHandler.getInstance().getImagesInFolder(folderListItem.documentId);
    }

    public static FolderListItem findById(long id) {
        return CVDatabaseHandler.getInstance().getFolder(id);
    }

    // True when the bucket with this id, or one of its parent buckets, is locked (is_locked 1).
    public static boolean isInLockedBucket(long bucketId) {
        // The walk stops at id 0, at a bucket the database does not return, or at the first locked
        // bucket; for example, bucket 7 with parent 3, where 3 is locked, gives true after two
        // lookups.
        if (bucketId == 0) {
            return false;
        }
        // Any exception from a lookup is logged and counts as not locked.
        try {
            BucketItem2 holder = CVDatabaseHandler.getInstance().getBucket(bucketId);
            if (holder != null && holder.locked == 1) {
                return true;
            }
            if (holder != null) {
                return isInLockedBucket(holder.parentId);
            }
            return false;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * A stored document time ("yyyy-MM-dd HH:mm:ss.SSS", as create_date holds it) in the list's
     * chosen date format (DATE_FORMAT_KEY, the format ThemePreviewActivity previews); the stored
     * text itself when it cannot be read.
     */
    public static String formatListDate(String stored) {
        // Null or empty input gives an empty string rather than the input.
        if (stored == null || stored.isEmpty()) {
            return "";
        }
        // The pattern with milliseconds is tried first, then the one without; the first that
        // parses wins.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                // Locale.ENGLISH makes parsing the same on every device locale.
                java.util.Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(stored);
                // The display format is read from preferences on each call, so a changed choice
                // shows up on the next call.
                return DisplayDateFormatEnum.fromStoredValue(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DATE_FORMAT_KEY", "")).format(date, false);
            } catch (ParseException notThisPattern) {
                // tries the next pattern
            }
        }
        return stored;
    }

    public static void bindCount(FolderListItem item, FolderStats folder, TextView tv, View layout) {
        // Three cases: a non-file item shows folder.itemCount, a PDF file shows its own pageTotal,
        // and any other file hides the layout and leaves tv's text as it was.
        if (!ExportHelper.isFileDocument(item)) {
            tv.setText(String.valueOf(folder.itemCount));
            layout.setVisibility(View.VISIBLE);
        } else if (!ExportHelper.isPdf(item)) {
            layout.setVisibility(View.GONE);
        } else {
            tv.setText(String.valueOf(item.pageTotal));
            layout.setVisibility(View.VISIBLE);
        }
    }

    public final File buildFile(Context context, File directory) {
        if (!ExportHelper.isFileDocument(this)) {
            return null;
        }
        // The name is documentId plus the subtype's extension, falling back to PDF's extension
        // when subType is null; id 42 with no subtype gives 42, a dot and PDF's extension.
        String fileName = this.subType != null ? this.documentId + "." + this.subType.extension : this.documentId + "." + DocumentSubTypeEnum.PDF.extension;
        // A null directory falls back to ScannerDirectories.getDocumentsDir.
        if (directory == null) {
            directory = ScannerDirectories.getDocumentsDir(context);
        }
        return new File(directory, fileName);
    }
}
