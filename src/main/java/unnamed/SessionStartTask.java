/*
 * Background work that sends a request carrying a session id to a remote service through a binder
 * proxy. doWork puts the id into a Bundle. It then writes the client's package name, that bundle,
 * SessionClient.defaultOptions and a ServiceCallback into a parcel, and sends the parcel as
 * transaction 9. The callback is built with the client and completionSource. A RemoteException is
 * logged and sets completionSource to failed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionStartTask extends TaskRunnable2 {
    public final int sessionId;
    public final TaskCompletionSource completionSource;
    public final SessionClient client;

    public SessionStartTask(SessionClient client, TaskCompletionSource taskSource, int sessionId, TaskCompletionSource completionSource) {
        super(taskSource);
        this.sessionId = sessionId;
        this.completionSource = completionSource;
        this.client = client;
    }

    @Override
    public final void doWork() {
        SessionClient client = this.client;
        try {
            RemoteService iInterface = client.connection.service;
            String str = client.packageName;
            int i = sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", i);
            Bundle options = SessionClient.defaultOptions();
            ServiceCallback callback = new ServiceCallback(client, completionSource, 3);
            BaseProxy proxy = (ServiceProxy) iInterface;
            Parcel parcel = proxy.obtainData();
            parcel.writeString(str);
            int flag = ParcelHelper.flag;
            // Writing 1 before each writeToParcel marks a non-null Parcelable, following the usual
            // AIDL layout for Bundle arguments; this write and the one before options must stay in
            // this order.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
            // Written as a binder so the remote side receives a callback object rather than a copy
            // of the data.
            parcel.writeStrongBinder(callback);
            proxy.transact(9, parcel);
        } catch (RemoteException remoteException) {
            // A remote failure is logged and the completion source is failed with it.
            SessionClient.logger.error(remoteException, "notifySessionFailed");
            completionSource.trySetException(remoteException);
        }
    }
}
