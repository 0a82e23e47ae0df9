/*
 * Runs automatic document-edge detection for a CameraX capture screen. bindCamera attaches
 * processImage as the analyzer of the activity's ImageAnalysis, and each frame is turned into a
 * bitmap and scanned for corners on the analysis executor. The corners or the error are then
 * posted to the UI thread through a TaggedRunnable. Camera ready and resume callbacks bind, while
 * camera close and view teardown release; releasing cancels the countdown timer and clears stored
 * corners and timing. onViewCreated has to run first, because it finds the views, builds the timer
 * from preferences and sets autoCaptureEnabled, which bindCamera requires.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.view.CameraPolygonView;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.HashMap;
import java.util.Map;

public abstract class AutoCaptureController extends CameraFeature {
    public TextView autoCropButtonText;
    public AutoCaptureTimer timer;
    public MaterialCardView textContainer;
    public CameraPolygonView polygonView;
    public View cropButtonContainer;
    public IconicsImageView autoCropButton;
    public boolean timerRunning = false;
    public TextView captureMsgTextView;
    public final String hintPreferenceKey = "SHOW_HINT_FOR_AUTO_MANUAL_CAPTURE";
    public HashMap detectedCorners = null;
    public long lastCaptureTime = 0;
    public HashMap lastCorners = null;
    /**
     * The ImageAnalysis this controller last attached its analyzer to. bindCamera and
     * releaseCamera compare it by identity with activity.imageAnalysis to notice when the activity
     * holds a different instance.
     */
    public androidx.camera.core.ImageAnalysis camera;
    public volatile boolean capturing = false;
    public volatile boolean cameraBound = false;
    public boolean autoCaptureEnabled = false;

    public AutoCaptureController(NewCameraXActivity activity) {
        super(activity);
    }

    /**
     * Reads the stored switch, with the camera_auto_capture_dv boolean resource as the default
     * when the key is unset. bindCamera and canCapture read it again on every call, so a change
     * applies at the next bind.
     */
    public static boolean isAutoCaptureEnabled() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("AUTO_CAPTURE_PREF_KEY", com.cv.bellafen.common.helper.ResourceHelper.getBoolean(R.bool.camera_auto_capture_dv));
    }

    /**
     * Returns false for invalid corners and for the exact whole-frame set, and true otherwise. The
     * whole-frame set is 0 at (0,0), 1 at (x>0.99, 0), 3 at (x>0.99, y>0.99) and 2 at (0, y>0.99).
     * The zero tests are exact, so moving point 0 to (0.001, 0) already returns true.
     */
    public static boolean isFullFrame(Map corners) {
        if (!hasValidCorners(corners)) return false;

        PointF pointF1 = (PointF) corners.get(0);
        PointF pointF2 = (PointF) corners.get(1);
        PointF pointF3 = (PointF) corners.get(2);
        PointF pointF4 = (PointF) corners.get(3);

        if (pointF1 == null || pointF2 == null || pointF3 == null || pointF4 == null) return true;

        return !(pointF1.y == 0 &&
                pointF2.y == 0 && pointF2.x > 0.99 &&
                pointF4.x > 0.99 && pointF4.y > 0.99 &&
                pointF3.y > 0.99 && pointF3.x == 0 &&
                pointF1.x == 0
        );
    }

    /**
     * Requires exactly four entries whose values under the boxed Integer keys 0 to 3 are all
     * non-null, so a map keyed by Long fails the lookup. The set is rejected only when all eight
     * coordinates exceed 1: points at (2,2) everywhere fail, but a single point at (0.5, 3) lets
     * the set pass.
     */
    public static boolean hasValidCorners(Map corners) {
        if (corners == null || corners.size() != 4) return false;

        PointF p1 = (PointF) corners.get(0);
        PointF p2 = (PointF) corners.get(1);
        PointF p3 = (PointF) corners.get(2);
        PointF p4 = (PointF) corners.get(3);

        return p1 != null && p2 != null && p3 != null && p4 != null &&
                !(p1.x > 1 && p1.y > 1 && p2.x > 1 && p2.y > 1 && p3.x > 1 && p3.y > 1 && p4.x > 1 && p4.y > 1);
    }

    /**
     * Builds new PointF objects so the result shares no points with the input, and later edits to
     * either map leave the other unchanged. Missing keys among 0 to 3 are left out, so the result
     * can hold fewer than four entries.
     */
    public static HashMap copyPoints(Map corners) {
        HashMap map = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            PointF p = (PointF) corners.get(i);
            if (p != null)
                map.put(i, new PointF(p.x, p.y));
        }
        return map;
    }

    /**
     * Returns the negation of the combined test. The result is true as soon as any one part fails
     * (bound analyzer, controller flag, stored preference, activity not finishing or destroyed,
     * activity not busy), and false only when all of them hold.
     */
    public final boolean canCapture() {
        return !(cameraBound && autoCaptureEnabled && isAutoCaptureEnabled() &&
                !activity.isFinishing() && !activity.isDestroyed() &&
                !activity.isBusy());
    }

    public final void releaseCamera() {
        cancelTimer();
        try {
            cameraBound = false;
            capturing = false;
            lastCorners = null;
            lastCaptureTime = 0;
            detectedCorners = null;

            if (camera != null) camera.clearAnalyzer();

            // The activity may hold a different ImageAnalysis than the one in camera, so both are
            // cleared and neither keeps sending frames to processImage. Errors are logged, not
            // thrown.
            androidx.camera.core.ImageAnalysis activityCamera = activity.imageAnalysis;
            if (activityCamera != null && activityCamera != camera)
                activityCamera.clearAnalyzer();
            camera = null;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final void setManualMode(boolean isAuto) {
        if (isAuto) {
            autoCropButtonText.setText(ModuleAppConfig.instance.getString(R.string.manual));
            IconDrawable icon = IconFactory.createIcon(CommunityMaterial.Icon2.cmd_gesture_tap, 22, 0);
            icon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
            autoCropButton.setIcon(icon);
        } else {
            autoCropButtonText.setText(ModuleAppConfig.instance.getString(R.string.auto));
            IconDrawable icon = IconFactory.createIcon(CommunityMaterial.Icon.cmd_camera_timer, 22, 0);
            icon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
            autoCropButton.setIcon(icon);
        }
    }

    /**
     * Skips the update when the same message is already visible. An INVISIBLE view gets the new
     * text but stays invisible, because only GONE is switched to VISIBLE.
     */
    public final void showHint(String message) {
        try {
            if (captureMsgTextView != null) {
                if (captureMsgTextView.getText() == null ||
                        !captureMsgTextView.getText().toString().equals(message) || captureMsgTextView.getVisibility() != View.VISIBLE) {
                    captureMsgTextView.setText(message);

                    if (captureMsgTextView.getVisibility() == View.GONE)
                        captureMsgTextView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Called on the analysis executor for each frame. Any Throwable from conversion or detection
     * is kept and passed on, not thrown. The finally block recycles the bitmap, clears capturing
     * and closes the frame, since CameraX holds back later frames until the current ImageProxy is
     * closed.
     */
    public final void processImage(androidx.camera.core.ImageProxy image) {
        capturing = true;
        HashMap detectedCorners = null;
        Throwable error = null;
        Bitmap bitmap = null;

        try {
            bitmap = image.toBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                detectedCorners = MediaUtilityBase.detectDocumentEdges(bitmap, 0, true);
        } catch (Throwable e) {
            error = e;
        } finally {
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            capturing = false;
            image.close();
        }

        activity.runOnUiThread(new TaggedRunnable(this, detectedCorners, error, 5));
    }

    /**
     * Does nothing until the activity has an ImageAnalysis. When auto capture is allowed and the
     * activity is alive, it returns early if it is already bound to that same instance. Otherwise
     * it clears the analyzers on the old and new instances before attaching processImage on the
     * auto-capture executor. In every other case it releases.
     */
    public final void bindCamera() {
        androidx.camera.core.ImageAnalysis activityCamera = activity.imageAnalysis;
        if (activityCamera == null) return;

        if (autoCaptureEnabled && isAutoCaptureEnabled() && !activity.isFinishing() && !activity.isDestroyed()) {
            if (cameraBound && camera == activityCamera) return;

            try {
                if (camera != null && camera != activityCamera)
                    camera.clearAnalyzer();
                activityCamera.clearAnalyzer();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            camera = activityCamera;
            cameraBound = true;
            camera.setAnalyzer(activity.AUTO_CAPTURE_IMAGE_ANALYSIS_EXECUTOR, this::processImage);
        } else
            releaseCamera();
    }

    public final void cancelTimer() {
        try {
            timerRunning = false;
            if (timer != null) timer.cancel();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void onCameraClosed() {
        releaseCamera();
    }

    @Override
    public final void onCameraReady() {
        bindCamera();
    }

    @Override
    public final void onCameraResumed() {
        bindCamera();
    }

    @Override
    public void onViewCreated(CameraXActivityCallbacks view) {
        polygonView = activity.findViewById(R.id.polygonView);
        textContainer = activity.findViewById(R.id.text_container);
        captureMsgTextView = activity.findViewById(R.id.capture_msg_textview);
        captureMsgTextView.setVisibility(View.GONE);
        cropButtonContainer = activity.findViewById(R.id.crop_button_container);
        autoCropButtonText = activity.findViewById(R.id.auto_crop_button_text);
        autoCropButton = activity.findViewById(R.id.auto_crop);
        autoCropButton.setClickable(false);
        autoCropButtonText.setClickable(false);
        cropButtonContainer.setVisibility(View.VISIBLE);
        boolean isAuto = isAutoCaptureEnabled();

        // initialize UI in auto/manual mode
        setManualMode(isAuto);
        if (isAuto) {
            try {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception ignored) {
            }
        } else {
            // no need to show hint in manual mode
            textContainer.setVisibility(View.GONE);
        }

        cropButtonContainer.setOnClickListener(new ClickHandler(this, 5));

        autoCropButtonText.setVisibility(View.VISIBLE);

        // initialize timer but don't start yet
        int timerSeconds = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("AUTO_CAPTURE_TIMER_KEY", 2);
        timer = new AutoCaptureTimer(this, timerSeconds * 1000, timerSeconds);

        polygonView.previewView = activity.previewView;
        try {
            // autoCaptureEnabled must be true before bindCamera runs, or bindCamera releases
            // instead of binding. The second bindCamera below returns at once if the first one
            // bound, and tries again if the first one threw.
            autoCaptureEnabled = true;
            bindCamera();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        bindCamera();
        view.showModeTip();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        if (textContainer != null) textContainer.setVisibility(View.GONE);
        if (cropButtonContainer != null) cropButtonContainer.setVisibility(View.GONE);
        if (polygonView != null) polygonView.setVisibility(View.GONE);

        releaseCamera();
        try {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ignored) {
        }

        lastCorners = null;
        lastCaptureTime = 0;
        detectedCorners = null;
    }
}
