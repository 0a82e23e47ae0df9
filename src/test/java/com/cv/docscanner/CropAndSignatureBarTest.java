/*
 * Each test builds its screens from the intents the previous screen started, pumping the main
 * looper after every click or drag so posted work runs before the next check. The drag helper
 * feeds a crop or pad view a down, ten moves and an up. The shown helper turns the image's bounds
 * into view pixels so drags can start on the frame's edges. The idleUntil helper waits for
 * background work such as image loading, text recognition or saving. The pick helper answers a
 * pending gallery request with a generated picture and returns the crop dialog that the answer
 * opens.
 */
package com.cv.docscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.AppMainActivityTest;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.SignatureImportActivity;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.OcrActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.BackupManager;
import unnamed.CropDialogFragment;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.ScannerDirectories;

/**
 * The crop view's frame dragged by a finger: the OCR area scan reads only the area left in the frame; the
 * signature screen's pad bar clears the pad, opens the camera's signature mode and brings a gallery picture
 * through the crop dialog, whose dragged corner sets the saved signature's size.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's words and the pad's strokes are drawn
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CropAndSignatureBarTest {

    /** Drags with a finger on the view from one point to another, in steps. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All events share this down time; moves follow 16 ms apart and the up comes at 200 ms, so
        // the gesture reads as one continuous touch.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Linear steps toward the target; for example, dragging y from 1000 to 500 puts move 3
            // at 850 and move 10 exactly on 500.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, toY, 0));
        // Runs the callbacks the gesture posted, so the caller reads the view's settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where the crop view shows its image, in the view's pixels. */
    private static RectF shown(CropImageView view) {
        // The drawable's bounds are in its own pixels; the image matrix scales and shifts them to
        // where the picture sits inside the view, letterboxing excluded.
        RectF image = new RectF(view.getDrawable().getBounds());
        view.getImageMatrix().mapRect(image);
        return image;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms, about ten seconds, ending early once done holds; on
        // time-out it returns quietly and the caller's next assertion fails instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // The sleep lets background threads progress; the idle then runs what they posted back
            // to the main thread.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Answers the gallery request with one picked grey picture of the size; returns the crop dialog it opens. */
    public static CropDialogFragment pick(SignatureImportActivity screen, ShadowActivity.IntentForResult gallery, int width, int height) throws IOException {
        // A plain picture whose only role is its size, which later checks read back as crop
        // coordinates in picture pixels.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        File picked = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> selection = new ArrayList<>();
        selection.add(Uri.fromFile(picked));
        // The result goes to the pending request matched by its captured intent, carrying the
        // picked file's URI under the selection key the screen reads.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTION", selection));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows the crop dialog under this tag; null means the picked result never
        // opened it.
        CropDialogFragment crop = (CropDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ExternalIntentPdfToImage");
        assertNotNull(crop);
        return crop;
    }

    @Test
    public void theAreaScanReadsOnlyTheWordsLeftInTheDraggedFrame() throws Exception {
        // A white 1200x900 page with one text line well above the middle (baseline 260) and one
        // well below it (baseline 700).
        Bitmap image = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setTextSize(110f);
        canvas.drawText("UPPER WORDS", 60f, 260f, ink);
        canvas.drawText("LOWER LINE 55", 60f, 700f, ink);
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Letter");
        FileDataModel page = TestDocuments.addPage(document, image);
        // The page's original file is rewritten as a JPEG of the same drawn image.
        try (FileOutputStream out = new FileOutputStream(page.getOriginalFile())) {
            image.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        TestViews.startHome();
        ImageActivity documentScreen = TestViews.openDocument(document, 1);

        // The document's menu → More → Image to text, then the scan choice "Select an area".
        documentScreen.onOptionsItemSelected(new RoboMenuItem(R.id.more_items));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A 4000 px tall layout lets every row of the sheet get a size, so tapping by its words
        // can find it.
        TestViews.layout(sheet, 4000);
        TestViews.tap(sheet, documentScreen.getString(R.string.more));
        TestViews.layout(sheet, 4000);
        TestViews.tap(sheet, documentScreen.getString(R.string.ocr_text));
        OcrActivity screen = Robolectric.buildActivity(OcrActivity.class, shadowOf(documentScreen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the second choice in the dialog's list; the positive button then confirms it.
        choice.setSelectedIndex(1);
        choice.getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> screen.cropContainer.getVisibility() == View.VISIBLE);
        CropImageView cropView = screen.cropImageView;
        // The frame's starting height in page pixels, read once as the reference for the drag
        // check below.
        int height = cropView.getCropRect().height();

        // The frame's bottom edge dragged to the page's middle.
        RectF page1 = shown(cropView);
        // Starting 2 px inside the shown picture's bottom edge puts the touch on the frame's edge;
        // the finger ends at the picture's vertical centre.
        drag(cropView, page1.centerX(), page1.bottom - 2, page1.centerX(), page1.centerY());
        // For a frame 900 px tall from the top, the bottom must land at 450 within 27 px (3 %).
        assertEquals(height / 2f, cropView.getCropRect().bottom, height * 0.03f);
        Bitmap drawn = Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888);
        cropView.draw(new Canvas(drawn));
        // Both sample points lie 4 px in from the picture's left edge, one an eighth of its height
        // down from the top, the other an eighth up from the bottom.
        int above = drawn.getPixel(Math.round(page1.left) + 4, Math.round(page1.top + page1.height() / 8));
        int below = drawn.getPixel(Math.round(page1.left) + 4, Math.round(page1.bottom - page1.height() / 8));
        // On a white page the part outside the frame is drawn dimmed, so its red channel must sit
        // more than 60 below the framed part's.
        assertTrue("the page left out of the frame is dimmed", Color.red(below) < Color.red(above) - 60);

        screen.findViewById(R.id.crop_ocr_scan).performClick();
        // The scan is done once the database holds the page's recognised text under this key.
        idleUntil(() -> LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_json_text") != null);
        // Only the upper line lies inside the shrunk frame, so the lower line must not appear.
        assertEquals("UPPER WORDS", screen.ocrTextView.getText().toString());
    }

    @Test
    public void thePadBarClearsCapturesAndCropsAGalleryPictureIntoASignature() throws Exception {
        AppMainActivity home = TestViews.startHome().get();
        AppMainActivityTest.selectTool(home, R.string.signature);
        // Each screen is built from the intent its predecessor started, so a wrong target class
        // would fail here.
        SignatureActivity list = Robolectric.buildActivity(SignatureActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        list.addSignatureButton.performClick();
        SignatureImportActivity screen = Robolectric.buildActivity(SignatureImportActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        assertTrue("Close and Next carry their words", TestViews.findText(screen.closeLayout, screen.getString(R.string.close)) != null
                && TestViews.findText(screen.nextLayout, screen.getString(R.string.next)) != null);

        // Clear empties a drawn pad: Next then says the field is empty.
        drag(screen.modeController.signaturePad, 20, 20, 170, 100);
        // The pad holds the stroke before Clear is tapped.
        assertFalse(screen.modeController.signaturePad.isEmpty());
        TestViews.tap(root, screen.getString(R.string.action_clear));
        assertTrue(screen.modeController.signaturePad.isEmpty());
        screen.findViewById(R.id.next_layout).performClick();
        // With an empty pad Next keeps the screen open and shows the empty-field toast instead.
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.empty_field_alert), ShadowToast.getTextOfLatestToast());

        // Capture opens the camera's signature mode.
        TestViews.tap(root, screen.getString(R.string.capture));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The camera request carries code 101, the configured camera class and the signature
        // capture type by its enum name.
        assertEquals(101, camera.requestCode);
        assertEquals(ModuleAppConfig.newCameraXActivityClass.getName(), camera.intent.getComponent().getClassName());
        assertEquals(CaptureTypeMenuEnum.SIGNATURE.name(), camera.intent.getStringExtra("CAPTURE_TYPE_ENUM_VALUE"));

        // Gallery: one picked 800x400 picture opens the crop dialog.
        TestViews.tap(root, screen.getString(R.string.gallery));
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4, gallery.requestCode);
        assertEquals(NewGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // The gallery request, code 4, allows a single picture.
        assertEquals(1, gallery.intent.getIntExtra("MAX_IMAGE_SELECTION", 0));
        CropDialogFragment crop = pick(screen, gallery, 800, 400);
        // The crop view loads the picture in the background; its drawable appears once loading is
        // done.
        idleUntil(() -> crop.cropImageView.getDrawable() != null);
        View dialogRoot = crop.getDialog().getWindow().getDecorView();
        // The dialog needs a real layout before the image matrix maps the picture to view pixels.
        TestViews.layout(dialogRoot, 2000);

        // The frame's top-left corner dragged a quarter of the way in.
        RectF shown = shown(crop.cropImageView);
        // Crop coordinates are in picture pixels, so on the 800x400 picture a quarter-way corner
        // lands near (200, 100) while the right and bottom edges stay at 800 and 400.
        drag(crop.cropImageView, shown.left + 2, shown.top + 2, shown.left + shown.width() / 4, shown.top + shown.height() / 4);
        Rect marked = crop.cropImageView.getCropRect();
        assertEquals(200, marked.left, 4);
        assertEquals(100, marked.top, 4);
        assertEquals(800, marked.right);
        assertEquals(400, marked.bottom);
        // The whole frame dragged far past the picture's top-left stops at its corner, keeping its size.
        drag(crop.cropImageView, shown.centerX() + shown.width() / 8, shown.centerY(), 0, 0);
        // With the frame 600x300 after the first drag, clamping at the picture's corner gives (0,
        // 0, 600, 300).
        assertEquals(new Rect(0, 0, marked.width(), marked.height()), crop.cropImageView.getCropRect());
        marked = crop.cropImageView.getCropRect();

        // Next saves the marked area as a signature, listed on the signature list.
        RecyclerView actions = crop.actionsRecyclerView;
        // The last entry of the dialog's action row saves the marked area.
        actions.findViewHolderForAdapterPosition(actions.getAdapter().getItemCount() - 1).itemView.performClick();
        idleUntil(() -> list.adapter.getAdapterItemCount() == 1);
        // Exactly one file must land in the signature directory after one save.
        File[] saved = ScannerDirectories.getSignatureDir(screen).listFiles();
        assertEquals(1, saved.length);
        Bitmap signature = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture keeps the marked area's pixel size, so it is cropped at the picture's
        // resolution without scaling.
        assertEquals(marked.width(), signature.getWidth());
        assertEquals(marked.height(), signature.getHeight());
        assertEquals(1, list.adapter.getAdapterItemCount());
    }
}
