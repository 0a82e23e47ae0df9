/*
 * Applies each selected document's pending edits by passing a PDF through a chain of optional
 * steps, run as a Callable that returns the list it processed. For each document it starts from
 * the original file and may compress it, reorder pages, fit pages to a size, append images, stamp
 * a watermark and add a link, in that order. Each step writes a named temp file, which becomes the
 * current file only when CollectorFactory.isNonEmptyFile accepts it, and then calls
 * deleteTempFilesExcept with the current file. A document's locked flag marks it as already
 * applied. A destroyed activity or a cancelled progress dialog ends the loop early, and progress
 * advances one step for each document that completes or is skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.model.WaterMarkDataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class PdfChangesTask implements Callable {
   public final CollectorFactory session;
   /**
    * When true, every document in the session's list gets locked cleared before processing, so
    * documents applied earlier are rebuilt as well.
    */
   public final boolean resetPages;
   /**
    * When true, the whole document list is processed; otherwise only the current document is, or
    * nothing if there is none.
    */
   public final boolean allPages;
   /**
    * May be null; each use is guarded, and its cancelled flag stops the loop.
    */
   public final ProgressDialogHelper progress;

   public PdfChangesTask(CollectorFactory session, boolean resetPages, boolean allPages, ProgressDialogHelper progress) {
      this.session = session;
      this.resetPages = resetPages;
      this.allPages = allPages;
      this.progress = progress;
   }

   @Override
   public final Object call() {
      try {
         CollectorFactory session = this.session;
         boolean resetPages = this.resetPages;
         boolean allPages = this.allPages;
         ProgressDialogHelper progress = this.progress;

         try {
            if (resetPages) {
               // Clears locked on all documents in the sink, not just the ones selected below,
               // because the lock check inside the loop skips any locked document.
               Iterator iterator = ((ArrayList) ((DocumentSet) session.secondary).sink).iterator();

               while (iterator.hasNext()) {
                  ((PdfDocument3) iterator.next()).locked = false;
               }
            }

            ArrayList list = new ArrayList<>();
            DocumentSet documentSet = (DocumentSet) session.secondary;
            if (allPages) {
               // The returned list is then the sink itself rather than a new list.
               list = (ArrayList) documentSet.sink;
            } else if (documentSet.getCurrentDocument() != null) {
               list.add(((DocumentSet) session.secondary).getCurrentDocument());
            }

            for (PdfDocument3 document : (ArrayList<PdfDocument3>) list) {
               // Checked at the start of each iteration so that no work starts once the activity
               // is gone; break still reaches the final return of the list.
               if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) session.primary)) {
                  break;
               }

               ArrayList pageOrder = document.items;
               if (progress != null && progress.cancelled) {
                  break;
               }

               // A locked document counts as done: progress still advances one step, so the step
               // count matches the number of documents visited.
               if (document.locked) {
                  if (progress != null) {
                     progress.update(1, ModuleAppConfig.instance.getString(R.string.applying_changes), true);
                  }
                  continue;
               }

               File current = document.originalFile;
               // A missing source file skips the document with a log line and a progress step,
               // leaving its lock unchanged.
               if (!CollectorFactory.isNonEmptyFile(current)) {
                  AppLog.log("AdvancePDF: source PDF missing while applying changes: " + ActivityUtils.describeFile(current));
                  if (progress != null) {
                     progress.update(1, ModuleAppConfig.instance.getString(R.string.applying_changes), true);
                  }
                  continue;
               }

               // Runs before any step, so the previous edited result is removed even if every
               // later step fails.
               document.deleteEditedFile();
               CompressionSettings settings = document.settings;
               int quality = settings.quality;
               boolean forceCompression = settings.highCompression;
               File compressedFile = null;
               // Compression runs for a quality strictly between 0 and 100, or when high
               // compression is forced; e.g. quality 70 compresses, while 0 or 100 without force
               // skips this block.
               if (quality > 0 && quality < 100 || forceCompression) {
                  File target = document.getCompressedTempFile(quality, forceCompression);
                  boolean compressed;
                  // A target that isNonEmptyFile already accepts, left by an earlier run, is
                  // reused without compressing again; otherwise compressPdf's result decides
                  // whether compression counts as done.
                  if (!CollectorFactory.isNonEmptyFile(target) && !(new PdfImageCompressor((AdvancePDFActivity) session.primary)).compressPdf(current, target, quality, forceCompression, progress)) {
                     compressed = false;
                  } else {
                     compressed = true;
                  }

                  // Returning here leaves this document part-way: its later steps, lock and
                  // progress step are all skipped.
                  if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) session.primary) || progress != null && progress.cancelled) {
                     return list;
                  }

                  document.filters.compressed = compressed;
                  if (compressed) {
                     current = target;
                     // Remembered so the end of the loop can tell whether compression produced the
                     // final file.
                     compressedFile = current;
                  }

                  document.deleteTempFilesExcept(current);
               }

               // A step whose output is rejected leaves current as it was, so the chain carries on
               // from the last accepted file.
               if (pageOrder != null && !pageOrder.isEmpty()) {
                  File target = document.getTempFile("page_rearrangement");
                  CollectorFactory.rotatePages(current, target, pageOrder);
                  if (CollectorFactory.isNonEmptyFile(target)) {
                     current = target;
                  }

                  document.deleteTempFilesExcept(current);
               }

               com.lowagie.text.Rectangle pageSize = document.filters.pageSize;
               if (pageSize != null) {
                  File target = document.getTempFile("page_size_adjustment");
                  CollectorFactory.fitPagesToSize(current, target, pageSize);
                  if (CollectorFactory.isNonEmptyFile(target)) {
                     current = target;
                  }

                  document.deleteTempFilesExcept(current);
               }

               if (!document.extraFiles.isEmpty()) {
                  File target = document.getTempFile("page_add_at_last");
                  CollectorFactory.createPdfFromImages(current, target, document.extraFiles);
                  if (CollectorFactory.isNonEmptyFile(target)) {
                     current = target;
                  }

                  document.deleteTempFilesExcept(current);
               }

               DocumentMeta filters = document.filters;
               // Only a watermark failure keeps the document unlocked, so the document is
               // processed again on the next run.
               boolean watermarkFailed = false;
               if (filters.watermarkEnabled) {
                  WaterMarkDataModel watermark = filters.watermark;
                  // Watermarking needs the enabled flag, a non-null model and a type other than
                  // NO_WATERMARK.
                  if (watermark != null && watermark.watermarkType != CommonMenuEnums.NO_WATERMARK) {
                     try {
                        File target = document.getTempFile("watermark");
                        WaterMarkDataModel model = document.filters.watermark;
                        (new WatermarkDrawer((AdvancePDFActivity) session.primary, model)).stampPdf(current.getPath(), target.getPath(), (AdvancePDFActivity) session.primary, progress);
                        if (CollectorFactory.isNonEmptyFile(target)) {
                           current = target;
                        } else {
                           // stampPdf logs its own failure and leaves no output
                           watermarkFailed = true;
                        }

                        document.deleteTempFilesExcept(current);
                     } catch (Exception e) {
                        ErrorLogger.log(e);
                        watermarkFailed = true;
                     }
                  }
               }

               // The link step runs only when document.stamps has both a url and a title.
               if (!TextUtils.isEmpty(document.stamps.url) && !TextUtils.isEmpty(document.stamps.title)) {
                  File target = document.getTempFile("pdf_link");
                  CollectorFactory.addLinks(current, target, document);
                  if (CollectorFactory.isNonEmptyFile(target)) {
                     current = target;
                  }

                  document.deleteTempFilesExcept(current);
               }

               // If compression produced the final file and no later step replaced it, applyEdit
               // is used; any other final file, including the untouched original, goes to
               // setEdited. E.g. quality 70 plus a page order leaves current as the rearranged
               // file, so setEdited runs.
               if (current.equals(compressedFile)) {
                  document.applyEdit(compressedFile);
               } else {
                  document.setEdited(current);
               }

               document.locked = !watermarkFailed;
               if (progress != null) {
                  progress.update(1, ModuleAppConfig.instance.getString(R.string.applying_changes), true);
               }
            }

            return list;
         } catch (Exception e) {
            // Exceptions pass through unchanged; any other throwable is wrapped by
            // ErrorLogger.wrap first.
            throw e;
         } catch (Throwable t) {
            throw ErrorLogger.wrap(t);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it on call().
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
