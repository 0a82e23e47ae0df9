/*
 * Carries the tools screen's starting data across an Intent. The Parcel constructor must read the
 * fields in the same order writeToParcel writes them: the id array, then the path list, then the
 * operation name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.helper.PDFOperation;

import java.io.File;
import java.util.ArrayList;

/**
 * What the PDF tools screen (AdvancePDFActivity) opens with, sent as the "PDF_TOOL_LIST_DATA"
 * extra: the ids of documents from the database, PDF files by path, and the operation to start
 * with (null opens the tools without one).
 */
public class PdfToolList implements Parcelable {

    public ArrayList<Long> documentIds;
    public ArrayList<File> fileList;
    public PDFOperation operation;

    public PdfToolList() {
    }

    protected PdfToolList(Parcel in) {
        // A null list is written as a null array and comes back as null rather than empty, so null
        // and empty stay distinct.
        long[] ids = in.createLongArray();
        if (ids != null) {
            documentIds = new ArrayList<>();
            for (long id : ids) {
                documentIds.add(id);
            }
        }
        ArrayList<String> paths = in.createStringArrayList();
        if (paths != null) {
            fileList = new ArrayList<>();
            for (String path : paths) {
                // Files travel as absolute paths and are rebuilt as File objects on the receiving
                // side.
                fileList.add(new File(path));
            }
        }
        String name = in.readString();
        // The operation is stored by its enum constant name, and valueOf throws if the receiving
        // side has no constant with that name.
        operation = name == null ? null : PDFOperation.valueOf(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long[] ids = null;
        if (documentIds != null) {
            ids = new long[documentIds.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = documentIds.get(i);
            }
        }
        dest.writeLongArray(ids);
        ArrayList<String> paths = null;
        if (fileList != null) {
            paths = new ArrayList<>();
            for (File file : fileList) {
                paths.add(file.getAbsolutePath());
            }
        }
        dest.writeStringList(paths);
        dest.writeString(operation == null ? null : operation.name());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR so the Intent extra can be read back.
     */
    public static final Creator<PdfToolList> CREATOR = new Creator<PdfToolList>() {
        @Override
        public PdfToolList createFromParcel(Parcel in) {
            return new PdfToolList(in);
        }

        @Override
        public PdfToolList[] newArray(int size) {
            return new PdfToolList[size];
        }
    };
}
