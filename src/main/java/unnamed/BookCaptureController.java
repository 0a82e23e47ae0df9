/*
 * Drives book-mode capture in the camera activity: each captured photo is split into two halves,
 * and each half is rotated, optionally cropped or color-filtered, and saved as its own page of the
 * current folder. onViewCreated shows the book layout and, on first show, an options panel of
 * three filter-mode radio buttons with close and OK buttons, skipping the base view setup on that
 * path. onFinish opens the batch editor on the first captured page and closes the activity, or
 * only shows a toast when nothing was captured.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.AutoCropAndFilterEnum;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.PostFinishData;
import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class BookCaptureController extends AutoCaptureController {
	public final RelativeLayout bookLayout;
	public final RelativeLayout infoBookLayout;
	public final LinearLayout parentBookLayout;

	/**
	 * Views are looked up once here. setRotation tolerates a null infoBookLayout, but
	 * showBookLayout and onViewDestroyed dereference the layouts without checks.
	 */
	public BookCaptureController(NewCameraXActivity cameraActivity) {
		super(cameraActivity);
		this.bookLayout = this.activity.findViewById(R.id.book_layout);
		this.infoBookLayout = this.activity.findViewById(R.id.info_book_relative_layout);
		this.parentBookLayout = this.activity.findViewById(R.id.parent_book_layout);
	}

	/**
	 * Static bridge that lets other code run the base onViewCreated, which the override skips on
	 * first show.
	 */
	public static void callSuperOnViewCreated(BookCaptureController controller, CameraXActivityCallbacks callbacks) {
		controller.superOnViewCreated(callbacks);
	}

	/**
	 * Writes the page twice under one timestamp: a plain JPEG to the cache file, then a processed
	 * copy to the scanned file, and registers the page with that same timestamp so the record and
	 * both files share it. i is passed to edge detection unchanged.
	 */
	public final FileDataModel saveCapturedPage(Bitmap bitmap, FolderListItem folderListItem, int i) throws IOException {
		long nowMillis = System.currentTimeMillis();
		File cacheImageFile = ActivityUtils.getCacheImageFile(folderListItem.documentId, nowMillis);
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(cacheImageFile);
			// The cache stream is closed in finally even if compress or flush throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, ImageSettings.getJpegQuality(), fileOutputStream);
			fileOutputStream.flush();
		} finally {
			DocScannerUtils2.closeQuietly(fileOutputStream);
		}
		File scannedImageFile = ActivityUtils.getScannedImageFile(folderListItem.documentId, nowMillis);
		// Opened outside the try, so if the constructor throws there is nothing to close.
		FileOutputStream scannedOutputStream = new FileOutputStream(scannedImageFile);
		try {
			AutoCropAndFilterEnum autoCropAndFilterMode = CameraCaptureHelper.getAutoCropAndFilterMode();
			AutoCropAndFilterEnum autoCropWithFilter = AutoCropAndFilterEnum.AUTO_CROP_WITH_FILTER;
			NewCameraXActivity cameraActivity = this.activity;
			// Auto crop with filter detects the document corners, warps the page to them, recycles
			// the source and saves the cropped bitmap with the activity's color option.
			if (autoCropAndFilterMode == autoCropWithFilter) {
				ColorOptionEnum colorOptionEnum = cameraActivity.colorOption;
				HashMap map = MediaUtilityBase.detectDocumentEdges(bitmap, i, false);
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				Bitmap cropped = MediaUtilityBase.warpBitmapToCorners(bitmap, map);
				ActivityUtils.recycleQuietly(bitmap);
				CameraCaptureHelper.saveFilteredBitmap(cropped, scannedOutputStream, colorOptionEnum);
			} else if (CameraCaptureHelper.getAutoCropAndFilterMode() == AutoCropAndFilterEnum.APPLY_COLOR_FILTER_ONLY) {
				CameraCaptureHelper.saveFilteredBitmap(bitmap, scannedOutputStream, cameraActivity.colorOption);
			} else {
				CoroutineContextCheck.compressBitmapMozJpeg(bitmap, scannedOutputStream);
			}
			// Registered as a BOOK capture under the folder's document id and the shared
			// timestamp.
			FileDataModel createSession = BackupManager.addImage(CaptureTypeMenuEnum.BOOK.name(), folderListItem.documentId, nowMillis, 1);
			ActivityUtils.recycleQuietly(bitmap);
			scannedOutputStream.flush();
			return createSession;
		} finally {
			DocScannerUtils2.closeQuietly(scannedOutputStream);
		}
	}

	@Override
	public final void applyAutoCropAndFilter(File file, FileDataModel fileDataModel, CameraCropOptionItems cameraCropOptionItems) {
	}

	/**
	 * The crop settings carry the latest rotation recorded by setRotation.
	 */
	@Override
	public final CaptureContext createCropSettings() {
		CaptureContext captureContext = new CaptureContext(2);
		captureContext.orientation = this.rotation;
		return captureContext;
	}

	@Override
	public final boolean isSplitCapture() {
		return true;
	}

	/**
	 * Decodes the captured file, deletes it, and splits the image across its longer side into two
	 * equal halves, each saved as a page. For example, 4000x3000 gives left and right halves of
	 * 2000x3000, and 3000x4000 gives top and bottom halves of 3000x2000. With an odd size the last
	 * column or row is dropped: a width of 4001 gives halves starting at x=0 and x=2000, each 2000
	 * wide.
	 */
	@Override
	public final FileDataModel splitAndSaveImage(File file, CaptureContext captureContext) throws IOException {
		int rotation;
		Bitmap firstHalf;
		Bitmap secondHalf;
		Bitmap source = BitmapLoader.decodeFile(file.getAbsolutePath(), ExportHelper.getExportMode());
		// The original file is gone from here on, so a later failure leaves only what was already
		// saved.
		if (file.exists()) {
			file.delete();
		}
		System.gc();
		if (source.getWidth() > source.getHeight()) {
			firstHalf = Bitmap.createBitmap(source, 0, 0, source.getWidth() / 2, source.getHeight());
			secondHalf = Bitmap.createBitmap(source, source.getWidth() / 2, 0, source.getWidth() / 2, source.getHeight());
		} else {
			firstHalf = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight() / 2);
			secondHalf = Bitmap.createBitmap(source, 0, source.getHeight() / 2, source.getWidth(), source.getHeight() / 2);
		}
		ActivityUtils.recycleQuietly(source);
		System.gc();
		NewCameraXActivity cameraActivity = this.activity;
		FileDataModel firstPage;
		FileDataModel secondPage = null;
		// Halves are rotated 0 degrees when the stored flag is on and -90 otherwise. The first
		// half passes 101 and the second 102 to saveCapturedPage. Each page is added to the
		// results before its bitmaps are recycled.
		if (firstHalf != null) {
			if (CameraCaptureHelper.isStoredFlagEnabled()) {
				rotation = 0;
			} else {
				rotation = -90;
			}
			Bitmap rotatedFirst = BitmapLoader.rotateBitmap(firstHalf, rotation);
			firstPage = saveCapturedPage(rotatedFirst, this.folder, 101);
			addPageResult(firstPage);
			ActivityUtils.recycleQuietly(firstHalf);
			ActivityUtils.recycleQuietly(rotatedFirst);
		} else {
			firstPage = null;
		}
		if (secondHalf != null) {
			Bitmap rotatedSecond = BitmapLoader.rotateBitmap(secondHalf, !CameraCaptureHelper.isStoredFlagEnabled() ? -90 : 0);
			secondPage = saveCapturedPage(rotatedSecond, this.folder, 102);
			addPageResult(secondPage);
			ActivityUtils.recycleQuietly(secondHalf);
			ActivityUtils.recycleQuietly(rotatedSecond);
			// Returns the second page when it exists, otherwise the first, or null if neither half
			// was created.
			return secondPage;
		}
		return firstPage;
	}

	/** The activity reports each screen rotation here (the base keeps it). */
	@Override
	public final void setRotation(int rotation) {
		super.setRotation(rotation);
		try {
			if (this.infoBookLayout == null) {
				return;
			}
			// The book hint shows only for rotations 0 and 180 and is hidden for others, such as
			// 90 or 270. Any exception is logged rather than thrown.
			if (rotation == 0 || rotation == 180) {
				this.infoBookLayout.setVisibility(View.VISIBLE);
				return;
			}
			this.infoBookLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	public final void onFinish(PostFinishData postFinishData) {
		// With no captured items only a toast appears and the activity stays open. Otherwise the
		// base finish runs first, then the batch editor opens at position 0 on the first captured
		// item, and the activity is finished.
		int size = this.capturedItems.size();
		NewCameraXActivity cameraActivity = this.activity;
		if (size == 0) {
			ToastHelper.showToast(ModuleAppConfig.instance, R.string.no_items_found, cameraActivity, 1);
		} else {
			super.onFinish(postFinishData);
			BatchEditorData batchEditorData = new BatchEditorData();
			batchEditorData.setFolderBean(this.folder);
			batchEditorData.setImageDataModel((FileDataModel) this.capturedItems.get(0));
			batchEditorData.currentPosition = 0;
			batchEditorData.objCreatorName = "NewCameraXActivity";
			CaptureSessionStore.openBatchEditor(cameraActivity, batchEditorData);
			cameraActivity.finish();
		}
	}

	public final boolean isPreviewEnabled() {
		return false;
	}

	public final void onCaptureStarted() {
	}

	/**
	 * On first show this path labels the three radio buttons from the modes, pre-checks the
	 * current mode and wires the buttons, without calling the base onViewCreated. Later calls go
	 * straight to the base after showing the book layout.
	 */
	@Override
	public final void onViewCreated(CameraXActivityCallbacks cameraXActivityCallbacks) {
		showBookLayout();
		if (this.isFirstShow) {
			WatermarkMenuCallback menuCallback = new WatermarkMenuCallback(2, this, cameraXActivityCallbacks);
			this.parentBookLayout.setVisibility(View.VISIBLE);
			ArrayList filterModes = new ArrayList<>();
			AutoCropAndFilterEnum autoCropWithFilter = AutoCropAndFilterEnum.AUTO_CROP_WITH_FILTER;
			filterModes.add(autoCropWithFilter);
			AutoCropAndFilterEnum applyColorFilterOnly = AutoCropAndFilterEnum.APPLY_COLOR_FILTER_ONLY;
			filterModes.add(applyColorFilterOnly);
			AutoCropAndFilterEnum saveAsOriginal = AutoCropAndFilterEnum.SAVE_AS_ORIGINAL;
			filterModes.add(saveAsOriginal);
			AppCompatActivity appCompatActivity = this.activity;
			RadioGroup radioGroup = appCompatActivity.findViewById(R.id.radio_group);
			RadioButton withFilterRadio = appCompatActivity.findViewById(R.id.with_filter_radio);
			RadioButton colorFilterOnlyRadio = appCompatActivity.findViewById(R.id.with_color_filter_only);
			RadioButton withoutFilterRadio = appCompatActivity.findViewById(R.id.with_out_filter_radio);
			MaterialButton closeButton = appCompatActivity.findViewById(R.id.close_btn);
			MaterialButton okButton = appCompatActivity.findViewById(R.id.ok_btn);
			withFilterRadio.setText(autoCropWithFilter.getName());
			colorFilterOnlyRadio.setText(applyColorFilterOnly.getName());
			withoutFilterRadio.setText(saveAsOriginal.getName());
			// If the current mode matches none of the three, no radio button is checked.
			if (CameraCaptureHelper.getAutoCropAndFilterMode() == autoCropWithFilter) {
				withFilterRadio.setChecked(true);
			} else if (CameraCaptureHelper.getAutoCropAndFilterMode() == applyColorFilterOnly) {
				colorFilterOnlyRadio.setChecked(true);
			} else if (CameraCaptureHelper.getAutoCropAndFilterMode() == saveAsOriginal) {
				withoutFilterRadio.setChecked(true);
			}
			radioGroup.setOnCheckedChangeListener(new RadioCheckListener());
			// Both buttons share one listener class, told apart by the last argument: 0 for close
			// and 1 for OK.
			closeButton.setOnClickListener(new BookOptionClickListener(this, menuCallback, 0));
			okButton.setOnClickListener(new BookOptionClickListener(this, menuCallback, 1));
			return;
		}
		super.onViewCreated(cameraXActivityCallbacks);
	}

	@Override
	public final void onViewDestroyed() {
		super.onViewDestroyed();
		// All three book views are hidden after the base teardown.
		this.bookLayout.setVisibility(View.GONE);
		this.infoBookLayout.setVisibility(View.GONE);
		this.parentBookLayout.setVisibility(View.GONE);
	}

	public final void showBookLayout() {
		this.bookLayout.setVisibility(View.VISIBLE);
	}

	private void superOnViewCreated(CameraXActivityCallbacks callbacks) {
		super.onViewCreated(callbacks);
	}
}
