/*
 * Takes a shot in signature mode and follows it through every screen it reaches. The shot opens
 * the signature editor and closes the camera. Pressing the editor's last crop action, Next, saves
 * one file to the signature folder and sets a result naming that file. The test feeds that result
 * to the signature import screen, as if the camera had returned it, and finally checks that a
 * fresh signature list counts the file. Background work is given time through settle, which sleeps
 * and idles in turns.
 */
package com.cv.docscanner.cameraX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.CameraFeature;
import unnamed.CropDialogFragment;
import unnamed.ScannerDirectories;

/**
 * The camera opened from the home screen, in signature mode: a shot opens the signature editor,
 * whose Next saves it as a signature that the signature list shows.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop reads the shot's pixels
public class CameraSignatureJobTest {

    /**
     * Each round sleeps 20 ms so that background threads can finish, then runs whatever they
     * posted to the main looper. For example, 20 rounds is about 0.4 s and 100 rounds is about 2
     * s.
     */
    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSignatureShotFromHomeIsEditedSavedAndListed() throws Exception {
        NewCameraXActivity camera = TestViews.openCameraFromHome();

        // The user picks the signature mode in the camera's mode bar.
        RecyclerView modes = camera.findViewById(R.id.capture_mode_recycler);
        // The decor is laid out first so the mode bar has bound items.
        TestViews.layout(camera.getWindow().getDecorView(), 1920);
        int position = 0;
        // Finds the signature mode's position with a linear search through the mode bar's adapter.
        while (camera.overlayController.captureItemAdapter.getAdapterItem(position).captureType != CaptureTypeMenuEnum.SIGNATURE) {
            position++;
        }
        // After scrolling, the window is laid out again so that the holder for that position
        // exists before it is clicked.
        modes.scrollToPosition(position);
        TestViews.layout(camera.getWindow().getDecorView(), 1920);
        modes.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the mode swaps the camera's captureMode object.
        assertTrue(camera.captureMode instanceof capture.SignatureCaptureMode);

        Bitmap ink = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        ink.eraseColor(Color.BLUE);
        CameraFeature.CaptureFile shot = TestDocuments.writeShot(camera, ink);
        // In signature mode, saving the shot starts the signature editor and finishes the camera.
        camera.captureMode.saveImage(shot.file, shot);
        shadowOf(Looper.getMainLooper()).idle();

        Intent editorIntent = shadowOf(camera).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), editorIntent.getComponent().getClassName());
        assertTrue(camera.isFinishing());
        SignatureActivity editor = Robolectric.buildActivity(SignatureActivity.class, editorIntent).setup().visible().get();
        settle(20);
        // The editor shows its crop step as a fragment tagged SignatureCrop once it has settled.
        CropDialogFragment crop = (CropDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("SignatureCrop");
        RecyclerView actions = crop.actionsRecyclerView;
        // The actions list is measured at exactly 1080 wide and at most 1920 tall, then laid out,
        // so that the holder for its last action is bound.
        actions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        actions.layout(0, 0, 1080, actions.getMeasuredHeight());
        // The last action in the list is Next.
        View next = actions.findViewHolderForAdapterPosition(actions.getAdapter().getItemCount() - 1).itemView;
        next.performClick();
        settle(100);

        assertEquals(editor.getString(R.string.signature_saved_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // Exactly one file is expected, so this relies on the signature folder starting empty.
        File[] saved = ScannerDirectories.getSignatureDir(editor).listFiles();
        assertEquals(1, saved.length);
        Bitmap signature = BitmapFactory.decodeFile(saved[0].getPath());
        // The centre pixel should still carry the shot's blue.
        int pixel = signature.getPixel(signature.getWidth() / 2, signature.getHeight() / 2);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60); // the shot's ink
        // The answer the camera's caller receives (handed on from the camera) names the saved signature.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("SIGNATURE_PROCESS_COMPLETE", false));
        assertEquals(saved[0].getPath(), shadowOf(editor).getResultIntent().getStringExtra("SIGNATURE_SELECTION"));

        // The signature screen's capture mode (the camera for request 101) takes that answer: it opens the
        // saved signature's preview and closes.
        com.cv.docscanner.activity.SignatureImportActivity screen = Robolectric.buildActivity(com.cv.docscanner.activity.SignatureImportActivity.class).setup().get();
        // Opening the CAPTURE mode starts the camera for a result.
        screen.modeController.openMode(new unnamed.BottomListItem(com.cv.bellafen.editor.signature.enums.ModelEnum.CAPTURE));
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The editor's result intent is delivered as the camera's answer to that request.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertTrue(screen.isFinishing());

        // The signature list (the home tools' Signature) shows it.
        SignatureActivity list = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        // A fresh list activity counts one item, matching the one saved file.
        assertEquals(1, list.adapter.getAdapterItemCount());
    }
}
