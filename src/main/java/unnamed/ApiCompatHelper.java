/*
 * Two static checks: whether the device reports extension version 17 or higher for level 30, and
 * whether a Uri is a content Uri under the media authority.
 */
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
     * Returns false below Android R, because SdkExtensions only exists from R on.
     */
    public static boolean isPhotoPickerExtensionAvailable() {
        int extensionVersion;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            extensionVersion = SdkExtensions.getExtensionVersion(30);
            if (extensionVersion >= 17) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMediaStoreUri(final Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

}
