/*
 * Runs one of three background jobs chosen by kind, casting its four untyped arguments to the
 * types that kind expects. Kind 0 reloads an image screen's records, keeps those whose scanned
 * file exists and re-marks pages selected before. Kind 1 merges input files into a new uniquely
 * named file in the cache directory and can copy it to a target. Kind 3 turns files into
 * FileProvider URIs granted to an intent. Any throwable leaves call unchanged through
 * rethrowUnchecked, and kind 2 or any unknown kind returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.model.BatchEditorData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchCallable implements Callable {

    /**
     * Selects the branch in call. Only 0, 1 and 3 do work.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SwitchCallable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:
                    ImageActivity imageActivity = (ImageActivity) this.first;
                    PlacementOptions placementOptions = (PlacementOptions) this.second;
                    AtomicBoolean atomicBoolean = (AtomicBoolean) this.third;
                    AtomicReference atomicReference = (AtomicReference) this.fourth;
                    // Result list, kept in the order getImages returns the records.
                    ArrayList pages = new ArrayList();
                    ArrayList files = CVDatabaseHandler.getInstance().getImages(placementOptions);
                    String baseDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
                    File dataDir = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
                    File thumbDir = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
                    Iterator it = files.iterator();
                    while (it.hasNext()) {
                        FileDataModel fileDataModel = (FileDataModel) it.next();
                        // A file whose data is missing on disk is left out of the returned list
                        // and recorded in the screen's pendingItems; the flag and reference keep only the last
                        // such file.
                        if (!ActivityUtils.findScannedImageFile(dataDir, fileDataModel.folderId, fileDataModel.id).exists()) {
                            atomicBoolean.set(true);
                            atomicReference.set(fileDataModel);
                            imageActivity.pendingItems.add(fileDataModel);
                        } else {
                            pages.add(fileDataModel);
                            // ids of the pages selected before the reload (the screen's selection holder)
                            ArrayList selectedIds = new ArrayList();
                            // The selection is copied before it is read, and a null selection
                            // holder leaves selectedIds empty, so no page is re-marked.
                            if (imageActivity.selectionHolder != null) for (Object selected : new ArrayList<>(imageActivity.selectionHolder.selectedItems)) {
                                if (selected instanceof FileDataModel) selectedIds.add(((FileDataModel) selected).id);
                            }
                            // For example, if pages A, B and C are kept, B was selected and
                            // selectedPosition is -1, then B is marked and selectedPosition
                            // becomes 1. Later matches keep that first index.
                            if (selectedIds != null && selectedIds.indexOf(fileDataModel.id) >= 0) {
                                fileDataModel.withSetSelected(true);
                                if (imageActivity.selectedPosition == -1) {
                                    // The index counts only pages added so far, so records skipped
                                    // for missing files do not shift it.
                                    imageActivity.selectedPosition = pages.size() - 1;
                                }
                            }
                        }
                    }
                    return pages;
                case 1:
                    String fileName = (String) this.first;
                    ArrayList inputFiles = (ArrayList) this.second;
                    Activity activity = (Activity) this.third;
                    File targetFile = (File) this.fourth;
                    FileOutputStream fileOutputStream = null;
                    File mergedFile;
                    try {
                        // TextUtils.isEmpty covers null and "". "scan" becomes "scan.pdf", and
                        // "a.PDF" is kept as it is because the check lowercases.
                        if (!TextUtils.isEmpty(fileName)) {
                            if (!fileName.toLowerCase().endsWith(".pdf")) {
                                fileName = fileName + ".pdf";
                            }
                        } else {
                            // With no name given, the first input file's name is used unchanged,
                            // without adding .pdf, and an empty input list throws here.
                            fileName = ((File) inputFiles.get(0)).getName();
                        }
                        String cachePath = ScannerDirectories.getCachePath(activity);
                        mergedFile = new File(cachePath, DocScannerUtils2.uniqueFileName(cachePath, fileName));
                        fileOutputStream = new FileOutputStream(mergedFile);
                        DocScannerUtils.writeMergedArchive(inputFiles, fileOutputStream);
                        // The copy is made only when a target is given and the merged file holds
                        // data, and the merged file is returned either way.
                        if (targetFile != null && mergedFile.exists() && mergedFile.length() > 0) {
                            DocScannerUtils2.copyFile(mergedFile, targetFile);
                        }
                    } catch (Exception e) {
                        // The stream is closed before the same exception is rethrown.
                        DocScannerUtils2.closeQuietly(fileOutputStream);
                        throw e;
                    } catch (Throwable th) {
                        try {
                            // Non-Exception throwables are wrapped by ErrorLogger.wrap, and the
                            // finally block still closes the stream.
                            throw ErrorLogger.wrap(th);
                        } finally {
                            DocScannerUtils2.closeQuietly(fileOutputStream);
                        }
                    }
                    // On success the stream is closed only after the optional copy.
                    DocScannerUtils2.closeQuietly(fileOutputStream);
                    return mergedFile;
                case 3:
                    List shareFiles = (List) this.first;
                    Activity hostActivity = (Activity) this.second;
                    Intent intent = (Intent) this.third;
                    ArrayList uris = (ArrayList) this.fourth;
                    for (int i = 0; i < shareFiles.size(); i++) {
                        // URIs are appended to the caller's uris list in file order, and the
                        // result comes back through that list, not the return value.
                        if (((File) shareFiles.get(i)).getPath() != null) {
                            File pageFile = (File) shareFiles.get(i);
                            // The authority is the package name plus ".provider" and must match
                            // the FileProvider authority declared for the app, or getUriForFile
                            // throws.
                            Uri uriForFile = FileProvider.getUriForFile(hostActivity, hostActivity.getApplicationContext().getPackageName() + ".provider", pageFile);
                            DocScannerUtils2.grantUriPermission(hostActivity, intent, uriForFile);
                            uris.add(uriForFile);
                        }
                    }
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked itself throws, so this throw is never reached and only satisfies
            // the compiler's return rule.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and checked exceptions pass through
        // undeclared.
        throw (T) thrown;
    }
}
