/*
 * Composable body that emits one layout node. It builds a modifier chain: a surface from the
 * resolved colour and a pixel value, a clickable with shape, indication and callback, and an
 * ActionRouter element. It then creates or reuses the node, updates its measure policy, local map,
 * key hash and modifier, and composes the content inside it. When the composer does not call for
 * execution, it skips the whole group instead.
 */
package unnamed;

public final class SpacedRowContent implements CoroutineFunction {

    public final long backgroundColor;

    public final boolean clip;
    public final NoArgFunction contentAlignment;
    public final float spacing;
    public final OutlineFactory arrangement;
    public final SignalChannel shape;

    public final float borderWidth;

    public final UiModifier modifier;

    public final ComposableFunction content;

    public SpacedRowContent(UiModifier modifier, OutlineFactory arrangement, long backgroundColor, float borderWidth, SignalChannel shape, boolean clip, NoArgFunction contentAlignment, float spacing, ComposableFunction content) {
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.backgroundColor = backgroundColor;
        this.borderWidth = borderWidth;
        this.shape = shape;
        this.clip = clip;
        this.contentAlignment = contentAlignment;
        this.spacing = spacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        RenderState state = (RenderState) composer;
        int changed = ((Number) changedFlags).intValue();
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed 2 gives false and changed 3 gives true. shouldExecute uses this together with
        // bit 0 to decide whether to recompose.
        if (state.shouldExecute(changed & 1, (changed & 3) != 2)) {
            DefaultValue defaults = StaticDefaults.value;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            UiModifier baseModifier = this.modifier.then(empty);
            long color = MathUtils.resolveColor(this.backgroundColor, this.borderWidth, state);
            Object density = state.consume(CompositionLocals.localDensity);
            // spacing is converted to pixels with the density read from the composition locals
            // before it is passed to applySurface.
            float shadowPx = ((DensityScale) density).toPixels(this.spacing);
            UiModifier surfaceModifier = MathUtils.applySurface(baseModifier, this.arrangement, color, null, shadowPx);
            TouchIndication indication = TouchIndications.defaultIndication();
            UiModifier clickableModifier = ComparisonUtils.clickable(surfaceModifier, this.shape, indication, this.clip, this.contentAlignment, 24);
            ActionRouter router = new ActionRouter(15);
            UiModifier nodeModifier = clickableModifier.then(new ActionRouterElement(router));
            LayoutMeasurePolicy measurePolicy = RangeUtil.measurePolicyFor(PdfUtils2.defaultAlignment, true);
            int keyHash = DefaultIntervalFetchStrategy.currentHash(state);
            LocalMap localMap = state.currentLocalMap();
            UiModifier materialized = DelayUtils.materializeModifier(state, nodeModifier);
            NodeFactoryHolder.companion.getClass();
            DefaultLocalProvider factory = NodeSetters.nodeFactory;
            // startNode opens the node that the updates below target, and it must be matched by
            // endNode(true) after the content.
            state.startNode();
            // While inserting, a new node is built from the factory; otherwise the node already in
            // place is reused.
            if (state.inserting) {
                state.createNode(factory);
            } else {
                state.useNode();
            }

            CategoryDbUtils.updateValue(state, NodeSetters.setMeasurePolicy, measurePolicy);
            CategoryDbUtils.updateValue(state, NodeSetters.setLocalMap, localMap);
            Injector setKeyHash = NodeSetters.setKeyHash;
            // The key hash is applied only on insert or when it differs from the remembered value,
            // which is then replaced.
            if (state.inserting || !ComparisonUtils.areEqual(state.rememberedValue(), keyHash)) {
                state.updateRememberedValue(keyHash);
                state.apply(keyHash, setKeyHash);
            }

            CategoryDbUtils.updateValue(state, NodeSetters.setModifier, materialized);
            // Children are composed inside this node after its properties are set, with changed
            // flags of 0.
            this.content.invoke(state, 0);
            state.endNode(true);
        } else {
            // Skipping jumps past this group, so the node emitted earlier stays as it was.
            state.skipToGroupEnd();
        }

        return CoroutineUnit.INSTANCE;
    }
}
