/*
 * Binder interface with no methods of its own, whose DESCRIPTOR is built by replacing each '$'
 * with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface JsSandboxIsolateSyncCallback extends IInterface {
    public static final String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolateSyncCallback".replace('$', '.');
}
