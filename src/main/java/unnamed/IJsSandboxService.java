/*
 * Binder interface whose descriptor replaces each dollar sign with a dot.
 */
package unnamed;

import android.os.IInterface;

public interface IJsSandboxService extends IInterface {
    String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxService".replace('$', '.');
}
