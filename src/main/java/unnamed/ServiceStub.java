/*
 * Binder that receives results over IPC and hands them to a ParcelableCallback. Transaction 1
 * reads an int result code and a typed Bundle, which may be null, and passes both to the
 * delegate's onResult. Code 1598968902 is answered with the interface descriptor, and every other
 * code goes to Binder's default handling. Codes 1 through 16777215 must carry the interface token,
 * which enforceInterface checks before dispatch.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceStub extends Binder implements IResultReceiver {
    public static final int transactionCode;
    public final ParcelableCallback delegate;

    static {
        transactionCode = 0;
    }

    public ServiceStub(ParcelableCallback callback) {

        delegate = callback;
        // Registers this object under DESCRIPTOR, so a same-process queryLocalInterface lookup
        // gets it back directly.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = DESCRIPTOR;
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }

        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        } else if (code == 1) {

            int resultCode = data.readInt();
            // The read order must match the sender's write order: the int first, then the Bundle.
            Bundle resultData = data.readTypedObject(Bundle.CREATOR);
            this.delegate.onResult(resultCode, resultData);
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }
}
