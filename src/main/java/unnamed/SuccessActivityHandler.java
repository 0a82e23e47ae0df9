/*
 * Two-argument callback that draws the success screen's ad section for the stored activity and
 * content with the given RenderState, then returns UnitValue.INSTANCE.
 */
package unnamed;

import com.cv.docscanner.activity.SuccessActivity;
import com.cv.docscanner.activity.SuccessScreenKt;

public final class SuccessActivityHandler implements CoroutineFunction {
    public final int variant;
    public final SuccessActivity activity;
    public final ComposableFunction content;

    public SuccessActivityHandler(SuccessActivity successActivity, ComposableFunction composableFunction, int i, int i2) {
        // Only the last int is stored; variant picks the branch in invoke.
        this.variant = i2;
        this.activity = successActivity;
        this.content = composableFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ComposableFunction composableFunction = this.content;
        SuccessActivity successActivity = this.activity;
        RenderState renderState = (RenderState) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches make the same call with changedFlags(57).
                SuccessScreenKt.renderAdSection(successActivity, composableFunction, renderState, DelayUtils.changedFlags(57));
                return UnitValue.INSTANCE;
            default:
                SuccessScreenKt.renderAdSection(successActivity, composableFunction, renderState, DelayUtils.changedFlags(57));
                return UnitValue.INSTANCE;
        }
    }
}
