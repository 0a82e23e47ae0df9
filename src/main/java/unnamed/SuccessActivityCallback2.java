/*
 * Holds an activity, text and flag. When invoked with a composer, it renders the remote banner
 * with them; both variant branches make the same call.
 */
package unnamed;

import com.cv.docscanner.activity.SuccessActivity;

public final class SuccessActivityCallback2 implements CoroutineFunction {
    public final int variant;
    public final SuccessActivity activity;
    public final String text;
    public final boolean flag;

    public SuccessActivityCallback2(SuccessActivity activity, String text, boolean flag, int unused, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // Both branches pass the fixed mask 57 through updateFlags, not a value taken from
                // the invoke arguments.
                SuccessScreenKt.RemoteBanner(this.activity, this.text, this.flag, (RenderState) composer, DelayUtils.updateFlags(57));
                return UnitValue.INSTANCE;
            default:
                SuccessScreenKt.RemoteBanner(this.activity, this.text, this.flag, (RenderState) composer, DelayUtils.updateFlags(57));
                return UnitValue.INSTANCE;
        }
    }
}
