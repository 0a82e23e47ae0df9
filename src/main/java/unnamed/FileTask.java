/*
 * Background job whose work is chosen by mode and run by call(). Modes 0 and 3 hand the list to
 * Preconditions3.process, mode 1 hands it to TextStyler.apply, mode 2 extracts the text of a list
 * of PDF files, and any other mode saves each listed page image. Only mode 2 returns a value, the
 * joined text; the other modes return null.
 */
package unnamed;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.PageAdjustmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class FileTask implements Callable {
    public final int mode;
    public final ArrayList items;

    public FileTask(int i, ArrayList arrayList) {
        this.mode = i;
        this.items = arrayList;
    }

    /**
     * The TextStyler argument is not stored; this constructor only fixes the mode at 1.
     */
    public FileTask(TextStyler textStyler, ArrayList arrayList) {
        this.mode = 1;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i = this.mode;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0:
                Preconditions3.process(arrayList);
                return null;
            case 1:
                TextStyler.apply(arrayList);
                return null;
            case 2:
                // Collects the text of every page of each existing PDF file, only the first failure is logged
                try {
                    StringBuilder sb = new StringBuilder();
                    boolean z = false;
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        File file = (File) arrayList.get(i2);
                        if (file.exists()) {
                            PdfDocumentReader pdfReader = new PdfDocumentReader(file.getPath());
                            CacheOwner cacheOwner = new CacheOwner(pdfReader);
                            // Pages are numbered from 1 to count inclusive. A page whose
                            // extraction fails is skipped, and the rest of the document is still
                            // read.
                            for (int i3 = 1; i3 <= pdfReader.pages.count(); i3++) {
                                try {
                                    sb.append(cacheOwner.extractText(i3));
                                } catch (Exception e) {
                                    if (!z) {
                                        ErrorLogger.log(e);
                                        z = true;
                                    }
                                }
                            }
                            // The separator follows every file except the one in the last
                            // position; with three files it follows files 0 and 1.
                            if (arrayList.size() > 1 && i2 < arrayList.size() - 1) {
                                sb.append("==================================================");
                            }
                        }
                    }
                    return sb.toString();
                } catch (Exception e3) {
                    throw e3;
                } catch (Throwable th) {
                    throw ErrorLogger.wrap(th);
                }
            case 3:
                int i4 = PageAdjustmentActivity.REQUEST_CODE;
                Preconditions3.process(arrayList);
                return null;
            default:
                try {
                    Object obj = ImageSettings.SAVE_LOCK;
                    // Holding ImageSettings.SAVE_LOCK keeps this batch from interleaving with any
                    // other code that saves under the same lock.
                    synchronized (obj) {
                        arrayList.size();
                        String path = ScannerDirectories.getPath(ModuleAppConfig.instance);
                        File primaryFolder = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
                        File secondaryFolder = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            File file = ((FileDataModel) it.next()).getFile(); // the page's image in the scanned-images folder
                            if (file.exists()) {
                                // Files that no longer exist are skipped. Each saved copy is named
                                // DocScanner_ followed by a timestamp and .jpg.
                                ImageSettings.saveImage(ModuleAppConfig.instance, file, "DocScanner_" + DocScannerUtils2.timestamp() + ".jpg", true);
                            }
                        }
                        arrayList.size();
                    }
                } catch (Exception e4) {
                    // A failure is logged and rethrown, so the caller of call() still sees it, and
                    // the files after it in the batch are not saved.
                    ErrorLogger.log(e4);
                    throw e4;
                }
                return null;
        }
    }
}
