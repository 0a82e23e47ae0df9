/*
 * Unchecked AndroidRuntimeException that carries only the message given to it.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class AndroidRuntimeWrapper extends AndroidRuntimeException {
    
	public AndroidRuntimeWrapper(String msg) {
        super(msg);
    }
    
}
