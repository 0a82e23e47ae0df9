/*
 * Static wrappers around Android framework calls that only exist on newer API levels. Most of them
 * pass straight through to the framework method with no version check. Callers must call those
 * only on devices that have the wrapped method. Four of them, registerReceiverCompat,
 * getMaxPickImagesLimit, getSelectionUris and isSdkSandboxProcess, check Build.VERSION.SDK_INT and
 * pick an older overload or a fallback value.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.text.LineBreakConfig;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.media.EncoderProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ortiz.touchview.FixedPixel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ApiCompat {

    public static Context context;

    /**
     * On API 26 and up the flags are passed on; older devices use the overload without flags, so
     * flags are ignored there. The null permission and handler mean no sender permission is
     * required and delivery happens on the main thread.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.registerReceiver(broadcastReceiver, filter, null, null, flags);
        } else {
            return context.registerReceiver(broadcastReceiver, filter, null, null);
        }
    }

    /**
     * Returns the capture request keys supported for the given camera extension type.
     */
    public static final Set<CaptureRequest.Key> getAvailableRequestKeys(CameraExtensionCharacteristics characteristics, int extensionType) {

        Set<CaptureRequest.Key> requestKeys = characteristics.getAvailableCaptureRequestKeys(extensionType);
        return requestKeys;
    }

    public static final Set<CaptureResult.Key> getAvailableResultKeys(CameraExtensionCharacteristics characteristics, int extensionType) {

        Set<CaptureResult.Key> requestKeys = characteristics.getAvailableCaptureResultKeys(extensionType);
        return requestKeys;
    }

    /**
     * The picker limit is read on API 33 and up, or on API 30 to 32 when the R extension level is
     * at least 2. Otherwise it returns Integer.MAX_VALUE, e.g. an API 31 device at extension level
     * 1 gets MAX_VALUE.
     */
    public static int getMaxPickImagesLimit() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) {
            return MediaStore.getPickImagesMaxLimit();
        }
        return Integer.MAX_VALUE;
    }


    /**
     * PackageInfoFlags.of(0L) asks for no extra package details; it throws NameNotFoundException
     * if the package lookup fails.
     */
    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Uses the typed getParcelable overload, and returns Object so callers cast the result.
     */
    public static Object getParcelableUri(Bundle bundle, String key) {
        return bundle.getParcelable(key, Uri.class);
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }

    public static Object getParcelableExtraCompat(Intent intent, String key, Class clazz) {
        return intent.getParcelableExtra(key, clazz);
    }

    /**
     * Deserializes the value specifically as FixedPixel, whatever the key.
     */
    public static Serializable getSerializableCompat(Bundle bundle, String key) {
        return bundle.getSerializable(key, FixedPixel.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    /**
     * Passes useFallbackLineSpacing as true and no metrics to reuse; the result is null when the
     * text is not boring.
     */
    public static final BoringLayout.Metrics isBoringText(CharSequence text, TextPaint paint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(text, paint, textDirectionHeuristic, true, null);
    }

    public static final boolean isBoringFallbackLineSpacing(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    public static final boolean isStaticFallbackLineSpacing(StaticLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }

    /**
     * obj must be a LocaleManager or the cast throws ClassCastException.
     */
    public static LocaleList getApplicationLocales(Object obj) {
        return ((LocaleManager) obj).getApplicationLocales();
    }

    /**
     * A null intent gives an empty list; otherwise the "EXTRA_SELECTION" list is read, using the
     * typed overload on API 33 and up.
     */
    public static ArrayList<Uri> getSelectionUris(Intent intent) {
        if (intent == null) {
            return new ArrayList<>();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getParcelableArrayListExtra("EXTRA_SELECTION", Uri.class);
        } else {
            return intent.getParcelableArrayListExtra("EXTRA_SELECTION");
        }
    }

    public static final void setDynamicRangeProfileCompat(OutputConfiguration configuration, long profile) {
        configuration.setDynamicRangeProfile(profile);
    }

    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        // Passing 0 excludes the shortcut from no surfaces.
        builder.setExcludedFromSurfaces(0);
    }

    /**
     * Both arguments are LineBreakConfig style constants combined into one config on the builder.
     */
    public static final void setLineBreakStyleConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }

    public static final void setMirrorModeCompat(OutputConfiguration configuration, int mirrorMode) {
        configuration.setMirrorMode(mirrorMode);
    }

    public static final void setStreamUseCaseCompat(OutputConfiguration configuration, long streamUseCase) {
        configuration.setStreamUseCase(streamUseCase);
    }

    /**
     * Devices below API 33 always report false.
     */
    public static boolean isSdkSandboxProcess() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return android.os.Process.isSdkSandbox();
        } else {
            return false;
        }
    }

}
