/*
 * Render callback like OutputRefreshLambda, but for the tinted icon. It captures the output type,
 * a ComposableFilter state, a timestamp and the flag bits. Each invoke forwards all of them, with
 * the RenderState it is given, to SuccessScreenKt.renderTypeIconWithTint. It always returns Unit.
 */
package com.cv.docscanner.activity;

import unnamed.Unit;
import unnamed.ComposableFilter;
import unnamed.DelayUtils;
import unnamed.CoroutineFunction;
import unnamed.RenderState;

public final class OutputUpdateLambda implements CoroutineFunction {
    public final OutputType outputType;
    public final ComposableFilter state;
    public final long timestamp;
    public final int flags;

    public OutputUpdateLambda(OutputType outputType, ComposableFilter state, long timestamp, int flags) {
        this.outputType = outputType;
        this.state = state;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderState renderState = (RenderState) obj;
        ((Number) obj2).intValue();
        // Forces the lowest flag bit on before the update call, as OutputRefreshLambda does.
        int i = DelayUtils.updateChangedFlags(this.flags | 1);
        SuccessScreenKt.renderTypeIconWithTint(this.outputType, this.state, this.timestamp, renderState, i);
        return Unit.INSTANCE;
    }
}
