/*
 * Exercises the camera's capture modes, each chosen through intent extras such as
 * CAPTURE_TYPE_ENUM_VALUE, with every test building its own activity. Shots are written with
 * TestDocuments.writeShot and saved either through the capture mode's saveImage or through the
 * private completeImageProcessing, reached by reflection. Outcomes are read from the next started
 * intent, the fragment manager, the latest dialog or the database. QR input comes from
 * ZXing-encoded bitmaps, fed either as an ImageProxy to the QR mode's analyze or as a picked file
 * through onActivityResult. Background work is awaited with bounded sleep-and-idle loops.
 */
package com.cv.docscanner.cameraX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.os.Looper;
import android.view.View;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraview.CameraViewOCRPagerActivity;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import capture.QrCaptureMode;
import unnamed.CameraFeature;
import unnamed.OcrResultFragment;

/**
 * The scan from the home screen's camera (a shot is written where CameraX would write it; there is no camera device here):
 * in OCR mode each shot is read and shown in the OCR result dialog (a blank one with its no-text message), and Done opens the OCR pager on the shots. The QR
 * reader (drawer / QR tab) reads a code from a camera frame and from an image picked in the gallery. A signature shot goes
 * back to the signature screen; an ID-card shot opens its new document; a retake replaces the image of its page; the camera crop dialog stores the confirmed crop.
 */
@RunWith(HostTestRunner.class)
public class CameraScanJobTest {

    /**
     * Writes a blank bitmap of the given size as a shot; only its dimensions matter to the
     * callers.
     */
    private static CameraFeature.CaptureFile writeShot(NewCameraXActivity screen, int width, int height) throws Exception {
        return TestDocuments.writeShot(screen, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * Opens the camera with bucketid 0, and with the given capture type when it is not null. It
     * saves one 40x30 shot, presses Done and idles, then returns the activity so the caller can
     * read what it started.
     */
    private static NewCameraXActivity shoot(String captureType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        intent.putExtra("bucketid", 0L);
        if (captureType != null) {
            intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", captureType);
        }
        NewCameraXActivity screen = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        CameraFeature.CaptureFile shot = writeShot(screen, 40, 30);
        screen.captureMode.saveImage(shot.file, shot);
        screen.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void ocrDoneOpensTheOcrPagerOnTheShot() throws Exception {
        NewCameraXActivity screen = shoot(CaptureTypeMenuEnum.OCR.name());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraViewOCRPagerActivity.class.getName(), next.getComponent().getClassName());
        CameraViewOCRPagerActivity pager = Robolectric.buildActivity(CameraViewOCRPagerActivity.class, next).setup().get();
        assertFalse(pager.isFinishing());
        // The pager must not close itself and must hold one page for the single shot.
        assertEquals(1, pager.pagerAdapter.getCount());
    }

    /** A shot of the image in the camera's OCR mode, read; the OCR result dialog shown on the shot's page (waits at most 10 s). */
    private static OcrResultFragment ocrShot(Bitmap image) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        intent.putExtra("bucketid", 0L);
        intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.OCR.name());
        NewCameraXActivity screen = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        CameraFeature.CaptureFile shot = TestDocuments.writeShot(screen, image);
        // What the camera does once CameraX has written the shot: save it, then the mode's step.
        Method written = NewCameraXActivity.class.getDeclaredMethod("completeImageProcessing", CameraFeature.CaptureFile.class);
        written.setAccessible(true);
        written.invoke(screen, shot);
        OcrResultFragment result = null;
        // Polls up to 100 times at 100 ms, idling each time, and scans the attached fragments for
        // the result dialog.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OcrResultFragment) {
                    result = (OcrResultFragment) fragment;
                }
            }
        }
        assertNotNull(result);
        // The dialog must belong to the page just saved.
        assertEquals(shot.imageId, result.imageModel.id);
        return result;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the shot's text is drawn into its image
    public void anOcrShotIsReadAndShownInTheOcrResultDialog() throws Exception {
        // The drawn text must be read exactly, with the no-text message hidden.
        OcrResultFragment result = ocrShot(TestDocuments.textImage(400, 300, "Receipt 7", 56f));
        assertEquals(View.GONE, result.noTextFoundView.getVisibility());
        assertEquals("Receipt 7", result.ocrText.getText().toString());
    }

    @Test
    public void aBlankOcrShotShowsItsNoTextMessage() throws Exception {
        // A plain white 400x300 shot has nothing to read, so the message is shown with the app's
        // no_text_found string and the text area is hidden.
        Bitmap blank = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        OcrResultFragment result = ocrShot(blank);
        assertEquals(View.VISIBLE, result.noTextFoundView.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_text_found), result.noTextFoundView.getText().toString());
        assertEquals(View.GONE, result.scrollView.getVisibility());
    }

    private static NewCameraXActivity openQrReader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        // The QR reader is opened without a bucketid.
        intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.QR.name());
        return Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
    }

    private static Bitmap qrImage(String text) throws Exception {
        // ZXing encodes the text into a 200x200 matrix. Each set cell becomes one opaque colour
        // and each clear cell the other, pixel for pixel.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return image;
    }

    /**
     * Idles first so a dialog posted by the reader is shown, then reads the content text of the
     * latest dialog, expected to be a MaterialDialog.
     */
    private static String shownText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void theQrReaderShowsTheTextOfACodeInACameraFrame() throws Exception {
        NewCameraXActivity screen = openQrReader();
        final Bitmap frame = qrImage("https://example.org/frame");
        final boolean[] closed = {false};
        // A minimal frame: 200x200 YUV with no planes, info or media image; only toBitmap yields
        // the code. close records that the reader released the frame, which CameraX analysis needs
        // before it delivers the next one.
        ImageProxy proxy = new ImageProxy() {
            @Override public void close() { closed[0] = true; }
            @Override public Rect getCropRect() { return new Rect(0, 0, 200, 200); }
            @Override public void setCropRect(Rect rect) { }
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getHeight() { return 200; }
            @Override public int getWidth() { return 200; }
            @Override public ImageProxy.PlaneProxy[] getPlanes() { return new ImageProxy.PlaneProxy[0]; }
            @Override public ImageInfo getImageInfo() { return null; }
            @Override public Image getImage() { return null; }
            @Override public Bitmap toBitmap() { return frame; }
        };
        ((QrCaptureMode) screen.captureMode).analyze(proxy);
        assertEquals("https://example.org/frame", shownText());
        assertTrue(closed[0]);
    }

    @Test
    public void theQrReaderShowsTheTextOfAPickedCode() throws Exception {
        NewCameraXActivity screen = openQrReader();
        screen.findViewById(R.id.gallery_btn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(com.cv.bellafen.imagepicker.NewGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The gallery pick is requested with code 5 and a limit of one picture.
        assertEquals(5, pick.requestCode);
        assertEquals(1, pick.intent.getIntExtra("MAX_IMAGE_SELECTION", 0));
        File picked = new File(screen.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            qrImage("https://example.org/scan").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<android.net.Uri> selection = new ArrayList<>();
        selection.add(android.net.Uri.fromFile(picked));
        // The picked PNG comes back as a file Uri in EXTRA_SELECTION, delivered straight to
        // onActivityResult with the same request code.
        screen.onActivityResult(5, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTION", selection));
        assertEquals("https://example.org/scan", shownText());
    }

    @Test
    public void aOneSidedIdCardShotOpensTheCollageOfTheNewDocument() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.ID.name());
        intent.putExtra("SELECTED_ID_CARD_OPTION", IDCardEnum.ONE_SIDE_ID_CARD.name());
        NewCameraXActivity screen = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        CameraFeature.CaptureFile shot = writeShot(screen, 40, 30);
        screen.captureMode.saveImage(shot.file, shot);
        screen.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.cv.docscanner.collage.CollageActivity.class.getName(), next.getComponent().getClassName());
        // The started collage gets the new document's id in COLLAGEFOLSERID, and that document
        // holds the single shot.
        assertEquals(1, CVDatabaseHandler.getInstance().getImagesInFolder(next.getLongExtra("COLLAGEFOLSERID", 0L)).size());
    }

    @Test
    public void aRetakeReplacesThePageImageAndDoneJustCloses() throws Exception {
        // Document 77 with page 501, whose image file is filled with three bytes. A replaced image
        // is then told apart by its length.
        unnamed.FolderListItem document = unnamed.BackupManager.createFolder(77L, 0L, "Doc");
        unnamed.BackupManager.addImage(CaptureTypeMenuEnum.DOCUMENT.name(), 77L, 501L, 1);
        File pageImage = unnamed.ActivityUtils.getScannedImageFile(77L, 501L);
        pageImage.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pageImage)) {
            out.write(new byte[] {1, 2, 3});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        intent.putExtra("RETAKE_IMAGE_ID", 501L);
        intent.putExtra("onlySignatureMenu", true);
        intent.putExtra("folderDataModalKey", document);
        NewCameraXActivity screen = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        CameraFeature.CaptureFile shot = writeShot(screen, 40, 30);
        // The save must reuse page 501, copy the shot over its image, and add no page to the
        // document.
        assertEquals(501L, screen.captureMode.saveImage(shot.file, shot).id);
        assertEquals(shot.file.length(), pageImage.length());
        assertEquals(1, CVDatabaseHandler.getInstance().getImagesInFolder(77L).size());

        screen.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Drains every started intent; none may name an activity to open.
        for (Intent started = shadowOf(screen).getNextStartedActivity(); started != null; started = shadowOf(screen).getNextStartedActivity()) {
            assertEquals(null, started.getComponent());
        }
    }

    @Test
    public void backWhileAShotIsStillQueuedForSavingWaits() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        intent.putExtra("bucketid", 0L);
        NewCameraXActivity screen = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        CameraFeature.CaptureFile shot = writeShot(screen, 40, 30);
        Method written = NewCameraXActivity.class.getDeclaredMethod("completeImageProcessing", CameraFeature.CaptureFile.class);
        written.setAccessible(true);
        // An earlier shot's save still holds the lock, so this one waits in the queue.
        synchronized (screen.captureLock) {
            written.invoke(screen, shot);
            screen.onBackPressed();
        }
        assertFalse(screen.isFinishing());
        // Once the lock is free the queued shot is saved.
        for (int i = 0; i < 100 && screen.isBusy(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(screen.isBusy());
    }

    @Test
    public void theCameraCropDialogStoresTheConfirmedCrop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        intent.putExtra("bucketid", 0L);
        NewCameraXActivity screen = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        CameraFeature.CaptureFile shot = writeShot(screen, 400, 300);
        unnamed.FileDataModel page = screen.captureMode.saveImage(shot.file, shot);
        // Idling for 2 s gives the crop dialog, added under the tag MagnifierImageCropHelper, time
        // to appear.
        screen.showCropDialog(page, false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MagnifierImageCropHelper");
        // Continue confirms the crop the dialog proposes.
        dialog.getView().findViewById(R.id.continue_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera crops and saves the page in the background, then its thumbnails row shows the page (waits at most 10 s).
        TestViews.waitForPictures(screen.findViewById(R.id.thumbnail_recycler), R.id.page_item_image);
        // Afterwards the progress view must be hidden, the page's edge points stored in the
        // database, and the dialog removed.
        assertEquals(View.GONE, screen.captureProgress.getVisibility());
        assertNotNull(CVDatabaseHandler.getInstance().getImage(page.id, false).edgePoints);
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("MagnifierImageCropHelper"));
    }

    @Test
    public void retakeFromTheCameraCropDialogLetsTheCameraTurnAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        intent.putExtra("bucketid", 0L);
        NewCameraXActivity screen = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        CameraFeature.CaptureFile shot = writeShot(screen, 400, 300);
        screen.showCropDialog(screen.captureMode.saveImage(shot.file, shot), false);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MagnifierImageCropHelper");
        // While the crop dialog is shown the camera is held in portrait. Retake must release that,
        // back to unspecified, so the camera can rotate again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        dialog.getView().findViewById(R.id.retake_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.getRequestedOrientation());
    }
}
