/*
 * Defers one of four static boolean checks on a stored target, chosen by checkType, and returns
 * the result boxed as a Boolean when invoke runs.
 */
package unnamed;

public final class InMobiCheckInvoker implements ValueSupplier {
    public final int checkType;
    public final com.inmobi.media.au target;

    public InMobiCheckInvoker(com.inmobi.media.au target, int checkType) {
        this.checkType = checkType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Values 0, 1 and 2 pick the first three checks; any other value, including a negative
        // one, falls to the last.
        return Boolean.valueOf(switch (checkType) {
            case 0 -> com.inmobi.media.me_2.a(target);
            case 1 -> com.inmobi.media.mt.a(target);
            case 2 -> com.inmobi.media.p90.a(target);
            default -> com.inmobi.media.u8.a(target);
        });
    }
}
