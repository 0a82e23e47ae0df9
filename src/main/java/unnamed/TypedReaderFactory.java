/*
 * Adapts a RemoteCall into a CallFuture, with responseType reporting the stored result type.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypedReaderFactory implements ResponseBodyConverter {
    public final int variant;
    public final Type type;

    public TypedReaderFactory(int n, Type type) {
        variant = n;
        this.type = type;
    }

    @Override
    public final Type responseType() {
        final int variant = this.variant;
        return this.type;
    }

    @Override
    public final Object adapt(final RemoteCall call) {
        // Both branches enqueue the call with a CallbackBridge and return the future before it
        // completes. Variant 0 uses bridge mode 0 and every other variant uses mode 1.
        switch (this.variant) {
            default: {
                final CallFuture future = new CallFuture(call);
                call.enqueue(new CallbackBridge(future, 1));
                return future;
            }
            case 0: {
                final CallFuture future = new CallFuture(call);
                call.enqueue(new CallbackBridge(future, 0));
                return future;
            }
        }
    }
}
