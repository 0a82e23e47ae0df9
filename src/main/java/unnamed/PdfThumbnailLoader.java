/*
 * Draws page thumbnails for the page-adjustment list as rows bind. Each bind tags the image view
 * with its item and clears the old bitmap. It then renders the page from the current document's
 * file on the background executor and hands the bitmap back on the UI thread. The tag check stops
 * a recycled row from showing a page requested for an earlier item.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListenerImpl;

import java.io.File;
import java.util.List;

/**
 * Binds the page-adjustment grid as FastAdapter does, then draws each row's page of the shown
 * document into its image: the page is rendered in the background (white page, 300 px wide) and
 * set only if the row still shows that page.
 */
public final class PdfThumbnailLoader extends OnBindViewHolderListenerImpl {
    private static final int WIDTH = 300;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        // The base binding runs first, so every row keeps the default FastAdapter binding,
        // including rows skipped below.
        super.onBindViewHolder(viewHolder, position, payloads);
        Object item = FastAdapter.getHolderAdapterItem(viewHolder, position);
        if (!(viewHolder instanceof PageAdjustmentViewHolder) || !(item instanceof PageAdjustmentItem)) {
            return;
        }
        ImageView imageView = ((PageAdjustmentViewHolder) viewHolder).imageView;
        PageAdjustmentItem page = (PageAdjustmentItem) item;
        PdfDocument3 document = ((AdvancePDFActivity) page.activity).pdfListHolder.getCurrentDocument();
        if (imageView == null || document == null) {
            return;
        }
        File file = document.getCurrentFile();
        // pageNumber counts from 1 and PdfRenderer pages count from 0, so page 3 is index 2.
        int pageIndex = page.pageItems.pageNumber - 1;
        imageView.setTag(page);
        imageView.setImageBitmap(null);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> render(file, pageIndex)).continueWith(result -> {
            // A failed render leaves the image empty. The identity check on the tag drops results
            // for rows that have been rebound since the request.
            if (!result.isFaulted() && imageView.getTag() == page) {
                imageView.setImageBitmap((Bitmap) result.getResult());
            }
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    public static Bitmap render(File file, int pageIndex) throws Exception {
        // The page, renderer and descriptor are closed in reverse order, both when the bitmap is
        // done and when rendering throws.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor);
             PdfRenderer.Page pdfPage = renderer.openPage(pageIndex)) {
            // The height keeps the page's aspect ratio using integer math: a 612 x 792 page gives
            // 300 * 792 / 612 = 388. The inner max stops a zero page width from dividing by zero,
            // and the outer max keeps the bitmap at least 1 pixel high.
            int height = Math.max(1, WIDTH * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }
}
