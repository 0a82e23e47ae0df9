/*
 * Holds eight bodies behind one three-argument invoke, with `kind` choosing the body and
 * `first`/`second` carrying its captured values. Cases 0, 1, 2, 5 and the default render UI
 * through the ComposerImpl passed as the second argument: an About card of icon rows, a clickable
 * version card, a header card, a share-result label and a version-history list. Case 4 picks a
 * pager fling target from a velocity and two bounds. Case 3 forwards to
 * ResultUtils.callUndeliveredElement, and case 6 applies a resolved typeface span to a Spannable.
 * Each rendering case does its work only when shouldExecute returns true and otherwise calls
 * skipToGroupEnd.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.WhatsNewEntry;
import com.cv.docscanner.model.AboutCardModel;
import com.cv.docscanner.model.AboutHeaderModel;
import com.cv.docscanner.model.InnerField;
import com.cv.docscanner.model.SuccessInfoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AboutScreenContent implements Function3Lambda {
    /**
     * Selects the branch of invoke, and any value other than 0 to 6 falls to the version-history
     * list. `first` and `second` must hold the types that branch casts them to, or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public AboutScreenContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver, Object renderState, Object changed) {
        switch (this.kind) {
            case 0:
                AboutCardModel model = (AboutCardModel) this.first;
                Context context = (Context) this.second;
                ComposerImpl composer = (ComposerImpl) renderState;
                if (composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 81) != 16)) {
                    EmptyModifier base = EmptyModifier.INSTANCE;
                    // The outer column gets padding 16, and its children stack from the top,
                    // aligned to the start.
                    Modifier modifier = DelayUtils.padding(base, 16.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(CategoryDbUtils.ARRANGEMENT_TOP, PdfUtils2.ALIGN_START, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifierComposed = DelayUtils.materialize(composer, modifier);
                    NodeConstructor constructor2 = UiNodeOps.CONSTRUCTOR;
                    // The node is created while inserting and reused afterwards. The measure
                    // policy, locals, key hash, init step and modifier that follow apply to
                    // whichever node this picks, so they must come after it. The end(true) at the
                    // bottom closes this column node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    CategoryDbUtils.set(composer, UiNodeOps.SET_MEASURE_POLICY, columnPolicy);
                    CategoryDbUtils.set(composer, UiNodeOps.SET_LOCALS, localMap);
                    CategoryDbUtils.setCompositeKeyHash(composer, keyHash, UiNodeOps.SET_KEY_HASH);
                    CategoryDbUtils.initNode(composer, UiNodeOps.APPLY_INIT);
                    CategoryDbUtils.set(composer, UiNodeOps.SET_MODIFIER, modifierComposed);
                    int index = 0;
                    composer.startReplaceGroup(-1776556606);
                    // Emits one clickable row per inner field, and an empty list still emits the
                    // padded column with no rows.
                    for (Object item : model.getInnerFields()) {
                        int index2 = index + 1;
                        // index only turns negative when the int wraps past Integer.MAX_VALUE
                        // rows, and throwIndexOverflow is called then.
                        if (index < 0) {
                            CameraKeyMapper.throwIndexOverflow();
                            throw null;
                        }
                        InnerField field = (InnerField) item;
                        // The full-width row runs an ActionLambda bound to this field and the
                        // captured context when clicked, with 8 of vertical padding.
                        Modifier modifier2 = DelayUtils.paddingSymmetric(ObjectUtils.clickable(SizeModifiers.FILL_MAX_WIDTH, null, new ActionLambda(0, field, context), 15), 0.0f, 8.0f, 1);
                        VerticalAlignment verticalAlignment = PdfUtils2.ALIGN_CENTER_VERTICALLY;
                        RowMeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(CategoryDbUtils.ARRANGEMENT_START, verticalAlignment, composer, 48);
                        int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
                        Modifier modifierComposed2 = DelayUtils.materialize(composer, modifier2);
                        NodeConstructor constructor3 = UiNodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor3);
                        } else {
                            composer.useNode();
                        }
                        CategoryDbUtils.set(composer, UiNodeOps.SET_MEASURE_POLICY, rowMeasurePolicy);
                        CategoryDbUtils.set(composer, UiNodeOps.SET_LOCALS, localMap2);
                        CategoryDbUtils.setCompositeKeyHash(composer, keyHash2, UiNodeOps.SET_KEY_HASH);
                        CategoryDbUtils.initNode(composer, UiNodeOps.APPLY_INIT);
                        CategoryDbUtils.set(composer, UiNodeOps.SET_MODIFIER, modifierComposed2);
                        // Draws a 20-size icon tinted with the current color scheme's content
                        // color, then a 12-wide gap, then the field text at 13 sp.
                        IconComposables.icon(field.getIcon(), new ColorHelper(((ColorScheme) composer.consume(ColorSchemes.LOCAL)).contentColor), SizeModifiers.size(base, 20.0f), composer, 392);
                        SpacerComposables.spacer(composer, SizeModifiers.width(base, 12.0f));
                        TextComposables.text(field.getText(), null, 0L, CoroutineContextCheck.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                        // Closes the row node before the divider group, so the divider becomes a
                        // sibling of the row rather than its child.
                        composer.end(true);
                        composer.startReplaceGroup(-1776528503);
                        // a divider between rows, none after the last one
                        if (index < CameraKeyMapper.lastIndex(model.getInnerFields())) {
                            // With three fields lastIndex is 2, so rows 0 and 1 are followed by a
                            // divider and row 2 is not.
                            ComposeHelpers.divider(null, 0.0f, 0L, composer, 0);
                        }
                        composer.end(false);
                        index = index2;
                    }
                    // Closes the replace group opened before the loop, and the following end(true)
                    // closes the column node.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ActionFunction action = (ActionFunction) this.first;
                VersionHistory versionHistory = (VersionHistory) this.second;
                ComposerImpl composer2 = (ComposerImpl) renderState;
                if (composer2.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 81) != 16)) {
                    FillModifier modifier3 = SizeModifiers.FILL_MAX_WIDTH;
                    composer2.startReplaceGroup(1849434622);
                    // The interaction source is created on the first pass and kept across
                    // recompositions, because no change check invalidates this slot.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == ComposerConstants.EMPTY) {
                        remembered = new EventEmitter();
                        composer2.updateRememberedValue(remembered);
                    }
                    EventEmitter interactionSource = (EventEmitter) remembered;
                    composer2.end(false);
                    Indication color = (Indication) composer2.consume(Indications.LOCAL);
                    composer2.startReplaceGroup(-1633490746);
                    // The click handler is rebuilt only when action or versionHistory changes.
                    // Otherwise the remembered instance is reused and the clickable modifier keeps
                    // the same callback.
                    boolean invalid = composer2.changed(action) | composer2.changed(versionHistory);
                    Object remembered2 = composer2.rememberedValue();
                    if (invalid || remembered2 == ComposerConstants.EMPTY) {
                        remembered2 = new ActionLambda(24, action, versionHistory);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.end(false);
                    Modifier modifierComposed3 = ObjectUtils.clickableWithSource(modifier3, interactionSource, color, false, (Callback0) remembered2, 28);
                    long color2 = ColorHelper.CARD_BACKGROUND;
                    // Uses a full-width surface with 16 rounded corners and the card background
                    // color. Its body is a remembered VersionCardContent for the same
                    // versionHistory.
                    SurfaceComposables.surface(modifierComposed3, RoundedShapes.rounded(16.0f), color2, 0L, 0.0f, null, ComposableLambdas.remember(1319327492, new VersionCardContent(versionHistory, 0), composer2), composer2, 12583296, 120);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                HeaderAction onDelete = (HeaderAction) this.first;
                ValueHolder headerList = (ValueHolder) this.second;
                ComposerImpl composer3 = (ComposerImpl) renderState;
                if (composer3.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 81) != 16)) {
                    // Only the first header model of the state's current list is rendered.
                    AboutHeaderModel virtualItem = (AboutHeaderModel) CollectionUtil.firstItem((List) headerList.getValue());
                    composer3.startReplaceGroup(5004770);
                    boolean changed2 = composer3.changed(onDelete);
                    Object remembered3 = composer3.rememberedValue();
                    // The remembered HeaderAction wraps onDelete and is recreated whenever
                    // onDelete changes.
                    if (changed2 || remembered3 == ComposerConstants.EMPTY) {
                        remembered3 = new HeaderAction(onDelete, 1);
                        composer3.updateRememberedValue(remembered3);
                    }
                    composer3.end(false);
                    AboutHeaderCard.render(virtualItem, (Callback0) remembered3, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ActionFunction action2 = (ActionFunction) this.first;
                // Ignores receiver and renderState and hands the captured action and value on
                // together with the third argument as the continuation.
                ResultUtils.callUndeliveredElement(action2, this.second, (Continuation4) changed);
                return Unit.INSTANCE;
            case 4:
                PagerState pagerState = (PagerState) this.first;
                LayoutDirection direction = (LayoutDirection) this.second;
                float velocity = (Float) receiver;
                float lowerBound = (Float) renderState;
                float upperBound = (Float) changed;
                // Decides whether the pager settles at lowerBound or upperBound. `rtl` starts as
                // isForwardFling's answer for this velocity.
                boolean rtl = ComposeHelpers.isForwardFling(pagerState, velocity);
                // horizontal pagers in right-to-left layouts flip the direction
                if (pagerState.layoutInfo().orientation != Orientation.Vertical && direction != LayoutDirection.Ltr) {
                    rtl = !rtl;
                }
                int pageSize = pagerState.layoutInfo().pageSize;
                // Gives the page position as currentPageOffset divided by pageSize: an offset of
                // 300 with pageSize 1000 gives 0.3, and a zero page size gives 0 instead of a
                // division by zero. decimal keeps only the fractional part, 0.3 in that example.
                float lastAnchor = pageSize == 0 ? 0.0f : ComposeHelpers.currentPageOffset(pagerState) / pageSize;
                float decimal = lastAnchor - ((int) lastAnchor);
                // A speed below 400 converted through the pager density counts as slow. A fast
                // fling goes straight to upperBound when the velocity is positive (intSign 1) and
                // to lowerBound when it is negative (intSign 2).
                boolean slow = Math.abs(velocity) < pagerState.density.toPx(400.0f);
                int intSign = 0;
                if (!slow) {
                    if (velocity > 0.0f) {
                        intSign = 1;
                    } else {
                        intSign = 2;
                    }
                }
                float target = 0.0f;
                if (intSign == 0) {
                    // For a slow fling whose fractional part exceeds 0.5, lowerBound is picked
                    // when rtl is false and upperBound when rtl is true.
                    if (Math.abs(decimal) > 0.5f) {
                        target = !rtl ? lowerBound : upperBound;
                    } else {
                        float fraction = Math.abs(lastAnchor);
                        Density density = pagerState.density;
                        LazyListSpec threshold = LazyListMeasure.DEFAULT;
                        // The threshold is the smaller of 56 converted by density and half a page,
                        // divided by the page size with spacing. With 1000 px pages and 56
                        // converting to 112 px it is 0.112. A fraction of 0.3 then decides by rtl,
                        // with true picking lowerBound, while 0.05 picks whichever bound is nearer
                        // zero.
                        boolean pickLower = fraction >= Math.abs(Math.min(density.toPx(56.0f), pagerState.pageSizeWithSpacing() / 2.0f) / pagerState.pageSizeWithSpacing())
                                ? rtl
                                : Math.abs(lowerBound) < Math.abs(upperBound);
                        target = pickLower ? lowerBound : upperBound;
                    }
                } else if (intSign != 1) {
                    // intSign only takes the values 0, 1 or 2, so this branch always sets
                    // lowerBound for a fast negative fling.
                    if (intSign == 2) {
                        target = lowerBound;
                    }
                } else {
                    target = upperBound;
                }
                return target;
            case 5:
                SuccessInfoModel success = (SuccessInfoModel) this.first;
                StateHolderRef boolState = (StateHolderRef) this.second;
                ComposerImpl composer4 = (ComposerImpl) renderState;
                if (composer4.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 81) != 16)) {
                    // A true boolState shows the hide-files text. Otherwise a saved output selects
                    // the saved-files text over the plain view-files text.
                    int resId = ((Boolean) boolState.getValue()).booleanValue() ? R.string.share_success_hide_files : success.isSavedOutput() ? R.string.share_success_view_saved_files : R.string.share_success_view_files;
                    String label = RequestFactory.stringResource(composer4, resId);
                    TextComposables.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Spannable spannable = (Spannable) this.first;
                SpanFontContext fontContext = (SpanFontContext) this.second;
                SpanStyle spanStyle = (SpanStyle) receiver;
                int start = (Integer) renderState;
                int end = (Integer) changed;
                FontFamily fontFamily = spanStyle.fontFamily;
                FontWeight fontWeight = spanStyle.fontWeight;
                if (fontWeight == null) {
                    fontWeight = FontWeight.NORMAL;
                }
                FontStyle fontStyle = spanStyle.fontStyle;
                int i = fontStyle != null ? fontStyle.value : 0;
                FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                // Before resolution, a missing weight falls back to FontWeight.NORMAL, a missing
                // style to 0 and a missing synthesis to 65535.
                int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
                FontResolverState state = (FontResolverState) fontContext.resolverState;
                TypefaceResult result = ((FontFamilyResolver) state.resolver).resolve(fontFamily, fontWeight, i, synthesis);
                Typeface typeface;
                if (!(result instanceof ImmutableTypefaceResult)) {
                    // keep the latest non-immutable result chained to the previous one
                    VariantHolder previous = state.lastResult;
                    // Each non-immutable result pushes a new holder in front of state.lastResult,
                    // so the chain grows by one per call. The typeface is read from the new
                    // holder's value.
                    VariantHolder holder = new VariantHolder(result, previous);
                    state.lastResult = holder;
                    typeface = (Typeface) holder.value;
                } else {
                    typeface = (Typeface) ((ImmutableTypefaceResult) result).value;
                }
                spannable.setSpan(new CustomTypefaceSpan(typeface, 1), start, end, 33);
                return Unit.INSTANCE;
            default:
                Iterable<WhatsNewEntry> whatsNew = (ArrayList) this.first;
                StateHolderRef boolState2 = (StateHolderRef) this.second;
                ComposerImpl composer5 = (ComposerImpl) renderState;
                if (composer5.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 81) != 16)) {
                    // `color3` holds 18 sp and sits in the argument slot where case 0 passes its
                    // 13 sp. The bold header uses the scheme's content color and the paddingEach
                    // modifier.
                    long color3 = CoroutineContextCheck.sp(18);
                    Modifier modifier4 = DelayUtils.paddingEach(EmptyModifier.INSTANCE, 8.0f, 16.0f, 0.0f, 0.0f, 12);
                    long color4 = ((ColorScheme) composer5.consume(ColorSchemes.LOCAL)).contentColor;
                    FontWeight fontWeight2 = FontWeight.BOLD;
                    TextComposables.text("Previous Versions", modifier4, color4, color3, null, fontWeight2, 0L, null, 0L, 0, false, 0, 0, null, composer5, 1597446, 0, 262056);
                    Iterable source = whatsNew;
                    // Maps each WhatsNewEntry to a VersionHistory in iteration order, in a list
                    // presized by sizeOrDefault with 10 as the fallback. A null title or
                    // description is replaced by fixed text.
                    Collection destination = new ArrayList(CollectionSizes.sizeOrDefault(source, 10));
                    Iterator entries = source.iterator();
                    while (entries.hasNext()) {
                        WhatsNewEntry entry = (WhatsNewEntry) entries.next();
                        String id = entry.getId();
                        String str = entry.getTitle();
                        if (str == null) {
                            str = "Untitled";
                        }
                        String id2 = id;
                        String version = str;
                        String str2 = entry.getDescription();
                        if (str2 == null) {
                            str2 = "No description available";
                        }
                        destination.add(new VersionHistory(id2, version, str2));
                    }
                    List entries2 = (List) destination;
                    composer5.startReplaceGroup(5004770);
                    boolean changed3 = composer5.changed(boolState2);
                    Object remembered4 = composer5.rememberedValue();
                    // The ToggleLambda over boolState2 is rebuilt only when boolState2 changes,
                    // and it goes to versionList together with the mapped entries.
                    if (changed3 || remembered4 == ComposerConstants.EMPTY) {
                        remembered4 = new ToggleLambda(boolState2, 17);
                        composer5.updateRememberedValue(remembered4);
                    }
                    composer5.end(false);
                    CommonUtils.versionList(entries2, (ActionFunction) remembered4, composer5, 8);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
