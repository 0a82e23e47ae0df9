/*
 * Adapts two Compose render calls to a two-argument function object. The stored mode decides
 * whether invoke redraws the success banner or a single info row, and the three captured objects
 * are cast to that call's parameter types.
 */
package com.cv.docscanner.activity;

import unnamed.ActionFunction;
import unnamed.ColumnItemScope;
import unnamed.CoroutineFunction;
import unnamed.DelayUtils;
import unnamed.RenderState;
import unnamed.UiModifier;
import unnamed.UnitResult;

public final class SuccessActionFunction implements CoroutineFunction {
    public final int $switching_field;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    /**
     * The first int is not stored; only the second one selects the branch in invoke.
     */
    public SuccessActionFunction(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.$switching_field = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switching_field;
        UnitResult unit = UnitResult.INSTANCE;
        Object obj3 = this.f$2;
        Object obj4 = this.f$1;
        Object obj5 = this.f$0;
        switch (i) {
            case 0:
                SuccessActivity successActivity = (SuccessActivity) obj5;
                BannerState bannerState = (BannerState) obj4;
                ActionFunction onBannerStateChanged = (ActionFunction) obj3;
                // invoke's first argument is passed through as the composer. The changed flags
                // come from updateChangedFlags, not from the caller.
                SuccessScreenKt.renderBanner(successActivity, bannerState, onBannerStateChanged, (RenderState) obj, DelayUtils.updateChangedFlags(9));
                return unit;
            default:
                ColumnItemScope itemScope = (ColumnItemScope) obj5;
                UiModifier modifier = (UiModifier) obj4;
                OutputType outputType = (OutputType) obj3;
                SuccessScreenKt.renderInfoItem(itemScope, modifier, outputType, (RenderState) obj, DelayUtils.updateChangedFlags(1));
                return unit;
        }
    }
}
