/*
 * Provides static wrappers over newer Android platform calls: text layout bounds,
 * picture-in-picture state, camera session keys, torch strength and nested scroll velocity. The
 * torch helpers read camera properties by key through CameraPropertiesImpl and fall back to 1 when
 * a key has no value.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.text.StaticLayout;

import androidx.core.widget.NestedScrollView;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class PlatformCompat {

    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    /**
     * Builds a {@link PipState} for the given {@link PictureInPictureUiState}.
     *
     * On API 35+ it reads `isStashed` and `isTransitioningToPip`,
     * on API 31â€“34 only `isStashed`; the values are not used and the
     * same default {@link PipState} is returned on every release.
     */
    public static PipState createPipState(PictureInPictureUiState state) {
        if (Build.VERSION.SDK_INT >= 35) {
            Object defaults = PipState.defaults;
            state.isStashed();
            state.isTransitioningToPip();
            return new PipState((byte) 0, 27);
        }

        if (Build.VERSION.SDK_INT >= 31) {
            Object defaults = PipState.defaults;
            state.isStashed();
            return new PipState((byte) 0, 27);
        }

        return new PipState((byte) 0, 27);
    }

    public static final List getSessionCharacteristicsKeys(CameraCharacteristics characteristics) {
        return characteristics.getAvailableSessionCharacteristicsKeys();
    }

    public static final int getDefaultTorchStrength(CameraProperties properties) {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL;
        // The cast requires properties to be a CameraPropertiesImpl, or a ClassCastException is
        // thrown.
        Integer integer = (Integer) ((CameraPropertiesImpl) properties).get(key);
        if (integer != null) {
            return integer;
        }
        return 1;
    }

    public static final int getMaxTorchStrength(CameraProperties properties) {
        CameraCharacteristics.Key key = CameraKeyCompat.torchStrengthMaxLevelKey();
        Integer integer = (Integer) ((CameraPropertiesImpl) properties).get(key);
        if (integer != null) {
            return integer;
        }
        return 1;
    }

    /**
     * Needs a maximum level above 1. Example: a maximum of 1, or no value at all, gives false,
     * while a maximum of 5 gives true.
     */
    public static final boolean isTorchStrengthSupported(CameraProperties properties) {
        CameraCharacteristics.Key key = CameraKeyCompat.torchStrengthMaxLevelKey();
        Integer integer = (Integer) ((CameraPropertiesImpl) properties).get(key);
        return integer != null && integer.intValue() > 1;
    }

    /**
     * The level is boxed to an Integer and stored under the flash strength capture key, changing
     * the caller's map in place.
     */
    public static final void putFlashStrength(LinkedHashMap map, int level) {
        map.put(CaptureRequest.FLASH_STRENGTH_LEVEL, level);
    }

    /**
     * A LinkageError, raised when the running platform lacks this method, is swallowed, so the
     * call does nothing there.
     */
    public static void setScrollVelocity(NestedScrollView scrollView, float velocity) {
        try {
            scrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError ignored) {
        }
    }
}
