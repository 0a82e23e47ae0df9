/*
 * Builds the About screen through a composer that keeps groups and nodes. AboutHeader emits a
 * fixed-height header box holding a diagonal background, the app image, the developer, version and
 * last-updated lines, a clickable round surface, and then a top bar with a back button.
 * AboutContent collects the view model's header, slider and app flows into state holders and hands
 * them, with the context and the current year, to a scaffold content lambda. AppSlider wraps an
 * apps list in a rounded, elevated card. Each composable opens a restart group, emits or skips its
 * content, and then attaches a callback built from its own arguments to the scope it gets back.
 * applyBlurEffect sets a blur render effect on a layer from API level 31 on.
 */
package unnamed;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;

import com.cv.docscanner.model.AboutHeaderModel;
import com.cv.docscanner.model.AboutViewModel;
import com.cv.docscanner.model.DiagonalHeaderBackgroundKt;

import java.util.Calendar;
import java.util.List;

/**
 * Abstract and holding only static methods, so callers use it without an instance.
 */
public abstract class AboutScreens {
        
    /**
     * Below API level 31 the layer is left unchanged, since RenderEffect exists only from that
     * level on. From then on, a blur of radius 16 on both axes is wrapped in a BottomMenuHost and
     * set on the layer. CLAMP repeats the edge pixels past the bounds.
     */
    public static void applyBlurEffect(LayerScope layerScope) {
        
    	// Calling getClass on a null layerScope throws a NullPointerException before anything else
    	// runs.
    	layerScope.getClass();
        
        if (Build.VERSION.SDK_INT >= 31) {
            
        	RenderEffect createBlurEffect = RenderEffect.createBlurEffect(16.0f, 16.0f, Shader.TileMode.CLAMP);
            
        	createBlurEffect.getClass();
            
        	layerScope.setRenderEffect(new BottomMenuHost(createBlurEffect, false, 15));
            
        }
        
    }

    /**
     * Emits the header for aboutHeader and wires onBackClick to the back icon. The header box
     * opened first is closed only by the last end(true). As a result, the content column and the
     * toolbar box are both its children, and the toolbar box comes last in the order.
     */
    public static final void AboutHeader(final AboutHeaderModel aboutHeader, final ValueSupplier onBackClick, RenderState $composer, final int $changed) {
        
    	// Both arguments are dereferenced first, so a null fails with a NullPointerException
    	// before any group is opened.
    	aboutHeader.getClass();
        
        onBackClick.getClass();
        
        RenderComposer composer = (RenderComposer) $composer;
        
        // This restart group must be matched by the endRestartGroup call at the end, which is
        // reached on both the emit path and the skip path.
        composer.startRestartGroup(150898633);
        
        // $dirty adds two bits per argument to the caller's flags: 4 if aboutHeader changed, else
        // 2, and 32 if onBackClick's instance changed, else 16. With $changed 0 and nothing
        // changed, $dirty is 2 | 16 = 18, so $dirty & 0x5b is 18 and the second argument to
        // shouldExecute is false. If only the header changed, $dirty is 20 and the masked value is
        // 16. If only the callback changed, $dirty is 34 and the masked value is 2. Either way the
        // second argument becomes true.
        int $dirty = $changed | (composer.changed(aboutHeader) ? 4 : 2) | (composer.changedInstance(onBackClick) ? 32 : 16);
        
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x5b) != 18)) {
        	
            //-Header box: diagonal background behind the app info
            DirectionalPaddingElement fillWidth = ModifierFactory.fillWidth;
            
            // The header box is full width and 260 high. Its measure policy, local map, key hash
            // and materialized modifier are all prepared before the node is started, so they can
            // be written into it right after.
            ComposableFilter headerModifier = ModifierFactory.height(fillWidth, 260.0f);
            
            BoxLayoutPolicy headerPolicy = BoxLayouts.boxPolicy(MiscHelper.headerAlignment, false);
            
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            
            LocalValueMap localMap = composer.currentLocalMap();
            
            ComposableFilter materialized = DocUtils.materialize(composer, headerModifier);
            
            DefaultTokens.defaults.getClass();
            
        	DefaultLocalProvider constructor = ComposeNodeConstants.constructor;
            
        	// Every node here follows the same sequence. First comes startReusableNode. Then
        	// createNode runs while the composer is inserting, or useNode adopts the existing
        	// node. After that the measure policy, local map, key hash, node check and modifier
        	// are set, and a later end(true) closes the node. All nodes use the same constructor.
        	composer.startReusableNode();
            
            if (composer.inserting) {
            
            	composer.createNode(constructor);
            } else {
                
            	composer.useNode();
            }
            
            Injector setMeasurePolicy = ComposeNodeConstants.setMeasurePolicy;
            
            // Each set call passes a value together with the injector for one property of the
            // current node. For this reason these calls must follow the createNode or useNode step
            // above.
            CategoryDbUtils.set(composer, setMeasurePolicy, headerPolicy);
            
            Injector setLocalMap = ComposeNodeConstants.setLocalMap;
            
            CategoryDbUtils.set(composer, setLocalMap, localMap);
            
            Integer keyHashValue = keyHash;
            
            Injector setKeyHash = ComposeNodeConstants.setKeyHash;
            
            CategoryDbUtils.setHash(composer, keyHashValue, setKeyHash);
            
        	NodeCheck checkNode = ComposeNodeConstants.checkNode;
            
            CategoryDbUtils.check(composer, checkNode);
            
        	Injector setModifier = ComposeNodeConstants.setModifier;
        	
            CategoryDbUtils.set(composer, setModifier, materialized);
            
            // The diagonal background is the header box's first child, so it precedes the content
            // column in the box's child order.
            DiagonalHeaderBackgroundKt.DiagonalHeaderBackground(null, composer, 0, 1);
            
            // The content column fills the box and is inset with the values 16, 100, 16 and 0.
            ComposableFilter contentModifier = DocUtils.padding(ModifierFactory.fillSize, 16.0f, 100.0f, 16.0f, 0.0f, 8);
            
            columnAlignment top = CategoryDbUtils.top;
            
            spacing columnStart = MiscHelper.columnStart;
            
            ColumnPolicy columnPolicy = ColumnComposables.columnPolicy(top, columnStart, composer, 0);
            
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            
            LocalValueMap localMap1 = composer.currentLocalMap();
            
            ComposableFilter materialized1 = DocUtils.materialize(composer, contentModifier);
            
        	composer.startReusableNode();
            
            if (composer.inserting) {
            	
            	composer.createNode(constructor);
            } else {
            	
            	composer.useNode();
            }
            
            CategoryDbUtils.set(composer, setMeasurePolicy, columnPolicy);
            
            CategoryDbUtils.set(composer, setLocalMap, localMap1);
            
            // updateKeyHash receives the same setKeyHash and checkNode that the header box used
            // through setHash and check. It covers both steps for this node and for the nodes
            // after it.
            ThemedContentInvoker.updateKeyHash(keyHash1, composer, setKeyHash, composer, checkNode);
            
            CategoryDbUtils.set(composer, setModifier, materialized1);
            
            verticalAlignment rowCenter = MiscHelper.rowCenter;
            
            rowAlignment start = CategoryDbUtils.start;
            
            RowPolicy rowPolicy = RowComposables.rowPolicy(start, rowCenter, composer, 48);
            
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            
            LocalValueMap localMap2 = composer.currentLocalMap();
            
            // The empty modifier is the base for every sized, padded or clipped child below, so
            // each child carries only the settings added to it here.
            NoModifier modifier = NoModifier.INSTANCE;
            
            ComposableFilter materialized2 = DocUtils.materialize(composer, modifier);
            
            composer.startReusableNode();
            
            if (composer.inserting) {
            	
            	composer.createNode(constructor);
            } else {
            	
            	composer.useNode();
            }
            
            CategoryDbUtils.set(composer, setMeasurePolicy, rowPolicy);
            
        	CategoryDbUtils.set(composer, setLocalMap, localMap2);
        	
            ThemedContentInvoker.updateKeyHash(keyHash2, composer, setKeyHash, composer, checkNode);
            
            CategoryDbUtils.set(composer, setModifier, materialized2);
            
            LayoutHelpers.spacer(composer, ModifierFactory.height(modifier, 6.0f));
            
            // The image comes from the resource id returned by getImageRes. It is drawn in a 60 by
            // 60 area clipped to CIRCLE, with a 12-wide spacer after it in the row.
            UtilityFunctions.image(RequestFactory.painterResource(composer, aboutHeader.getImageRes()), null, ClipModifiers.clip(ModifierFactory.size(modifier, 60.0f), ShapeFactoryKt.CIRCLE), null, null, 0.0f, composer, 56, 120);
            
            LayoutHelpers.spacer(composer, ModifierFactory.width(modifier, 12.0f));
            
        	// This context is read once and reused later as the argument of the ContextSupplierKt
        	// click callback on the round surface.
        	Context current = (Context) composer.consume(ContextKeys.localContext);
            
            ColumnPolicy columnPolicy1 = ColumnComposables.columnPolicy(top, columnStart, composer, 0);
            
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            
            LocalValueMap localMap3 = composer.currentLocalMap();
            
            ComposableFilter materialized3 = DocUtils.materialize(composer, modifier);
            
            composer.startReusableNode();
            
            if (composer.inserting) {
            	
            	composer.createNode(constructor);
            } else {
            	
            	composer.useNode();
            }
            
            CategoryDbUtils.set(composer, setMeasurePolicy, columnPolicy1);
            
        	CategoryDbUtils.set(composer, setLocalMap, localMap3);
            
            ThemedContentInvoker.updateKeyHash(keyHash3, composer, setKeyHash, composer, checkNode);
            
            CategoryDbUtils.set(composer, setModifier, materialized3);
            
            LayoutHelpers.spacer(composer, ModifierFactory.height(modifier, 8.0f));
        	
            // Concatenates the label and the value, so a developer name "X" becomes "Developed By
            // : X". This line alone among the 13-size texts is passed the bold weight.
            String concatTwo = Utils2.concatTwo("Developed By : ", aboutHeader.getDevelopedBy());
            
        	// One content colour is used by every text, by the arrow icon and by the back icon. A
        	// 0.3 alpha copy of it tints the back button's ripple.
        	final long Color = ColorHelper.contentColor;
            
            // intToPackedFloat turns 13 into the packed long that Text takes as its size. The same
            // conversion is repeated inline for the other 13-size lines.
            long textSize = CoroutineContextCheck.intToPackedFloat(13);
            
        	TextWeight bold = TextWeight.BOLD;
        	
        	TextComposables.Text(concatTwo, null, Color, textSize, null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
        	
            LayoutHelpers.spacer(composer, ModifierFactory.height(modifier, 6.0f));
            
            RowPolicy rowPolicy1 = RowComposables.rowPolicy(start, rowCenter, composer, 48);
            
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            
            LocalValueMap localMap4 = composer.currentLocalMap();
            
            // Unlike the other rows, this one is materialized from fillWidth rather than from the
            // empty modifier.
            ComposableFilter materialized4 = DocUtils.materialize(composer, fillWidth);
            
            composer.startReusableNode();
            
            if (composer.inserting) {
            	
            	composer.createNode(constructor);
            } else {
            	
            	composer.useNode();
            }
            
            CategoryDbUtils.set(composer, setMeasurePolicy, rowPolicy1);
            
            CategoryDbUtils.set(composer, setLocalMap, localMap4);
            
        	ThemedContentInvoker.updateKeyHash(keyHash4, composer, setKeyHash, composer, checkNode);
            
            CategoryDbUtils.set(composer, setModifier, materialized4);
            
            TextComposables.Text(Utils2.concatTwo("Version : ", aboutHeader.getVersion()), null, Color, CoroutineContextCheck.intToPackedFloat(13), null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 24960, 0, 262122);
            
            LayoutHelpers.spacer(composer, ModifierFactory.width(modifier, 4.0f));
            
            //-The arrow icon is built once and cached
            VectorIcon value = ThemeSettings.arrowForward;
            
            // A null field means the icon has not been built yet. The first call builds the vector
            // on a 24 by 24 viewport and stores it in the static field, so later calls skip this
            // block and reuse that instance.
            if (value == null) {
            
                VectorIconBuilder builder = new VectorIconBuilder("Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                
                int fillType = PathDefaults.fillType;
                
                SolidFill solidColor = new SolidFill(ColorHelper.iconFill);
                
                // The path mixes absolute and relative segments, starts at (12, 4) and is closed
                // with close(). It is filled with ColorHelper.iconFill.
                VectorPathBuilder m = new VectorPathBuilder(3);
                
                m.moveTo(12.0f, 4.0f);
                
            	m.lineToRelative(-1.41f, 1.41f);
            	
                m.lineTo(16.17f, 11.0f);
                
            	m.horizontalLineTo(4.0f);
            	
                m.verticalLineToRelative(2.0f);
                
            	m.horizontalLineToRelative(12.17f);
                
            	m.lineToRelative(-5.58f, 5.59f);
                
            	m.lineTo(12.0f, 20.0f);
            	
                m.lineToRelative(8.0f, -8.0f);
                
            	m.close();
                
            	VectorIconBuilder.addPath(builder, m.nodes, solidColor);
                
            	value = builder.build();
                
            	ThemeSettings.arrowForward = value;
            }
            
            // The arrow is drawn at size 16 in the shared content colour, between two 4-wide
            // spacers.
            ElevationSpec.icon(value, null, ModifierFactory.size(modifier, 16.0f), Color, composer, 3504, 0);
            
            LayoutHelpers.spacer(composer, ModifierFactory.width(modifier, 4.0f));
            
            // The replace group wraps a remembered value. On the first run the composer returns
            // the EMPTY marker, so an InteractionState is created and stored. Later runs get the
            // stored instance back. end(false) closes only this group.
            composer.startReplaceGroup(1849434622);
            
            Object it$iv = composer.rememberedValue();
            
            EmptyMarker empty = Injector2.EMPTY;
            
            if (it$iv == empty) {
            	
                it$iv = new InteractionState();
                
            	composer.updateRememberedValue(it$iv);
            }
            
            InteractionState interactionState = (InteractionState) it$iv;
            
            composer.end(false);
            
            // Two shapes are built from separate CornerPercent(50) objects with equal corners. One
            // is the surface shape and the other clips the modifier before clickable is applied,
            // so the click region is cut to the same outline as the surface.
            CornerPercent corner = new CornerPercent(50.0f);
            
            ShapeFactory clip$iv = new ShapeFactory(corner, corner, corner, corner);
            
            // The surface colour is read from the theme colours the composer provides for this
            // position.
            long Color$iv = ((ThemeConfig) composer.consume(ThemeKeys.colors)).surface;
            
            CornerPercent clipCorner = new CornerPercent(50.0f);
            
            // The surface content is a composable lambda built over aboutHeader. Clicks go to a
            // ContextSupplierKt holding the context read earlier, and the press feedback uses the
            // local indication.
            ImageSliderKt.surface(ObjectUtils.clickable(ClipModifiers.clip(modifier, new ShapeFactory(clipCorner, clipCorner, clipCorner, clipCorner)), interactionState, (IndicationSource) composer.consume(IndicationKeys.localIndication), false, new ContextSupplierKt(current, 0), 28),
                    clip$iv, Color$iv, 0L, 2.0f, null, UtilityFunctions.composableLambda(1968216798, new HeaderImageContent(aboutHeader, 2), composer), composer, 12804096, 72);
            
        	// Closes the version row. The Last Updated text that follows is therefore a child of
        	// the inner column.
        	composer.end(true);
        	
            LayoutHelpers.spacer(composer, ModifierFactory.height(modifier, 6.0f));
            
            TextComposables.Text(Utils2.concatTwo("Last Updated : ", aboutHeader.getLastUpdated()), null, Color, CoroutineContextCheck.intToPackedFloat(13), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 24960, 0, 262122);
            
        	// These three calls close, in order, the inner column, the image row and the content
        	// column. Only the header box is left open for the toolbar.
        	composer.end(true);
        	
        	composer.end(true);
        	
        	composer.end(true);
        	
            //-Top bar with the back button and the title
            composer.startReplaceGroup(1849434622);
            
            Object it$iv2 = composer.rememberedValue();
            
            if (it$iv2 == empty) {
            	
                it$iv2 = new InteractionState();
                
            	composer.updateRememberedValue(it$iv2);
            }
            
            InteractionState backInteraction = (InteractionState) it$iv2;
            
            composer.end(false);
            
            // The toolbar modifier starts from fillWidth. Status bar padding is added first, then
            // a height of 56, then symmetric padding with 12 and 0.
            ComposableFilter toolbarModifier = DocUtils.paddingSymmetric(ModifierFactory.height(CategoryDbUtils.statusBarPadding(fillWidth), 56.0f), 12.0f, 0.0f, 2);
            
            BoxLayoutPolicy toolbarPolicy = BoxLayouts.boxPolicy(MiscHelper.toolbarAlignment, false);
            
            int keyHash5 = Long.hashCode(composer.compoundKeyHash);
            
            LocalValueMap localMap5 = composer.currentLocalMap();
            
            ComposableFilter materialized5 = DocUtils.materialize(composer, toolbarModifier);
            
            composer.startReusableNode();
            
            if (composer.inserting) {
            	
            	composer.createNode(constructor);
            } else {
            	
            	composer.useNode();
            }
            
            CategoryDbUtils.set(composer, setMeasurePolicy, toolbarPolicy);
            
            CategoryDbUtils.set(composer, setLocalMap, localMap5);
            
            ThemedContentInvoker.updateKeyHash(keyHash5, composer, setKeyHash, composer, checkNode);
            
            CategoryDbUtils.set(composer, setModifier, materialized5);
            
            RowPolicy rowPolicy2 = RowComposables.rowPolicy(start, rowCenter, composer, 48);
            
            int keyHash6 = Long.hashCode(composer.compoundKeyHash);
            
            LocalValueMap localMap6 = composer.currentLocalMap();
            
            ComposableFilter materialized6 = DocUtils.materialize(composer, modifier);
            
            composer.startReusableNode();
            
            if (composer.inserting) {
            	
            	composer.createNode(constructor);
            } else {
            	
            	composer.useNode();
            }
            
            CategoryDbUtils.set(composer, setMeasurePolicy, rowPolicy2);
            
            CategoryDbUtils.set(composer, setLocalMap, localMap6);
            
            ThemedContentInvoker.updateKeyHash(keyHash6, composer, setKeyHash, composer, checkNode);
            
            CategoryDbUtils.set(composer, setModifier, materialized6);
            
            // The back icon has "Back" as its content description, and clicks call onBackClick.
            // paddingAll(8) is applied after clickable on the 36-sized modifier, so the padding
            // lies inside the clickable size.
            ElevationSpec.icon(LayoutHelpers.backArrow(), "Back",
                    DocUtils.paddingAll(ObjectUtils.clickable(ModifierFactory.size(modifier, 36.0f), backInteraction, ThemeColorsKt.ripple(false, 24.0f, ColorHelper.withAlpha(Color, 0.3f)), false, onBackClick, 28), 8.0f), Color,
                    composer, 3120, 0);
            
            LayoutHelpers.spacer(composer, ModifierFactory.width(modifier, 8.0f));
            
            // The title is size 18 and bold, in the same content colour as the back icon.
            TextComposables.Text("About Us", null, Color, CoroutineContextCheck.intToPackedFloat(18), null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);

            // These three calls close the toolbar row, the toolbar box and then the header box
            // opened at the start.
            composer.end(true);
            
            composer.end(true);
            
            composer.end(true);
        } else {
        	
        	// Reached when shouldExecute returns false. The group's content is skipped rather than
        	// emitted again.
        	composer.skipToGroupEnd();
        }
        
        // When a scope comes back, its onUpdate gets a lambda built from the same header, callback
        // and $changed, so a later run of the scope has the arguments this call received.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {        	
            
        	endRestartGroup.onUpdate = new AboutHeaderLambda(aboutHeader, onBackClick, $changed, 1);
        }
    }

    /**
     * Turns the view model's three flows into state holders and reads the context and the current
     * year. It passes these, with actions, list and paddingValues, into the scaffold's content
     * lambda, then adds an 8-high spacer after the scaffold.
     */
    public static final void AboutContent(final AboutViewModel state, final AboutActions actions, final List list, OuterPadding paddingValues, RenderState $composer, int $changed) {
       
    	// Only state is dereferenced here. A null view model fails at once, while actions and list
    	// are passed on without a check.
    	state.getClass();
        
        RenderComposer composer = (RenderComposer) $composer;
        
    	composer.startRestartGroup(-559017423);
        
        StateHolderRef headerItems = AtomicFlagFactory.collectAsState(state.getHeaderItems(), composer);
        
        StateHolderRef sliderItems = AtomicFlagFactory.collectAsState(state.getSliderItems(), composer);
        
        Context context = (Context) composer.consume(ContextKeys.localContext);
        
        StateHolderRef ourApps = AtomicFlagFactory.collectAsState(state.getOurApps(), composer);
        
        // Calendar field 1 is Calendar.YEAR, read in the default time zone on every run, so the
        // value passed on is recomputed each time this composable executes.
        int year = Calendar.getInstance().get(1);
        
        // Every optional scaffold argument is null or false, so the content lambda is the only one
        // that carries data.
        ScaffoldKt.scaffold(null, null, null, null, null, null, false, null, new AboutContentLambda(paddingValues, headerItems, sliderItems, context, actions, list, ourApps, year), composer, 0,
                511);
        
        LayoutHelpers.spacer(composer, ModifierFactory.height(NoModifier.INSTANCE, 8.0f));
        
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
        	
        	// The update callback holds the same state, actions, list, padding and $changed, so a
        	// later run of the scope receives them again.
        	endRestartGroup.onUpdate = new AboutContentLambda2(state, actions, list, paddingValues, $changed, 0);
        }
    }

    /**
     * Places the apps in a card that is full width, padded by 16 and 8, rounded with 16 corners
     * and raised to elevation 4. The card's content lambda receives apps, actions and context.
     */
    public static final void AppSlider(final Context context, final AboutActions actions, final List apps, RenderState renderState, final int changed) {
        
    	// A null context fails here with a NullPointerException before the restart group is
    	// opened.
    	context.getClass();
        
        RenderComposer composer = (RenderComposer) renderState;
        
        composer.startRestartGroup(-1468232731);
        
        ShapeFactory shape$iv = ShapeFactoryKt.rounded(16.0f);
        
        ElevationValues elevation$iv = CommonUtils.elevation(4.0f, 62);
        
        ComposableFilter modifier$iv = DocUtils.paddingXY(ModifierFactory.fillWidth, 16.0f, 8.0f);
        
        ContentLambda content = UtilityFunctions.composableLambda(-1431209, new AppSliderLambda(apps, actions, context), composer);
        
        int flags = 7 | 0;
        
        CardComposables.card(modifier$iv, shape$iv, null, elevation$iv, null, content, composer, 196614, 20);
        
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
        	
            // As in the other composables, the scope's update callback keeps this call's flags and
            // arguments.
            endRestartGroup.onUpdate = new AppSliderLambda2(changed, 1, context, actions, apps);
            
        }
    }
    
}
