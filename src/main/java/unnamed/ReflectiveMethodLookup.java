/*
 * A privileged action that looks up one TLS application-protocol method by reflection, selected by
 * kind. Kind 0 gives SSLEngine.getApplicationProtocol, kind 1 gives
 * SSLParameters.setApplicationProtocols, and any other value gives
 * SSLSocket.getApplicationProtocol. NoSuchMethodException propagates when the runtime lacks the
 * method.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class ReflectiveMethodLookup implements PrivilegedExceptionAction {
    public final int kind;

    public ReflectiveMethodLookup(int kind) {
        this.kind = kind;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws NoSuchMethodException {
        switch (this.kind) {
            case 0:
                return SSLEngine.class.getMethod("getApplicationProtocol", new Class[0]);
            case 1:
                return SSLParameters.class.getMethod("setApplicationProtocols", new Class[]{String[].class});
            default:
                return SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
        }
    }
}
