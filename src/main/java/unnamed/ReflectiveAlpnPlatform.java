/*
 * TLS platform that negotiates ALPN in one of two ways, picked by the constructor. Mode 0 calls
 * optional socket methods through SelectionManager objects: configureProtocols sets options and
 * the encoded protocol list, selectProtocol reads back the chosen protocol bytes, and
 * clearProtocols does nothing. Mode 1 calls static reflected methods with the socket; it installs
 * a proxy whose AlpnNegotiationHandler holds the offered names, and selectProtocol later reads
 * that handler's result.
 */
package unnamed;

import io.grpc.okhttp.internal.Platform$TlsExtensionType;
import io.grpc.okhttp.internal.Protocol;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

public final class ReflectiveAlpnPlatform extends TlsPlatform {
    /**
     * 0 for the SelectionManager constructor and 1 for the Method constructor; every switch treats
     * any other value like 1.
     */
    public final int mode;

    /**
     * In mode 1 the fields hold the put, get and remove Methods and the client proxy interface. In
     * mode 0, setter is invoked with TRUE, nameSetter with the host name, getter reads the
     * protocol and selector writes it.
     */
    public final Object setter;
    public final Object nameSetter;
    public final Object getter;
    public final Object selector;
    public final Serializable extensionType;

    public ReflectiveAlpnPlatform(Method put, Method get, Method remove, Class<?> clientProvider,
        Class<?> serverProvider, Provider platformProvider) {
        super(platformProvider);
        this.mode = 1;
        this.setter = put;
        this.nameSetter = get;
        this.getter = remove;
        this.selector = clientProvider;
        this.extensionType = serverProvider;
    }

    public ReflectiveAlpnPlatform(SelectionManager put, SelectionManager get, SelectionManager remove, SelectionManager getAlpnSelectedProtocol, Provider platformProvider, Platform$TlsExtensionType tlsExtensionType) {
        super(platformProvider);
        this.mode = 0;
        this.setter = put;
        this.nameSetter = get;
        this.getter = remove;
        this.selector = getAlpnSelectedProtocol;
        this.extensionType = tlsExtensionType;
    }

    @Override
    public final Platform$TlsExtensionType getTlsExtensionType() {
        switch (mode) {
        case 0:
            return (Platform$TlsExtensionType) extensionType;
        case 1:
        default:
            return Platform$TlsExtensionType.ALPN_AND_NPN;
        }
    }

    @Override
    public void clearProtocols(SSLSocket socket) {
        switch (mode) {
        case 0: {
            break;
        }
        case 1:
        default:
            // Static call with the socket. An access failure goes to AssertionHelpers.fail, while
            // an exception thrown inside the method is only logged at FINE.
            try {
                ((Method) getter).invoke(null, socket);
            } catch (IllegalAccessException e) {
                AssertionHelpers.fail();
            } catch (InvocationTargetException e) {
                Level level = Level.FINE;
                Logger logger = TlsPlatform.logger;
                logger.log(level, "Failed to remove SSLSocket from Jetty ALPN", e);
            }
        }
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostName, List protocols) {
        int modet = mode;
        Object set = setter;
        Object manager = selector;
        switch (modet) {
        case 0: {
            SelectionManager se = (SelectionManager) manager;
            // Both options are set only when a host name is given; the protocol list below is set
            // either way.
            if (hostName!=null) {
                SelectionManager use = (SelectionManager) set;
                use.invokeOptional(socket, Boolean.TRUE);
                SelectionManager host = (SelectionManager) nameSetter;
                host.invokeOptional(socket, hostName);
            }

            // Enable ALPN.
            if (se.findMethod(socket.getClass()) != null) {
                se.invoke(socket, new Object[] { TlsPlatform.encodeProtocols(protocols) });
            }
            break;
        }
        case 1:
        default:
            // Drops HTTP_1_0 and keeps the other protocols in order as toString names; for
            // example, [HTTP_1_0, HTTP_1_1, HTTP_2] yields two names.
            List<String> names = new ArrayList<>(protocols.size());
            for (int i = 0, size = protocols.size(); i < size; i++) {
                Protocol protocol = (Protocol) protocols.get(i);
                if (protocol == Protocol.HTTP_1_0) continue; // No HTTP/1.0 for ALPN.
                names.add(protocol.toString());
            }
            // Passes the socket and a proxy implementing both stored interface classes, backed by
            // a handler seeded with the names; either reflection failure goes to
            // throwAssertionError.
            try {
                ((Method) set).invoke(null, socket, Proxy.newProxyInstance(
                    TlsPlatform.class.getClassLoader(), new Class[] { (Class<?>) manager , (Class<?>) extensionType },
                    new AlpnNegotiationHandler(names)));
            } catch (InvocationTargetException e) {
                CoroutineErrors.throwAssertionError(e);
            } catch (IllegalAccessException e) {
                CoroutineErrors.throwAssertionError(e);
            }
        }
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        int modet = mode;
        Object get = getter;
        switch (modet) {
        case 0: {
            SelectionManager se = (SelectionManager) get;
            if (se.findMethod(socket.getClass()) != null) {
                byte[] alpnResult = (byte[]) se.invoke(socket);
                // Decodes the returned bytes as UTF-8; a null array gives null.
                return (alpnResult!=null) ? (new String(alpnResult, Charsets.UTF_8)) : null;
            }
            return null;
        }
        case 1:
        default:
            try {
                Object alpnProvider = ((Method) nameSetter).invoke(null, socket);
                AlpnNegotiationHandler handler = (AlpnNegotiationHandler) Proxy.getInvocationHandler(alpnProvider);
                // A handler that is not flagged unsupported and has nothing selected is logged at
                // INFO and yields null.
                if (!handler.unsupported && handler.selected == null) {
                    Logger logger = TlsPlatform.logger;
                    logger.log(Level.INFO,
                            "ALPN callback dropped: SPDY and HTTP/2 are disabled. Is alpn-boot on the boot class path?");
                    return null;
                }

                return handler.unsupported ? null : handler.selected;
            } catch (InvocationTargetException | IllegalAccessException e) {
                AssertionHelpers.fail();
            }
            return null;
        }
    }
}
