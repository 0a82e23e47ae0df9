/*
 * Two-argument callback that draws the backup section of the success screen for the held activity,
 * casting the first argument to RenderState.
 */
package unnamed;

import com.cv.docscanner.activity.SuccessActivity;

public final class SuccessActivityCallback implements CoroutineFunction {

    public final SuccessActivity activity;
    public final int requestCode;

    public SuccessActivityCallback(SuccessActivity activity, int num2 ,int num) {
        this.requestCode = num;
        this.activity = activity;
    }

    @Override    public final Object invoke(Object v, Object v2) {
        Unit u = Unit.INSTANCE;

        // Every requestCode, 0 or otherwise, ends in the same BackupSection call with flags
        // computed from 9.
        switch (requestCode) {
            case 0: {
                SuccessScreenKt.BackupSection(activity, (RenderState) v, DelayUtils.changedFlags(9));
                return u;
            }
        }
        SuccessScreenKt.BackupSection(activity, (RenderState) v, DelayUtils.changedFlags(9));
        return u;
    }
}
