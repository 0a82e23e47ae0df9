/*
 * Routes an int to one of two targets, chosen by the kind given at construction: kind 0 forwards
 * it as an event through a device ID listener's owning editor, and any other kind stores it in a
 * value holder.
 */
package unnamed;

import java.util.function.IntConsumer;

/**
 * An IntConsumer whose handling of the value depends on its kind.
 */
public final class IntValueConsumer implements IntConsumer {
    public final int kind;
    public final Object target;

    public IntValueConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        int i2 = this.kind;
        Object obj = this.target;
        // Kind 0 drops the value while the editor is ignoring events.
        switch (i2) {
            case 0:
                DeviceIdListener deviceIdListener = (DeviceIdListener) obj;
                ImageEditor imageEditor = deviceIdListener.owner;
                if (!imageEditor.ignoreEvents) {
                    imageEditor.dispatchEvent(1, 19, i);
                    return;
                }
                return;
            default:
                ((ValueHolder) obj).value = i;
                return;
        }
    }
}
