/*
 * Calls sink.a with a new IntParameter(10) and the input cast to byte[], passing true when mode is
 * 0 and false for any other mode; apply returns null in both cases.
 */
package unnamed;

public final class ByteArrayApplier implements ByteConsumer {
    public final int mode;
    public final ads_mobile_sdk.el3 sink;

    public ByteArrayApplier(ads_mobile_sdk.el3 log, int mode) {
        this.mode = mode;
        this.sink = log;
    }

    @Override
    public final Object apply(Object input) {
        byte[] udpBody = (byte[]) input;
        IntParameter core;
        switch (mode) {
            case 0:
                core = new IntParameter(10);
                sink.a(core, udpBody, true);
                break;
            default:
                core = new IntParameter(10);
                sink.a(core, udpBody, false);
                break;
        }

        return null;
    }
}
