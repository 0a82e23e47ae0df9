/*
 * Collects the files and folders of a request by id, together with a PDFOperation, a FileTypeEnum
 * and caller flags, built through chained setters that each return this. The Context is held only
 * in memory and is not parcelled. A copy recreated from a Parcel therefore has ctx null, and
 * isInvalidData reports it as invalid. isInvalidData requires a context and at least one id.
 * makeCopyList detaches the id lists from any list shared with a caller. The two enum fields cross
 * the Parcel by ordinal.
 */
package com.cv.bellafen.common.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.helper.PDFOperation;

import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

public class PDFJpegOpenModel implements Parcelable {
    /**
     * Not written to the Parcel, so it is null on any instance created through CREATOR.
     */
    public Context ctx;

    public ArrayList<Long> fileDataModelIds;
    public ArrayList<Long> folderDataModelIds;

    public boolean isSingleFile;
    public boolean isCalledFromMain = false;
    public boolean isCalledFromDocViewer = false;
    public PDFOperation pdfOperation;
    public FileTypeEnum saveShareFileTypeEnum;

    /**
     * Starts with empty lists, so isInvalidData sees zero ids until a setter fills them.
     */
    public PDFJpegOpenModel(Context ctx) {
        this.ctx = ctx;
        this.fileDataModelIds = new ArrayList<>();
        this.folderDataModelIds = new ArrayList<>();
    }

    public PDFJpegOpenModel setCalledFromDocViewer(boolean calledFromDocViewer) {
        isCalledFromDocViewer = calledFromDocViewer;
        return this;
    }

    public PDFJpegOpenModel setCallingFromMain(boolean callingFromMain) {
        this.isCalledFromMain = callingFromMain;
        return this;
    }

    /**
     * Replaces any previous file ids rather than adding to them; the list becomes whatever the
     * helper returns.
     */
    public PDFJpegOpenModel setFileDataModels(ArrayList<FileDataModel> optFileList) {
        this.fileDataModelIds = ActivityUtils.extractDocumentIds(optFileList);
        return this;
    }
    /**
     * Wraps the single model in a one-element list so the same id helper can be used; it also
     * replaces rather than appends.
     */
    public PDFJpegOpenModel setFileDataModels(FileDataModel oneFileDataModel) {
        ArrayList<FileDataModel> optFileList = new ArrayList();
        optFileList.add(oneFileDataModel);
        this.fileDataModelIds = ActivityUtils.extractDocumentIds(optFileList);
        return this;
    }

    /**
     * Like setFileDataModels, this replaces the folder id list with the helper's result.
     */
    public PDFJpegOpenModel setFolderDataModels(ArrayList<FolderListItem> optFolderList) {
        this.folderDataModelIds = ActivityUtils.collectDocIds(optFolderList);
        return this;
    }

    public PDFJpegOpenModel setSingleFile(boolean isSingleFile) {
        this.isSingleFile = isSingleFile;
        return this;
    }

    public PDFJpegOpenModel setPdfOperation(PDFOperation pdfOperation) {
        this.pdfOperation = pdfOperation;
        return this;
    }

    public PDFJpegOpenModel setShareAndSaveType(FileTypeEnum saveShareFileTypeEnum) {
        this.saveShareFileTypeEnum = saveShareFileTypeEnum;
        return this;
    }

    /**
     * A missing ctx makes the data invalid whatever the counts. Otherwise the two list sizes are
     * added, with a null list counting as 0. Example: 0 folder ids and 3 file ids give 3, so the
     * data is valid; two empty lists give 0, so it is invalid.
     */
    public boolean isInvalidData() {
        int folderImage = 0;
        if (this.ctx == null) {
            return true;
        }
        folderImage += this.folderDataModelIds == null ? 0 : this.folderDataModelIds.size();
        folderImage += this.fileDataModelIds == null? 0 : this.fileDataModelIds.size();
        return folderImage == 0;
    }

    /**
     * Replaces each non-null list with a new ArrayList holding the same Long elements, so later
     * changes to a list a caller passed in or read out no longer reach this model.
     */
    public void makeCopyList() {
        if (this.fileDataModelIds != null) {
            this.fileDataModelIds = new ArrayList(this.fileDataModelIds);
        }
        if (this.folderDataModelIds != null) {
            this.folderDataModelIds = new ArrayList(this.folderDataModelIds);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor. Enums are written as their ordinal, or -1 for
     * null, so sender and receiver need the same constant order; reordering PDFOperation or
     * FileTypeEnum changes which constant is read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.fileDataModelIds);
        dest.writeList(this.folderDataModelIds);
        dest.writeByte(this.isSingleFile ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pdfOperation != null ? this.pdfOperation.ordinal() : -1);
        dest.writeInt(this.saveShareFileTypeEnum != null ? this.saveShareFileTypeEnum.ordinal() : -1);
        dest.writeByte(this.isCalledFromMain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCalledFromDocViewer ? (byte) 1 : (byte) 0);
    }

    /**
     * Both lists are created before reading, so they are never null after unparcelling, while ctx
     * stays null.
     */
    public PDFJpegOpenModel(Parcel in) {
        this.fileDataModelIds = new ArrayList<Long>();
        in.readList(this.fileDataModelIds, Long.class.getClassLoader());
        this.folderDataModelIds = new ArrayList<Long>();
        in.readList(this.folderDataModelIds, Long.class.getClassLoader());
        this.isSingleFile = in.readByte() != 0;
        int tmpPdfOperation = in.readInt();
        // A negative value restores null; any other value indexes values() directly, so an ordinal
        // past the end throws ArrayIndexOutOfBoundsException.
        this.pdfOperation = tmpPdfOperation < 0 ? null : PDFOperation.values()[tmpPdfOperation];
        int tmpSaveShareFileTypeEnum = in.readInt();
        this.saveShareFileTypeEnum = tmpSaveShareFileTypeEnum < 0 ? null : FileTypeEnum.values()[tmpSaveShareFileTypeEnum];
        this.isCalledFromMain = in.readByte() != 0;
        this.isCalledFromDocViewer = in.readByte() != 0;
    }

    public static final Creator<PDFJpegOpenModel> CREATOR = new Creator<PDFJpegOpenModel>() {
        @Override
        public PDFJpegOpenModel createFromParcel(Parcel source) {
            return new PDFJpegOpenModel(source);
        }

        @Override
        public PDFJpegOpenModel[] newArray(int size) {
            return new PDFJpegOpenModel[size];
        }
    };
}
