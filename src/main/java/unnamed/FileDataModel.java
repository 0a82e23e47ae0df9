package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.model.ViewSourceMode;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.List;

/**
 * One page of a document: a row of image_items (filled by CVDatabaseHandler.fillImage) shown as a
 * FastAdapter item. The subclasses (FileGridItem, ListDisplayConfig) pick the layout; the page
 * travels between screens as a Parcelable.
 */
public abstract class FileDataModel extends AbstractItem<FileDataModel, RecyclerView.ViewHolder> implements Parcelable {
    public long id;
    /** The document (folder) the page belongs to. */
    public long folderId;
    public String name;
    public String createDate;
    public int deleted;
    public int itemSequence;
    public int cloudSync;
    public int favorite;
    public long cloudSyncDate;
    /** Greater than 0 while the page has changes the database has not been told of. */
    public int newEntryFlag;
    public String notes;
    public String edgePoints;
    public String filterApplied;
    public String filterStrengthConfig;
    public float editRotation;
    public int trashed;
    public String trashedDate;
    public String imageType;
    /** The row's index in the query that loaded it. */
    public int position;
    /** Set by searches whose text matched this page. */
    public boolean searchMatched;
    /** Which screen lists the page (set to FAV by the favourites list). */
    public ViewSourceMode viewSourceMode;

    public FileDataModel() {
    }

    public long getId() {
        return id;
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public FileDataModel(Parcel in) {
        id = in.readLong();
        folderId = in.readLong();
        name = in.readString();
        createDate = in.readString();
        deleted = in.readInt();
        itemSequence = in.readInt();
        cloudSync = in.readInt();
        favorite = in.readInt();
        cloudSyncDate = in.readLong();
        newEntryFlag = in.readInt();
        notes = in.readString();
        edgePoints = in.readString();
        filterApplied = in.readString();
        filterStrengthConfig = in.readString();
        editRotation = in.readFloat();
        trashed = in.readInt();
        trashedDate = in.readString();
        imageType = in.readString();
        position = in.readInt();
        searchMatched = in.readInt() != 0;
        String mode = in.readString();
        viewSourceMode = mode != null ? ViewSourceMode.valueOf(mode) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(folderId);
        dest.writeString(name);
        dest.writeString(createDate);
        dest.writeInt(deleted);
        dest.writeInt(itemSequence);
        dest.writeInt(cloudSync);
        dest.writeInt(favorite);
        dest.writeLong(cloudSyncDate);
        dest.writeInt(newEntryFlag);
        dest.writeString(notes);
        dest.writeString(edgePoints);
        dest.writeString(filterApplied);
        dest.writeString(filterStrengthConfig);
        dest.writeFloat(editRotation);
        dest.writeInt(trashed);
        dest.writeString(trashedDate);
        dest.writeString(imageType);
        dest.writeInt(position);
        dest.writeInt(searchMatched ? 1 : 0);
        dest.writeString(viewSourceMode != null ? viewSourceMode.name() : null);
    }

    /** The processed page image, folderId_id.jpg among the scanned images. */
    public File getFile() {
        return ActivityUtils.getScannedImageFile(folderId, id);
    }

    /**
     * The page's name for display and file names (the OCR text export, the rename field): its stored
     * name, or "Page <list position + 1>" when it has none. A null context uses the application's.
     */
    public String getFileName(Context context) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        Context resources = context != null ? context : ModuleAppConfig.instance;
        return resources.getString(R.string.page) + " " + (position + 1);
    }

    public String getFileName() {
        return getFileName(null);
    }

    /** The page as first captured or imported, kept in the backup folder. */
    public File getOriginalFile() {
        return ActivityUtils.getCacheImageFile(folderId, id);
    }

    /** The page ids, in list order. */
    public static long[] getIds(List<? extends FileDataModel> pages) {
        long[] ids = new long[pages.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = pages.get(i).id;
        }
        return ids;
    }
}
