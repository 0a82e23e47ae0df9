/*
 * Saves a scanned file either through a document file or into a "DocScanner" folder, and adds its
 * size to a running byte total that the caller holds. Also counts how many selected items are
 * PDFs.
 */
package unnamed;

import android.app.Activity;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class DocScannerFileUtils {

    /**
     * Creates the folder when it is absent, then checks again that it exists instead of relying on
     * mkdirs, and throws DSException with a localized message if it is still missing.
     */
    public static String getDocScannerDir(String baseDir) {
        try {
            File file = new File(baseDir, "DocScanner");
            if(!file.exists()) {
                file.mkdirs();
            }

            if(!file.exists()) {
                throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_create_image_file),true);
            }
            return file.getPath();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return type only lets this line end in throw; any
            // throwable, checked or not, leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * indexesState is a one-element counter owned by the caller; index 0 grows by the saved file's
     * size on every call, whichever branch runs.
     */
    public static void saveFileToDir(File fileSaved, DocumentFile docDir, UriFilePair outFolder, Activity activity, boolean isUnique, long[] indexesState, String outFileName) throws IOException {
        // The size is read before the file is handed to the save or move calls, so the total
        // reflects the file as it was saved.
        long lengthFile = fileSaved.length();
        //save that if it is not null
        if(docDir!=null){
            FeatureFlags.saveToDocumentFile(fileSaved,outFileName,docDir,activity,isUnique,"");
        }else{
            File outputFile;

            //save that locally
            if (isUnique) {
                // A unique file stays where it is and is only registered through
                // FileHelper.addFile.
                outputFile = fileSaved;
            } else {
                String outputDir = getDocScannerDir(outFolder.file.getPath());
                String renameFileName = fileSaved.getName();
                int dotIndex = renameFileName.lastIndexOf('.');

                // Example: for a saved file named "a.jpg", ".jpg" is kept and joined to the base
                // name taken from outFileName. A name with no dot, or whose only dot is first,
                // leaves outFileName as given.
                if (dotIndex > 0) {
                    String fileExt = renameFileName.substring(dotIndex);
                    renameFileName = FileHelper.getBaseName(outFileName) + fileExt;
                    outFileName = renameFileName;
                }

                outputFile = new File(outputDir, FileHelper.getUniqueFileName(outputDir, outFileName));
                BackupNameParser.moveFile(fileSaved, outputFile);
            }

            FileHelper.addFile(outputFile, activity);

        }

        indexesState[0] = indexesState[0] + lengthFile;
    }
    /**
     * With isImageSaveAsPDF every item counts; otherwise only items in the file-document category
     * whose non-null subType is PDF count. Example: one PDF and one image give 1, or 2 with the
     * flag set; an empty list gives 0. Any item that is not a FolderListItem makes the cast throw
     * ClassCastException.
     */
    public static int countPdfDocuments(ArrayList selectedItems, boolean isImageSaveAsPDF) {
        if (isImageSaveAsPDF) {
            return selectedItems.size();
        }
        int count = 0;
        for (FolderListItem selectedItem : (ArrayList<FolderListItem>) selectedItems) {
            if (selectedItem.subType != null && selectedItem.getCategory() == DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY) {
                if (selectedItem.subType == DocumentSubTypeEnum.PDF) {
                    count++;
                }
            }
        }
        return count;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
