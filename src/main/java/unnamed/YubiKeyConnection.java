/*
 * A connection that reports its transport and open state and exchanges byte arrays, where an
 * exchange can throw IOException.
 */
package unnamed;

import com.yubico.yubikit.core.Transport;

import java.io.IOException;

public interface YubiKeyConnection extends SmartCardIo {
   Transport getTransport();

   boolean isConnected();

   byte[] transceive(byte[] data) throws IOException;
}
