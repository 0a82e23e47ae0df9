/*
 * Applies each page's pending edits as a chain of stages: compression, page rearrangement, page
 * size, appended images, watermark and link text. Each stage reads the current file and writes a
 * new temp file, which becomes the input of the next stage. Pages come from the PageBuffer in
 * document.buffer, and document.first is used as the AdvancePDFActivity. Work stops early if that
 * activity is destroyed or the progress listener is cancelled. Edited pages get a copied result in
 * editedFile and are flagged as applied, and call returns the list it worked on.
 */
package unnamed;

import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.model.WaterMarkDataModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Applies the pending page edits (compression, page order, page size, appended pages,
 * watermark and link) to the pages of a document and returns the list of pages that
 * were processed.
 * <p>
 * Pages already marked as applied are skipped.
 */
public final class PdfChangeApplier implements Callable {
    /**
     * when true changes are applied to every page, otherwise only to the current page.
     */
    public final boolean allPages;
    /**
     * May be null. When present, each handled page reports one step through update, and its
     * cancelled flag is checked to stop the work.
     */
    public final ProgressDialogHelper progressListener;
    public final SharedHelper document;
    /**
     * <b>Force re-apply:</b> clear the applied flag for every page so that the
     * transformation pipeline re-runs on every page.
     */
    public final boolean forceReapply;

    public PdfChangeApplier(SharedHelper document, boolean forceReapply, boolean allPages, ProgressDialogHelper progressListener) {
        this.document = document;
        this.forceReapply = forceReapply;
        this.allPages = allPages;
        this.progressListener = progressListener;
    }

    @Override
    public Object call() throws Exception {
        try {
            // Runs before the run list is built, so the applied check below sees false for every
            // page, including pages finished in earlier runs.
            if (forceReapply) {
                //clear applied flags so pipeline re-runs on every page
                for (DocumentItem m : (ArrayList<DocumentItem>) ((PageBuffer) document.buffer).pages) {
                    m.changesApplied = false;
                }
            }

            List<DocumentItem> runList = new ArrayList<>();
            if (allPages) {
                // Uses the buffer's own pages list rather than a copy, so the returned value is
                // that same list.
                runList = (ArrayList<DocumentItem>) ((PageBuffer) document.buffer).pages;
            }else {
                // If there is no current page, the list stays empty, the loop does nothing and an
                // empty list is returned.
                if(((PageBuffer) document.buffer).getCurrentPage()!=null) {
                    runList.add(((PageBuffer) document.buffer).getCurrentPage());
                }
            }

            for (DocumentItem m : runList) {
                // Stopping here leaves the remaining pages with changesApplied false, though they
                // are still in the returned list.
                if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) document.first)) {
                    break;
                }

                ArrayList<PageOrderEntry> rawPageOrder = m.pageOrder;
                if (progressListener != null && progressListener.cancelled) break;

                // Skipped pages still advance progress by one, so the number of steps matches the
                // size of the run list.
                if (m.changesApplied) {
                    //changes already applied to this page
                    if (progressListener != null) progressListener.update(1, ModuleAppConfig.instance.getString(R.string.applying_changes), true);
                    continue;
                }
                File currentSrc = m.sourceFile;
                // A missing or zero-length source is logged and skipped without marking the page,
                // so a later run tries it again.
                boolean sourceOk = currentSrc != null && currentSrc.exists() && currentSrc.length() > 0;
                if (!sourceOk) {
                    AppLog.log("AdvancePDF: source PDF missing while applying changes: " + ActivityUtils.describeFile(currentSrc));
                    if (progressListener != null) progressListener.update(1, ModuleAppConfig.instance.getString(R.string.applying_changes), true);
                    continue;
                }

                CompressionSettings imgOperation = m.compression;
                int quality = imgOperation.quality;
                boolean isGrayscale = imgOperation.grayscale;

                //Compress pages
                if ((quality > 0 && quality < 100) || isGrayscale) {
                    File compressedPdf = m.getCompressedFile(quality, isGrayscale);
                    boolean success = true;
                    // An existing non-empty compressed file is reused as is, and success stays
                    // true.
                    if (!compressedPdf.exists() || compressedPdf.length() <= 0) {
                        success = new PdfImageCompressor((AdvancePDFActivity) document.first).compressPdf(currentSrc, compressedPdf, quality, isGrayscale, progressListener);
                    }
                    // Returns before the page is marked, so an interrupted page is processed again
                    // next time.
                    if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) document.first) || (progressListener != null && progressListener.cancelled)) {
                        return runList;
                    }
                    // If compression fails, currentSrc stays the original source, and later stages
                    // work on that file.
                    m.editSettings.compressionApplied = success;
                    if (success) {
                        currentSrc = compressedPdf;
                    }
                    m.replaceTempFile(currentSrc);
                }

                //Page Rearrangement
                int originalPageCount = -1;
                // Only entries that are not deleted count toward the expected output; for example,
                // 5 entries with 2 deleted give 3 pages. rotatePages still receives the full list.
                if (rawPageOrder != null && !rawPageOrder.isEmpty()) {
                    File finalPdf = m.getTempFile("page_rearrangement");
                    //capture the page count so we can verify the output is correct.
                    originalPageCount = 0;
                    for (PageOrderEntry p : rawPageOrder) {
                    	if (!p.deleted) {
                            originalPageCount++;
                        }
                    }
                    // The stage order matters because each stage consumes the file the previous
                    // one produced.
                    SharedHelper.rotatePages(currentSrc, finalPdf, rawPageOrder);
                    m.replaceTempFile(finalPdf);
                    currentSrc = finalPdf;
                }

                //Page Size Adjustment
                PageSizeOption targetPageSize = m.editSettings.pageSize;
                if (targetPageSize != null) {
                    File finalPdf = m.getTempFile("page_size_adjustment");
                    SharedHelper.fitPagesToSize(currentSrc, finalPdf, targetPageSize);
                    m.replaceTempFile(finalPdf);
                    currentSrc = finalPdf;
                }

                //Add Pages At Last
                int addedPageCount = 0;
                // Only appended files that exist at this point are counted, while imagesToPdf
                // receives the whole list.
                if (!m.appendedPages.isEmpty()) {
                    File finalPdf = m.getTempFile("page_add_at_last");
                    //count how many pages the new PDF will add for the verification below.
                    for (File pm : m.appendedPages) {
                        if (pm.exists()) {
                            addedPageCount++;
                        }
                    }
                    SharedHelper.imagesToPdf(currentSrc, finalPdf, m.appendedPages);
                    m.replaceTempFile(finalPdf);
                    currentSrc = finalPdf;
                }
                //Watermark pages
                PageEditSettings tool = m.editSettings;
                // A watermark needs the flag enabled, a model present and a type other than
                // NO_WATERMARK.
                if (tool.watermarkEnabled && tool.watermark != null && tool.watermark.watermarkType != CommonMenuEnums.NO_WATERMARK) {
                    File tempDestFile = m.getTempFile("watermark");

                    WaterMarkDataModel dataModel = m.editSettings.watermark;
                    WatermarkWriter manager = new WatermarkWriter((AdvancePDFActivity) document.first, dataModel);
                    manager.apply(currentSrc.getPath(), tempDestFile.getPath(), (AdvancePDFActivity) document.first, progressListener);
                    if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) document.first) || (progressListener != null && progressListener.cancelled)) {
                        // On cancellation the partly written watermark file is deleted and the
                        // page is left unmarked.
                        tempDestFile.delete();
                        return runList;
                    }
                    m.replaceTempFile(tempDestFile);
                    currentSrc = tempDestFile;
                }


                // The link stage runs only when both the url and the text are non-empty, and it
                // receives the whole page item.
                boolean needImageExtraction = !TextUtils.isEmpty(m.link.url) && !TextUtils.isEmpty(m.link.text);
                if (needImageExtraction) {
                    File finalPdf = m.getTempFile("pdf_link");
                    SharedHelper.writeTextPdf(currentSrc, finalPdf, m);
                    m.replaceTempFile(finalPdf);
                    currentSrc = finalPdf;
                }
                // Equality with sourceFile means no stage produced a new file. This also covers
                // failed compression with no other stages.
                if (currentSrc.equals(m.sourceFile)) {
                    //no transform produced a new file
                    m.clearEdits();
                } else {
                    //fall back to the page count of the source when no rearrangement ran
                    if (originalPageCount < 0) {
                        // If reading fails, the count stays -1 and the page-count check below is
                        // skipped.
                        try {
                            originalPageCount = PdfExportUtils.readPageCount(m.sourceFile);
                        } catch (IOException | RuntimeException ignored) {
                            //silently ignore
                        }
                    }
                    int originalCount = originalPageCount;
                    // Expected count is the kept pages plus the existing appended files; for
                    // example, 3 + 2 = 5. A value of -1 disables the check.
                    int expectedPageCount = originalCount >= 0 ? (originalCount + addedPageCount) : -1;
                    //verify the combined pipeline output contains all expected pages.
                    try {
                        // A mismatch is only logged and the copy still happens. If this read
                        // throws, no copy is made and the exception leaves call after the finally
                        // block, so the page stays unmarked.
                        int actualCount = PdfExportUtils.readPdfPageCountChecked(currentSrc);
                        //log and continue
                        if (expectedPageCount >= 0 && actualCount != expectedPageCount) {
                           AppLog.log("AdvancePDF: edited page count differs; expected " + expectedPageCount + ", got " + actualCount);
                        }

                        File finalLocation = new File(PdfExportUtils.getPdfTempPath(), m.buildFileName("edited"));
                        DocumentItem.copyFile(currentSrc, finalLocation);
                        m.editedFile = finalLocation;
                    } finally {
                        // Runs whether the copy succeeds or throws, passing null to
                        // replaceTempFile.
                        m.replaceTempFile(null);
                    }

                }
                //mark as done so the same page is not processed again
                m.changesApplied = true;
                // Progress advances once for each page that reaches the end of the chain.
                if (progressListener != null) progressListener.update(1, ModuleAppConfig.instance.getString(R.string.applying_changes), true);
            }

            return runList;
        } catch (Exception e) {
            // An exception from any stage is rethrown unchanged and ends processing of all
            // remaining pages.
            throw e;
        } catch (Throwable t) {
            //errors are rethrown wrapped
            throw com.google.common.base.Throwables.propagate(t);
        }
    }
}
