/*
 * Hands out the stored binder field as this receiver's IBinder through asBinder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy implements IResultReceiver {
	public IBinder binder;

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}
}
