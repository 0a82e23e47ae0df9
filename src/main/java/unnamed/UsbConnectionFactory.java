/*
 * Opens a typed connection to one USB device. A static registry shared by all instances maps
 * connection classes to factories. The first registered class assignable to the requested type
 * picks the factory. The device is opened only after its USB permission check passes.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.yubico.yubikit.android.transport.usb.NoPermissionsException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class UsbConnectionFactory {
    public final UsbManager usbManager;
    public final UsbDevice device;
    /**
     * Shared by every instance; lookups hold its monitor while scanning it.
     */
    public static final HashMap registry = new HashMap<>();

    public UsbConnectionFactory(UsbManager usbManager, UsbDevice device) {
        this.usbManager = usbManager;
        this.device = device;
    }

    public final SmartCardIo openConnection(Class connectionType) throws IOException {
        ConnectionFactory factory = findConnectionType(connectionType);
        if (factory != null) {
            UsbManager manager = this.usbManager;
            UsbDevice device = this.device;
            // Checked before openDevice; without permission, a NoPermissionsException naming the
            // product is thrown.
            if (!manager.hasPermission(device)) {
                throw new NoPermissionsException("No permission granted to communicate with device " + device.getProductName());
            }
            UsbDeviceConnection connection = manager.openDevice(device);

            // If the factory throws an IOException, the raw connection is closed before the
            // exception is rethrown, so it is not left open.
            try {
                return factory.open(device, connection);
            } catch (IOException e) {
                connection.close();
                throw e;
            }
        }
        // Reached when no registered class fits the requested type.
        CoroutineErrors.fail("The connection type is not available via this transport");
        return null;
    }

    public static ConnectionFactory findConnectionType(Class connectionType) {
        synchronized (registry) {
            // HashMap iteration order is unspecified, so if several registered classes fit, for
            // example two classes implementing the requested interface, which one wins is not
            // fixed.
            for (Object item : registry.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (connectionType.isAssignableFrom((Class) entry.getKey())) {
                    return (ConnectionFactory) entry.getValue();
                }
            }
            return null;
        }
    }
}
