/*
 * Binder callback marker; it adds no methods to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
}
