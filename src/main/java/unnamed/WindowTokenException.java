/*
 * BadTokenException subtype that only carries a message.
 */
package unnamed;

import android.view.WindowManager;

public final class WindowTokenException extends WindowManager.BadTokenException {
    public WindowTokenException(String message) {
        super(message);
    }
}
