/*
 * Carries the state an image-editing screen needs for a batch, passed between Android components
 * as a Parcelable: source URIs, screen flags, and the ids of a folder, an image file and a bucket.
 * Only the ids go into the Parcel. The matching folder, file and bucket objects live in fields
 * inherited from BatchEditorDataExtraData. They are loaded from CVDatabaseHandler the first time a
 * getter asks for them, or set directly by the setters, which also update the id. getLogInfo
 * builds a JSON snapshot for logging and can itself trigger those database loads.
 */
package com.cv.bellafen.common.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.TrashQueryEnum;

import java.util.List;

import org.json.JSONObject;

import unnamed.BucketItem2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

public class BatchEditorData extends BatchEditorDataExtraData implements Parcelable {
    /**
     * May be null; it is parcelled with writeTypedList and read back with createTypedArrayList,
     * and getLogInfo writes one JSON key per entry.
     */
    public List<Uri> mUris;
    public boolean isCamera = false;
    /**
     * A value of zero or below means no folder, because getFolderBean only queries the database
     * when this id is above zero.
     */
    public long folderId;
    /**
     * Unlike the folder and bucket ids there is no above-zero guard; getImageDataModel queries
     * with whatever value this holds, including 0.
     */
    public long imageFileId;
    /**
     * Same rule as folderId: getBucketDataModel only looks up ids above zero.
     */
    public long bucketId;
    public int currentPosition = 0;
    public boolean singleFragMode = false;
    public String objCreatorName;
    public int showOnlyFileDataModel = 0;
    public String sourceActivityName;
    public int passportPhoto = 0;
    public int photoIDCard = 0;

    public String pdfUriName = null;

    public BatchEditorData() {

    }


    /**
     * Loads the bucket once and keeps it in the inherited field; if the lookup returns null
     * nothing is kept, so the next call queries again.
     */
    public BucketItem2 getBucketDataModel() {
        if (bucketDataModel == null && bucketId > 0) {
            bucketDataModel = CVDatabaseHandler.getInstance().getBucket(bucketId);
        }
        return bucketDataModel;
    }

    /**
     * A null argument is ignored and leaves both the old id and the cached bucket as they were;
     * otherwise the id and the cache change together so they cannot disagree.
     */
    public void setBucketDataModel(BucketItem2 bucketDataModel) {
        if (bucketDataModel != null) {
            this.bucketId = bucketDataModel.bucketId;
            this.bucketDataModel = bucketDataModel;
        }
    }

    public FolderListItem getFolderBean() {
        if (folderBean == null && folderId > 0) {
            folderBean = CVDatabaseHandler.getInstance().getFolder(this.folderId);
        }
        return folderBean;
    }

    /**
     * Same rule as setBucketDataModel: null is ignored, otherwise folderId is taken from the
     * item's documentId along with the cache.
     */
    public void setFolderBean(FolderListItem folderBean) {
        if (folderBean != null) {
            this.folderId = folderBean.documentId;
            this.folderBean = folderBean;
        }
    }

    /**
     * Queries even when imageFileId is 0, and repeats the query on every call while the result
     * stays null.
     */
    public FileDataModel getImageDataModel() {
        if (imageDataModel == null) {
            imageDataModel = CVDatabaseHandler.getInstance().getImageWithTrash(imageFileId, false, TrashQueryEnum.ALL_SKIP_TRASH_FILTER);
        }
        return imageDataModel;
    }

    /**
     * Null is ignored; otherwise imageFileId is copied from the model's id so a parcelled copy can
     * reload the same file.
     */
    public void setImageDataModel(FileDataModel imageDataModel) {
        if (imageDataModel != null) {
            this.imageFileId = imageDataModel.id;
            this.imageDataModel = imageDataModel;
        }
    }


    /**
     * Each getter used here may hit the database. Any exception thrown while building discards
     * everything built so far and returns an empty JSONObject. With two URIs the inner object gets
     * keys uri_0 and uri_1; with a null list it gets a single key uri set to the string "null".
     * The inner object is finally wrapped under the key BatchEditorData.
     */
    public JSONObject getLogInfo() {
        try {
            JSONObject batchEditorData = new JSONObject();
            batchEditorData.put("isCamera", this.isCamera);
            batchEditorData.put("folderBean", getFolderBean() == null ? "null" : getFolderBean().baseName);
            batchEditorData.put("imageDataModel", getImageDataModel() == null ? "null" : getImageDataModel().name + "|" + getImageDataModel().getFile().getPath());
            batchEditorData.put("currentPosition", this.currentPosition);
            batchEditorData.put("singleFragMode", this.singleFragMode);
            batchEditorData.put("objCreatorName", this.objCreatorName == null ? "null" : this.objCreatorName);


            if (mUris != null) {
                for (int i = 0; i < mUris.size(); i++) {
                    batchEditorData.put("uri_" + String.valueOf(i), mUris.get(i) == null ? "null" : mUris.get(i));
                }
            } else {
                batchEditorData.put("uri", "null");
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BatchEditorData", batchEditorData);
            return jsonObject;
        } catch (Exception e) {
            return new JSONObject();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because Parcel reads by
     * position; the cached folder, file and bucket objects are not written, so a receiver reloads
     * them from the ids.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mUris);
        dest.writeByte(this.isCamera ? (byte) 1 : (byte) 0);
        dest.writeLong(this.folderId);
        dest.writeLong(this.imageFileId);
        dest.writeLong(this.bucketId);
        dest.writeInt(this.currentPosition);
        dest.writeByte(this.singleFragMode ? (byte) 1 : (byte) 0);
        dest.writeString(this.objCreatorName);
        dest.writeInt(this.showOnlyFileDataModel);
        dest.writeString(this.sourceActivityName);
        dest.writeInt(this.passportPhoto);
        dest.writeInt(this.photoIDCard);
        dest.writeString(this.pdfUriName);
    }

    /**
     * The default assignments are all overwritten by the reads below; booleans come back from
     * single bytes, where any non-zero value means true.
     */
    public BatchEditorData(Parcel in) {
        this.isCamera = false;
        this.currentPosition = 0;
        this.singleFragMode = false;
        this.showOnlyFileDataModel = 0;
        this.passportPhoto = 0;
        this.photoIDCard = 0;
        this.pdfUriName = null;
        this.mUris = in.createTypedArrayList(Uri.CREATOR);
        this.isCamera = in.readByte() != 0;
        this.folderId = in.readLong();
        this.imageFileId = in.readLong();
        this.bucketId = in.readLong();
        this.currentPosition = in.readInt();
        this.singleFragMode = in.readByte() != 0;
        this.objCreatorName = in.readString();
        this.showOnlyFileDataModel = in.readInt();
        this.sourceActivityName = in.readString();
        this.passportPhoto = in.readInt();
        this.photoIDCard = in.readInt();
        this.pdfUriName = in.readString();
    }

    public static final Creator<BatchEditorData> CREATOR = new Creator<BatchEditorData>() {
        @Override
        public BatchEditorData createFromParcel(Parcel source) {
            return new BatchEditorData(source);
        }

        @Override
        public BatchEditorData[] newArray(int size) {
            return new BatchEditorData[size];
        }
    };
}
