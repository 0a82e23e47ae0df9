/*
 * Static helpers for a document-scanning app. They render each page of a PDF into JPEG files in
 * the documents folder, seed and migrate preferences and database rows at startup, remove empty
 * folders and image rows whose files are missing, and answer small questions about camera flash,
 * emulators, export quality and the type of a shared Uri. convertPdfToJpegs counts the pages, then
 * for each page calls fitDimensions to size a bitmap and saveBitmapAsJpeg to write it. initialize
 * runs the seeding methods in a fixed order, and initDefaultSettings first calls
 * repairZeroFolderIdDb. The methods share state through ModuleAppConfig.instance, its preference
 * helper and the CVDatabaseHandler singleton; most seeding steps are guarded by a boolean
 * preference that defaults to true and is then stored as false.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.NewDocumentDateFormatEnum;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;
import com.cv.bellafen.common.enums.PassportUnitEnum;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import org.greenrobot.eventbus.EventBus;

public abstract class AppUtils {
    public static ThreadPoolExecutor executor;
    public static final int[] CODES = {13, 15, 14};
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];


    /**
     * Returns one file Uri per rendered page, in page order. Once the user cancels through
     * progress, the loop stops and the pages written so far are returned normally. On any failure,
     * every file already written is deleted and the original Throwable is rethrown through
     * sneakyThrow, so checked exceptions such as IOException escape without being declared.
     */
    public static ArrayList<Uri> convertPdfToJpegs(Uri pdfUri,
                                                   String password,
                                                   @Nullable ProgressDialogHelper progress,
                                                   @Nullable String filename,
                                                   @Nullable ExportModeEnum exportMode) {
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            // A new PdfiumCore is created on each call and used for both the counting pass and the
            // per-page pass.
            PdfiumCore core = new PdfiumCore(ModuleAppConfig.instance);

            PdfDocument doc = null;

            ParcelFileDescriptor fd = null;

            try {
                // Figure out how many pages.
                int pageCount;
                // This first open is only for counting pages; the finally block below closes it
                // before any rendering starts.
                fd = ModuleAppConfig.instance.getContentResolver().openFileDescriptor(pdfUri, "r");
                doc = core.newDocument(fd, password);

                try {
                    pageCount = core.getPageCount(doc);
                } finally {
                    core.closeDocument(doc);
                    // doc and fd are nulled after closing so that the outer finally block does not
                    // close them a second time.
                    doc = null;

                    if (fd != null) {
                        fd.close();
                        fd = null;
                    }
                }

                if (progress != null) {
                    // The maximum is set to the page count, and update below reports pages
                    // one-based, so the last page reports pageCount.
                    progress.setMax(pageCount);
                }

                // Convert each page one at a time, reopening the document for every page.
                for (int i = 0; i < pageCount; i++) {
                    // Cancellation is checked before each page, so the page in progress always
                    // finishes and is saved before the loop breaks.
                    if (progress != null && progress.cancelled) {
                        break;
                    }
                    if (progress != null) {
                        progress.update(i + 1, ModuleAppConfig.instance.getString(R.string.please_wait) + "\n" + ModuleAppConfig.instance.getString(R.string.converting_pdf_to_image), false);
                    }

                    try {
                        // Each iteration opens and closes its own descriptor and document in
                        // nested finally blocks, so a failure on one page leaves nothing open when
                        // the error reaches the cleanup catch below.
                        fd = ModuleAppConfig.instance.getContentResolver().openFileDescriptor(pdfUri, "r");
                        doc = core.newDocument(fd, password);

                        try {
                            core.openPage(doc, i);
                            int width = core.getPageWidth(doc, i);
                            int height = core.getPageHeight(doc, i);

                            // A zero or negative size is turned into an IOException here.
                            // fitDimensions would otherwise divide by the height, and the catch
                            // below then deletes the pages already written.
                            if (width <= 0 || height <= 0) {
                                throw new IOException("Invalid PDF page size");
                            }

                            int maxWidth;
                            int maxHeight;
                            boolean upscale;

                            // A null mode or MEDIUM_Q fits the page into a square box taken from
                            // the current export setting, without enlarging small pages. Any other
                            // mode uses a 5120 by 5120 box and does enlarge. For example, a 612 by
                            // 792 page with upscaling becomes 3956 by 5120.
                            if (exportMode == null || exportMode == ExportModeEnum.MEDIUM_Q) {
                                maxWidth = ExportHelper.getMaxImageWidth(ExportHelper.getExportMode());
                                maxHeight = maxWidth;
                                upscale = false;
                            } else {
                                //use max as 5k
                                maxWidth = 5 * 1024;
                                maxHeight = 5 * 1024;
                                upscale = true;
                            }

                            int[] outputSize = fitDimensions(width, height, maxWidth, maxHeight, upscale);
                            // Math.max guards against a side truncated to zero for very thin
                            // pages. For example, a 1 by 10000 page in a 5120 box gives a width of
                            // (int) 0.512 = 0, which is raised to 1 because Bitmap.createBitmap
                            // rejects zero sizes.
                            int outputWidth = Math.max(1, outputSize[0]);
                            int outputHeight = Math.max(1, outputSize[1]);
                            // RGB_565 has no alpha channel and uses two bytes per pixel, which
                            // halves the memory of ARGB_8888 for large pages.
                            Bitmap bmp = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.RGB_565);
                            try {
                                // The page is drawn scaled to fill the whole bitmap from its
                                // origin; the final true asks Pdfium to draw annotations as well.
                                core.renderPageBitmap(doc, bmp, i, 0, 0, outputWidth, outputHeight, true);
                                uris.add(saveBitmapAsJpeg(bmp, filename, ExportHelper.getExportJpegQuality()));
                            } finally {
                                // The bitmap is recycled whether or not the JPEG was saved, so a
                                // failing page does not keep its pixel buffer.
                                ActivityUtils.recycleQuietly(bmp);
                            }
                        } finally {
                            core.closeDocument(doc);
                            doc = null;
                        }
                    } finally {
                        if (fd != null) {
                            fd.close();
                            fd = null;
                        }
                    }
                }
            } catch (Throwable e) {
                // If any exception, delete any files that have already been written.
                for (Uri uri : uris) {
                    new File(uri.getPath()).delete();
                }
                throw e;
            } finally {
                try {
                    if (doc != null) {
                        core.closeDocument(doc);
                    }
                } finally {
                    if (fd != null) {
                        fd.close();
                    }
                }
            }
            return uris;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; writing it as a throw only satisfies the method's need to
            // return or throw.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Scales width by height to fit inside maxWidth by maxHeight while keeping the aspect ratio.
     * Without upscale, the size is returned unchanged when the longer side is within the larger
     * limit; only that single comparison is made, not one per axis. height must be nonzero, which
     * convertPdfToJpegs checks before calling. For example, 2000 by 1000 in a 1600 by 1600 box
     * gives 1600 by 800.
     */
    public static int[] fitDimensions(int width, int height, int maxWidth, int maxHeight, boolean upscale) {
        if (!upscale && Math.max(width, height) <= Math.max(maxWidth, maxHeight)) {
            return new int[]{width, height};
        }

        float aspectRatio = (float) width / height;
        float targetRatio = (float) maxWidth / maxHeight;

        // When the box is relatively wider than the page, height is the binding limit and the
        // width is derived from it. Otherwise the width is kept and the height is derived; results
        // are truncated toward zero by the int casts.
        if (targetRatio > aspectRatio) {
            maxWidth = (int) (maxHeight * aspectRatio);
        } else {
            maxHeight = (int) (maxWidth / aspectRatio);
        }

        return new int[]{maxWidth, maxHeight};
    }

    /**
     * Writes the bitmap as a JPEG into the documents directory and returns its file Uri. With no
     * name, a generated one is used; with a name, DocScannerUtils2 derives a variant of it that is
     * unique in that directory.
     */
    public static Uri saveBitmapAsJpeg(Bitmap bitmap, @Nullable String filename, int quality) throws IOException {
        File imageFile;
        // Imported pages go to the documents folder, as ImportUriTask does for imported files.
        File directory = ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance);
        if (directory == null) {
            throw new IOException("Unable to create the documents directory");
        }
        // TextUtils.isEmpty treats both null and "" as no name.
        if (TextUtils.isEmpty(filename)) {
            String fileName = DocScannerUtils2.newImageName();
            imageFile = new File(directory, fileName);
        } else {
            // derive a unique file name from the given one
            String fileName = DocScannerUtils2.uniqueFileName(directory.getPath(), filename);
            imageFile = new File(directory, fileName);
        }

        // try-with-resources closes the stream before the catch block runs, so the partial file is
        // closed when it is deleted. A false return from compress is turned into an IOException so
        // that it takes the same cleanup path.
        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)) {
                throw new IOException("Unable to encode a PDF page");
            }
        } catch (IOException | RuntimeException e) {
            // Only IOException and RuntimeException remove the partial file; any other Throwable
            // leaves it in place.
            imageFile.delete();
            throw e;
        }

        return Uri.fromFile(imageFile);
    }



    /**
     * Reads the folder list with empty folders included, then deletes every folder whose image
     * count is zero. A full main-list refresh is posted only when at least one folder was removed.
     * Errors are logged, not thrown, so a failure partway leaves earlier deletions in place.
     */
    public static void removeOrphanedFolders() {
        try {
            boolean isDirty = false;
            DocumentQuery query = new DocumentQuery(-1L, 0);
            query.includeEmpty = true;
            List<FolderListItem> documentFolders = CVDatabaseHandler.getInstance().getFolders(query);
            for (FolderListItem documentFolder : documentFolders) {
                PlacementOptions filter = new PlacementOptions(documentFolder.documentId, null);
                int count = CVDatabaseHandler.getInstance().countImages(filter);
                if (count == 0) {
                    CVDatabaseHandler.getInstance().deleteFolder(documentFolder.documentId);
                    isDirty = true;
                }
            }
            if (isDirty) {
                EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    // one-time cleanup of entries whose image file is missing
    public static void deleteZeroIdFiles() {
        try {
            // The flag is stored as false before any work, so this scan is attempted at most once
            // even if it fails partway.
            boolean deleteZero = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("CLEAR_ZERO_ID_FILES", true);
            if (!deleteZero) {
                return;
            }
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("CLEAR_ZERO_ID_FILES", false);
            List<FileDataModel> deleteList = new ArrayList<>();
            List<FileDataModel> full_db_data;
            synchronized (CVDatabaseHandler.getInstance()) {
                full_db_data = new ArrayList<>();
            }
            String baseDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
            File IMG_DIR = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
            File THU_DIR = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
            // Each row whose scanned image file cannot be found under its folder id and id is
            // collected, and the whole batch goes to AppUtils3.deleteImages in one call.
            for (FileDataModel imageDataModel : full_db_data) {
                File imageFile = ActivityUtils.findScannedImageFile(IMG_DIR, imageDataModel.folderId, imageDataModel.id);
                if (!imageFile.exists()) {
                    deleteList.add(imageDataModel);
                }
            }
            AppUtils3.deleteImages((ArrayList) deleteList);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Runs once: it clears its own flag, then zeroes the three stored repair counters. Every
     * Throwable, including errors, is silently swallowed. initDefaultSettings calls it first.
     */
    public static void repairZeroFolderIdDb() {
        try {
            boolean isInit = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("REPAIR_DB_FOR_ZERO_FOLDER_ID_FIX", true);
            if (isInit) {
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("REPAIR_DB_FOR_ZERO_FOLDER_ID_FIX", false);
                // reset the repair check values
                ModuleAppConfig.instance.getPreferenceHelper().putLong("REPAIR_DB_INTERVAL_CHECK", 0L);
                ModuleAppConfig.instance.getPreferenceHelper().putLong("LAST_DB_ROW_COUNT_REPAIR_KEY", 0L);
                ModuleAppConfig.instance.getPreferenceHelper().putLong("LAST_FILES_COUNT_REPAIR_KEY", 0L);
            }
        } catch (Throwable e) {
            // ignored
        }
    }

    /**
     * The app's start (ModuleAppConfig.onCreate): the default settings, then the default tags,
     * buckets, passport photo units and sizes and search entries. Each step runs once, behind its
     * own preference flag.
     */
    public static void initialize() {
        // initDefaultSettings posts AppEvent(1) at its end, so listeners receive that event before
        // the tags, buckets, passport data and search entries below are inserted.
        initDefaultSettings();
        insertDefaultTags();
        insertDefaultBuckets();
        insertDefaultPassportUnits();
        insertDefaultPassportSizes();
        insertDefaultSearchValues();
    }

    /**
     * Inserts four tags with fixed ids. The flag is cleared before the inserts, so a failed insert
     * is not retried at the next start.
     */
    public static void insertDefaultTags() {
        try {
            boolean isInit = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DEFAULT_TAGS", true);
            if (isInit) {
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DEFAULT_TAGS", false);
                // Tag names are read from string resources at first run, so they stay in the
                // locale that was active then.
                CategoryDbUtils.insertCategory(78119398957322L, ModuleAppConfig.instance.getString(R.string.d_tag_business_card));
                CategoryDbUtils.insertCategory(78119398967322L, ModuleAppConfig.instance.getString(R.string.d_tag_id_card));
                CategoryDbUtils.insertCategory(78119398977322L, ModuleAppConfig.instance.getString(R.string.d_tag_academic_docs));
                CategoryDbUtils.insertCategory(78119398987322L, ModuleAppConfig.instance.getString(R.string.d_tag_personal));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Five independent try blocks, so a failure in one step is logged and the later steps still
     * run. AppEvent(1) is posted at the end in every case.
     */
    public static void initDefaultSettings() {
        try {
            repairZeroFolderIdDb();
            // Unlike the other steps, INIT_KEY is cleared only after all defaults are written, so
            // an exception midway makes the whole block run again at the next start.
            boolean isInit = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("INIT_KEY", true);
            if (isInit) {
                ModuleAppConfig.instance.getPreferenceHelper().putString("PREFIX_FOLDER_NAME", ModuleAppConfig.instance.getString(R.string.doc_scanner));
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("CURRENT_DATE", true);
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("CURRENT_TIME", true);
                ModuleAppConfig.instance.getPreferenceHelper().putString("CURRENT_DATE_FORMAT", NewDocumentDateFormatEnum.SHORT.name());
                ModuleAppConfig.instance.getPreferenceHelper().putString("CURRENT_TIME_FORMAT", NewDocumentTimeFormatEnum.DEFAULT.name());
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("INIT_KEY", false);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // one-time upgrade of older settings
        try {
            //read the previous stored value so that we can re-insert it
            boolean isUpgradeInit = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DEFAULT_UPGRADE_SETTING_V1", true);
            if (isUpgradeInit) {
                // The old sorting value is copied to the new key only when it is non-empty; the
                // old key itself is left in place.
                final String strFolderSorting = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("FOLDER_BUCKET_SORTING", null);
                if (!TextUtils.isEmpty(strFolderSorting)) {
                    ModuleAppConfig.instance.getPreferenceHelper().putString("FOLDER_SORTING", strFolderSorting);
                }

                //old default key used by the app so we should remove it and replace it with doc scanner
                String oldDefaultPrefixName = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("PREFIX_FOLDER_NAME", "");
                // The prefix is replaced only when it equals the new_doc string in the current
                // locale; a value stored under another locale is left as it is.
                if (TextUtils.equals(ModuleAppConfig.instance.getString(R.string.new_doc), oldDefaultPrefixName)) {
                    ModuleAppConfig.instance.getPreferenceHelper().putString("PREFIX_FOLDER_NAME", ModuleAppConfig.instance.getString(R.string.doc_scanner));
                }
                //set upgrade to false
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DEFAULT_UPGRADE_SETTING_V1", false);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        try {
            // This block has no flag and runs on every start. The stored value is compared with
            // the localized grid labels; a value matching neither leaves the V2 key untouched, and
            // the old key is then blanked either way.
            String viewLayout = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("HOME_ACTIVITY_VIEW_LAYOUT_KEY", ViewLayout.LIST_VIEW.name());
            if (viewLayout.equals(ModuleAppConfig.instance.getString(R.string.grid))) {
                ActivityUtils.saveFavoriteLayout(ViewLayout.GRID_VIEW, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            } else if (viewLayout.equals(ModuleAppConfig.instance.getString(R.string.grid_3x3))) {
                ActivityUtils.saveFavoriteLayout(ViewLayout.GRID_VIEW_COMPAT, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            }
            //remove old key
            ModuleAppConfig.instance.getPreferenceHelper().putString("HOME_ACTIVITY_VIEW_LAYOUT_KEY", "");
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        try {
            String viewLayout = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY", ViewLayout.LIST_VIEW.name());
            if (viewLayout.equals(ModuleAppConfig.instance.getString(R.string.grid))) {
                ActivityUtils.saveFavoriteLayout(ViewLayout.GRID_VIEW, "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            } else if (viewLayout.equals(ModuleAppConfig.instance.getString(R.string.grid_3x3))) {
                // For this screen the three-by-three grid maps to FULL_PAGE, whereas the home
                // screen maps it to GRID_VIEW_COMPAT.
                ActivityUtils.saveFavoriteLayout(ViewLayout.FULL_PAGE, "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            }
            //remove old key
            ModuleAppConfig.instance.getPreferenceHelper().putString("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY", "");
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        try {
            boolean insertNewItems = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("INSERT_SETTING_NEW_LIST_ITEM", true);
            if (insertNewItems) {
                // The flag is cleared only after initSettingNewItems returns, so a throw makes it
                // run again at the next start.
                DocScannerUtils2.initSettingNewItems();
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("INSERT_SETTING_NEW_LIST_ITEM", false);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        EventBus.getDefault().post(new AppEvent(1));
    }

    public static void insertDefaultPassportUnits() {
        try {
            // Seeds four unit rows, in the order pixel, millimetres, centimetres, inches, with one
            // insertPhotoUnits call; the flag is cleared first.
            boolean unitDimUpdate = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DEFAULT_PASSPORT_PHOTO_UNIT_DIMENSION", true);
            if (unitDimUpdate) {
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DEFAULT_PASSPORT_PHOTO_UNIT_DIMENSION", false);
                ArrayList<PhotoUnitItem> passportUnits = new ArrayList<>();
                passportUnits.add(new PhotoUnitItem(PassportUnitEnum.PIXEL.name()));
                passportUnits.add(new PhotoUnitItem(PassportUnitEnum.MILLIMETERS.name()));
                passportUnits.add(new PhotoUnitItem(PassportUnitEnum.CENTIMETERS.name()));
                passportUnits.add(new PhotoUnitItem(PassportUnitEnum.INCHES.name()));
                CVDatabaseHandler.getInstance().insertPhotoUnits(passportUnits);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void insertDefaultPassportSizes() {
        try {
            boolean isUpdated = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DEFAULT_PASSPORT_PHOTO_DIMENSION", true);
            if (isUpdated) {
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DEFAULT_PASSPORT_PHOTO_DIMENSION", false);
                // Seven preset sizes, each with width and height given as strings, a unit name and
                // an int. The flag is cleared before the insert, so a failure is not retried.
                ArrayList<PassportPhotoItem> passportSizes = new ArrayList<>();
                passportSizes.add(new PassportPhotoItem("2", "2", PassportUnitEnum.INCHES.name(), 600));
                passportSizes.add(new PassportPhotoItem("35", "45", PassportUnitEnum.MILLIMETERS.name(), 300));
                passportSizes.add(new PassportPhotoItem("2", "2.5", PassportUnitEnum.CENTIMETERS.name(), 450));
                passportSizes.add(new PassportPhotoItem("600", "600", PassportUnitEnum.PIXEL.name(), 300));
                passportSizes.add(new PassportPhotoItem("51", "51", PassportUnitEnum.MILLIMETERS.name(), 300));
                passportSizes.add(new PassportPhotoItem("25", "35", PassportUnitEnum.MILLIMETERS.name(), 450));
                passportSizes.add(new PassportPhotoItem("40", "50", PassportUnitEnum.MILLIMETERS.name(), 600));
                CVDatabaseHandler.getInstance().insertPhotoDimensions(passportSizes);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void insertDefaultSearchValues() {
        try {
            boolean isUpdated = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DEFAULT_SEARCH_INSERT_VALUE_KEY", true);
            if (isUpdated) {
                // Seeds the search history with a single entry, once.
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DEFAULT_SEARCH_INSERT_VALUE_KEY", false);
                ArrayList<String> value = new ArrayList<>();
                value.add("Id card");
                CVDatabaseHandler.getInstance().insertSearchHistory(value);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void insertDefaultBuckets() {
        try {
            PreferenceStore preferenceHelper = ModuleAppConfig.instance.getPreferenceHelper();
            boolean update = preferenceHelper.prefs.getBoolean("INSERT_BUCKET_FIRST_TIME", true);
            if (update) {
                //insert default buckets
                try {
                    saveHomeLayoutSetting(51635649182910L, ModuleAppConfig.instance.getString(R.string.bills));
                    saveHomeLayoutSetting(51635649182915L, ModuleAppConfig.instance.getString(R.string.id_cards));
                    saveHomeLayoutSetting(51635649182923L, ModuleAppConfig.instance.getString(R.string.nnf_new_folder));
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                preferenceHelper.putBoolean("INSERT_BUCKET_FIRST_TIME", false);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void saveHomeLayoutSetting(long key, String value) {
        // Inserts a top-level bucket, with parent 0 and not deleted, under the given id and name,
        // stamped with the current time. The constructor argument is the V2 home layout key.
        BucketItem2 bucketPropertiesNew = new BucketItem2("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
        bucketPropertiesNew.bucketId = key;
        bucketPropertiesNew.name = value;
        bucketPropertiesNew.dateAdded = DocScannerUtils2.currentTimestamp();
        bucketPropertiesNew.deleted = 0;
        bucketPropertiesNew.parentId = 0L;
        CVDatabaseHandler.getInstance().insertBucket(bucketPropertiesNew);
    }

    /**
     * False for a null camera or when no current flash mode is reported. Otherwise true only when
     * the supported list is non-empty and is not just "off"; for example, ["off"] gives false and
     * ["off", "torch"] gives true.
     */
    public static boolean hasFlashSupport(@Nullable Camera camera){
        if (camera != null){
            Camera.Parameters params = camera.getParameters();
            String flashMode = params.getFlashMode();
            if (flashMode == null) {
                return false;
            }
            List<String> supportedFlashModes = params.getSupportedFlashModes();
            return supportedFlashModes != null && !supportedFlashModes.isEmpty() && (supportedFlashModes.size() != 1 || !supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF));
        }
        return false;
    }

    public static boolean isEmulator() {
        // From API 31 the fingerprint and hardware name are checked; below that only the device
        // name prefix is used.
        int API = Build.VERSION.SDK_INT;
        if(API>=31)
        {
            String finger = Build.FINGERPRINT;
            if((finger.contains("generic")) || (finger.contains("emulator")) || Build.HARDWARE.contains("ranchu")) {
                return true;
            }
        }
        else
        {
            return Build.DEVICE.startsWith("generic");
        }
        return false;
    }






    /**
     * Whether crops are warped with the finer (cubic) interpolation: the image quality setting is
     * high or ultra (used by DocUtils' perspective warp).
     */
    public static boolean isHighQualityMode() {
        // Names the same ExportModeEnum as the import, only fully qualified.
        com.cv.bellafen.common.misc.ExportModeEnum mode = ExportHelper.getExportMode();
        return mode == com.cv.bellafen.common.misc.ExportModeEnum.HIGH_Q || mode == com.cv.bellafen.common.misc.ExportModeEnum.ULTRA_Q;
    }

    //open document picker to get file
    public static void launchDocumentPicker(NewGalleryActivity activity) {
        // Asks the system document picker for images, allowing several to be picked. The result
        // arrives through the activity's activityResultLauncher, which must be registered before
        // this is called.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.activityResultLauncher.launch(intent);
    }








    //extract intent data and clip data
    public static ArrayList<Uri> extractIntentUris(Intent data) {
        // A single pick arrives in getData and a multiple pick in getClipData; both are merged.
        // Duplicates are only checked against the getData Uri, so for data A and clips [A, B] the
        // result is [A, B], but repeats within the clips are kept.
        Uri uriData = data.getData();
        ClipData clipData = data.getClipData();
        ArrayList<Uri> listData = new ArrayList<>();

        // Check if uriData or clipData is null
        if (uriData == null && clipData == null) {
            // Return an empty list since both data and clipData are null
            return listData;
        }

        // Add uriData if it's not null
        if (uriData != null) {
            listData.add(uriData);
        }

        // Add clipData items if clipData is not null
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri clipUri = clipData.getItemAt(i).getUri();
                // Skip the item already added as uriData
                if (uriData == null || !uriData.equals(clipUri)) {
                    listData.add(clipUri);
                }
            }
        }
        return listData;
    }

    /** The share screens' permission check: true when every permission is held. */
    public static boolean hasPermissions(Context context, String... perms) {
        // Delegates to EasyPermissions, which checks each permission against the context.
        return pub.devrel.easypermissions.EasyPermissions.hasPermissions(context, perms);
    }

    /** The storage permissions the share screens ask for before reading a shared file. */
    public static String[] getStoragePermissions() {
        return PremiumManager.storagePermissions();
    }

    public static boolean isSupportedPdfUri(Uri uri) {
        // Only an exact "application/pdf" type matches; a null Uri or an unknown type gives false.
        return "application/pdf".equals(sharedUriType(uri));
    }

    public static boolean isSupportedImageUri(Uri uri) {
        String type = sharedUriType(uri);
        // Any image subtype matches; a null type gives false.
        return type != null && type.startsWith("image/");
    }

    /** A shared Uri's type: as its provider reports it, else from its path's extension; null for no Uri. */
    public static String sharedUriType(Uri uri) {
        if (uri == null) return null;
        String type = ModuleAppConfig.instance.getContentResolver().getType(uri);
        // When the provider reports no type, the type is guessed by DocScannerUtils2.mimeTypeOf
        // from the Uri's path.
        return TextUtils.isEmpty(type) ? DocScannerUtils2.mimeTypeOf(uri.getPath()) : type;
    }


    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }











}
