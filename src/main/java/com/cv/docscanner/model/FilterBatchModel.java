/*
 * Shows one color filter applied to a page image as a FastAdapter list row. On bind, it builds a
 * thumbnail file name in the cache directory from the filter name and the source file name. If
 * that file exists, Glide loads it, keyed by its modification time. Otherwise a background task
 * decodes the source, applies the filter and writes a JPEG there. Back on the UI thread, the row
 * shows the result only if it still wants that file. Selection drives the card stroke, the name
 * backdrop and the seekbar row, and a per-item flag shows or hides the pro card.
 */
package com.cv.docscanner.model;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AppUtils2Kt;
import unnamed.DocScannerUtils2;
import unnamed.DocUtils;
import unnamed.ExportHelper;
import unnamed.ScannerDirectories;
import unnamed.TaskResult;
import unnamed.ThemeColors;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.AppUtils2;

public class FilterBatchModel extends AbstractItem {

    public String imageSrc;
    public ColorOptionEnum colorOptionEnum;
    /**
     * Defaults to false, so the pro card and its height adjuster stay hidden unless the chained
     * setter turns them on before binding.
     */
    private boolean isProCardVisible = false;

    public FilterBatchModel(ColorOptionEnum colorOptionEnum, String src) {
        this.imageSrc = src;
        this.colorOptionEnum = colorOptionEnum;
    }

    /**
     * Returns this so the flag can be set in the same expression that constructs the item.
     */
    public FilterBatchModel setProCardVisible(boolean val) {
        isProCardVisible = val;
        return this;
    }

    private static boolean getProCardVisible(FilterBatchModel filterBatchModel) {
        return filterBatchModel.isProCardVisible;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.filter_batch_preview_layout;
    }

    @Override
    public int getType() {
        return R.id.filter_preview_container;
    }

    @Override
    public Viewholder getViewHolder(View v) {
        return new Viewholder(v);
    }

    /**
     * Looks up its views once and reuses them as rows are recycled; currentThumbPath ties the
     * holder to the thumbnail its latest bind asked for.
     */
    public static class Viewholder extends FastAdapter.ViewHolder<FilterBatchModel> {

        ProgressBar progressBar;
        ImageView imageView;
        MaterialCardView filterPreviewCard;
        TextView filterName;
        IconicsImageView seekbarIcon;
        public LinearLayout filterNameLayout;
        public LinearLayout seekbarLayout;
        View proCardView;
        View proLayoutHeightAdjuster;
        /**
         * Overwritten on every bind and compared when a background thumbnail finishes, so a result
         * for an earlier item is not shown in a reused row.
         */
        private File currentThumbPath;


        public Viewholder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_bar);
            imageView = itemView.findViewById(R.id.filter_preview_image_view);
            filterPreviewCard = itemView.findViewById(R.id.filter_preview_card);
            filterName = itemView.findViewById(R.id.filter_name);
            filterNameLayout = itemView.findViewById(R.id.filter_name_layout);
            seekbarLayout = itemView.findViewById(R.id.seekbar_layout);
            seekbarIcon = itemView.findViewById(R.id.seekbar_icon);
            proCardView = itemView.findViewById(R.id.pro_card);
            proLayoutHeightAdjuster = itemView.findViewById(R.id.pro_layout_height_adjuster);



        }

        @Override
        public void bindView(final FilterBatchModel item, List<Object> list) {
            // A selected row gets a 2 dp primary stroke, a primary name backdrop and a visible
            // seekbar row; an unselected row gets a 1 dp divider stroke, a translucent black
            // backdrop and no seekbar.
            final boolean selected = item.isSelected();
            if (selected) {
                filterPreviewCard.setStrokeWidth(DocUtils.dpToPx(2, ModuleAppConfig.instance));
                filterPreviewCard.setStrokeColor(ThemeColors.primaryColor);
                filterNameLayout.setBackgroundColor(ThemeColors.primaryColor);
                seekbarLayout.setVisibility(View.VISIBLE);
            } else {
                filterPreviewCard.setStrokeWidth(DocUtils.dpToPx(1, ModuleAppConfig.instance));
                filterPreviewCard.setStrokeColor(ThemeColors.dividerColor);
                filterNameLayout.setBackgroundColor(ResourceHelper.getColor(R.color.black_transparent_53));
                seekbarLayout.setVisibility(View.GONE);
            }

            // Runs after the selection branch so it can override its VISIBLE: a selected filter
            // whose config has adjustment disabled still hides the seekbar.
            if (selected && !item.colorOptionEnum.getDocFilterConfig().isConfigAdjustEnabled()) {
                seekbarLayout.setVisibility(View.GONE);
            }

            filterName.setText(item.colorOptionEnum.getName());

            // Example: filter name "Gray" and source "/x/page1.jpg" give
            // "Gray_thumb_filter_page1.jpg"; sources with the same file name in different folders
            // share one cache file per filter.
            String imageNm = item.colorOptionEnum.getName() + "_thumb_filter_" + (new File(item.imageSrc)).getName();
            File imgFile = new File(ScannerDirectories.getCacheDirectory(ModuleAppConfig.instance), imageNm);
            // Set before any async work starts, so the completion handler can tell whether this
            // holder was rebound meanwhile.
            currentThumbPath = imgFile;
            if (imgFile.exists()) {
                // The lastModified signature makes Glide reload when the file at the same path has
                // been rewritten.
                Glide.with(imageView.getContext()).load(imgFile).signature(new ObjectKey(String.valueOf(imgFile.lastModified()))).into(imageView);
            } else {
                // No cached thumbnail yet: shows the progress bar and builds the file off the UI
                // thread.
                createThumbTempPath(item, imgFile);
            }
            // Both views are set on every bind because the holder may have shown a pro item
            // before.
            boolean isProCardVisible = getProCardVisible(item);
            if(isProCardVisible) {
                proCardView.setVisibility(View.VISIBLE);
                proLayoutHeightAdjuster.setVisibility(View.VISIBLE);
            }
            else {
                proCardView.setVisibility(View.GONE);
                proLayoutHeightAdjuster.setVisibility(View.GONE);
            }
        }

        @Override
        public void unbindView(FilterBatchModel item) {

        }

        /**
         * Decodes the source with 250 passed to the decoder and ensures a mutable ARGB_8888 bitmap
         * before filtering. It then writes the result to newPath and recycles the bitmaps it made. Any
         * failure is wrapped and rethrown, so the calling task ends faulted.
         */
        private Void createThumbInBackground(final FilterBatchModel filterBatchModel, File newPath) throws DSException {
            try {
                // The decoded bitmap stays Glide's (loadBitmapSized), which may hand it on to its
                // next decode: only the bitmaps made from it are this thumbnail's to recycle.
                Bitmap decoded = DocScannerUtils2.loadBitmapSized(250, 250, filterBatchModel.imageSrc);
                Bitmap bitmap = decoded;
                // convert to a mutable ARGB_8888 bitmap
                if (bitmap != null) {
                    // When the decoded bitmap is already mutable ARGB_8888, bitmap stays the same
                    // object and the recycle check below leaves it alone.
                    if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 || !bitmap.isMutable()) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                }
                Bitmap cropImage = AppUtils2Kt.applyColorFilter(bitmap, filterBatchModel.colorOptionEnum, filterBatchModel.colorOptionEnum.getDocFilterConfig(), true);
                // The file is written before any recycling, so the compressed JPEG reads from live
                // pixels.
                storeBitmap(cropImage, newPath);
                if (bitmap != decoded) {
                    ActivityUtils.recycleQuietly(bitmap);
                }
                if (cropImage != decoded) {
                    ActivityUtils.recycleQuietly(cropImage);
                }
                return null;
            } catch (Throwable e) {
                throw ErrorLogger.wrapException(e);
            }
        }

        /**
         * Shows the progress bar, runs the decode, filter and write on the background executor,
         * then hands the task to the UI thread executor so every view change happens on the main
         * thread.
         */
        private void createThumbTempPath(final FilterBatchModel filterBatchModel, final File newPath) {
            progressBar.setVisibility(View.VISIBLE);
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> createThumbInBackground(filterBatchModel, newPath))
                    .continueWith(task -> onThumbTaskFinished(newPath, task), TaskResult.UI_THREAD_EXECUTOR);
        }

        /**
         * Hides the progress bar in both outcomes. A success is shown only when the file exists
         * and still equals currentThumbPath; a rebound holder keeps its newer image.
         */
        private Object onThumbTaskFinished(File newPath, TaskResult<Void> task) {
            progressBar.setVisibility(View.GONE);
            if (!task.isFaulted()) {
                if (newPath.exists() && newPath.equals(currentThumbPath)) {
                    // Skips Glide's disk and memory caches because the file was just written, and
                    // an entry cached earlier for this path could show old pixels.
                    Glide.with(imageView.getContext()).load(newPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
                }
            } else {
                // On failure, the error is logged and the image view is left as it was.
                ErrorLogger.log(task.getError());
            }
            return null;
        }

        /**
         * Compresses as JPEG at the configured thumbnail quality. Failures are logged rather than
         * thrown, so the task still counts as successful and the file may be missing or partial.
         * The stream is closed on every path, including when opening it failed and it is null.
         */
        public void storeBitmap(Bitmap bitmap, File filePath) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(filePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, ExportHelper.getThumbnailQuality(), out);
                out.flush();
            } catch (Exception e) {
                ErrorLogger.log(e);
            } finally {
                DocScannerUtils2.closeQuietly(out);
            }
        }
    }
}
