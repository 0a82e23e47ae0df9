/*
 * Renders one page of a PDF file into a bitmap with Pdfium. The class also serves as a list item
 * whose view holder binds the thumbnail, selection overlay, card and close button of the PDF item
 * layout. renderPage opens the file read-only and reports the page count and page size through
 * optional callbacks. It then draws the page at a size fitted to the given bounds and rotates the
 * result. The document and descriptor are closed on every path, and any failure returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.ParcelFileDescriptor;
import android.util.Size;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

public final class PdfPageRenderer extends com.mikepenz.fastadapter.items.AbstractItem {
    public PdfDocument3 model;

    /**
     * The page count goes to pageCountConsumer before the page is opened, so callers learn the
     * count even when index is out of range and the call then returns null.
     */
    public static Bitmap renderPage(File file, Context context, int index, float rotation, int maxWidth, int maxHeight, IntConsumer pageCountConsumer, Runnable passwordCallback, Consumer pageSizeConsumer) {
        PdfDocument document = null;
        PdfiumCore pdfiumCore = null;
        Bitmap bitmap;
        ParcelFileDescriptor fileDesc = null;
        try {
            pdfiumCore = new PdfiumCore(context);
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
            fileDesc = ParcelFileDescriptor.open(file, 268435456);
            document = pdfiumCore.newDocument(fileDesc);
            if (pageCountConsumer != null) {
                pageCountConsumer.accept(pdfiumCore.getPageCount(document));
            }
            pdfiumCore.openPage(document, index);
            int pageWidth = pdfiumCore.getPageWidthPoint(document, index);
            int pageHeight = pdfiumCore.getPageHeightPoint(document, index);
            // Sizes are in PDF points. A page with a zero or negative dimension skips this
            // callback but still goes on to scaling.
            if (pageSizeConsumer != null && pageWidth > 0 && pageHeight > 0) {
                pageSizeConsumer.accept(new Size(pageWidth, pageHeight));
            }
            // The page is drawn at the scaled width and height computed here, not at its point
            // size.
            int[] size = ScanUtils.computeScaledSize(pageWidth, pageHeight, maxWidth, maxHeight, false);
            int width = size[0];
            int height = size[1];
            // RGB_565 has no alpha channel and uses two bytes per pixel, so an 800 by 600 page
            // needs 960,000 bytes.
            Bitmap pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // The final true asks Pdfium to draw annotations as well.
            pdfiumCore.renderPageBitmap(document, pageBitmap, index, 0, 0, width, height, true);
            // Rotation is applied while copying, so a 600 by 800 bitmap rotated by 90 comes out
            // 800 by 600. Filtering smooths angles that are not multiples of 90.
            bitmap = Bitmap.createBitmap(pageBitmap, 0, 0, pageBitmap.getWidth(), pageBitmap.getHeight(), matrix, true);
        } catch (PdfPasswordException e) {
            if (passwordCallback != null) {
                passwordCallback.run();
            }
            return null;
        } catch (Throwable e) {
            return null;
        } finally {
            DocScannerUtils2.closePdfDocument(pdfiumCore, document);
            DocScannerUtils2.closeQuietly(fileDesc);
        }
        return bitmap;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pdf_document_model_view;
    }

    @Override
    public final int getType() {
        // The container id doubles as the item's view type, so all PDF items share one view type.
        return R.id.pdf_document_model_view_container;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        DocumentViewHolder pdfViewHolder = new DocumentViewHolder(v);
        pdfViewHolder.thumbnail = (AppCompatImageView) v.findViewById(R.id.imageView);
        pdfViewHolder.selectionOverlay = v.findViewById(R.id.selected_view);
        pdfViewHolder.card = (MaterialCardView) v.findViewById(R.id.pdf_document_model_view_container);
        pdfViewHolder.container = (RelativeLayout) v.findViewById(R.id.close_btn);
        return pdfViewHolder;
    }
}
