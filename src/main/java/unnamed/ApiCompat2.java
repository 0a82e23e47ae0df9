/*
 * Static wrappers around newer Android platform calls for accessibility, camera2 extensions, fling
 * and velocity queries, job scheduling and device contexts, plus a few pieces of real logic. The
 * decode helpers take a workaround path only on SDK 34, and only when a hardware bitmap is
 * requested, a feature flag is on and isLikelyToContainGainmap says yes. On that path they decode
 * to ARGB_8888, let copyWithGainmap widen an ALPHA_8 gainmap and make the hardware copy, then
 * restore the caller's options. awaitResult runs a call and turns android.net.http failures into
 * Cronet exception types through toCronetException, throwing checked ones undeclared with
 * sneakyThrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ColorSpace;
import android.graphics.Gainmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.net.http.CallbackException;
import android.net.http.HttpException;
import android.net.http.InlineExecutionProhibitedException;
import android.net.http.NetworkException;
import android.net.http.QuicException;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import org.chromium.net.CronetException;

public abstract class ApiCompat2 {

    public static final void setPostviewOutputConfiguration(ExtensionSessionConfiguration extensionSessionConfiguration, OutputConfiguration outputConfiguration) {
        extensionSessionConfiguration.setPostviewOutputConfiguration(outputConfiguration);
    }

    /**
     * Requests settings override value 1 in the capture request map. isSettingsOverrideAvailable
     * reports whether the camera lists that same value, so the two belong together.
     */
    public static final void putSettingsOverride(LinkedHashMap map) {
        map.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
    }

    public static void disableShareIdentity(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }

    /**
     * Returns what the call returns. On failure, a platform InlineExecutionProhibitedException
     * becomes the Cronet class of that name, with the original as its cause. Any other
     * HttpException goes through toCronetException, and every remaining exception is rethrown as
     * it was, not wrapped in a RuntimeException.
     */
    public static Object awaitResult(ResultCall resultCall, Class exceptionClass) {
        try {
            return resultCall.call();
        }
        catch(java.lang.Exception e) {
            if(e instanceof InlineExecutionProhibitedException) {
                final org.chromium.net.InlineExecutionProhibitedException ex = new org.chromium.net.InlineExecutionProhibitedException();
                ex.initCause(e);
                throw ex;
            }
            if(e instanceof HttpException) {
                // toCronetException returns a checked CronetException. sneakyThrow throws it
                // without a throws clause, and the outer throw only tells the compiler this path
                // ends.
                throw sneakyThrow(toCronetException(e));
            }
            if(exceptionClass.isInstance(e)) {
                throw sneakyThrow(e);
            }
            else {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Picks the Cronet subtype by the platform exception's class. QuicException is a subtype of
     * NetworkException, so the QUIC check has to run first, or QUIC failures would come out as
     * CronetNetworkException. A CallbackException keeps only its message and cause. The final cast
     * assumes any other input is an HttpException, which holds for the call from awaitResult.
     */
    public static CronetException toCronetException(Exception httpException) {
        if(httpException != null) {
            if(CronetErrorChecks.isQuicException(httpException)) {
                return new CronetQuicException((QuicException) httpException);
            }
            if(httpException instanceof NetworkException) {
                return new CronetNetworkException((NetworkException) httpException, false);
            }
            if(httpException instanceof CallbackException) {
                return new CronetCallbackException(((CallbackException) httpException).getMessage(), ((CallbackException) httpException).getCause());
            }
            return new CronetHttpException(((HttpException) httpException).getMessage(), (HttpException) httpException);
        }
        else {
            // A null input is reported through CronetErrorChecks and yields null rather than an
            // exception.
            CronetErrorChecks.reportError("Not an Android Cronet exception", httpException);
            return null;
        }
    }

    public static Context createDeviceContext(int deviceId, Context context) {
        return context.createDeviceContext(deviceId);
    }

    /**
     * Returns the decoded bitmap, or null when BitmapFactory cannot decode the descriptor. The
     * workaround changes the caller's options object in place, so every exit from that branch
     * (null result, thrown error or success) sets inPreferredConfig back to HARDWARE. Any other
     * case decodes directly and leaves options untouched.
     */
    public static Bitmap decodeFileDescriptorSafely(FileDescriptor fileDescriptor, BitmapFactory.Options options, ResourceHolder parserHolder) {
        int sdkInt = Build.VERSION.SDK_INT;
        Bitmap bitmap = null;
        // Decode as ARGB_8888 first and copy it afterwards together with a converted gainmap.
        if(sdkInt == 34
                && options.inPreferredConfig == Bitmap.Config.HARDWARE
                && ((Boolean) FeatureFlags2.hardwareGainmapFix.get()).booleanValue()
                && isLikelyToContainGainmap(parserHolder)) {
            ImageSettings.checkArgument(options.inPreferredConfig == Bitmap.Config.HARDWARE, "");
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap withGainmap;
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                if(bitmap == null) {
                    options.inPreferredConfig = Bitmap.Config.HARDWARE;
                    // Nothing was decoded: restore the config and return null without making a
                    // copy.
                    return null;
                }
                withGainmap = copyWithGainmap(bitmap);
            } catch (Throwable th) {
                // bitmap is still null if decoding itself threw; otherwise the ARGB_8888
                // intermediate is freed before the error propagates.
                if(bitmap != null) {
                    bitmap.recycle();
                }
                options.inPreferredConfig = Bitmap.Config.HARDWARE;
                throw th;
            }
            // withGainmap is a separate hardware copy, so the ARGB_8888 intermediate can be
            // recycled now.
            bitmap.recycle();
            options.inPreferredConfig = Bitmap.Config.HARDWARE;
            return withGainmap;
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }

    /**
     * Same flow as decodeFileDescriptorSafely, but for a stream. The hardware config comes from
     * Checks.hardwareConfig() rather than the HARDWARE constant, both in the test and when
     * restoring options.
     */
    public static Bitmap decodeStreamSafely(InputStream inputStream, BitmapFactory.Options options, ResourceHolder parserHolder) {
        int sdkInt = Build.VERSION.SDK_INT;
        Bitmap bitmap = null;
        // Decode as ARGB_8888 first and copy it afterwards together with a converted gainmap.
        if(sdkInt == 34
                && options.inPreferredConfig == Checks.hardwareConfig()
                && ((Boolean) FeatureFlags2.hardwareGainmapFix.get()).booleanValue()
                && isLikelyToContainGainmap(parserHolder)) {
            Bitmap.Config preferredConfig = options.inPreferredConfig;
            Bitmap.Config config = Checks.hardwareConfig();
            ImageSettings.checkArgument(preferredConfig == config, "");
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap withGainmap;
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                if(bitmap == null) {
                    options.inPreferredConfig = config;
                    return null;
                }
                withGainmap = copyWithGainmap(bitmap);
            } catch (Throwable th) {
                if(bitmap != null) {
                    bitmap.recycle();
                }
                options.inPreferredConfig = Checks.hardwareConfig();
                throw th;
            }
            bitmap.recycle();
            options.inPreferredConfig = config;
            return withGainmap;
        }
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    public static float deriveDimension(float f, DisplayMetrics displayMetrics) {
        return TypedValue.deriveDimension(1, f, displayMetrics);
    }

    public static JobScheduler getNamespacedScheduler(android.app.job.JobScheduler jobScheduler) {
        // Scopes jobs to the namespace string used by androidx.work's system job scheduler.
        // getClass() throws NullPointerException if forNamespace returned null, so callers get a
        // scheduler or an immediate failure.
        final JobScheduler forNamespace = jobScheduler.forNamespace("androidx.work.systemjobscheduler");
        forNamespace.getClass();
        return forNamespace;
    }

    public static android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int i) {
        return velocityTracker.getAxisVelocity(i);
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    public static int getDeviceIdChecked(Context context) {
        android.content.Context context2 = context;
        // getClass() fails fast with NullPointerException on a null context before the device id
        // is read.
        context.getClass();
        return context2.getDeviceId();
    }

    public static int getDeviceIdCompat(android.content.Context context) {
        return context.getDeviceId();
    }

    public static int getScaledMaximumFlingVelocity(ViewConfiguration viewConfiguration, int deviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(deviceId, axis, source);
    }

    public static int getScaledMinimumFlingVelocity(ViewConfiguration viewConfiguration, int deviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(deviceId, axis, source);
    }

    public static boolean hasGainmap(Bitmap bitmap) {
        return bitmap.hasGainmap();
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static final boolean isCaptureProcessProgressAvailable(CameraExtensionCharacteristics cameraExtensionCharacteristics, int extension) {
        return cameraExtensionCharacteristics.isCaptureProcessProgressAvailable(extension);
    }

    /**
     * Treats resourceHolder.hasMatchingParser() as the gainmap hint. An IOException while checking
     * counts as no gainmap, which sends the decode helpers down the plain decode path. Results and
     * failures are logged only when the GlideBitmapFactory tag is loggable at level 2,
     * Log.VERBOSE.
     */
    public static boolean isLikelyToContainGainmap(ResourceHolder resourceHolder) {
        try {
            boolean hasGainmapBit = resourceHolder.hasMatchingParser();
            if(Log.isLoggable("GlideBitmapFactory", 2)) {
                Log.v("GlideBitmapFactory", "isLikelyToContainGainmap=" + hasGainmapBit);
            }
            return hasGainmapBit;

        } catch (IOException e) {
            if(Log.isLoggable("GlideBitmapFactory", 2)) {
                Log.v("GlideBitmapFactory", "isLikelyToContainGainmap failed", e);
            }
            return false;
        }
    }

    public static final boolean isPostviewAvailable(CameraExtensionCharacteristics cameraExtensionCharacteristics, int extension) {
        return cameraExtensionCharacteristics.isPostviewAvailable(extension);
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    /**
     * True only when the camera reports CONTROL_AVAILABLE_SETTINGS_OVERRIDES and the array
     * contains 1, the value putSettingsOverride sets. A missing key gives a null array and so
     * false. The getClass() calls are up-front null checks, and the holder must be a
     * CameraCharacteristicsCompat or the cast fails.
     */
    public static final boolean isSettingsOverrideAvailable(CameraCharacteristicsHolder characteristicsHolder) {
        characteristicsHolder.getClass();
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
        key.getClass();
        int[] valueArray = (int[]) ((CameraCharacteristicsCompat) characteristicsHolder).getCharacteristic(key);
        return valueArray != null && ArrayUtils.contains(valueArray, 1);
    }

    /**
     * Maps the library's BT2020 HLG and PQ color spaces to the platform's named ones; any other
     * value yields null, which callers must handle.
     */
    public static final ColorSpace toColorSpace(ColorSpace2 colorSpace2) {
        if(ObjectUtils.areEqual(colorSpace2, ColorSpaces.BT2020_HLG)) {
            return ColorSpace.get(ColorSpace.Named.BT2020_HLG);
        }
        if(!ObjectUtils.areEqual(colorSpace2, ColorSpaces.BT2020_PQ)) {
            return null;
        }
        return ColorSpace.get(ColorSpace.Named.BT2020_PQ);
    }

    public static final void notifyReadoutStarted(CameraCaptureSession.CaptureCallback captureCallback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
        captureCallback.onReadoutStarted(cameraCaptureSession, captureRequest, timestamp, frameNumber);
    }

    /**
     * Prepares a decoded bitmap for the hardware copy. Only a gainmap whose contents are ALPHA_8
     * is rebuilt; a bitmap with no gainmap, or with one in another config, goes straight to the
     * copy. Returns a new immutable bitmap in Checks.hardwareConfig() and leaves the source for
     * the caller to recycle.
     */
    public static Bitmap copyWithGainmap(Bitmap bitmap) {
        Gainmap gainmap = bitmap.getGainmap();
        if(gainmap != null && gainmap.getGainmapContents().getConfig() == Bitmap.Config.ALPHA_8) {
            ColorMatrixColorFilter colorFilter = GainmapColorFilters.alphaToRgbFilter;
            Bitmap gainmapContents = gainmap.getGainmapContents();
            // Redraw the ALPHA_8 gainmap into an ARGB_8888 one and keep its parameters.
            if (gainmapContents.getConfig() == Bitmap.Config.ALPHA_8) {
                ImageSettings.checkArgument(gainmapContents.getConfig() == Bitmap.Config.ALPHA_8, "");
                Bitmap convertedContents = Bitmap.createBitmap(gainmapContents.getWidth(), gainmapContents.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(convertedContents);
                Paint paint = new Paint();
                paint.setColorFilter(GainmapColorFilters.alphaToRgbFilter);
                canvas.drawBitmap(gainmapContents, 0.0f, 0.0f, paint);
                // Detaches the canvas so drawing into convertedContents is finished before it is
                // wrapped in a Gainmap.
                canvas.setBitmap(null);
                Gainmap converted = new Gainmap(convertedContents);
                // A new Gainmap starts with default parameters, so every per-channel value and
                // both display ratios are copied from the original to keep the tone mapping
                // unchanged.
                float[] ratioMin = gainmap.getRatioMin();
                converted.setRatioMin(ratioMin[0], ratioMin[1], ratioMin[2]);
                float[] ratioMax = gainmap.getRatioMax();
                converted.setRatioMax(ratioMax[0], ratioMax[1], ratioMax[2]);
                float[] gamma = gainmap.getGamma();
                converted.setGamma(gamma[0], gamma[1], gamma[2]);
                float[] epsilonSdr = gainmap.getEpsilonSdr();
                converted.setEpsilonSdr(epsilonSdr[0], epsilonSdr[1], epsilonSdr[2]);
                float[] epsilonHdr = gainmap.getEpsilonHdr();
                converted.setEpsilonHdr(epsilonHdr[0], epsilonHdr[1], epsilonHdr[2]);
                converted.setDisplayRatioForFullHdr(gainmap.getDisplayRatioForFullHdr());
                converted.setMinDisplayRatioForHdrTransition(gainmap.getMinDisplayRatioForHdrTransition());
                gainmap = converted;
            }
            // Attaches the possibly rebuilt gainmap to the source bitmap before the copy is made
            // from it.
            bitmap.setGainmap(gainmap);
        }
        return bitmap.copy(Checks.hardwareConfig(), false);
    }

    public static void setEventDataSensitive(AccessibilityEvent accessibilityEvent, boolean accessibilityDataSensitive) {
        accessibilityEvent.setAccessibilityDataSensitive(accessibilityDataSensitive);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean accessibilityDataSensitive) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(accessibilityDataSensitive);
    }

    public static void setLineHeightWithUnit(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged whatever its
        // class. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
