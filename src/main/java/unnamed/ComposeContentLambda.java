/*
 * Composable lambda that emits one layout node, sets its policy, locals, key hash and modifier,
 * and then runs the wrapped content inside it. When nothing changed it skips the whole group.
 */
package unnamed;

public final class ComposeContentLambda implements CoroutineFunction {
    public final ComposableFunction $content;

    public ComposeContentLambda(ComposableFunction composeFunction) {
        this.$content = composeFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderState renderState = (RenderState) obj;
        int flags = ((Number) obj2).intValue();
        // Flags with low bits 2 count as unchanged. For example, flags 2 gives changed false, so
        // shouldRender may skip.
        boolean changed = (flags & 3) != 2;
        int lowBit = flags & 1;
        GroupComposer composer = (GroupComposer) renderState;
        if (composer.shouldRender(lowBit, changed)) {
            LayoutPolicy policy = LayoutPolicies.forAlignment(CategoryDbUtils.defaultArrangement, AlignmentValues.start, composer, 0);
            int keyHash = CipherBase.currentKeyHash(composer);
            LocalValueMap locals = composer.getCurrentLocals();
            LayoutModifier modifier = DelayUtils.materialize(composer, ModifierCompanion.EMPTY);
            NodeFactory factory = UiNodeSetters.factory;
            composer.startReusableNode();
            // A node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CategoryDbUtils.emitIfChanged(composer, UiNodeSetters.setPolicy, policy);
            CategoryDbUtils.emitIfChanged(composer, UiNodeSetters.setLocals, locals);
            NodeUpdater keyHashUpdater = UiNodeSetters.setKeyHash;
            // The key hash is applied only on insert or when the remembered value differs, which
            // avoids redundant node updates.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, keyHashUpdater);
            }
            CategoryDbUtils.emitIfChanged(composer, UiNodeSetters.setModifier, modifier);
            // Fixed flags value passed to the content.
            Integer integer = 6;
            $content.invoke(LayoutScope.INSTANCE, composer, integer);
            // Closes the node group opened by startReusableNode; it must pair with it.
            composer.endNodeGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
