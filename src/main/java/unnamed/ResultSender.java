/*
 * Binder interface that sends a named result with a Bundle and a callback, declaring
 * RemoteException for cross-process failures.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultSender extends IInterface {
    void sendResult(String str, Bundle bundle, ResultCallback resultCallback) throws RemoteException;
}
