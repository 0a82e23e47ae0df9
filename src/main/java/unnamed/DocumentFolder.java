/*
 * Models a scanned document or folder as a FastAdapter list item, carrying its database fields and
 * passing them across Android parcels. The Parcel constructor and writeToParcel are a pair that
 * must read and write the same fields in the same order. Static helpers look up folders, child
 * images and buckets through the CVDatabaseHandler singleton. asItem and from convert to and from
 * the FolderListItem row. ExportHelper checks that row to decide whether the item is a file
 * document, and that decision drives the count badge, the output file and the full name.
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
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.model.ViewSourceMode;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class DocumentFolder extends AbstractItem implements Parcelable, Identifiable, DraggableItem, LayoutItem {
    public static final HashSet CACHE = new HashSet();
    /**
     * Android rebuilds instances through the Parcel constructor when it unparcels a
     * DocumentFolder.
     */
    public static final Parcelable.Creator<DocumentFolder> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new DocumentFolder(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new DocumentFolder[size];
        }
    };
    /**
     * Null and false both leave the item selectable; only TRUE disables selection in isSelectable.
     */
    public Boolean selectionDisabled;
    public long lastOpened;
    public ViewSourceMode mode;
    public boolean checked;
    public long id;
    public long parentId;
    public String name;
    public String description;
    public int color;
    public String createdDate;
    public String modifiedDate;
    public int sortOrder;
    public int position;
    public int iconIndex;
    public int level;
    public String lockCode;
    /**
     * Value 1 marks a folder for isFolder; any other value counts as a document.
     */
    public int folderType;
    public ArrayList tags;
    public boolean pinned;
    public String thumbnailPath;
    public int pageCount;
    public int syncStatus;
    public int version;
    public String cloudId;
    // Items with a fixed position cannot be dragged.
    public boolean fixedPosition;
    /**
     * After the Parcel constructor this is never null and holds the values readList produced.
     */
    public ArrayList childIds;
    public DocumentCategoryEnum category;
    public DocumentSubTypeEnum subType;

    public DocumentFolder() {
        this.checked = false;
    }

    public DocumentFolder(Parcel parcel) {
        this.checked = false;
        // Reads must follow writeToParcel's order exactly; adding, removing or reordering one
        // field shifts every later read.
        this.id = parcel.readLong();
        this.parentId = parcel.readLong();
        this.name = parcel.readString();
        this.description = parcel.readString();
        this.color = parcel.readInt();
        this.createdDate = parcel.readString();
        this.modifiedDate = parcel.readString();
        this.sortOrder = parcel.readInt();
        this.position = parcel.readInt();
        this.iconIndex = parcel.readInt();
        this.level = parcel.readInt();
        this.lockCode = parcel.readString();
        this.folderType = parcel.readInt();
        this.tags = parcel.createStringArrayList();
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        this.pinned = parcel.readByte() != 0;
        this.checked = parcel.readByte() != 0;
        this.thumbnailPath = parcel.readString();
        this.pageCount = parcel.readInt();
        this.syncStatus = parcel.readInt();
        this.version = parcel.readInt();
        this.cloudId = parcel.readString();
        this.fixedPosition = parcel.readByte() != 0;
        ArrayList arrayList = new ArrayList();
        this.childIds = arrayList;
        // Long's class loader is passed so the list's boxed values can be read back.
        parcel.readList(arrayList, Long.class.getClassLoader());
        // Each enum is preceded by an int flag, and only a non-zero flag is followed by the
        // constant's name. valueOf throws if that name is not a constant of the enum.
        this.category = parcel.readInt() != 0 ? DocumentCategoryEnum.valueOf(parcel.readString()) : null;
        this.subType = parcel.readInt() != 0 ? DocumentSubTypeEnum.valueOf(parcel.readString()) : null;
    }

    public static ArrayList getChildren(DocumentFolder documentFolder) {
        // Asks the database for the images stored under this folder's id.
        return CVDatabaseHandler.getInstance().getImagesInFolder(documentFolder.id);
    }

    public static DocumentFolder findById(long folderId) {
        // Returns null when the database has no such folder, because from passes null through.
        return from(CVDatabaseHandler.getInstance().getFolder(folderId));
    }

    // Walks up the bucket hierarchy until a bucket of kind 1 is found.
    public static boolean isInSpecialFolder(long bucketId) {
        // Id 0 ends the climb without a match, so a chain that reaches it returns false.
        if (bucketId == 0L) {
            return false;
        }
        try {
            BucketItem2 properties = CVDatabaseHandler.getInstance().getBucket(bucketId);
            // Trace: bucket 7 is unlocked with parent 3, and bucket 3 has locked 1, so the result
            // is true. If bucket 3 were unlocked with parent 0, the result would be false.
            if (properties != null && properties.locked == 1) {
                return true;
            }
            if (properties != null) {
                return isInSpecialFolder(properties.parentId);
            }
            return false;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    public static void updateCountView(DocumentFolder folderItem, FolderStats stats, TextView tvDocCount, View viewCount) {
        // Example: a PDF with pageCount 12 shows 12, a non-PDF file hides the badge, and a folder
        // shows stats.itemCount.
        if (ExportHelper.isFileDocument(folderItem.asItem())) {
            if (ExportHelper.isPdf(folderItem.asItem())) {
                tvDocCount.setText(String.valueOf(folderItem.pageCount));
                viewCount.setVisibility(View.VISIBLE);
                return;
            }
            viewCount.setVisibility(View.GONE);
            return;
        }
        tvDocCount.setText(String.valueOf(stats.itemCount));
        viewCount.setVisibility(View.VISIBLE);
    }

    /** The list row (FolderListItem) this document stands for: same id, parent, name and kind. */
    public final FolderListItem asItem() {
        // Only these eight fields are copied, so description, dates, tags, folderType and the rest
        // do not reach the row.
        FolderListItem item = new FolderListItem();
        item.documentId = this.id;
        item.parentId = this.parentId;
        item.baseName = this.name;
        item.pageCount = this.pageCount;
        item.thumbnailPath = this.thumbnailPath;
        item.pinned = this.pinned;
        item.category = this.category;
        item.subType = this.subType;
        return item;
    }

    /** This document as read from its FolderListItem row; null stays null. */
    public static DocumentFolder from(FolderListItem item) {
        if (item == null) {
            return null;
        }
        // Fields the row lacks keep their defaults, so folderType is 0 and isFolder returns false
        // for the result.
        DocumentFolder folder = new DocumentFolder();
        folder.id = item.documentId;
        folder.parentId = item.parentId;
        folder.name = item.baseName;
        folder.pageCount = item.pageCount;
        folder.thumbnailPath = item.thumbnailPath;
        folder.pinned = item.pinned;
        folder.category = item.category;
        folder.subType = item.subType;
        return folder;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public final File createOutputFile(Context context, File file) {
        // Anything that is not a file document yields null, so callers must check the result.
        if (ExportHelper.isFileDocument(asItem())) {
            // The file is named by id, not by name. Id 42 with no subtype becomes 42 followed by a
            // dot and the PDF extension.
            String fileName = this.id + (this.subType != null ? "." + this.subType.extension : "." + DocumentSubTypeEnum.PDF.extension);
            if (file == null) {
                // A null directory falls back to the documents directory from ScannerDirectories.
                file = ScannerDirectories.getDocumentsDir(context);
            }
            return new File(file, fileName);
        }
        return null;
    }

    public final DocumentCategoryEnum getCategory() {
        // A missing category is filled in and stored, so a later writeToParcel writes it as
        // present.
        if (this.category == null) {
            this.category = DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY;
        }
        return this.category;
    }

    public final String getFullName() {
        String name = this.name;
        // Folders and files without a subtype return the bare name. Otherwise the subtype's
        // extension is joined to the name with a dot through BuilderUtils.
        if (ExportHelper.isFileDocument(asItem()) && this.subType != null) {
            return BuilderUtils.startWith(name, ".").append(this.subType.extension).toString();
        }
        return name;
    }

    @Override
    public final boolean isDraggable() {
        // Only items whose fixedPosition is false report themselves as draggable.
        return !this.fixedPosition;
    }

    @Override
    public final boolean isSelectable() {
        Boolean bool = this.selectionDisabled;
        return bool == null || !bool.booleanValue();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.folder_list_normal;
    }

    @Override
    public int getType() {
        // Paired with the layout above as this item's type in the adapter.
        return R.id.folder_list_normal_id;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new FolderViewHolder(view);
    }

    @Override
    public final boolean isFolder() {
        return this.folderType == 1;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order mirrors the Parcel constructor field for field, so the two must change
        // together.
        parcel.writeLong(this.id);
        parcel.writeLong(this.parentId);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeInt(this.color);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.modifiedDate);
        parcel.writeInt(this.sortOrder);
        parcel.writeInt(this.position);
        parcel.writeInt(this.iconIndex);
        parcel.writeInt(this.level);
        parcel.writeString(this.lockCode);
        parcel.writeInt(this.folderType);
        parcel.writeStringList(this.tags);
        parcel.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
        parcel.writeString(this.thumbnailPath);
        parcel.writeInt(this.pageCount);
        parcel.writeInt(this.syncStatus);
        parcel.writeInt(this.version);
        parcel.writeString(this.cloudId);
        parcel.writeByte(this.fixedPosition ? (byte) 1 : (byte) 0);
        // Written with writeList and read back with readList into a fresh list.
        parcel.writeList(this.childIds);
        // Each nullable enum is written as a presence flag and then, when present, its constant
        // name. Renaming a constant therefore makes valueOf fail on read.
        parcel.writeInt(this.category != null ? 1 : 0);
        DocumentCategoryEnum documentCategoryEnum = this.category;
        if (documentCategoryEnum != null) {
            parcel.writeString(documentCategoryEnum.name());
        }
        parcel.writeInt(this.subType != null ? 1 : 0);
        DocumentSubTypeEnum documentSubTypeEnum = this.subType;
        if (documentSubTypeEnum != null) {
            parcel.writeString(documentSubTypeEnum.name());
        }
    }
}
