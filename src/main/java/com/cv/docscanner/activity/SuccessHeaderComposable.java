/*
 * Runs the success details renderer in one of two modes chosen by the constructor. The
 * six-argument constructor captures the preview state holder and reads its current value on each
 * invoke, so the details follow the preview load. The seven-argument constructor captures a fixed
 * PreviewResult and forwards it unchanged. Both modes pass the model, output type, title, app
 * title text and number format through to renderSuccessDetails.
 */
package com.cv.docscanner.activity;

import com.cv.docscanner.model.SuccessInfoModel;

import java.text.NumberFormat;

import unnamed.CoroutineFunction;
import unnamed.DelayUtils;
import unnamed.PreviewResult;
import unnamed.RenderState;
import unnamed.RenderStateImpl;
import unnamed.StateHolderRef;
import unnamed.UnitResult;
import unnamed.ValueHolder;

public final class SuccessHeaderComposable implements CoroutineFunction {
    /**
     * 0 selects the state-reading mode and 1 the fixed-result mode.
     */
    public final int $switching_field;
    public final OutputType $outputType;
    public final String $title;
    /**
     * Holds either a StateHolderRef or a PreviewResult, depending on $switching_field.
     */
    public final Object this$0;
    public final NumberFormat this$1;
    public final String this$2;
    public final SuccessInfoModel this$3;

    public SuccessHeaderComposable(SuccessInfoModel successInfoModel, OutputType outputType, String str, String str2, NumberFormat numberFormat, StateHolderRef stateHolderRef) {
        this.$switching_field = 0;
        this.this$3 = successInfoModel;
        this.$outputType = outputType;
        this.$title = str;
        this.this$2 = str2;
        this.this$1 = numberFormat;
        this.this$0 = stateHolderRef;
    }

    /**
     * The trailing int is not stored.
     */
    public SuccessHeaderComposable(SuccessInfoModel successInfoModel, OutputType outputType, String str, PreviewResult previewResult, String str2, NumberFormat numberFormat, int i) {
        this.$switching_field = 1;
        this.this$3 = successInfoModel;
        this.$outputType = outputType;
        this.$title = str;
        this.this$0 = previewResult;
        this.this$2 = str2;
        this.this$1 = numberFormat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switching_field;
        UnitResult unit = UnitResult.INSTANCE;
        Object stateOrPreview = this.this$0;
        switch (i) {
            case 0: {
                ValueHolder previewState = (StateHolderRef) stateOrPreview;
                RenderState composer = (RenderState) obj;
                int changed = (Integer) obj2;
                // In mode 0 this acts as a Compose content lambda. invoke receives the composer
                // and the changed flags, and skips the whole group when shouldExecute declines.
                boolean shouldRun = (changed & 11) != 2;
                int forceFlag = changed & 1;
                RenderStateImpl composerImpl = (RenderStateImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // The value is read here, during composition, so a later write to the state
                    // causes this block to run again.
                    PreviewResult value = (PreviewResult) previewState.getValue();
                    NumberFormat numberFormat = this.this$1;
                    SuccessScreenKt.renderSuccessDetails(
                            this.this$3,
                            this.$outputType,
                            this.$title,
                            value,
                            this.this$2,
                            numberFormat,
                            composerImpl,
                            266248
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Mode 1 ignores the second invoke argument, derives its own flags with
                // updateChangedFlags and renders without a skip check.
                PreviewResult previewResult = (PreviewResult) stateOrPreview;
                RenderState composer = (RenderState) obj;
                int flags = DelayUtils.updateChangedFlags(266249);
                SuccessScreenKt.renderSuccessDetails(
                        this.this$3,
                        this.$outputType,
                        this.$title,
                        previewResult,
                        this.this$2,
                        this.this$1,
                        composer,
                        flags
                );
                return unit;
            }
        }
    }
}
