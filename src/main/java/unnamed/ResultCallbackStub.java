/*
 * Binder endpoint for ResultCallback.DESCRIPTOR. Transaction 2 reads an int and a string, wraps
 * them in a ResultStatus and passes it to the SandboxIsolate callback. Two more codes are answered
 * directly, and all other codes go to the Binder default.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultCallbackStub extends Binder implements ResultCallback {
    public final SandboxIsolate callback;

    public ResultCallbackStub(SandboxIsolate callback) {
        super();
        this.callback = callback;
        attachInterface(this, ResultCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = ResultCallback.DESCRIPTOR;
        // Calls in the range 1 to 16777215 must carry the descriptor token, or enforceInterface
        // throws.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        }
        if (code == 16777215) {
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        int readInt = data.readInt();
        String readString = data.readString();
        // Clearing the caller's identity makes the callback run under this process's identity; the
        // finally block restores it even if deliverResult throws.
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.callback.deliverResult(new ResultStatus(readInt, readString));
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
        reply.writeNoException();
        return true;
    }
}
