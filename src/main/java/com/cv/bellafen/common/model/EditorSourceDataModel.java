/*
 * Describes what an editor should open: a list of file ids plus editing mode, single-document
 * choice, colour and crop options, image size and UI flags, passed between Android components as a
 * Parcelable. Only the ids are parcelled. getFileDataModels turns them into FileDataModel objects
 * by querying CVDatabaseHandler once and caching the list in the inherited fileDataModels field,
 * so the ids must be set before that first call on an instance that has no list yet. Enum fields
 * cross the Parcel by name behind a presence flag, so a null enum is kept as null.
 */
package com.cv.bellafen.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.TrashQueryEnum;
import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

import java.util.ArrayList;

import unnamed.FileDataModel;

public class EditorSourceDataModel extends EditorSourceData implements Parcelable {

    //In case there is a new document being added in the editor
    public boolean newDoc = false;

    //if pushed to the editor for editing of the photo
    public EDITING_MODE editingMode = EDITING_MODE.DEFAULT_PHOTO_EDITING;

    /**
     * Defaults to NONE, but a value written as null through the Parcel arrives as null, not NONE.
     */
    public Single_Document single_document = Single_Document.NONE;

    public boolean startBatchEditorActivity = false;

    public ColorOptionEnum colorOptionEnum = null;

    public CameraCropOptionItems cameraCropOptionEnum = null;

    /**
     * Width and height travel through the Parcel as plain ints with no range check.
     */
    public int width;
    public int height;

    //This is used to show the original image in the cropping dialog
    public boolean showCropDialogWithOriginalImage;

    //File ids; the file data models are fetched from the database when first requested
    private long[] fileDataModelIds;

    /**
     * Private, unlike most fields here, and reached only through its getter and setter; it is
     * still written to the Parcel.
     */
    private String objCreatorName;

    public boolean showLoadingForCropProcess = false;

    //Name of the activity this data was created from
    public String sourceActivityName;

    public String getObjCreatorName() {
        return objCreatorName;
    }

    public void setObjCreatorName(String objCreatorName) {
        this.objCreatorName = objCreatorName;
    }


    /**
     * Stores the array reference as given; a list that getFileDataModels has already built is not
     * rebuilt after this call.
     */
    public void setFileDataModelIds(long[] fileDataModelIds) {
        this.fileDataModelIds = fileDataModelIds;
    }

    /**
     * Ids with no matching row are skipped, so ids {5, 9, 12} with no file for 9 give a
     * two-element list whose positions no longer line up with the id array. The same cached list
     * object is returned each time, so a caller that changes it changes this model's list.
     */
    public ArrayList<FileDataModel> getFileDataModels() {
        if (this.fileDataModels == null) {
            this.fileDataModels = new ArrayList<>();
            for (long id : fileDataModelIds) {
                FileDataModel fileDataModel = CVDatabaseHandler.getInstance().getImageWithTrash(id, false, TrashQueryEnum.ALL_SKIP_TRASH_FILTER);
                if (fileDataModel != null) {
                    this.fileDataModels.add(fileDataModel);
                }
            }
        }
        return this.fileDataModels;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isShowLoadingForCropProcess() {
        return showLoadingForCropProcess;
    }

    public void setShowLoadingForCropProcess(boolean showLoadingForCropProcess) {
        this.showLoadingForCropProcess = showLoadingForCropProcess;
    }

    public EditorSourceDataModel() {

    }

    /**
     * The order must mirror the Parcel constructor; each enum is written as a 1 or 0 int, followed
     * by its constant name only when it is present.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(this.fileDataModelIds);
        dest.writeString(this.objCreatorName);
        dest.writeByte(this.newDoc ? (byte) 1 : (byte) 0);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeByte(this.showCropDialogWithOriginalImage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.startBatchEditorActivity ? (byte) 1 : (byte) 0);
        dest.writeString(this.sourceActivityName);
        dest.writeByte(this.showLoadingForCropProcess ? (byte) 1 : (byte) 0);
        dest.writeInt(this.editingMode != null ? 1 : 0);
        if (this.editingMode != null) dest.writeString(this.editingMode.name());
        dest.writeInt(this.single_document != null ? 1 : 0);
        if (this.single_document != null) dest.writeString(this.single_document.name());
        dest.writeInt(this.colorOptionEnum != null ? 1 : 0);
        if (this.colorOptionEnum != null) dest.writeString(this.colorOptionEnum.name());
        dest.writeInt(this.cameraCropOptionEnum != null ? 1 : 0);
        if (this.cameraCropOptionEnum != null) dest.writeString(this.cameraCropOptionEnum.name());
    }

    /**
     * The defaults set first are all replaced by the reads below, including enums that come back
     * as null when their flag was 0.
     */
    public EditorSourceDataModel(Parcel in) {
        this.newDoc = false;
        this.editingMode = EDITING_MODE.DEFAULT_PHOTO_EDITING;
        this.single_document = Single_Document.NONE;
        this.startBatchEditorActivity = false;
        this.colorOptionEnum = null;
        this.cameraCropOptionEnum = null;
        this.showLoadingForCropProcess = false;
        this.fileDataModelIds = in.createLongArray();
        this.objCreatorName = in.readString();
        this.newDoc = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.showCropDialogWithOriginalImage = in.readByte() != 0;
        this.startBatchEditorActivity = in.readByte() != 0;
        this.sourceActivityName = in.readString();
        this.showLoadingForCropProcess = in.readByte() != 0;
        // valueOf throws IllegalArgumentException if the written name has no constant in the enum
        // on the reading side.
        this.editingMode = in.readInt() != 0 ? EDITING_MODE.valueOf(in.readString()) : null;
        this.single_document = in.readInt() != 0 ? Single_Document.valueOf(in.readString()) : null;
        this.colorOptionEnum = in.readInt() != 0 ? ColorOptionEnum.valueOf(in.readString()) : null;
        this.cameraCropOptionEnum = in.readInt() != 0 ? CameraCropOptionItems.valueOf(in.readString()) : null;
    }

    public static final Parcelable.Creator<EditorSourceDataModel> CREATOR = new Parcelable.Creator<EditorSourceDataModel>() {
        @Override
        public EditorSourceDataModel createFromParcel(Parcel source) {
            return new EditorSourceDataModel(source);
        }

        @Override
        public EditorSourceDataModel[] newArray(int size) {
            return new EditorSourceDataModel[size];
        }
    };
}
