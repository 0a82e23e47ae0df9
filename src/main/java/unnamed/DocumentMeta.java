package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.google.gson.Gson;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

/**
 * The pending edits of one document of the advance-PDF screen (PdfDocument3.filters): its page
 * size, whether it was compressed and its watermark. PdfChangesTask applies them to the file.
 */
public final class DocumentMeta implements Parcelable {
    public static final String AUTO_SIZE = "Auto size";

    public boolean compressed;
    /** The page size pages are fitted to; null keeps each page's own size. */
    public Rectangle pageSize;
    public String pageSizeName = AUTO_SIZE;
    public int sizeIndex = -1;
    public boolean autoSize = true;
    public boolean customSize;
    public boolean watermarkEnabled;
    public WaterMarkDataModel watermark;

    public static final Creator<DocumentMeta> CREATOR = new Creator<DocumentMeta>() {
        @Override
        public DocumentMeta createFromParcel(Parcel in) {
            DocumentMeta meta = new DocumentMeta();
            meta.compressed = in.readInt() != 0;
            meta.pageSizeName = in.readString();
            meta.sizeIndex = in.readInt();
            meta.autoSize = in.readInt() != 0;
            meta.customSize = in.readInt() != 0;
            meta.watermarkEnabled = in.readInt() != 0;
            String watermarkJson = in.readString();
            meta.watermark = watermarkJson == null ? null : new Gson().fromJson(watermarkJson, WaterMarkDataModel.class);
            // A custom size is rebuilt from its dimensions, any other from its name; the auto size keeps none.
            if (in.readInt() != 0) {
                float width = in.readFloat();
                float height = in.readFloat();
                meta.pageSize = new Rectangle(width, height);
            } else if (!meta.customSize && meta.pageSizeName != null && !AUTO_SIZE.equals(meta.pageSizeName)) {
                meta.pageSize = PageSize.getRectangle(meta.pageSizeName);
            }
            return meta;
        }

        @Override
        public DocumentMeta[] newArray(int size) {
            return new DocumentMeta[size];
        }
    };

    public DocumentMeta() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(compressed ? 1 : 0);
        dest.writeString(pageSizeName);
        dest.writeInt(sizeIndex);
        dest.writeInt(autoSize ? 1 : 0);
        dest.writeInt(customSize ? 1 : 0);
        dest.writeInt(watermarkEnabled ? 1 : 0);
        dest.writeString(watermark == null ? null : new Gson().toJson(watermark));
        if (customSize && pageSize != null) {
            dest.writeInt(1);
            dest.writeFloat(pageSize.getWidth());
            dest.writeFloat(pageSize.getHeight());
        } else {
            dest.writeInt(0);
        }
    }
}
