/*
 * Renders a card as a composable lambda. invoke takes a column scope, the composer and an integer
 * of change flags, and either skips the group or emits a padded outer column. That column holds a
 * bold title row, a spacer, a row of two headers, and an inner column with body and caption text.
 * Every layout node follows the same sequence on the one composer: open or reuse the node, set its
 * measure policy, local map, key hash and modifier, emit children, then close it.
 */
package unnamed;

public final class ArticleCardContent implements TriArgFunction {
    /**
     * Drawn alone in the title row, bold at sp(15), in the card colour.
     */
    public final String title;
    /**
     * Used as the text colour for the title, body and caption; the two header calls do not receive
     * it.
     */
    public final long color;
    /**
     * Emitted first in the header row, so it is laid out before headerEnd.
     */
    public final String headerStart;
    public final String headerEnd;
    /**
     * Drawn at sp(14) as the first text in the inner column.
     */
    public final String body;
    /**
     * Drawn at sp(12) below the body, separated from it by a 4f spacer.
     */
    public final String caption;

    /**
     * Positional arguments map in order: text to title, text3 to headerStart, text4 to headerEnd,
     * text5 to body, text6 to caption; none are checked for null here.
     */
    public ArticleCardContent(String text, long color, String text3, String text4, String text5, String text6) {
        this.title = text;
        this.color = color;
        this.headerStart = text3;
        this.headerEnd = text4;
        this.body = text5;
        this.caption = text6;
    }

    /**
     * Casts its three arguments to ColumnScope, ComposerImpl and Integer in that order, so a wrong
     * type throws ClassCastException and a null third argument throws NullPointerException on
     * unboxing; it returns Unit.INSTANCE whether it draws or skips.
     */
    @Override // unnamed.TriArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int intValue = ((Integer) obj3).intValue();
        // getClass is called only so that a null scope fails here with NullPointerException.
        columnScope.getClass();
        // Two flag tests go to shouldExecute. For intValue 16, bit 0 is clear and 16 & 81 equals
        // 16, so the second argument is false. For intValue 17, the first argument is 1 and 17 &
        // 81 is 17, so the second is true. If shouldExecute returns false, no nodes are emitted
        // and the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 81) != 16)) {
            // Outer column with 16dp padding
            Modifier modifierPadding = DelayUtils.padding(Modifiers.companion, 16.0f);
            // contentColor and vertical are reused for the inner body column, so both columns get
            // their measure policy from the same inputs.
            ContentColor contentColor = CategoryDbUtils.readLock;
            VerticalAlignment vertical = MiscHelper.defaultAlignment;
            MeasurePolicy rememberMeasurePolicy = LayoutDefaults.rememberMeasurePolicy(contentColor, vertical, composer, 0);
            // The key hash is read from compositeKey just before this node opens; each later node
            // rereads it before its own startReusableNode.
            int i2 = Long.hashCode(composer.compositeKey);
            LocalMap localMapCurrentLocalMap = composer.currentLocalMap();
            Modifier modifierResolveModifier = DelayUtils.resolveModifier(composer, modifierPadding);
            Tokens.instance.getClass();
            // The node factory, the launcher and the four property setters are fetched once and
            // shared by all four nodes emitted below.
            DefaultLocalProvider constructorFactory = ComposeNodes.constructorFactory;
            Injector injector = ComposeNodes.setMeasurePolicy;
            Injector injector2 = ComposeNodes.setLocalMap;
            Injector injector3 = ComposeNodes.setKeyHash;
            Launcher launcher = ComposeNodes.launchHandler;
            Injector injector4 = ComposeNodes.setModifier;
            // createNode runs only while composer.inserting is true; otherwise useNode takes the
            // existing node. This outer node stays open until the last endNode, so the title row,
            // spacer, header row and body column all become its children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            CategoryDbUtils.emitIfChanged(composer, injector, rememberMeasurePolicy);
            CategoryDbUtils.emitIfChanged(composer, injector2, localMapCurrentLocalMap);
            Integer numValueOf = Integer.valueOf(i2);
            // The outer node applies its key hash through emitIfActive followed by launchOnState.
            // The nested nodes pass the same hash, setter and launcher to
            // BooleanReader.reconcileKey in a single call.
            CategoryDbUtils.emitIfActive(composer, numValueOf, injector3);
            CategoryDbUtils.launchOnState(composer, launcher);
            CategoryDbUtils.emitIfChanged(composer, injector4, modifierResolveModifier);
            // Title row
            VerticalArrangement vertical2 = MiscHelper.verticalArrangement;
            // The title row's policy comes from rowStartArrangement; the header row makes the same
            // call with counterPool instead.
            RowMeasurePolicy titleRowMeasurePolicy = ColumnLayouts.rememberColumnMeasure(CategoryDbUtils.rowStartArrangement, vertical2, composer, 54);
            int iHashCode = Long.hashCode(composer.compositeKey);
            LocalMap localMapCurrentLocalMap2 = composer.currentLocalMap();
            Modifier modifierResolveModifier2 = DelayUtils.resolveModifier(composer, Modifiers.base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            CategoryDbUtils.emitIfChanged(composer, injector, titleRowMeasurePolicy);
            CategoryDbUtils.emitIfChanged(composer, injector2, localMapCurrentLocalMap2);
            BooleanReader.reconcileKey(iHashCode, composer, injector3, composer, launcher);
            CategoryDbUtils.emitIfChanged(composer, injector4, modifierResolveModifier2);
            FontWeight fontWeight = FontWeight.Bold;
            long jSp = CoroutineContextCheck.sp(15);
            TextComposables.Text(this.title, (Modifier) null, this.color, jSp, (FontStyle) null, fontWeight, 0L, (TextAlign) null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // Closes the title row, so the following 12f spacer is emitted into the outer column,
            // between the title and the header row.
            composer.endNode(true);
            ColumnScopeHolder columnScopeHolder = ColumnScopeHolder.instance;
            SpacerComposables.Spacer(composer, Modifiers.verticalSpacing(columnScopeHolder, 12.0f));
            // Header row
            RowMeasurePolicy rowMeasurePolicyRememberColumnMeasure = ColumnLayouts.rememberColumnMeasure(CategoryDbUtils.counterPool, vertical2, composer, 54);
            int iHashCode2 = Long.hashCode(composer.compositeKey);
            LocalMap localMapCurrentLocalMap3 = composer.currentLocalMap();
            Modifier modifierResolveModifier3 = DelayUtils.resolveModifier(composer, Modifiers.base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            CategoryDbUtils.emitIfChanged(composer, injector, rowMeasurePolicyRememberColumnMeasure);
            CategoryDbUtils.emitIfChanged(composer, injector2, localMapCurrentLocalMap3);
            BooleanReader.reconcileKey(iHashCode2, composer, injector3, composer, launcher);
            CategoryDbUtils.emitIfChanged(composer, injector4, modifierResolveModifier3);
            // headerStart and headerEnd are emitted as siblings inside the header row, in that
            // order.
            CommonUtils.WhatsNewHeader(this.headerStart, null, 0, composer, 0);
            CommonUtils.WhatsNewHeader(this.headerEnd, null, 0, composer, 0);
            composer.endNode(true);
            // Body column with 16dp top padding
            Modifier modifierPaddingTop = DelayUtils.paddingFromValues(columnScopeHolder, 0.0f, 16.0f, 0.0f, 0.0f, 13);
            MeasurePolicy rememberMeasurePolicy2 = LayoutDefaults.rememberMeasurePolicy(contentColor, vertical, composer, 0);
            int iHashCode3 = Long.hashCode(composer.compositeKey);
            LocalMap localMapCurrentLocalMap4 = composer.currentLocalMap();
            Modifier modifierResolveModifier4 = DelayUtils.resolveModifier(composer, modifierPaddingTop);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            CategoryDbUtils.emitIfChanged(composer, injector, rememberMeasurePolicy2);
            CategoryDbUtils.emitIfChanged(composer, injector2, localMapCurrentLocalMap4);
            BooleanReader.reconcileKey(iHashCode3, composer, injector3, composer, launcher);
            CategoryDbUtils.emitIfChanged(composer, injector4, modifierResolveModifier4);
            long jSp2 = CoroutineContextCheck.sp(14);
            // The body gets no explicit font weight, unlike the bold title.
            TextComposables.Text(this.body, (Modifier) null, this.color, jSp2, (FontStyle) null, (FontWeight) null, 0L, (TextAlign) null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            SpacerComposables.Spacer(composer, Modifiers.verticalSpacing(columnScopeHolder, 4.0f));
            long jSp3 = CoroutineContextCheck.sp(12);
            TextComposables.Text(this.caption, (Modifier) null, this.color, jSp3, (FontStyle) null, (FontWeight) null, 0L, (TextAlign) null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // The first endNode closes the body column and the second closes the outer column;
            // dropping either leaves a node open.
            composer.endNode(true);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
