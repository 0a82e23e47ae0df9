// Library cases of ApiCompatHelper that no app code reaches (not compiled).
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;
import java.io.FileNotFoundException;

public abstract class ApiCompatHelper {
    /**
     * Copies the BackEvent fields into NavigationEvent with progress first. Frame time exists only from
     * BAKLAVA on, so older releases pass 0.
     */
    public static final NavigationEvent createBackEventInfo(BackEvent backEvent) {
        NavigationEvent navigationEvent;
        float progress;
        int sdkInt;
        int sdkInt2;
        long frameTimeMillis;
        // Touch coordinates are read before progress but passed after it, so reordering these
        // locals in the constructor call would silently mix up position and progress.
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        sdkInt = Build.VERSION.SDK_INT;
        sdkInt2 = Build.VERSION_CODES.BAKLAVA;
        if (sdkInt >= sdkInt2) {
            frameTimeMillis = backEvent.getFrameTimeMillis();
        } else {
            // On an older release, such as SDK 34, this branch runs and the event carries frame
            // time 0.
            frameTimeMillis = 0;
        }
        navigationEvent = new NavigationEvent(progress, touchX, touchY, swipeEdge, frameTimeMillis);
        return navigationEvent;
    }

    /**
     * No version check is made here, so the call must only be reached on releases whose
     * AccessibilityNodeInfo has getChecked, or it fails at runtime.
     */
    public static int getCheckedState(AccessibilityNodeInfo info) {
        int checked;
        checked = info.getChecked();
        return checked;
    }

    /**
     * As with getCheckedState, the platform value is returned unchanged, with no mapping and no
     * version check.
     */
    public static int getExpandedStateValue(AccessibilityNodeInfo accessibilityNodeInfo) {
        int expandedState;
        expandedState = accessibilityNodeInfo.getExpandedState();
        return expandedState;
    }

    public static CharSequence getSupplementalDescriptionText(AccessibilityNodeInfo info) {
        CharSequence supplementalDescription;
        supplementalDescription = info.getSupplementalDescription();
        return supplementalDescription;
    }

    /**
     * The same pass-through pattern: the boolean comes straight from the node.
     */
    public static boolean isFieldRequiredValue(AccessibilityNodeInfo accessibilityNodeInfo) {
        boolean isFieldRequired;
        isFieldRequired = accessibilityNodeInfo.isFieldRequired();
        return isFieldRequired;
    }

    /**
     * A URI that cannot be opened surfaces as the declared FileNotFoundException, because nothing
     * here catches it.
     */
    public static AssetFileDescriptor openMediaAssetFileDescriptor(final ContentResolver contentResolver, final Uri uri) throws FileNotFoundException {
        // Opens the URI read-only ("r") with no cancellation signal.
        return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
    }

    /**
     * The flag is only recorded on the given options, so it affects just the activity that is
     * later started with them.
     */
    public static void setPassThroughOnTouchOutside(ActivityOptions ao, boolean allow) {
        ao.setAllowPassThroughOnTouchOutside(allow);
    }

    public static void clearShortCriticalText(final Notification.Builder builder) {
        // Passing null clears any short critical text already on the builder.
        builder.setShortCriticalText(null);
    }
}
