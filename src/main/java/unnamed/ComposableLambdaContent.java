/*
 * Composable content for two screen sections, chosen by kind, both fed by the list held in
 * itemsState. Kind 0 lays out a sheet: a column moved up, holding a header box with a drop-down
 * image and a small rounded bar, then the "App Features" section header. A separate box then
 * renders the feature list. Any other kind emits the "Our Apps" header, spacers and the
 * OurAppsSection. Both branches return UnitValue.INSTANCE and skip their whole group when the
 * composer reports nothing to redo.
 */
package unnamed;

import com.cv.docscanner.R;
import com.cv.docscanner.model.OurAppsSectionKt;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.List;

public final class ComposableLambdaContent implements TriArgFunction {
    public final int kind;
    public final ValueHolder itemsState;

    public ComposableLambdaContent(final ValueHolder itemsState, final int kind) {
        this.kind = kind;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        BaseModifier baseModifier = BaseModifier.INSTANCE;
        ValueHolder itemsState = this.itemsState;
        switch (kind) {
            case 0: {
                LayoutScope scope = (LayoutScope) scopeArg;
                ComposeContext composeContext = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                // getClass() throws NullPointerException if the scope is null; the scope is not
                // used after this.
                scope.getClass();
                // hasChanges is false only when the masked bits of changed equal 16. Together with
                // the low bit, shouldExecute decides between emitting the content and skipping to
                // the group end.
                boolean hasChanges = (changed & 0x51) != 16;
                int forceFlag = changed & 1;
                ComposeContextImpl composer = (ComposeContextImpl) composeContext;
                if (composer.shouldExecute(forceFlag, hasChanges)) {
                    FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                    // The outer column spans the width, is padded through DelayUtils.padding with
                    // 24 as its first value, and is moved by (0, -95) before the LayerModifier is
                    // added.
                    UiModifier sheetModifier = ModifierSupport.offset(DelayUtils.padding(fillWidth, 24.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, -95.0F)
                            .then(new LayerModifier());
                    VerticalArrangement arrangement = CategoryDbUtils.readLock;
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKey);
                    CompositionLocals locals = composer.currentLocals();
                    UiModifier materialized = DelayUtils.materialize(composer, sheetModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    NodeFactory nodeConstructor = NodeUpdaters.constructor;
                    // Each layout node follows the same sequence: startNode, build a node from
                    // nodeConstructor while inserting or reuse the existing one, then set the
                    // measure policy, locals, key hash, init action and materialized modifier.
                    // Keep this order, and pair every startNode with exactly one endNode(true), or
                    // later nodes attach to the wrong parent.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                    CategoryDbUtils.emitIfChanged(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = NodeUpdaters.setLocals;
                    CategoryDbUtils.emitIfChanged(composer, setLocals, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = NodeUpdaters.setKeyHash;
                    CategoryDbUtils.emitIfActive(composer, keyHashValue, setKeyHash);
                    NodeAction initNode = NodeUpdaters.initNode;
                    CategoryDbUtils.launchOnState(composer, initNode);
                    NodeSetter setModifier = NodeUpdaters.setModifier;
                    CategoryDbUtils.emitIfChanged(composer, setModifier, materialized);
                    // The header box is 49 tall and places its child at the top centre.
                    UiModifier headerBoxModifier = SizeModifiers.height(baseModifier, 49.0F);
                    BoxAlignment topCenter = Alignments.topCenter;
                    BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(topCenter, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKey);
                    CompositionLocals boxLocals = composer.currentLocals();
                    UiModifier boxModifier = DelayUtils.materialize(composer, headerBoxModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    CategoryDbUtils.emitIfChanged(composer, setMeasurePolicy, boxPolicy);
                    CategoryDbUtils.emitIfChanged(composer, setLocals, boxLocals);
                    ToastHelper.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, initNode);
                    CategoryDbUtils.emitIfChanged(composer, setModifier, boxModifier);
                    // Inside the header box, a horizontally centred column stacks the drop_dowwn
                    // image, 50 square and moved down 18, and a 55 by 2.5 bar with the neutral
                    // color and rounded corners.
                    ColumnMeasurePolicy handlePolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.centerHorizontally, composer, 54);
                    int handleKeyHash = Long.hashCode(composer.compoundKey);
                    CompositionLocals handleLocals = composer.currentLocals();
                    UiModifier handleModifier = DelayUtils.materialize(composer, baseModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    CategoryDbUtils.emitIfChanged(composer, setMeasurePolicy, handlePolicy);
                    CategoryDbUtils.emitIfChanged(composer, setLocals, handleLocals);
                    ToastHelper.applyKeyHash(handleKeyHash, composer, setKeyHash, composer, initNode);
                    CategoryDbUtils.emitIfChanged(composer, setModifier, handleModifier);
                    ImageComposable.image(ModifierSupport.painterResource(composer, R.drawable.drop_dowwn), null,
                            ModifierSupport.offset(SizeModifiers.size(baseModifier, 50.0F), 0.0F, 18.0F).then(new LayerModifier()),
                            null, null, 0.0F, composer, 440, 120);
                    BoxLayout.box(BackgroundModifier.background(SizeModifiers.height(SizeModifiers.width(baseModifier, 55.0F), 2.5F),
                            ColorHelper.neutral, BackupFileUtils.roundedCorners), composer, 6);
                    // These two calls close the centred column and then the header box, in the
                    // reverse order of opening.
                    composer.endNode(true);
                    composer.endNode(true);
                    // The section header is still a child of the outer column, which is closed
                    // right after it.
                    ViewSupport.sectionHeader(IconFactory.createAccentIcon(CommunityMaterial.Icon.cmd_credit_card_multiple_outline),
                            "App Features", DelayUtils.defaultPadding(), composer, 3128);
                    composer.endNode(true);
                    // The list box opens after the column closes, so it is a sibling of the column
                    // rather than a child. It spans the width and is moved up by 50.
                    UiModifier listOffset = ModifierSupport.offset(fillWidth, 0.0F, -50.0F);
                    BoxMeasurePolicy listPolicy = BoxLayout.measurePolicy(topCenter, false);
                    int listKeyHash = Long.hashCode(composer.compoundKey);
                    CompositionLocals listLocals = composer.currentLocals();
                    UiModifier listModifier = DelayUtils.materialize(composer, listOffset);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    CategoryDbUtils.emitIfChanged(composer, setMeasurePolicy, listPolicy);
                    CategoryDbUtils.emitIfChanged(composer, setLocals, listLocals);
                    ToastHelper.applyKeyHash(listKeyHash, composer, setKeyHash, composer, initNode);
                    CategoryDbUtils.emitIfChanged(composer, setModifier, listModifier);
                    // The raw cast means a value in itemsState that is not a List fails here with
                    // ClassCastException.
                    FeatureSections.render((List) itemsState.getValue(), composer, 8);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LayoutScope scope = (LayoutScope) scopeArg;
                ComposeContext composeContext = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                boolean hasChanges = (changed & 0x51) != 16;
                int forceFlag = changed & 1;
                ComposeContextImpl composer = (ComposeContextImpl) composeContext;
                if (composer.shouldExecute(forceFlag, hasChanges)) {
                    // Other kinds show the "Our Apps" header with its own padding values, then the
                    // apps section between two 16-wide spacers.
                    ViewSupport.sectionHeader(IconFactory.createAccentIcon(CommunityMaterial.Icon3.cmd_shopping), "Our Apps",
                            DelayUtils.paddingValues(24.0F, 8.0F, 0.0F, 8.0F, 4), composer, 3128);
                    SpacerComposable.spacer(composer, SizeModifiers.width(baseModifier, 16.0F));
                    OurAppsSectionKt.OurAppsSection((List) itemsState.getValue(), composer, 8);
                    SpacerComposable.spacer(composer, SizeModifiers.width(baseModifier, 16.0F));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
