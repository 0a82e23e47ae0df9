package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.util.ArrayList;

/**
 * What a move or copy screen is asked to transfer (extra TRANSFER_MODEL_KEY): the transfer type,
 * and either a whole folder (sourceFolder), folders and documents by id, or pages (fileIds) of
 * the document sourceFolderId.
 */
public class TransferModel implements Parcelable {
    public TRANSFER_TYPE transferType;
    /** A folder moved as a whole (the folder menu's move). */
    public BucketItem2 sourceFolder;
    /** The document the pages come from (MoveFilesActivity). */
    public long sourceFolderId;
    /** Documents, or pages, to transfer. */
    public ArrayList<Long> fileIds = new ArrayList<>();
    /** Folders to transfer. */
    public ArrayList<Long> folderIds = new ArrayList<>();
    /** The pages of fileIds, read by load(); not parcelled. */
    public ArrayList<FileDataModel> fileList = new ArrayList<>();

    public TransferModel() {
    }

    public ArrayList<Long> getFileIds() {
        return fileIds;
    }

    public ArrayList<Long> getFolderIds() {
        return folderIds;
    }

    public ArrayList<FileDataModel> getFileList() {
        return fileList;
    }

    /** A folder moved as a whole is also one of the folders to transfer. */
    public void prepare() {
        if (sourceFolder != null && !folderIds.contains(sourceFolder.bucketId)) {
            folderIds.add(sourceFolder.bucketId);
        }
    }

    /** Reads the pages of fileIds; pages no longer in the database are left out. */
    public void load() {
        fileList = new ArrayList<>();
        for (Long id : fileIds) {
            FileDataModel page = CVDatabaseHandler.getInstance().getImage(id, false);
            if (page != null) {
                fileList.add(page);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transferType == null ? null : transferType.name());
        dest.writeParcelable(sourceFolder, flags);
        dest.writeLong(sourceFolderId);
        dest.writeList(fileIds);
        dest.writeList(folderIds);
    }

    public static final Creator<TransferModel> CREATOR = new Creator<TransferModel>() {
        @Override
        public TransferModel createFromParcel(Parcel source) {
            TransferModel model = new TransferModel();
            String type = source.readString();
            model.transferType = type == null ? null : TRANSFER_TYPE.valueOf(type);
            model.sourceFolder = source.readParcelable(BucketItem2.class.getClassLoader());
            model.sourceFolderId = source.readLong();
            source.readList(model.fileIds, Long.class.getClassLoader());
            source.readList(model.folderIds, Long.class.getClassLoader());
            return model;
        }

        @Override
        public TransferModel[] newArray(int size) {
            return new TransferModel[size];
        }
    };
}
