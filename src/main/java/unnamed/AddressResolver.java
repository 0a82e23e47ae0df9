/*
 * Resolves a host name to a list of addresses, throwing UnknownHostException when resolution
 * fails.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.List;

public interface AddressResolver {
    List resolveAddress(String hostName) throws UnknownHostException;
}
