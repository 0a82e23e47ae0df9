package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ImageWriter;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.camera2.pipe.StreamFormat;
import androidx.work.Data;

import com.bytedance.sdk.openadsdk.uzo.hxw;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.SyncProgressBatch;
import com.cv.bellafen.cloudsystem.sync.SyncUtility;
import com.cv.bellafen.common.db.AbstractSyncDatabase;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.google.gson.ReflectionAccessFilter;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public abstract class ScanUtils {
   public void onReset() {
   }

   public void onMessage(int messageType, CharSequence message) {
   }

	@NonNull
	public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];


/**
 * Renders a PDF document page-by-page to JPEG image files.
 *
 * <p>Every page is rendered from a freshly opened document into its own bitmap.
 *
 * <p><b>Memory safety notes:</b>
 * <ul>
 *   <li>Bitmaps are created with RGB_565 to halve memory vs ARGB_8888.</li>
 *   <li>Only one page bitmap is held in memory at a time (not retained after encoding).</li>
 *   <li>If an exception occurs (e.g., {@link OutOfMemoryError}), all previously rendered
 *       images are deleted from disk to avoid leaving partial data.</li>
 *   <li>Documents and parcel file descriptors are closed in a {@code finally} block.</li>
 * </ul>
 *
 * @param pdfUri        the URI of the source PDF document
 * @param pdfPassword   the password for password-protected PDFs (null or empty if unprotected)
 * @param progressHelper optional progress dialog helper; null disables progress UI.
 * @param imageName     base name for the image files; empty for generated names
 * @param mode          export mode; modes other than MEDIUM_Q are rendered at a fixed edge size
 * @return list of {@code file://} Uris pointing to the rendered JPEG images (one per page)
 * @throws IOException      if the PDF cannot be opened, a page has no valid size, or an image cannot be written
 */
@NonNull
public static ArrayList<Uri> renderPdfToImages(Uri pdfUri, String pdfPassword,
		ProgressDialogHelper progressHelper, String imageName, ExportModeEnum mode)
		throws IOException, RuntimeException {

	ParcelFileDescriptor fileDescriptor = null;
	PdfDocument pdfDocument = null;
	// Each page is rendered from its own freshly opened document, so only one page's native
	// document is open at any time. The list gathers file Uris in page order and is the one source
	// for deleting images if a later page fails.
	PdfiumCore core = new PdfiumCore(ModuleAppConfig.instance);
	ArrayList<Uri> resultList = new ArrayList<>();

	try {
		fileDescriptor = ModuleAppConfig.instance.getContentResolver().openFileDescriptor(pdfUri, "r");
		pdfDocument = core.newDocument(fileDescriptor, pdfPassword);

		// The page count comes from a first open that is closed again straight away. Every page
		// then reopens the same Uri with the same password, so the source must stay readable for
		// the whole loop.
		int pageCount = core.getPageCount(pdfDocument);
		core.closeDocument(pdfDocument);
		pdfDocument = null;

		// The descriptor is reopened for every page below.
		if (fileDescriptor != null) {
			fileDescriptor.close();
			fileDescriptor = null;
		}

		if (progressHelper != null) {
			// The maximum equals the page count and each page adds 1, so the bar is full only when
			// every page has been written.
			progressHelper.setMax(pageCount);
		}

		for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			// Check for cancellation
			if (progressHelper != null && progressHelper.cancelled) {
				// On cancellation the loop stops and the pages already saved are returned as a
				// shorter list. Nothing is deleted in this case; only a thrown error removes the
				// files.
				break;
			}

			if (progressHelper != null) {
				progressHelper.update(1,
						ModuleAppConfig.instance.getString(R.string.please_wait) + "\n"
								+ ModuleAppConfig.instance.getString(R.string.converting_pdf_to_image),
						true);
			}

			Bitmap pageBitmap = null;
			try {
				fileDescriptor = ModuleAppConfig.instance.getContentResolver()
						.openFileDescriptor(pdfUri, "r");
				pdfDocument = core.newDocument(fileDescriptor, pdfPassword);

				core.openPage(pdfDocument, pageIndex);
				int pdfWidth = core.getPageWidth(pdfDocument, pageIndex);
				int pdfHeight = core.getPageHeight(pdfDocument, pageIndex);

				// A zero or negative page size would make the scaled size meaningless, so the
				// whole export fails here instead of writing an empty image.
				if (pdfWidth <= 0 || pdfHeight <= 0) {
					throw new IOException("Invalid PDF page size");
				}

				// RGB_565 uses 2 bytes per pixel and has no alpha channel. A 5120 x 5120 page
				// therefore needs about 50 MB instead of about 100 MB.
				Bitmap.Config graderConfig = Bitmap.Config.RGB_565;

				// Modes other than MEDIUM_Q are scaled to a fixed 5120px edge;
				// otherwise the configured edge limit applies and smaller pages keep their size.
				int maxEdge = 5*1024;
				// Passing true makes computeScaledSize always scale, so with these modes a small
				// page is scaled up to the 5120 px edge as well. Only with MEDIUM_Q, or a null
				// mode, does the configured edge apply, and that limit only ever shrinks pages.
				boolean isToolModule = false;
				if(mode != null && mode != ExportModeEnum.MEDIUM_Q){
					isToolModule = true;
				}
				else {
					maxEdge = ImageSettings.getMaxImageSize(ImageSettings.getSavedExportMode());
				}
				int[] size = computeScaledSize(pdfWidth, pdfHeight, maxEdge, maxEdge,isToolModule);
				// Rounding down in computeScaledSize can give 0 for a very thin page.
				// Bitmap.createBitmap rejects a size of 0, so each side is kept at least 1.
				int tw = Math.max(1, size[0]);
				int th = Math.max(1, size[1]);
				pageBitmap = Bitmap.createBitmap(tw, th, graderConfig);
				core.renderPageBitmap(pdfDocument, pageBitmap, pageIndex, 0, 0, tw, th, true);

				// Save intermediate image to file
				Uri imageUri = saveBitmapToFile(pageBitmap, imageName,ImageSettings.getJpegQuality());
				// Each Uri is added only after its file is fully written, so the cleanup in the
				// catch block removes complete page images only.
				resultList.add(imageUri);

			} finally {
				// Always release the bitmap, success or failure
				if (pageBitmap != null) {
					ActivityUtils.recycleQuietly(pageBitmap);
					pageBitmap = null;
				}
			}
			// Close this page's document and descriptor before opening the next.
			core.closeDocument(pdfDocument);
			pdfDocument = null;
			if (fileDescriptor != null) {
				fileDescriptor.close();
				fileDescriptor = null;
			}
		}

	} catch (Throwable error) {
		// Remove the images of the pages already rendered
		for (Uri renderedUri : resultList) {
			new File(renderedUri.getPath()).delete();
		}
		throw error;
	} finally {
		// The nested finally makes sure the descriptor is still closed when closing the document
		// throws.
		try {
			if (pdfDocument != null) {
				core.closeDocument(pdfDocument);
				pdfDocument = null;
			}
		} finally {
			if (fileDescriptor != null) {
				fileDescriptor.close();
			}
		}
	}
	return resultList;
}

/**
 * Computes scaled dimensions preserving aspect ratio, fitting within the given max bounds.
 * Unless {@code isTools} is set, sizes that already fit are returned unchanged.
 *
 * @param width   original width
 * @param height  original height
 * @param maxW    maximum allowed width
 * @param maxH    maximum allowed height
 * @param isTools always scale to the bounds, also when the size already fits
 * @return int array {@code [scaledWidth, scaledHeight]}
 */
@NonNull
public static int[] computeScaledSize(int width, int height, int maxW, int maxH,boolean isTools) {
	// When isTools is false, a size whose longer side already fits is returned unchanged and is
	// never scaled up. The longer of maxW and maxH is the bound used for this check.
	if (!isTools && Math.max(width, height) <= Math.max(maxW, maxH)) {
		return new int[]{width, height};
	}
	// Example with 1000 x 2000 into 5120 x 5120: the aspect is 0.5 and the bound ratio 1.0 is
	// larger, so the width becomes 5120 * 0.5 = 2560 and the height stays 5120. Casting to int
	// rounds down. A height of 0 would make the aspect infinite or NaN.
	float aspect = (float) width / (float) height;
	if (((float) maxW / (float) maxH) > aspect) {
		maxW = (int) ((float) maxH * aspect);
	} else {
		maxH = (int) ((float) maxW / aspect);
	}
	return new int[]{maxW, maxH};
}

/**
 * Saves a Bitmap as a JPEG file in the image share temp directory.
 * The file is deleted again if writing fails.
 *
 * @param bitmap the Bitmap to save
 * @return the file Uri
 */
@NonNull
public static Uri saveBitmapToFile(@NonNull Bitmap bitmap, String imageName, int quality) throws IOException,RuntimeException {
	File imageFile;
	// When no name is given a generated name is used. Otherwise the name is made unique inside the
	// temp directory, so files written earlier with the same base name are not overwritten.
	if (TextUtils.isEmpty(imageName)) {
		String randomSuffix = DocScannerUtils2.newImageName();
		imageFile = new File(ScannerDirectories.getImageShareTempDir(), randomSuffix);
	}
	else {
		String newName = DocScannerUtils2.uniqueFileName(ScannerDirectories.getImageShareTempDir(), imageName);
		imageFile = new File(ScannerDirectories.getImageShareTempDir(), newName);
	}
	try (FileOutputStream out = new FileOutputStream(imageFile)) {
		// compress returns false instead of throwing when encoding fails. That result is turned
		// into an IOException so the catch below deletes the partly written file.
		if (!bitmap.compress(Bitmap.CompressFormat.JPEG,quality, out)) {
			throw new IOException("Unable to encode a PDF page");
		}
	} catch (IOException | RuntimeException exception) {
		// Clean up partial file on failure
		imageFile.delete();
		throw exception;
	}
	return Uri.fromFile(imageFile);
}

	public static void applyWindowInsetsMargin(View view, boolean applyStart, boolean applyTop, boolean applyEnd, boolean applyBottom) {
		try {
			if (view == null) return;
			if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;

			// The original margins are stored in a view tag on the first call. Later calls reuse
			// those values, so insets are always added to the base margins and never stack onto
			// margins that already include insets.
			Object tag = view.getTag(com.bellafen.globalappsmodule.R.id.tag_window_insets_base_margin);

			int[] base;
			if (tag instanceof int[]) {
				base = (int[]) tag;
			} else {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				base = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
				view.setTag(com.bellafen.globalappsmodule.R.id.tag_window_insets_base_margin, base);
			}

			// The last argument selects what is adjusted: 0 for margins here and 1 for padding in
			// the method below.
			InsetsOffsetListener listener = new InsetsOffsetListener(base, applyStart, applyTop, applyEnd, applyBottom, 0);

			androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
			view.requestApplyInsets();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	public static void applyWindowInsetsPadding(View view, boolean applyStart, boolean applyTop, boolean applyEnd, boolean applyBottom) {
	    if (view == null) return;
		try {
			// The padding method uses the same approach as the margin one: the padding from the
			// first call is kept in a tag and reused on every later call.
			Object tag = view.getTag(com.bellafen.globalappsmodule.R.id.tag_window_insets_base_padding);

			int[] basePadding;
			if (tag instanceof int[]) {
				basePadding = (int[]) tag;
			} else {
				basePadding = new int[]{
						view.getPaddingLeft(),
						view.getPaddingTop(),
						view.getPaddingRight(),
						view.getPaddingBottom()
				};
				view.setTag(com.bellafen.globalappsmodule.R.id.tag_window_insets_base_padding, basePadding);
			}

			InsetsOffsetListener listener = new InsetsOffsetListener(basePadding, applyStart, applyTop, applyEnd, applyBottom, 1);

			androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
			view.requestApplyInsets();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}



	/**
	 * Converts a {@link SyncProgressBatch.Snapshot} into the progress data shown
	 * by the sync progress UI. All message formatting happens here.
	 *
	 * @param snapshot    the current sync state
	 * @param showDetails whether detailed progress is shown; when false a running
	 *                    sync is reported with the paused message and as inactive
	 * @return the progress data built from an ordered map of progress keys
	 */
	@NonNull
	public static Data buildSyncProgressMap(
			@NonNull SyncProgressBatch.Snapshot snapshot,
			boolean showDetails
	) {
		// Details are shown, and the work is flagged active, only for a running sync when details
		// are requested. A running sync without details is reported with the paused message and as
		// inactive.
		final boolean showOwned = showDetails && snapshot.running();

		String message;
		if (!showDetails && snapshot.running()) {
			message = ModuleAppConfig.instance.getString(R.string.sync_progress_paused);
		} else if (snapshot.status == SyncProgressBatch.Status.CHECKING) {
			// While the status is CHECKING, a total above 0 means the remaining work is already
			// known, so a different message is shown.
			int resId = snapshot.total() > 0
					? R.string.sync_progress_check_remaining
					: R.string.sync_progress_checking;
			message = ModuleAppConfig.instance.getString(resId);
		} else if (snapshot.status == SyncProgressBatch.Status.FINALIZING) {
			message = ModuleAppConfig.instance.getString(R.string.sync_progress_finishing);
		} else if (snapshot.status == SyncProgressBatch.Status.TRANSFERRING) {
			int resId;
			if (snapshot.direction == SyncProgressBatch.Direction.DELETE) {
				resId = R.string.sync_progress_deleting;
			} else if (snapshot.direction == SyncProgressBatch.Direction.UPLOAD) {
				resId = R.string.sync_progress_uploading;
			} else {
				resId = R.string.sync_progress_downloading;
			}
			message = ModuleAppConfig.instance.getString(resId);
		} else if (snapshot.message != null) {
			message = snapshot.message;
		} else {
			message = ModuleAppConfig.instance.getString(R.string.sync_progress_paused);
		}

		// The completed and total counts are added as a second line only when the total is above
		// 0. The message wording changes when there are deletions and when the plan has changed.
		if (snapshot.total() > 0) {
			StringBuilder sb = BuilderUtils.startWith(message, "\n");
			int resId;
			if (snapshot.deletions > 0) {
				resId = snapshot.planChanged
						? R.string.sync_progress_items_updated
						: R.string.sync_progress_items_count;
			} else {
				resId = snapshot.planChanged
						? R.string.sync_progress_count_updated
						: R.string.sync_progress_count;
			}
			sb.append(String.format(
					Locale.getDefault(), ModuleAppConfig.instance.getString(resId),
					snapshot.completed(), snapshot.total()));
			message = sb.toString();
		}

		LinkedHashMap<String, Object> parentMap = new LinkedHashMap<>();
		parentMap.put("SYNC_PROGRES", snapshot.completed());
		parentMap.put("SYNC_PROGRESS_MAX", snapshot.total());
		// The indeterminate flag is set for an active sync whose total is still 0.
		parentMap.put(
				"SYNC_PROGRESS_INDETERMINANT",
				showOwned && snapshot.total() == 0);
		parentMap.put("SYNC_PROGRESS_MSG", message);
		// A delete direction, or an inactive sync, is reported as NONE.
		parentMap.put(
				"CHANGES_IN_SERVER",
				showOwned
						&& snapshot.direction != SyncProgressBatch.Direction.DELETE
						? snapshot.direction.name()
						: SyncUtility.SyncOperation.NONE.name());
		parentMap.put("SYNC_PROGRESS_ACTIVE", showOwned);
		parentMap.put("SYNC_PROGRESS_WORK_ID", snapshot.workId);
		parentMap.put("SYNC_PROGRESS_OWNER", snapshot.owner);
		parentMap.put("SYNC_PROGRESS_BATCH", snapshot.batchId);
		parentMap.put("SYNC_PROGRESS_HINT",
				showOwned && snapshot.showHint()
						? ModuleAppConfig.instance.getString(R.string.sync_progress_large_hint)
						: "");
		Data result = new Data(parentMap);
		result.toByteArray();
		return result;
	}

	@NonNull
	public static String sha1Hex(String st) {
		// Empty or null input returns "". If hashing fails, the input is returned unchanged
		// instead of a hash.
		if (TextUtils.isEmpty(st)) return "";
		String reqString = null;
		try {
			MessageDigest crypt = MessageDigest.getInstance("SHA-1");
			crypt.reset();
			crypt.update(st.getBytes("UTF-8"));
			byte[] hashByte = crypt.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < hashByte.length; i++) {
				// high nibble first, then low nibble
				int halfByte = (hashByte[i] >>> 4) & 0x0F;
				for (int z = 0; z < 2; z++) {
					if (halfByte >= 0 && halfByte <= 9) {
						sb.append((char) (halfByte + '0'));
					} else {
						sb.append((char) (halfByte + 'a' - 10));
					}
					halfByte = hashByte[i] & 0x0F;
				}
			}
			reqString = sb.toString();
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
		if (TextUtils.isEmpty(reqString)) {
			return st;
		} else {
			return reqString;
		}
	}

	@NonNull
	public static String md5Hex(final File file) {
		// A path that is not a regular file, or any read error, gives "". Otherwise the result is
		// 32 lowercase hex characters.
		if (file.isFile()) {
			MessageDigest digest;
			BufferedInputStream buffInStream = null;
			try {
				digest = MessageDigest.getInstance("MD5");
				FileInputStream inputStream = new FileInputStream(file);
				buffInStream = new BufferedInputStream(inputStream);
				byte[] buffer = new byte[1024];
				int numRead = 0;
				String str = null;
				while ((numRead = buffInStream.read(buffer, 0, 1024)) != -1) {
					digest.update(buffer, 0, numRead);
				}
				if (!TextUtils.isEmpty(str)) {
					return str;
				}
				buffInStream.close();
			} catch (Exception e) {
				if (buffInStream != null) {
					try {
						buffInStream.close();
					} catch (IOException ignored) {
					}
				}
				hxw.ez(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOUE7Un0pRD204=", "fechkCu5ZdeFWA==", "XOs5swqwbOqkH+BUmBmTKVf6", 858, "be52df4c4b6fb82c6d6646b7d77404c3");
				return "";
			}
			byte[] digestByteArray = digest.digest();
			if (digestByteArray != null && digestByteArray.length > 0) {
				char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
						'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
				char str[] = new char[digestByteArray.length * 2];
				int k = 0;
				for (byte byte0 : digestByteArray) {
					str[k++] = hexDigits[(byte0 >>> 4) & 0xf];
					str[k++] = hexDigits[byte0 & 0xf];
				}
				return new String(str);
			}
		}
		return "";
	}

	public static int compareDoubles(double p1, double p2) {
		// NaN sorts after every number, and two NaNs count as equal. Because the == test comes
		// first, -0.0 and 0.0 also count as equal.
		if (p1 < p2) return -1;
		if (p1 > p2) return 1;
		if (p1 == p2) return 0;
		if (!Double.isNaN(p2)) return 1;
		if (!Double.isNaN(p1)) return -1;

		return 0;
	}

	public static ArrayList<DeleteRecord> getPendingDeletes(SQLiteDatabase db, HashSet<String> processedIds) {
		synchronized (ScanUtils.class) {
			ArrayList<DeleteRecord> rows = new ArrayList<>();
			Cursor cursor = db.rawQuery("SELECT * FROM delete_table_new", null);

			while (cursor.moveToNext()) {
				long primaryKey = cursor.getLong(cursor.getColumnIndexOrThrow("primary_id"));

				// Rows whose primary_id, as a decimal string, is already in processedIds are
				// skipped. A null set skips nothing.
				if (processedIds != null && processedIds.contains(String.valueOf(primaryKey))) {
					continue;
				}

				DeleteRecord record = new DeleteRecord(null, null, null);
				record.primaryId = primaryKey;
				record.tableName = cursor.getString(cursor.getColumnIndexOrThrow("table_name"));
				record.idColumnName = cursor.getString(cursor.getColumnIndexOrThrow("table_id_column_name"));
				record.idColumnValue = cursor.getString(cursor.getColumnIndexOrThrow("table_id_column_value"));
				record.eId = cursor.getString(cursor.getColumnIndexOrThrow("table_e_id"));
				record.modificationDate = cursor.getLong(cursor.getColumnIndexOrThrow("new_modification_date"));

				rows.add(record);
			}
			cursor.close();
			return rows;
		}
	}

	public static ArrayList getTableNames(SQLiteDatabase db) {
		synchronized (ScanUtils.class) {
			ArrayList tables = new ArrayList();
			Cursor cursor = null;
			try {
				cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						String tableName = cursor.getString(cursor.getColumnIndex("name"));
						tables.add(tableName);
						cursor.moveToNext();
					}
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			} finally {
				AbstractSyncDatabase.closeCursor(cursor);
			}
			return tables;
		}
	}

	public static ArrayList<String> getColumnNames(SQLiteDatabase db, String tableName) {
		synchronized (ScanUtils.class) {
			ArrayList colunms = new ArrayList();
			Cursor cursor = null;
			try {
				// LIMIT 0 returns the column names without reading any rows
				String query = "SELECT * FROM " + tableName + " LIMIT 0";
				cursor = db.rawQuery(query, null);
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					colunms.add(cursor.getColumnName(i));
				}
			} catch (Exception e) {
				Log.e("BackUpDatabase", "Error : getColumnList", e);
			} finally {
				AbstractSyncDatabase.closeCursor(cursor);
			}
			return colunms;
		}
	}

	public static long getFreeHeapBytes() {
		Runtime rt = Runtime.getRuntime();
		long totalMemory = rt.totalMemory();
		long freeInTotal = rt.freeMemory();
		long usedInTotal = totalMemory - freeInTotal;

		Debug.getNativeHeapAllocatedSize();
		long maxMemory = rt.maxMemory();

		// Memory still available is the heap limit minus what is currently used. For example, a
		// 256 MB limit with 100 MB used returns about 156 MB, even though much of that is not yet
		// allocated.
		long actualFree = maxMemory - usedInTotal;

		return actualFree;
	}


	public static void insertDeleteRecord(SQLiteDatabase db, DeleteRecord recordData) {
		synchronized (ScanUtils.class) {
			ContentValues values = new ContentValues();
			values.put("primary_id", DocScannerUtils2.uniqueId());
			values.put("table_name", recordData.tableName);
			values.put("table_id_column_name", recordData.idColumnName);
			values.put("table_id_column_value", recordData.idColumnValue);
			// table_e_id is written only when it is non-empty. Each call gets a new primary_id, so
			// repeated calls add new rows.
			if (!TextUtils.isEmpty(recordData.eId)) {
				values.put("table_e_id", recordData.eId);
			}
			values.put("new_modification_date", System.currentTimeMillis());
			db.insertWithOnConflict(
					"delete_table_new", null,
					values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	public static void insertImageDeleteRecord(SQLiteDatabase db, FileDataModel data) {
		synchronized (ScanUtils.class) {
			//For the delete record inside table - table_id_column_value == image_id...and table_e_id = e_id
			ContentValues values = new ContentValues();
			values.put("primary_id", DocScannerUtils2.uniqueId());
			values.put("table_name", "image_items");
			values.put("table_id_column_name", "image_id");
			values.put("table_id_column_value", data.id);
			values.put("table_e_id", data.id);
			values.put("new_modification_date", System.currentTimeMillis());
			db.insertWithOnConflict(
					"delete_table_new", null,
					values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}


	/**
	 * Checks if a folder is in the deletion queue as a group delete.
	 * Returns true if a delete_table_new record exists with table_name="folder" and
	 * table_id_column_value=folderId.
	 *
	 * @param db       open database instance
	 * @param folderId the folder ID to check
	 * @return true if the folder is in the deletion queue
	 */
	public static boolean isFolderDeleted(SQLiteDatabase db, long folderId) {
		synchronized (ScanUtils.class) {
			Cursor cursor = null;
			try {
				cursor = db.query(
						"delete_table_new", null,
						"table_name=? AND table_id_column_value =? ",
						new String[]{"folder", String.valueOf(folderId)},
						null, null, null);
				if (cursor.moveToNext()) {
					return true;
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			} finally {
				AbstractSyncDatabase.closeCursor(cursor);
			}
			return false;
		}
	}


}
