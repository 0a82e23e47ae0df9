/*
 * Holds static PDF and biometric helpers, plus an instance whose three untyped slots are filled by
 * the constructors and read by showBiometricPrompt. Each PDF method opens a PdfReader on the input
 * file and writes a new file at the output path with OpenPDF classes: PdfCopy keeps and rotates
 * pages, PdfStamper appends image pages, and PdfWriter templates scale pages onto one size. All
 * three release reader, document and stream in finally blocks. rotatePages and appendImages pass
 * every throwable through sneakyThrow, so checked exceptions leave them unwrapped.
 * showBiometricPrompt needs an AppCompatActivity in the third slot before it runs, and it
 * overwrites the first slot.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricViewModel;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.DataReader;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.android.billingclient.api.Purchase;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.installations.remote.TokenResult;
import com.google.zxing.common.BitMatrix;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.bellafen.globalappsmodule.exception.GlobalException;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Helper with three general-purpose slots whose meaning depends on the role the instance is used for.
 */
public final class SharedHelper {
   public static volatile SharedHelper instance;
   public static final Object lock = new Object();
   /**
    * The slots carry no type; showBiometricPrompt casts third to AppCompatActivity and stores an
    * Executor into first, so a caller must place an activity in third beforehand.
    */
   public Object third;
   public Object second;
   public Object first;


   public SharedHelper(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }



   /**
    * second and third stay null here, so this form alone does not prepare the instance for
    * showBiometricPrompt.
    */
   public SharedHelper(Object first) {
      this.first = first;
   }

   public SharedHelper() {
   }

   public static boolean isBiometricAvailable(Activity activity) {
      try {
         // Yields true only when canAuthenticate returns 0 for the mask 255; any other status, or
         // an exception (which is logged), gives false.
         if (androidx.biometric.BiometricManager.from(activity).canAuthenticate(255) == 0) {
            return true;
         }
      } catch (Exception e) {
         ErrorLogger.log(e);
      }
      return false;
   }

   public static boolean isAnyPageSelected(TaskResult task) {
      // The result must be an ArrayList; a faulted task, a null result or an empty list all count
      // as no selection.
      return !task.isFaulted() && task.getResult() != null && !((ArrayList) task.getResult()).isEmpty();
   }

   /**
    * Each entry that is not deleted keeps its page, in list order, and a positive rotation is
    * added to the page's existing /Rotate; deleted entries drop their page from the output.
    */
   public static void rotatePages(File inputPath, File outputPath, ArrayList pages) throws FileNotFoundException {
      try {
         PdfCopy copier = null;
         Document document = null;
         FileOutputStream stream = null;
         PdfReader reader = null;
         try {
            reader = new PdfReader(inputPath.getPath(), null);
            ArrayList keptPages = new ArrayList<>();
            for (PageItemProvider operation : (ArrayList<PageItemProvider>) pages) {
               boolean deleted = operation.deleted;
               int pageNumber = operation.pageNumber;
               if (!deleted) {
                  if (operation.rotation > 0.0F) {
                     PdfDictionary page = reader.getPageN(pageNumber);
                     PdfName rotateKey = PdfName.ROTATE;
                     PdfNumber current = page.getAsNumber(rotateKey);
                     int currentRotation;
                     if (current != null) {
                        currentRotation = current.intValue();
                     } else {
                        currentRotation = 0;
                     }
                     // The float rotation is truncated before adding, and the sum wraps at 360: an
                     // existing 270 plus 180 gives 450 % 360 = 90, and 90.7 adds as 90.
                     int newRotation = (currentRotation + (int) operation.rotation) % 360;
                     page.put(rotateKey, new PdfNumber(newRotation));
                  }
                  keptPages.add(Integer.valueOf(pageNumber));
               }
            }
            // After selection, reader pages 1..n are the kept pages in kept order, so the copy
            // loop below numbers them from 1 again rather than by their old numbers.
            reader.selectPages(keptPages);
            document = new Document();
            stream = new FileOutputStream(outputPath);
            copier = new PdfCopy(document, stream);
            document.open();
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
               copier.addPage(copier.getImportedPage(reader, i));
            }
            document.close();
         } finally {
            // The copier is closed even after a normal document close, so a failure midway still
            // releases it; its close errors are swallowed so they cannot replace the throwable
            // already in flight.
            if (copier != null) {
               try {
                  copier.close();
               } catch (Exception e) {
                  // closing failures are ignored
               }
            }
            DocScannerUtils2.closeQuietly(reader);
            DocScannerUtils2.closeDocumentQuietly(document);
            DocScannerUtils2.closeQuietly(stream);
         }
      } catch (Throwable thrown) {
         // The original throwable, such as the FileNotFoundException from opening the output
         // stream, reaches the caller unchanged.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Adds one page after the last original page for each image file that exists, each as wide as
    * the last page, with the image centred and scaled to fit inside optional margins.
    */
   public static void appendImages(File inputPath, File outputPath, ArrayList images) throws IOException {
      try {
         PdfStamper stamper = null;
         FileOutputStream stream = null;
         PdfReader reader = null;
         try {
            reader = new PdfReader(inputPath.getPath(), null);
            stream = new FileOutputStream(outputPath);
            stamper = new PdfStamper(reader, stream);
            int pageCount = reader.getNumberOfPages();
            // New pages are inserted after the last original page; the number grows only when an
            // image is actually added.
            int pageNumber = pageCount + 1;
            PdfReader pageRefs = reader;
            // The page dictionary is read and then released, but it is still passed to getPageSize
            // for the width, height and orientation that every inserted page is based on.
            PdfDictionary lastPage = pageRefs.getPageN(pageCount);
            pageRefs.releasePage(pageCount);
            Rectangle lastPageSize = reader.getPageSize(lastPage);
            float width = lastPageSize.getWidth();
            float height = lastPageSize.getHeight();
            boolean landscape = width > height;
            for (File image : (ArrayList<File>) images) {
               // Missing files are skipped silently and take no page number.
               if (image.exists()) {
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  // Only the bounds are decoded, filling outWidth and outHeight without loading
                  // the pixels.
                  options.inJustDecodeBounds = true;
                  BitmapFactory.decodeFile(image.getPath(), options);
                  // an image whose orientation differs from the last page gets the inverse aspect ratio
                  float pageHeight;
                  float rotation = PdfExportUtils.getExifRotationDegrees(image.getPath());
                  // A 90 or 270 degree EXIF rotation swaps the stored dimensions, so orientation
                  // is judged on the image as it will be shown.
                  boolean sideways = rotation % 180.0F != 0.0F;
                  int shownWidth = sideways ? options.outHeight : options.outWidth;
                  int shownHeight = sideways ? options.outWidth : options.outHeight;
                  if ((shownWidth > shownHeight) != landscape) {
                     // With a 595 x 842 portrait last page and a landscape image, pageHeight = 595
                     // / 842 * 595, about 420.5, giving a 595 x 420.5 page.
                     pageHeight = width / height * width;
                  } else {
                     pageHeight = height;
                  }
                  PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
                  boolean defaultMargin = ResourceHelper.getBoolean(R.bool.pdf_margin_visibility_dv);
                  float horizontalMargin;
                  float verticalMargin;
                  if (preferences.prefs.getBoolean("pdf_margin", defaultMargin)) {
                     // the 24 pt margin PdfExportUtils gives a page when "pdf_margin" is on
                     horizontalMargin = 24.0F;
                     verticalMargin = 24.0F;
                  } else {
                     verticalMargin = 0.0F;
                     horizontalMargin = 0.0F;
                  }
                  Rectangle pageRect = new Rectangle(width, pageHeight);
                  stamper.insertPage(pageNumber, pageRect);
                  PdfContentByte canvas = stamper.getOverContent(pageNumber);
                  String path = image.getPath();
                  // Margins are taken from both sides; with margins on, the example page leaves a
                  // 547 x 372.5 box.
                  float maxWidth = width - horizontalMargin * 2.0F;
                  float maxHeight = pageHeight - verticalMargin * 2.0F;
                  Image pdfImage = Image.getInstance(path);
                  if (rotation != 0.0F) {
                     // Image rotation is in radians, so the EXIF degrees are converted with the
                     // sign reversed: 90 becomes about -1.5708.
                     pdfImage.setRotation(-rotation / 180.0F * 3.1415927F);
                  }
                  // The image is scaled to fit the box with its aspect ratio kept, then centred on
                  // the whole page, so any margin shows only on the constrained axis.
                  pdfImage.scaleToFit(maxWidth, maxHeight);
                  float x = (pageRect.getWidth() - pdfImage.getScaledWidth()) / 2.0F;
                  float y = (pageRect.getHeight() - pdfImage.getScaledHeight()) / 2.0F;
                  pdfImage.setAbsolutePosition(x, y);
                  canvas.addImage(pdfImage);
                  pageNumber++;
               }
            }
            // Closing the stamper writes the output file; the finally block closes it a second
            // time and ignores any error from that.
            stamper.close();
         } finally {
            if (stamper != null) {
               try {
                  stamper.close();
               } catch (Exception e) {
                  // closing failures are ignored
               }
            }
            DocScannerUtils2.closeQuietly(reader);
            DocScannerUtils2.closeQuietly(stream);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   /**
    * Draws every source page as a template on a new page of pageSize, scaled uniformly to fit,
    * centred, and turned to undo the page's /Rotate. Exceptions propagate directly, without
    * sneakyThrow.
    */
   public static void fitPagesToSize(File inputPath, File outputPath, Rectangle pageSize) throws IOException {
      Document document = null;
      PdfReader reader = null;
      FileOutputStream stream = null;
      try {
         reader = new PdfReader(inputPath.getPath(), null);
         document = new Document(pageSize);
         stream = new FileOutputStream(outputPath);
         PdfWriter copier = PdfWriter.getInstance(document, stream);
         document.open();
         int pageCount = reader.getNumberOfPages();
         for (int pageNumber = 1; pageNumber <= pageCount; pageNumber++) {
            PdfReader pageRefs = reader;
            PdfDictionary page = pageRefs.getPageN(pageNumber);
            pageRefs.releasePage(pageNumber);
            int rotation = reader.getPageRotation(pageNumber);
            PdfReader sizeRefs = reader;
            PdfDictionary sizePage = sizeRefs.getPageN(pageNumber);
            sizeRefs.releasePage(pageNumber);
            Rectangle sourceSize = reader.getPageSize(sizePage);
            // The size is set before newPage so that every new page takes the target size.
            document.setPageSize(pageSize);
            document.newPage();
            PdfImportedPage template = copier.getImportedPage(reader, pageNumber);
            PdfContentByte canvas = copier.getDirectContent();
            // For a 90 or 270 rotation the displayed page is the stored one turned sideways, so
            // its width and height are swapped before fitting.
            boolean quarterTurn = rotation == 90 || rotation == 270;
            float sourceWidth = quarterTurn ? sourceSize.getHeight() : sourceSize.getWidth();
            float sourceHeight = quarterTurn ? sourceSize.getWidth() : sourceSize.getHeight();
            // A 595 x 842 source rotated 90 becomes 842 x 595; on a 595 x 842 target, scale =
            // min(0.7067, 1.415) = 0.7067, offsetX = 0 and offsetY = (842 - 420.5) / 2, about
            // 210.8.
            float scale = Math.min(pageSize.getWidth() / sourceWidth, pageSize.getHeight() / sourceHeight);
            float offsetX = (pageSize.getWidth() - sourceWidth * scale) / 2.0F;
            float offsetY = (pageSize.getHeight() - sourceHeight * scale) / 2.0F;
            if (rotation != 90) {
               if (rotation != 180) {
                  if (rotation != 270) {
                     // Any rotation other than 90, 180 or 270 is drawn unrotated, scaled and
                     // centred.
                     canvas.addTemplate(template, scale, 0.0F, 0.0F, scale, offsetX, offsetY);
                  } else {
                     // The matrix maps x to W - offsetX - s*y and y to offsetY + s*x, a
                     // counterclockwise quarter turn shifted back into the centred box.
                     canvas.addTemplate(template, 0.0F, scale * 1.0F, scale * -1.0F, 0.0F, pageSize.getWidth() - offsetX, offsetY);
                  }
               } else {
                  float negativeScale = scale * -1.0F;
                  // Negating both axes turns the page half a turn, so the translation starts at
                  // the far corner of the centred box.
                  canvas.addTemplate(template, negativeScale, 0.0F, 0.0F, negativeScale, pageSize.getWidth() - offsetX, pageSize.getHeight() - offsetY);
               }
            } else {
               // The matrix maps x to offsetX + s*y and y to H - offsetY - s*x, a clockwise
               // quarter turn: the source's left edge becomes the top edge.
               canvas.addTemplate(template, 0.0F, scale * -1.0F, scale * 1.0F, 0.0F, offsetX, pageSize.getHeight() - offsetY);
            }
         }
         // Closing the document finishes the file; the finally block closes it again quietly, so
         // an error partway through still releases the reader and stream.
         document.close();
      } finally {
         DocScannerUtils2.closeDocumentQuietly(document);
         DocScannerUtils2.closeQuietly(reader);
         DocScannerUtils2.closeQuietly(stream);
      }
   }





   /**
    * Shows androidx.biometric's prompt on the activity in third, with the lock or unlock wording; the main
    * executor is kept in first. The result goes to the prompt listener.
    */
   public void showBiometricPrompt(Lockable lockRequest, PasswordCallback resultListener, Object stateListener) {
      AppCompatActivity activity = (AppCompatActivity) this.third;
      Executor mainExecutor = androidx.core.content.ContextCompat.getMainExecutor(activity);
      // The executor is kept in first, replacing whatever that slot held before.
      first = mainExecutor;
      // The listener receives this helper, the state listener, the lock request and the result
      // listener, so its callbacks can reach all of them.
      PasswordPromptListener promptListener = new PasswordPromptListener(this, stateListener, lockRequest, resultListener);
      String title;
      String subtitle;
      // Lock wording appears only for a non-null request that is not yet locked; a null request
      // gets the unlock wording.
      if (lockRequest != null && !lockRequest.isLocked()) {
         title = ModuleAppConfig.instance.getString(R.string.lock_doc_scanner);
         subtitle = ModuleAppConfig.instance.getString(R.string.use_fingerprint_to_lock);
      } else {
         title = ModuleAppConfig.instance.getString(R.string.unlock_doc_scanner);
         subtitle = ModuleAppConfig.instance.getString(R.string.use_fingerprint_to_unlock);
      }
      // A non-empty negative button text is required by PromptInfo.Builder when device credentials
      // are not allowed; here it offers the account password instead.
      String negativeText = ModuleAppConfig.instance.getString(R.string.use_account_password);
      androidx.biometric.BiometricPrompt.PromptInfo promptInfo = new androidx.biometric.BiometricPrompt.PromptInfo.Builder()
            .setTitle(title).setSubtitle(subtitle).setNegativeButtonText(negativeText).build();
      new androidx.biometric.BiometricPrompt(activity, mainExecutor, promptListener).authenticate(promptInfo);
   }




   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so any throwable, checked or not, is thrown as is;
      // the RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
      // treats that path as ending.
      throw (T) thrown;
   }
}
