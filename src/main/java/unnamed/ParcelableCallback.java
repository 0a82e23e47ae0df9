/*
 * Lets a result callback cross a Binder parcel. Writing sends a binder for the callback, and
 * reading rebuilds an instance that wraps either the local receiver or a proxy for the remote
 * binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCallback implements Parcelable {
    public IResultReceiver callback;

    /**
     * Does nothing here; subclasses override it to receive results.
     */
    public void onResult(int result, Bundle resultData) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Locked so concurrent writes create the stub only once and all later writes send the same
        // binder. A callback already set, such as one read from a parcel, is sent instead of a new
        // stub.
        synchronized(this) {
            if (this.callback == null) {
                this.callback = new ServiceStub(this);
            }

            out.writeStrongBinder(this.callback.asBinder());
        }
    }

    public static final Creator<ParcelableCallback> CREATOR = new Creator<ParcelableCallback>() {
        @Override
        public final ParcelableCallback createFromParcel(Parcel in) {
            ParcelableCallback instance = new ParcelableCallback();
            IBinder binder = in.readStrongBinder();
            Object callback;
            // A null binder leaves the rebuilt instance's callback null.
            if (binder == null) {
                callback = null;
            } else {
                // A binder from the same process yields the local IResultReceiver directly; any
                // other is wrapped in a BinderProxy holding the raw binder.
                IInterface iInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
                if (iInterface != null && iInterface instanceof IResultReceiver) {
                    callback = (IResultReceiver) iInterface;
                } else {
                    BinderProxy proxy = new BinderProxy();
                    proxy.binder = binder;
                    callback = proxy;
                }
            }

            instance.callback = (IResultReceiver) callback;
            return instance;
        }

        @Override
        public final ParcelableCallback[] newArray(int size) {
            return new ParcelableCallback[size];
        }
    };
}
