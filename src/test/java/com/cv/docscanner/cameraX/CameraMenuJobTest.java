/*
 * Drives the camera opened from the home screen through its header menu entries (flash, grid,
 * lens, settings), through Done and the thumbnails row into the batch editor, through that
 * editor's filter panel, and through the gallery button into the app's picker. No camera device
 * exists here. Shots are written with TestDocuments.writeShot and handed to the capture mode's
 * saveImage, camera controls are a dynamic proxy, and the media store is a fake content provider.
 * Activities the camera starts are read from its shadow and built by hand. Background work is
 * awaited with bounded loops of sleeping and idling the main looper.
 */
package com.cv.docscanner.cameraX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.FilterBatchModel;
import com.cv.bellafen.common.enums.BottomItemsEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BottomItemClickListener;
import unnamed.BottomOption;
import unnamed.CameraFeature;
import unnamed.CameraPreferenceKeys;

/**
 * The camera opened from the home screen's camera button: its header menu (flash modes, grid),
 * Done after two shots (the new batch editor on both pages, whose filter panel changes the page),
 * and the gallery button (the app's picker, which hands the chosen pictures back).
 */
@RunWith(HostTestRunner.class)
public class CameraMenuJobTest {

    /** A shot of coloured stripes, written where CameraX would write it (no camera device here) and saved. */
    private static void shoot(NewCameraXActivity camera) throws Exception {
        // A short pause before each shot is written.
        Thread.sleep(3);
        // A 60x40 image in four vertical stripes: x / 15 is 0 for x 0..14, 1 for 15..29, 2 for
        // 30..44 and 3 for 45..59, so the index stays within the four colours. The filter test
        // samples these stripes.
        Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        int[] colours = {0xFFD03020, 0xFF30A040, 0xFF2040C0, 0xFFE0C080};
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                image.setPixel(x, y, colours[(x / 15)]);
            }
        }
        // saveImage stores the written file as a page of the capture mode, the step a real capture
        // leads to.
        CameraFeature.CaptureFile shot = TestDocuments.writeShot(camera, image);
        camera.captureMode.saveImage(shot.file, shot);
    }

    /**
     * Scrolling alone creates no view holders here. Measuring at exactly 1080 px wide (at most
     * 1920 tall) and laying out binds the row, so findViewHolderForAdapterPosition finds it. If
     * the position were still not laid out, the lookup would return null and .itemView would
     * throw.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Header rows are addressed by enum ordinal, so this relies on the header list showing the
     * entries in CameraXHeaderMenuEnum's declaration order. The idle runs whatever the click
     * posts, such as opening an alert.
     */
    private static void clickHeader(NewCameraXActivity camera, CameraXHeaderMenuEnum entry) {
        row(camera.findViewById(R.id.camera_header_recycler), entry.ordinal()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoShotsAndDoneOpenBothPagesInTheBatchEditor() throws Exception {
        // Two shots and Done must start NewBatchEditorActivity holding both pages in capture
        // order, with both stored in the document's folder. The camera must stay open so the
        // editor can send it a retake.
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        shoot(camera);
        shoot(camera);
        camera.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(NewBatchEditorActivity.class.getName(), next.getComponent().getClassName());
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, next).setup().get();
        assertEquals(2, editor.batchItems.size());
        assertEquals(camera.captureMode.capturedItems.get(1).id, editor.batchItems.get(1).fileDataModel.id);
        assertEquals(2, CVDatabaseHandler.getInstance().getImagesInFolder(editor.batchFolder.documentId).size());
        assertFalse(camera.isFinishing());

        // The editor's retake answers the camera with the page to shoot again.
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.RETAKE, editor), 0);
        // The result is handed back by hand, because the two activities are built separately. The
        // camera must then hold the editor's current page id as the page to retake.
        shadowOf(camera).receiveResult(next, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals(Long.valueOf(editor.getCurrentBatchItem().fileDataModel.id), camera.retakeImageId);
    }

    @Test
    public void aTapOnTheShotsThumbnailsOpensThemInTheBatchEditor() throws Exception {
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        shoot(camera);
        shoot(camera);
        // saveImage alone leaves the thumbnails row without the new shots, so the state is
        // refreshed here before the count of 2 is checked.
        camera.refreshCaptureState(); // as the camera does once a shot is saved
        RecyclerView thumbnails = camera.findViewById(R.id.thumbnail_recycler);
        assertEquals(2, thumbnails.getAdapter().getItemCount());
        row(thumbnails, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(NewBatchEditorActivity.class.getName(), next.getComponent().getClassName());
        // Tapping one thumbnail still hands the editor the ids of all shots, here two.
        assertEquals(2, next.getLongArrayExtra("BATCH_MODE_FILE_LIST_IDS").length);
        // The row shows both shots' pictures, which it loads in the background (waits at most 10 s).
        TestViews.waitForPictures(thumbnails, R.id.page_item_image);
        // Both rows must be attached once their pictures have loaded.
        assertEquals(2, thumbnails.getChildCount());
    }

    @Test
    public void eachOfferedFilterChangesThePage() throws Exception {
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        shoot(camera);
        camera.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        // The listener is called directly with null view arguments; the COLOR option opens the
        // filter panel for the page.
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.COLOR, editor), 1);
        shadowOf(Looper.getMainLooper()).idle();

        List<ColorOptionEnum> offered = new ArrayList<>();
        for (int i = 0; i < editor.filterPanel.adapter.getItemCount(); i++) {
            offered.add(((FilterBatchModel) editor.filterPanel.adapter.getItem(i)).colorOptionEnum);
        }
        // The panel must offer exactly these seven options in this order. Index 0 is ORIGINAL,
        // which the loop below skips by starting at 1.
        assertEquals(java.util.Arrays.asList(ColorOptionEnum.ORIGINAL, ColorOptionEnum.NEW_VIVID_FILTER, ColorOptionEnum.NEW_VIVID_CONTRAST_BW_FILTER,
                ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER, ColorOptionEnum.NATIVE_COLOR_FILTER, ColorOptionEnum.NEW_BLACK_AND_WHITE,
                ColorOptionEnum.BW_OPEN_CV_FILTER), offered);

        // The unfiltered page, decoded once, is the reference for every sampled pixel.
        Bitmap original = BitmapFactory.decodeFile(editor.batchItems.get(0).fileDataModel.getOriginalFile().getPath());
        for (int i = 1; i < offered.size(); i++) {
            // Deleting the previous output first means the length check below proves this filter
            // wrote the file, not an earlier one.
            new File(editor.batchItems.get(0).getFilterOutputPath()).delete();
            row(editor.filterPanel.filterRecyclerView, i).performClick();
            // Waits at most 200 × 20 ms = 4 s while the controller is loading, idling so its
            // main-thread callbacks run.
            for (int wait = 0; wait < 200 && editor.filterController.loading; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(offered.get(i), editor.batchItems.get(0).colorOption);
            // The filter writes the page anew (a missing or empty file decodes as a blank bitmap here).
            assertTrue(offered.get(i).name(), new File(editor.batchItems.get(0).getFilterOutputPath()).length() > 0);
            Bitmap filtered = BitmapFactory.decodeFile(editor.batchItems.get(0).getFilterOutputPath());
            int changed = 0;
            int grey = 0;
            // Samples x = 7, 22, 37 and 52, the middle column of each 15-pixel stripe, at y = 20,
            // the middle of the 40-pixel height: four samples, one per colour. The output may
            // differ in size, so coordinates are scaled by its width over 60 and height over 40.
            // For a 120x80 output, x = 22 maps to 44 and y to 40.
            for (int x = 7; x < 60; x += 15) {
                int before = original.getPixel(x, 20);
                int after = filtered.getPixel(x * filtered.getWidth() / 60, 20 * filtered.getHeight() / 40);
                changed += before != after ? 1 : 0;
                grey += Color.red(after) == Color.green(after) && Color.green(after) == Color.blue(after) ? 1 : 0;
            }
            // At least one of the four samples must differ from the original.
            assertTrue(offered.get(i).name(), changed > 0);
            // For the three black-and-white filters, all four samples must have equal red, green
            // and blue, so grey must reach 4.
            if (offered.get(i) == ColorOptionEnum.NEW_VIVID_CONTRAST_BW_FILTER || offered.get(i) == ColorOptionEnum.NEW_BLACK_AND_WHITE || offered.get(i) == ColorOptionEnum.BW_OPEN_CV_FILTER) {
                assertEquals(offered.get(i).name(), 4, grey);
            }
        }
    }

    /** The camera device's controls (there is no camera here): torch calls are answered at once. */
    private static CameraControl cameraControl(final List<Boolean> torch) {
        // Every CameraControl method returns an already completed future with a null value.
        // enableTorch calls also record their Boolean argument, in call order, into torch, so the
        // test can check which torch states were requested.
        return (CameraControl) Proxy.newProxyInstance(CameraControl.class.getClassLoader(), new Class[]{CameraControl.class}, (proxy, method, args) -> {
            if (method.getName().equals("enableTorch")) {
                torch.add((Boolean) args[0]);
            }
            return Futures.immediateFuture(null);
        });
    }

    @Test
    public void theFlashMenuSetsAModeThatTheNextCameraKeeps() {
        Application app = RuntimeEnvironment.getApplication();
        // Declares the standard flash feature on the package manager before the camera opens.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        List<Boolean> torch = new ArrayList<>();
        // The real control and capture use case are replaced, so flash changes can be read back
        // without a device.
        camera.cameraControl = cameraControl(torch);
        camera.imageCapture = new ImageCapture.Builder().build();

        clickHeader(camera, CameraXHeaderMenuEnum.FLASHLIGHT);
        RecyclerView modes = camera.findViewById(R.id.camera_flash_recycle_view);
        assertNotNull(modes);
        // Four flash modes are offered; row 1 is OFF and row 2, checked later, is not highlighted.
        assertEquals(4, modes.getAdapter().getItemCount());
        row(modes, 1).performClick(); // OFF
        shadowOf(Looper.getMainLooper()).idle();

        // Choosing OFF must store the enum name under flashModeKey, set the capture's flash mode
        // to off, and turn the torch off exactly once.
        assertEquals(CameraFlashModeEnum.OFF.name(), ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(CameraPreferenceKeys.flashModeKey, null));
        assertEquals(ImageCapture.FLASH_MODE_OFF, camera.imageCapture.getFlashMode());
        assertEquals(java.util.Collections.singletonList(false), torch);
        assertNull(camera.findViewById(R.id.camera_flash_recycle_view)); // the flash alert closed

        // A second camera built afterwards must highlight OFF in the accent colour and leave AUTO
        // unhighlighted. This shows the stored preference is read when the flash menu opens.
        NewCameraXActivity next = TestViews.openCameraFromHome();
        next.cameraControl = cameraControl(torch);
        next.imageCapture = new ImageCapture.Builder().build();
        clickHeader(next, CameraXHeaderMenuEnum.FLASHLIGHT);
        RecyclerView nextModes = next.findViewById(R.id.camera_flash_recycle_view);
        android.widget.TextView offLabel = row(nextModes, 1).findViewById(R.id.title);
        assertEquals(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorAccent), offLabel.getCurrentTextColor());
        android.widget.TextView autoLabel = row(nextModes, 2).findViewById(R.id.title);
        assertNotEquals(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorAccent), autoLabel.getCurrentTextColor());
    }

    @Test
    public void theGridEntryShowsAndHidesTheGrid() {
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        View grid = camera.findViewById(R.id.camera_grid_lines);
        // The grid starts invisible, and each GRID click toggles it.
        assertEquals(View.INVISIBLE, grid.getVisibility());
        clickHeader(camera, CameraXHeaderMenuEnum.GRID);
        assertEquals(View.VISIBLE, grid.getVisibility());
        clickHeader(camera, CameraXHeaderMenuEnum.GRID);
        assertEquals(View.INVISIBLE, grid.getVisibility());
    }

    @Test
    public void theLensEntrySwitchesTheCameraAndTheSettingsEntryOpensTheSettingsGrid() {
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        // lensFacing is a static on CameraConfig, so it is shared by every camera instance. Two
        // switches restore the starting value for later tests.
        int lens = CameraConfig.lensFacing;
        clickHeader(camera, CameraXHeaderMenuEnum.CAMERAROTATE);
        assertNotEquals(lens, CameraConfig.lensFacing);
        clickHeader(camera, CameraXHeaderMenuEnum.CAMERAROTATE);
        assertEquals(lens, CameraConfig.lensFacing);

        clickHeader(camera, CameraXHeaderMenuEnum.SETTING);
        RecyclerView settings = camera.findViewById(R.id.camera_setting_recycle_view);
        // Ten settings rows. Row 1 flips the FOCUSSOUND preference; both reads default to true, so
        // an unset key compares consistently before and after.
        assertEquals(10, settings.getAdapter().getItemCount());
        boolean focusSound = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(CameraSettingEnum.FOCUSSOUND.name(), true);
        row(settings, 1).performClick();
        assertEquals(!focusSound, ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(CameraSettingEnum.FOCUSSOUND.name(), true));

        row(settings, 4).performClick(); // default rotation: its dialog replaces the settings alert
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(camera.findViewById(R.id.camera_setting_recycle_view));
        androidx.appcompat.app.AlertDialog rotation = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Switch keep = rotation.findViewById(R.id.default_rotation_switch);
        // The switch is set to the opposite of the stored flag, so confirming with the positive
        // button must change what is stored.
        keep.setChecked(!unnamed.CameraCaptureHelper.isStoredFlagEnabled());
        boolean chosen = keep.isChecked();
        rotation.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chosen, unnamed.CameraCaptureHelper.isStoredFlagEnabled());
    }

    /** The device's media store with two pictures. */
    public static class MediaStoreWithTwoPictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its uri or selection, returns the same two rows: ids 21 and 22 in
         * bucket 7. Writes change nothing.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            cursor.addRow(new Object[]{21L, 7L, "Camera"});
            cursor.addRow(new Object[]{22L, 7L, "Camera"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theGalleryButtonOpensTheAppPickerWhichHandsBackTheChosenPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions and READ_MEDIA_IMAGES are granted so the picker may query the
        // media store.
        shadowOf(app).grantPermissions(AppUtils.getStoragePermissions());
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Registers the fake provider under MediaStore's authority, so the picker's media queries
        // reach it.
        Robolectric.setupContentProvider(MediaStoreWithTwoPictures.class, MediaStore.AUTHORITY);
        NewCameraXActivity camera = TestViews.openCameraFromHome();

        camera.findViewById(R.id.gallery_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(NewGalleryActivity.class.getName(), request.intent.getComponent().getClassName());
        // The camera must start the picker for a result with request code 12308.
        assertEquals(12308, request.requestCode);

        NewGalleryActivity picker = Robolectric.buildActivity(NewGalleryActivity.class, request.intent).setup().get();
        // The picker loads its items in the background; waits at most 100 × 20 ms = 2 s for both.
        for (int wait = 0; wait < 100 && picker.galleryAdapter.getAdapterItemCount() < 2; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, picker.galleryAdapter.getAdapterItemCount());
        RecyclerView grid = picker.getGalleryImageRecyclerView();
        // A tap on each card selects it; row 1 must then show its selection mark.
        row(grid, 0).findViewById(R.id.card_view).performClick();
        row(grid, 1).findViewById(R.id.card_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.select_img).getVisibility());

        picker.findViewById(R.id.btnSelected).performClick();
        // Waits at most 2 s for the picker to finish after the selection is confirmed.
        for (int wait = 0; wait < 100 && !picker.isFinishing(); wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Uri> chosen = unnamed.ApiCompat.getSelectionUris(shadowOf(picker).getResultIntent());
        assertEquals(2, chosen.size());
        // Each chosen picture comes back as its media id appended to EXTERNAL_CONTENT_URI.
        assertTrue(chosen.contains(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "21")));
        assertTrue(chosen.contains(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "22")));
    }
}
