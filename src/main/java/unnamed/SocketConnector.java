/*
 * Closeable factory that opens a socket session to an address, given options and a channel logger.
 */
package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;

public interface SocketConnector extends Closeable {
    SocketSession connect(SocketAddress pid, ConnectOptions options, GrpcChannelLogger transportTracer);
}
