/*
 * Captures the arguments of one image-drawing call so it can be replayed later as a two-argument
 * function. invoke treats its first argument as the render state, redraws with the same stored
 * values and ignores its second argument.
 */
package unnamed;

public final class SurfaceContentLambda implements CoroutineFunction {
    public final ImageSource source;
    public final String text;
    public final ComposableFilter filter;
    public final rq0 alignment;
    public final Scale2 scale;
    public final float alpha;
    public final int flags;
    public final int defaults;

    public SurfaceContentLambda(ImageSource source, String str, ComposableFilter composableFilter, rq0 alignment, Scale2 scale2, float f, int i, int i2) {
        this.source = source;
        this.text = str;
        this.filter = composableFilter;
        this.alignment = alignment;
        this.scale = scale2;
        this.alpha = f;
        this.flags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderState renderState = (RenderState) obj;
        // Bit 0 is set in the stored flags, and the result of changedFlags is what render
        // receives.
        int i = DelayUtils.changedFlags(this.flags | 1);
        PainterImage.render(this.source, this.text, this.filter, this.alignment, this.scale, this.alpha, renderState, i, this.defaults);
        return gva.a;
    }
}
