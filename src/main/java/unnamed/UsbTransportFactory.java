/*
 * Opens a smart-card transport on a USB device by finding the first interface whose class and
 * subclass match the configured values and force-claiming it. Connection type 0 wraps the claimed
 * interface in an InterfaceIo. Any other type also needs a bulk IN and a bulk OUT endpoint on that
 * interface and wraps them in a ResourceKey. A missing interface or endpoint goes to
 * throwIllegalStateMessage, and a refused claim goes to throwIOException.
 */
package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Pair;

import java.io.IOException;

public final class UsbTransportFactory {
    public final int interfaceClass;
    public final int interfaceSubclass;
    /**
     * 0 selects the plain-interface transport, and any other value selects the bulk-endpoint
     * transport.
     */
    public final int connectionType;

    public UsbTransportFactory(int interfaceClass, int interfaceSubclass, int connectionType) {
        this.connectionType = connectionType;
        this.interfaceClass = interfaceClass;
        this.interfaceSubclass = interfaceSubclass;
    }

    public final SmartCardIo openTransport(UsbDevice device, UsbDeviceConnection connection) throws IOException {
        SmartCardIo transport = null;
        switch (this.connectionType) {
            case 0:
                final UsbInterface iface = this.findCcidInterface(device);
                if (iface != null) {
                    // Passing true as force lets the claim detach a kernel driver bound to the
                    // interface.
                    if (connection.claimInterface(iface, true))
                        transport = new InterfaceIo(connection, iface);
                    else
                        AppLog.throwIOException("Unable to claim interface");
                } else
                    CoroutineErrors.throwIllegalStateMessage("The connection type is not available via this transport");

                return transport;
            default:
                final UsbInterface iface2 = this.findCcidInterface(device);
                if (iface2 != null) {
                    if (connection.claimInterface(iface2, true)) {
                        UsbEndpoint in = null;
                        UsbEndpoint out = null;

                        // A later bulk endpoint overwrites an earlier one of the same direction,
                        // so the last bulk IN and last bulk OUT are used, and other transfer types
                        // are ignored.
                        for (int i = 0; i < iface2.getEndpointCount(); ++i) {
                            final UsbEndpoint endpoint = iface2.getEndpoint(i);
                            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN)
                                    in = endpoint;
                                else
                                    out = endpoint;
                            }
                        }

                        if (in != null && out != null) {
                            Pair result = new Pair(in, out);
                            final UsbEndpoint ins = (UsbEndpoint)result.first;
                            final UsbEndpoint outs = (UsbEndpoint)result.second;
                            transport = new ResourceKey(connection, iface2, ins, outs);
                        } else
                            CoroutineErrors.throwIllegalStateMessage("Missing CCID bulk endpoints");
                    } else {
                        AppLog.throwIOException("Unable to claim interface");
                    }
                } else
                    CoroutineErrors.throwIllegalStateMessage("The connection type is not available via this transport");

                return transport;
        }
    }

    public final UsbInterface findCcidInterface(UsbDevice device) {
        // Returns the first match in device order, or null when none matches. Only class and
        // subclass are compared.
        for (int i = 0; i < device.getInterfaceCount(); ++i) {
            final UsbInterface iface = device.getInterface(i);
            if (iface.getInterfaceClass() == this.interfaceClass && iface.getInterfaceSubclass() == this.interfaceSubclass)
                return iface;
        }

        return null;
    }
}
