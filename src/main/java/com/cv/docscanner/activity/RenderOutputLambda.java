/*
 * Render callback for a preview card. It holds the card's name, count, output type, path, title,
 * preview settings, enabled state and scale. Each invoke hands these, in that order, to
 * SuccessScreenKt.renderPreviewCard together with the RenderState it receives, then returns Unit.
 */
package com.cv.docscanner.activity;

import unnamed.Unit;
import unnamed.PreviewSettings;
import unnamed.DelayUtils;
import unnamed.CoroutineFunction;
import unnamed.RenderState;

public final class RenderOutputLambda implements CoroutineFunction {
    public final String name;
    public final int count;
    public final OutputType outputType;
    public final String path;
    public final String title;
    public final PreviewSettings settings;
    public final boolean enabled;
    public final float scale;

    public RenderOutputLambda(String name, int count, OutputType outputType, String path, String title, PreviewSettings settings, boolean enabled, float scale, int i) {
        this.name = name;
        this.count = count;
        this.outputType = outputType;
        this.path = path;
        this.title = title;
        this.settings = settings;
        this.enabled = enabled;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderState renderState = (RenderState) obj;
        ((Number) obj2).intValue();
        // The flags come from a fixed literal rather than a captured field, so every invoke passes
        // the same value through DelayUtils.updateChangedFlags.
        int intValue = DelayUtils.updateChangedFlags(262145);
        SuccessScreenKt.renderPreviewCard(this.name, this.count, this.outputType, this.path, this.title, this.settings, this.enabled, this.scale, renderState, intValue);
        return Unit.INSTANCE;
    }
}
