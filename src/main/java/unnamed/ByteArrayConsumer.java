/*
 * Passes a byte array to the held handler. apply casts its argument to byte[] and calls handler.a
 * with a new MessageType(10), the bytes and a flag that is true only when kind is 0. It always
 * returns null.
 */
package unnamed;

public final class ByteArrayConsumer implements ExceptionMapper {
    public final int kind;
    public final ads_mobile_sdk.el3 handler;

    public ByteArrayConsumer(ads_mobile_sdk.el3 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        ads_mobile_sdk.el3 handler = this.handler;
        byte[] bytes = (byte[]) obj;
        switch (kind) {
            case 0:
                handler.a(new MessageType(10), bytes, true);
                return null;
            default:
                handler.a(new MessageType(10), bytes, false);
                return null;
        }
    }
}
