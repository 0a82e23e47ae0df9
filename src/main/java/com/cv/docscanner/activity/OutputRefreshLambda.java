/*
 * Compose-style render callback that redraws a document type icon. It keeps the output type and
 * flag bits from construction. Each invoke passes them, with the current RenderState, to
 * SuccessScreenKt.renderTypeIcon and returns Unit.
 */
package com.cv.docscanner.activity;

import unnamed.Unit;
import unnamed.DelayUtils;
import unnamed.CoroutineFunction;
import unnamed.RenderState;

public final class OutputRefreshLambda implements CoroutineFunction {
    public final OutputType outputType;
    public final int flags;

    public OutputRefreshLambda(OutputType outputType, int flags) {
        this.outputType = outputType;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderState renderState = (RenderState) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit of the stored flags before DelayUtils.updateChangedFlags means
        // that bit is always set, whatever value was captured.
        int i = DelayUtils.updateChangedFlags(this.flags | 1);
        SuccessScreenKt.renderTypeIcon(this.outputType, renderState, i);
        return Unit.INSTANCE;
    }
}
