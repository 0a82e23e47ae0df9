/*
 * Abstract Closeable with bundle and sink factories. closeQuietly casts this to
 * com.yubico.yubikit.piv.e and throws the operation's unsupported message unless the operation
 * supports that object's b.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableResource implements Closeable {

    public abstract NodeUtil createBundle();

    public abstract SinkHandle createSink();

    public void closeQuietly(UnsupportedYubiKeyOperation operation) {
        if (operation.isSupportedBy(((com.yubico.yubikit.piv.e) this).b)) {
            return;
        }
        AccessibilityActionHelper.throwUnsupported(operation.getUnsupportedMessage());
    }
}
