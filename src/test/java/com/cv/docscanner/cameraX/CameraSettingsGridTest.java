/*
 * Drives the camera's settings grid the way a user would and checks what each choice leaves
 * behind, both in stored values and in how the next shot is saved. It also covers the two sound
 * toggles in the grid, and a two-sided ID card capture that goes on to the collage screen.
 * pressGridEntry opens the grid from the header and presses one entry. choose picks a list index
 * and confirms it. Both helpers idle the main looper so that posted clicks and dialog shows run
 * before the next assertion. In the first test every step works on the same camera and the same
 * preferences, so the order matters: the crop option, filter and quality chosen earlier are what
 * shape the stripe shot at the end.
 */
package com.cv.docscanner.cameraX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.ActivityUtils;
import unnamed.AutoCaptureController;
import unnamed.CameraFeature;
import unnamed.CropSelection;
import unnamed.ExportHelper;
import unnamed.FileDataModel;

/**
 * The camera's settings grid (home → camera → Settings): auto crop, colour filter, save quality and
 * auto-capture timer each open their dialog, and the choices made there shape the next shot.
 */
@RunWith(HostTestRunner.class)
public class CameraSettingsGridTest {

    /**
     * Lays the list out at a height of 1920 before looking up the holder, because a RecyclerView
     * only has holders for children it has bound. Without the layout the lookup returns null and
     * itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        TestViews.layout(list, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the settings grid from the header and presses the entry; returns the dialog it opens. */
    private static MaterialDialog pressGridEntry(NewCameraXActivity camera, CameraSettingEnum entry, int position) {
        // The header row index is the enum ordinal, so this relies on the header list showing
        // CameraXHeaderMenuEnum entries in declaration order.
        row(camera.findViewById(R.id.camera_header_recycler), CameraXHeaderMenuEnum.SETTING.ordinal()).performClick();
        // Lets the click's posted work run, so the settings grid exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = camera.findViewById(R.id.camera_setting_recycle_view);
        // Checks that the item at this position is the expected setting before clicking it. If the
        // grid is reordered, the test fails here with a clear mismatch instead of opening some
        // other dialog.
        assertEquals(entry, ((unnamed.CameraSettingItem) ((com.mikepenz.fastadapter.FastAdapter) grid.getAdapter()).getItem(position)).setting);
        row(grid, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog remembers the most recently shown dialog. The cast assumes that every entry
        // pressed here opens a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void choose(MaterialDialog dialog, int index) {
        // Marks the single-choice item as selected without tapping its row. The positive button
        // then confirms that selection.
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling lets any follow-up the confirmation posts, such as a second dialog, show before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGridsChoicesShapeTheNextShot() throws Exception {
        NewCameraXActivity camera = TestViews.openCameraFromHome();

        // Auto crop sits at grid position 2. Its dialog offers four options, and index 2 is
        // BACKGROUND_FILTER_ONLY.
        MaterialDialog crop = pressGridEntry(camera, CameraSettingEnum.CROPDIALOG, 2);
        assertEquals(4, crop.getItems().size());
        choose(crop, 2);
        // The choice is read back through the same getter that the saved shot uses at the end of
        // the test.
        assertEquals(CameraCropOptionItems.BACKGROUND_FILTER_ONLY, CropSelection.getCropDialogOption());

        MaterialDialog filters = pressGridEntry(camera, CameraSettingEnum.COLOR_FILTER, 3);
        // The filter dialog uses a custom view holding a list of seven filters, and row 5 is black
        // and white.
        RecyclerView filterGrid = TestViews.findList(filters.getCustomView());
        assertEquals(7, filterGrid.getAdapter().getItemCount());
        row(filterGrid, 5).performClick(); // black and white
        filters.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ColorOptionEnum.NEW_BLACK_AND_WHITE, camera.colorOption);
        // The choice is both held by the running camera and stored as the enum's name, so it
        // outlasts this screen.
        assertEquals(ColorOptionEnum.NEW_BLACK_AND_WHITE.name(), ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LAST_SELECTED_COLOR_FILTER_V2", null));
        assertTrue(!filters.isShowing());

        // CUSTOM_Q is picked by its ordinal, which assumes the quality list shows ExportModeEnum
        // values in declaration order.
        MaterialDialog quality = pressGridEntry(camera, CameraSettingEnum.SAVE_QUALITY, 8);
        choose(quality, ExportModeEnum.CUSTOM_Q.ordinal());
        // Picking custom quality opens a second dialog that asks for the maximum resolution.
        MaterialDialog custom = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextInputEditText size = custom.getCustomView().findViewById(R.id.max_resolution_edit_text);
        size.setText("100"); // under the allowed 256: refused, the dialog stays
        custom.getActionButton(DialogAction.POSITIVE).performClick();
        // Checked right after the click with no idle in between, so a too-small value must keep
        // the dialog open straight away.
        assertTrue(custom.isShowing());
        // 256 is the smallest value accepted, so this tests the boundary.
        size.setText("256");
        custom.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExportModeEnum.CUSTOM_Q, ExportHelper.getExportMode());
        // Both the mode and the size are stored in ExportHelper. The size is what later limits the
        // saved page's width.
        assertEquals(256, ExportHelper.getCustomSize());

        // The auto-capture timer is at position 9. Its dialog preselects index 1 while no timer is
        // stored.
        MaterialDialog timer = pressGridEntry(camera, CameraSettingEnum.AUTO_CAPTURE_TIMER, 9);
        assertEquals(1, timer.getSelectedIndex()); // 2 seconds until one is chosen
        // Index 6 means 10 seconds. The value is stored under AUTO_CAPTURE_TIMER_KEY and also
        // reaches the running capture controller's timer.
        choose(timer, 6);
        assertEquals(10, ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("AUTO_CAPTURE_TIMER_KEY", 0));
        // The cast only holds while the camera's capture mode is an AutoCaptureController.
        assertEquals(10, ((AutoCaptureController) camera.captureMode).timer.seconds);

        // The next shot, a picture of coloured stripes, saved as the camera saves a shot.
        Bitmap image = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // Four opaque colours, one per vertical stripe. x / 150 gives 0 to 3 across the 600 px
        // width, so each stripe is 150 px wide.
        int[] colours = {0xFFD03020, 0xFF30A040, 0xFF2040C0, 0xFFE0C080};
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) {
                image.setPixel(x, y, colours[x / 150]);
            }
        }
        // writeShot stores the bitmap as the camera's capture file. saveImage turns it into a page
        // record. The auto crop and filter step then uses the crop option chosen above.
        CameraFeature.CaptureFile shot = TestDocuments.writeShot(camera, image);
        FileDataModel page = camera.captureMode.saveImage(shot.file, shot);
        camera.captureMode.applyAutoCropAndFilter(shot.file, page, CropSelection.getCropDialogOption());

        // The processed picture is read from the page's scanned-image file, found by its folder
        // and id.
        File saved = ActivityUtils.getScannedImageFile(page.folderId, page.id);
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        // The 600 px wide input comes out 256 px wide because of the custom quality size.
        assertEquals(256, result.getWidth());
        // At 256 px each 150 px stripe would span 64 px, so the samples at x = 20, 84, 148 and 212
        // along the middle row fall one per stripe.
        for (int x = 20; x < 256; x += 64) {
            int pixel = result.getPixel(x, result.getHeight() / 2);
            // Equal red, green and blue means grey, which shows the black-and-white filter was
            // applied to every stripe.
            assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        }
    }

    @Test
    public void theGridShowsEachSoundAsTheCameraPlaysItAndOnePressTurnsItOff() {
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        row(camera.findViewById(R.id.camera_header_recycler), CameraXHeaderMenuEnum.SETTING.ordinal()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = camera.findViewById(R.id.camera_setting_recycle_view);
        // The theme's secondary colour marks a setting that is on. Grid rows 0 and 1 are the two
        // sound entries.
        int on = unnamed.ThemeColors.secondaryColor;
        // Nothing stored yet: the camera plays both sounds, and the grid shows both on.
        assertTrue(unnamed.CameraCaptureHelper.isCaptureSoundEnabled());
        assertEquals(on, TestViews.find(row(grid, 0), android.widget.TextView.class).getCurrentTextColor());
        assertEquals(on, TestViews.find(row(grid, 1), android.widget.TextView.class).getCurrentTextColor());

        // One click on each sound row turns it off. A single idle afterwards runs the work both
        // clicks posted.
        row(grid, 0).performClick();
        row(grid, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(unnamed.CameraCaptureHelper.isCaptureSoundEnabled());
        // The focus sound as playFocusSound reads it.
        assertFalse(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(CameraSettingEnum.FOCUSSOUND.name(), true));
        // After the toggle the rows are redrawn away from the "on" colour.
        assertNotEquals(on, TestViews.find(row(grid, 0), android.widget.TextView.class).getCurrentTextColor());
        assertNotEquals(on, TestViews.find(row(grid, 1), android.widget.TextView.class).getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the collage draws both sides into one picture
    public void twoIdCardSidesBecomeOneCollagePageOfTheDocument() throws Exception {
        // The extras choose the ID capture type and the two-sided card before the camera is
        // created.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.ID.name());
        intent.putExtra("SELECTED_ID_CARD_OPTION", IDCardEnum.TWO_SIDE_ID_CARD.name());
        // setup() runs create, start and resume, so the capture mode is ready to save shots.
        NewCameraXActivity camera = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        // Two plain sides, red then blue, so each can be found later in the joined picture.
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            Bitmap side = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
            side.eraseColor(colour);
            CameraFeature.CaptureFile shot = TestDocuments.writeShot(camera, side);
            camera.captureMode.saveImage(shot.file, shot);
        }
        // Done starts the collage screen with the document id and the ids of the two captured
        // pages.
        camera.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(com.cv.docscanner.collage.CollageActivity.class.getName(), next.getComponent().getClassName());
        long documentId = next.getLongExtra("COLLAGEFOLSERID", 0L);
        // Both sides are handed to the collage as separate images.
        assertEquals(2, next.getStringArrayListExtra("COLLAGEIMAGES").size());
        com.cv.docscanner.collage.CollageActivity collage = Robolectric.buildActivity(com.cv.docscanner.collage.CollageActivity.class, next).setup().get();
        TestViews.layout(collage.getWindow().getDecorView(), 1920);
        // 50 rounds of 20 ms, about 1 s. Sleeping lets background loading finish, and idling runs
        // the results it posts to the main thread.
        for (int wait = 0; wait < 50; wait++) { // the collage loads its cells' pictures in the background
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        collage.findViewById(R.id.save_collage).performClick();
        FileDataModel joined = null;
        // Polls for up to 200 rounds of 20 ms, about 4 s, until the saved collage appears in the
        // document.
        for (int wait = 0; wait < 200 && joined == null; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (FileDataModel page : com.cv.bellafen.common.db.CVDatabaseHandler.getInstance().getImagesInFolder(documentId)) {
                // The joined page is the one whose id is not among the two sides' ids and whose
                // image type is ID.
                if (!next.getStringArrayListExtra("COLLAGEIMAGES").contains(String.valueOf(page.id)) && CaptureTypeMenuEnum.ID.name().equals(page.imageType)) {
                    joined = page;
                }
            }
        }
        // If no joined page appeared in time, joined is still null and the test fails here with a
        // NullPointerException.
        Bitmap result = BitmapFactory.decodeFile(ActivityUtils.getScannedImageFile(documentId, joined.id).getPath());
        int[] red = null;
        int[] blue = null;
        // Scans every fourth pixel in both directions and keeps the first clearly red and the
        // first clearly blue position. Thresholds are used instead of exact colours, so slightly
        // shifted channel values still count.
        for (int x = 0; x < result.getWidth(); x += 4) {
            for (int y = 0; y < result.getHeight(); y += 4) {
                int pixel = result.getPixel(x, y);
                if (red == null && Color.red(pixel) > 200 && Color.blue(pixel) < 60) red = new int[]{x, y};
                if (blue == null && Color.blue(pixel) > 200 && Color.red(pixel) < 60) blue = new int[]{x, y};
            }
        }
        assertNotNull(red); // both sides' pictures show: neither is drawn over the other
        assertNotNull(blue);
    }
}
