/*
 * Base for input handlers that keeps a data sink, a listener and a closed flag. It ignores
 * two-finger gestures, key events and touch events by returning false or doing nothing, and offers
 * a static helper that turns a string into one byte per char.
 */
package unnamed;

public abstract class AbstractLatin1Source implements InputHandler {
    public DataSink sink;
    public SourceListener listener;
    public boolean closed;

    // Keeps the low byte of each char; returns null for a null string
    public static final byte[] latin1Bytes(String string) {
        if (string == null) {
            return null;
        }

        byte[] bytes = new byte[string.length()];
        for (int i = 0; i < bytes.length; i += (int) 1) {
            bytes[i] = (byte) string.charAt(i);
        }
        return bytes;
    }

    @Override
    public final boolean isClosed() {
        return this.closed;
    }

    @Override
    public final boolean onTwoFingerGesture(float v, float v2, float v3, float v4) {
        return false;
    }

    @Override
    public final boolean onKeyEvent(KeyEventData event) {
        return false;
    }

    @Override
    public final void onTouchEvent(PageSizeSpec row) {

    }
}
