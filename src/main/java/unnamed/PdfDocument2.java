package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One document of the compress-PDF screen (CompressedPDFActivity, kept in PdfDocumentHolder.source):
 * its pages, the compressed PDF made from them (null until made), the settings it was compressed
 * with, the watermark it is drawn with and where it was being read in the viewer. Parcelable, so the
 * screen keeps its list across recreation ("INTERNAL_PDF_DATA_LIST").
 */
public final class PdfDocument2 implements Parcelable {
    public ArrayList<FileDataModel> pages;
    public String compressedPath;
    public CompressionSettings compressionModel = new CompressionSettings();
    public DocumentWatermarkState watermarkState = new DocumentWatermarkState();
    public PreviewLoader previewLoader;

    public PdfDocument2(ArrayList<FileDataModel> pages) {
        this.pages = pages;
    }

    PdfDocument2(Parcel in) {
        pages = in.readArrayList(FileDataModel.class.getClassLoader());
        compressedPath = in.readString();
        compressionModel = (CompressionSettings) in.readSerializable();
        watermarkState.enabled = in.readInt() != 0;
        String watermarkJson = in.readString();
        watermarkState.watermark = watermarkJson == null ? null : new Gson().fromJson(watermarkJson, WaterMarkDataModel.class);
        previewLoader = in.readParcelable(PreviewLoader.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(pages);
        dest.writeString(compressedPath);
        dest.writeSerializable(compressionModel);
        dest.writeInt(watermarkState.enabled ? 1 : 0);
        dest.writeString(watermarkState.watermark == null ? null : new Gson().toJson(watermarkState.watermark));
        dest.writeParcelable(previewLoader, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PdfDocument2> CREATOR = new Creator<PdfDocument2>() {
        @Override
        public PdfDocument2 createFromParcel(Parcel in) {
            return new PdfDocument2(in);
        }

        @Override
        public PdfDocument2[] newArray(int size) {
            return new PdfDocument2[size];
        }
    };
}
