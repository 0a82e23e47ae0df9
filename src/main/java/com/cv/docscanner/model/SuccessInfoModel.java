/*
 * Holds what a result screen shows after an operation (title, file name, size, counts, thumbnail,
 * extra message) together with details of shared or saved output, and carries it between
 * components as a Parcelable. setOutputFiles derives the file name, count, total and largest size,
 * a capped per-file list and a combined MIME type from a list of output files, then records them
 * through setSharedOutput. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order. A timestamp is taken at construction and again when markSavedOutput
 * switches the model from shared to saved output.
 */
package com.cv.docscanner.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import unnamed.DocScannerUtils2;
import unnamed.FileUtils;

public class SuccessInfoModel implements Parcelable {
    /**
     * Caps how many file names and sizes setOutputFiles keeps. With 35 files only the first 20 are
     * listed, while the count and total size still cover all 35.
     */
    public static final int OUTPUT_FILE_LIST_LIMIT = 20;

    String thumbFile;
    String headerTitle;
    String fileName;
    String filesLocationUrl;
    int pageCount;
    long totalSize;
    int filesCount;
    String extraMsg;

    /**
     * Defaults to FILE, and the Parcel constructor also falls back to FILE when the stored name
     * can't be parsed.
     */
    THUMB_TYPE thumbType = THUMB_TYPE.FILE;

    private long startActivityTime = 0;
    private String sharedMimeType;
    private String sharedOutputPath;
    private long originalDocumentId;
    private boolean originalIsScanned;
    private String[] sharedFileNames;
    private long[] sharedFileSizes;
    /**
     * Stays 0 for a single file or when any file size is unknown (see setOutputFiles).
     */
    private long largestSharedFileSize;
    private boolean savedOutput;

    public SuccessInfoModel(String headerTitle) {
        this.headerTitle = headerTitle;
        snapCurrentTime();
    }


    public SuccessInfoModel(String headerTitle, String fileName) {
        this.headerTitle = headerTitle;
        this.fileName = fileName;
        snapCurrentTime();
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Adding or moving a field in one
     * without the other shifts every later read.
     */
    public SuccessInfoModel(Parcel parcel) {
        thumbFile = parcel.readString();
        headerTitle = parcel.readString();
        fileName = parcel.readString();
        filesLocationUrl = parcel.readString();
        pageCount = parcel.readInt();
        totalSize = parcel.readLong();
        filesCount = parcel.readInt();
        extraMsg = parcel.readString();
        thumbType = parseEnum(parcel.readString());
        startActivityTime = parcel.readLong();
        sharedMimeType = parcel.readString();
        sharedOutputPath = parcel.readString();
        originalDocumentId = parcel.readLong();
        // Booleans travel as single bytes, and any non-zero byte means true.
        originalIsScanned = parcel.readByte() != 0;
        sharedFileNames = parcel.createStringArray();
        sharedFileSizes = parcel.createLongArray();
        largestSharedFileSize = parcel.readLong();
        savedOutput = parcel.readByte() != 0;
    }

    private THUMB_TYPE parseEnum(String thumbTypeString) {
        try {
            // valueOf throws on null or on an unknown name, and both cases fall back to FILE, so a
            // parcel with an unrecognized name still restores.
            return THUMB_TYPE.valueOf(thumbTypeString);
        } catch (Exception e) {
            return THUMB_TYPE.FILE;
        }
    }

    public void setFilesLocationUrl(String filesLocationUrl) {
        this.filesLocationUrl = filesLocationUrl;
    }


    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setThumbFile(String thumbFile) {
        this.thumbFile = thumbFile;
    }

    public void setThumbType(THUMB_TYPE thumbType) {
        this.thumbType = thumbType;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setOriginalDocument(long originalDocumentId, boolean original) {
        this.originalDocumentId = originalDocumentId;
        this.originalIsScanned = original;
    }

    public void setSourcePreviewIfSupported(File file) {
        // Only fills the thumbnail when none is set and the file's MIME type is PDF or an image. A
        // text file, for example, leaves thumbFile null.
        if (thumbFile == null && file != null) {
            String mimeType = DocScannerUtils2.mimeTypeOf(file.getName());
            if ("application/pdf".equals(mimeType) || (mimeType != null && mimeType.startsWith("image/"))) {
                thumbFile = file.getPath();
            }
        }
    }

    public void setOutputFiles(List<File> outputFiles, List<String> fileNames, String fallbackMimeType) {
        // An empty list leaves every field untouched, including any earlier shared output.
        if (outputFiles.isEmpty()) {
            return;
        }

        File firstFile = outputFiles.get(0);
        String mimeType = DocScannerUtils2.mimeTypeOf(firstFile.getName());
        // The first file's type, or the fallback when its name gives none, becomes the reference
        // type that every other file is compared against.
        if (TextUtils.isEmpty(mimeType))
            mimeType = fallbackMimeType;
        boolean allImages = mimeType != null && mimeType.startsWith("image/");
        fileName = outputName(outputFiles, fileNames, 0);
        filesCount = outputFiles.size();

        // Per-file lists are only built for more than one file: 1 file gives 0 entries, 5 files
        // give 5, and 30 files give 20.
        int listedFiles = outputFiles.size() > 1 ? Math.min(outputFiles.size(), OUTPUT_FILE_LIST_LIMIT) : 0;
        sharedFileNames = new String[listedFiles];
        sharedFileSizes = new long[listedFiles];
        totalSize = 0;
        long fileSize;
        boolean mixedTypes = false;
        boolean sizesKnown = true;
        long largestSize = 0;

        for (int i = 0; i < outputFiles.size(); i++) {
            File file = outputFiles.get(i);
            String fileMimeType = DocScannerUtils2.mimeTypeOf(file.getName());
            if (!TextUtils.isEmpty(fileMimeType)) {
                // Files whose type can't be derived from the name are skipped for both checks, so
                // they neither mark the set as mixed nor clear allImages.
                mixedTypes |= !TextUtils.equals(mimeType, fileMimeType);
                allImages &= fileMimeType.startsWith("image/");
            }

            try {
                fileSize = file.length();
            } catch (SecurityException e) {
                fileSize = 0;
            }
            sizesKnown &= fileSize > 0;
            totalSize += fileSize;
            largestSize = Math.max(largestSize, fileSize);
            if (i < listedFiles) {
                sharedFileNames[i] = outputName(outputFiles, fileNames, i);
                // Unknown sizes are stored as -1 rather than 0 in the listed sizes.
                sharedFileSizes[i] = fileSize > 0 ? fileSize : -1;
            }
        }

        if (mixedTypes) {
            mimeType = allImages ? "image/*" : "application/octet-stream";
        }
        // The first file's path stands for the whole set, and a still-null type falls back to
        // application/octet-stream.
        setSharedOutput(mimeType != null ? mimeType : "application/octet-stream", firstFile.getPath());
        // For example, three files of 1, 4 and 2 MB give 4 MB. If any of them reports 0, this
        // stays 0.
        largestSharedFileSize = outputFiles.size() > 1 && sizesKnown ? largestSize : 0;
    }

    private static String outputName(List<File> outputFiles, List<String> fileNames, int index) {
        // Uses the caller's name at the same index when present and non-empty, otherwise the
        // file's own name, so fileNames may be null or shorter than outputFiles.
        return fileNames != null && index < fileNames.size() && !TextUtils.isEmpty(fileNames.get(index)) ?
                fileNames.get(index) : outputFiles.get(index).getName();
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

    public String getFilesLocationUrl() {
        return filesLocationUrl;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public int getPageCount() {
        return pageCount;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Returns the time of construction or of the last snapCurrentTime call, such as the one in
     * markSavedOutput.
     */
    public long getResultTime() {
        return startActivityTime;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public String getFileName() {
        return fileName;
    }

    public String getThumbFile() {
        return thumbFile;
    }

    public THUMB_TYPE getThumbType() {
        return thumbType;
    }

    public int getFilesCount() {
        return filesCount;
    }

    public void snapCurrentTime() {
        startActivityTime = System.currentTimeMillis();
    }

    public void setSharedOutput(String mimeType, String outputFilePath) {
        sharedMimeType = mimeType;
        sharedOutputPath = outputFilePath;
    }

    public boolean isSharedOutput() {
        // Sharing needs a MIME type set by setSharedOutput, and it reads false once
        // markSavedOutput has been called.
        return !savedOutput && sharedMimeType != null;
    }

    public boolean isSavedOutput() {
        return savedOutput;
    }

    public void markSavedOutput() {
        savedOutput = true;
        snapCurrentTime();
    }

    public String getSharedMimeType() {
        return sharedMimeType;
    }

    public String getSharedOutputPath() {
        return sharedOutputPath;
    }

    public long getOriginalDocumentId() {
        return originalDocumentId;
    }

    public boolean getOriginalIsScanned() {
        return originalIsScanned;
    }

    public String[] getSharedFileNames() {
        return sharedFileNames;
    }

    public long[] getSharedFileSizes() {
        return sharedFileSizes;
    }

    public long getLargestSharedFileSize() {
        return largestSharedFileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(thumbFile);
        parcel.writeString(headerTitle);
        parcel.writeString(fileName);
        parcel.writeString(filesLocationUrl);
        parcel.writeInt(pageCount);
        parcel.writeLong(totalSize);
        parcel.writeInt(filesCount);
        parcel.writeString(extraMsg);
        // The enum is written as its name, which parseEnum turns back into a constant.
        parcel.writeString(thumbType.name());
        parcel.writeLong(startActivityTime);
        parcel.writeString(sharedMimeType);
        parcel.writeString(sharedOutputPath);
        parcel.writeLong(originalDocumentId);
        parcel.writeByte((byte) (originalIsScanned ? 1 : 0));
        parcel.writeStringArray(sharedFileNames);
        parcel.writeLongArray(sharedFileSizes);
        parcel.writeLong(largestSharedFileSize);
        parcel.writeByte((byte) (savedOutput ? 1 : 0));
    }

    public static final Parcelable.Creator<SuccessInfoModel> CREATOR = new Parcelable.Creator<SuccessInfoModel>() {
        @Override
        public SuccessInfoModel createFromParcel(Parcel in) {
            return new SuccessInfoModel(in);
        }

        @Override
        public SuccessInfoModel[] newArray(int size) {
            return new SuccessInfoModel[size];
        }
    };

    public enum THUMB_TYPE {
        FILE,
        EMAIL,
        EXPORT,
        IMPORT,
        EXPORT_PDF,
        DRIVE_HANDOFF
    }
}
