package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Where a document was being read in the PDF viewer: the page, the zoom and the scroll offsets,
 * taken from the viewer once the document is shown. The PDF screens keep it with the document
 * (PdfDocument3.pageInfo, PdfDocument2.previewLoader) and put the viewer back there when the
 * document is opened again.
 */
public final class PreviewLoader implements Parcelable {
    public int page;
    public float zoom = 1.0f;
    public float xOffset;
    public float yOffset;

    public PreviewLoader(PDFView pdfView) {
        this.page = pdfView.getCurrentPage();
        this.zoom = pdfView.getZoom();
        this.xOffset = pdfView.getCurrentXOffset();
        this.yOffset = pdfView.getCurrentYOffset();
    }

    PreviewLoader(Parcel in) {
        page = in.readInt();
        zoom = in.readFloat();
        xOffset = in.readFloat();
        yOffset = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeFloat(zoom);
        dest.writeFloat(xOffset);
        dest.writeFloat(yOffset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreviewLoader> CREATOR = new Creator<PreviewLoader>() {
        @Override
        public PreviewLoader createFromParcel(Parcel in) {
            return new PreviewLoader(in);
        }

        @Override
        public PreviewLoader[] newArray(int size) {
            return new PreviewLoader[size];
        }
    };
}
