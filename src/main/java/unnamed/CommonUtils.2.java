/*
 * Groups static helpers from unrelated areas. Firestore server-timestamp markers are read through
 * isServerTimestamp, getLocalWriteTime and getPreviousValue, and the last of these recurses
 * through isServerTimestamp. parseAdSlot turns an ad response object into an af1 value, while the
 * layout helpers find alignment lines, modifier nodes, font flags and ellipsis offsets. The What's
 * New composables nest WhatsNewTopBar and a lazy list inside WhatsNewScreen, and VersionCard and
 * FeatureList draw their cards through buildColorScheme, getOrCreateColors and buildElevation.
 * Every composable opens a restart group on entry and must close each group it opens, on every
 * exit path, before endRestartGroup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.webkit.WebView;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.WhatsNewEntry;
import com.cv.docscanner.helper.ModuleAppConfig;
import io.grpc.ChannelLogger;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Code that shares CommonUtils's name and that is not compiled: Firestore's server
 * timestamp values, the next-gen ads SDK's ad-slot parser, Jetpack Compose layout internals
 * (alignment lines, modifier nodes, font-weight flags, ellipsis offsets of text layout), and the What's New screen as Compose had
 * lowered it into Java (VersionCard, WhatsNewImage, WhatsNewDetail, FeatureList, WhatsNewScreen,
 * WhatsNewTopBar, with the Material 3 card colours, elevation and Description icon they use).
 * Java cannot call Compose's value-class members (their names are mangled), so the screen can
 * only be built from Kotlin source.
 */
public abstract class CommonUtils {

    /**
     * Null until getDescriptionIcon first runs; after that, every call returns this one instance.
     */
    public static ImageVector descriptionIcon;

    public static final ObjectPool smallPool = new ObjectPool(4);
    public static final ObjectPool largePool = new ObjectPool(5);

    /**
     * Only the __type__ field of the marker map is inspected, so the other marker fields play no
     * part in this test.
     */
    public static boolean isServerTimestamp(FieldValue value) {
        // A null value counts as not a server timestamp, which lets getPreviousValue end its
        // recursion on a missing field.
        FieldValue type = value == null ? null : value.getMapValue().getFieldOrNull("__type__");
        // The literal sits on the left, so a __type__ whose string value is null yields false
        // instead of throwing.
        return type != null && "server_timestamp".equals(type.getStringValue());
    }

    /**
     * Precondition: localWriteValue is a server-timestamp marker whose map carries
     * __local_write_time__; any other value fails in getFieldOrThrow.
     */
    public static com.google.protobuf.o getLocalWriteTime(FieldValue localWriteValue) {
        // The field is required here; getFieldOrThrow fails rather than returning null.
        FieldValue localWriteTime = localWriteValue.getMapValue().getFieldOrThrow("__local_write_time__");
        return localWriteTime.getTimestampValue();
    }

    public static FieldValue getPreviousValue(FieldValue value) {
        // A marker with no __previous_value__ field returns null at once, and the recursion depth
        // equals the number of nested markers.
        FieldValue previousValue = value.getMapValue().getFieldOrNull("__previous_value__");
        // A previous value that is itself a server timestamp is unwrapped again, so the result is
        // never a server-timestamp marker unless the chain ends with a null field.
        return isServerTimestamp(previousValue) ? getPreviousValue(previousValue) : previousValue;
    }

    /**
     * Builds an af1 from the response object: ad_html and ad_base_url as raw content (null when
     * missing), the ad_json object, an ad_mid chosen below, and a flag for the slot ad. A missing
     * ad_json leaves slots, ads and both slot-derived values null, so the flag is false.
     */
    public static ads_mobile_sdk.af1 parseAdSlot(JsonObject json, AdRequest request) {
        JsonElement jsonElement = json.getElement("ad_json");
        JsonObject adJson = jsonElement != null ? jsonElement.getJsonObject() : null;
        JsonArray slots = adJson != null ? ads_mobile_sdk.su1.e(adJson, "slots") : null;
        JsonObject slotObject = slots != null ? ads_mobile_sdk.su1.a(slots, 0) : null;
        JsonArray ads = slotObject != null ? ads_mobile_sdk.su1.e(slotObject, "ads") : null;
        JsonArray topLevelAds = ads_mobile_sdk.su1.e(adJson, "ads");
        JsonObject topLevelAd = topLevelAds != null ? ads_mobile_sdk.su1.a(topLevelAds, 0) : null;
        // The first top-level ad's ad_mid takes priority, and adMid stays null when no such ad was
        // obtained.
        String adMid = topLevelAd != null ? ads_mobile_sdk.su1.a(topLevelAd, "ad_mid", "") : null;
        // True only when the ad JSON holds exactly one slot.
        boolean singleAd = slots != null && slots.items.size() == 1;
        JsonObject slotAd = ads != null ? ads_mobile_sdk.su1.a(ads, 0) : null;
        String bidAdMid = slotAd != null ? ads_mobile_sdk.su1.a(slotAd, "ad_mid", "") : null;
        boolean validBidAd = bidAdMid != null && !StringHelpers.isBlank(bidAdMid);
        // The first ad's ad_mid inside the only slot is used only when no top-level ad supplied
        // one, and only when it is not blank.
        if (adMid == null && singleAd && validBidAd) {
            adMid = bidAdMid;
        }
        JsonElement adHtmlElement = json.getElement("ad_html");
        JsonElement adBaseUrlElement = json.getElement("ad_base_url");
        // For example, a top-level ad_mid "a" with one slot whose first ad has ad_mid "b" yields
        // adMid "a" and flag true. With no top-level ads it yields "b". With two slots it yields
        // null, while the flag still reports the first slot's ad.
        return new ads_mobile_sdk.af1(
                adHtmlElement != null ? adHtmlElement.getContent() : null,
                request,
                adBaseUrlElement != null ? adBaseUrlElement.getContent() : null,
                adJson,
                adMid,
                validBidAd
        );
    }

    /**
     * Returns the line's position for the parent. A value already in the measure result is
     * returned as stored; otherwise the result is the child's own position of the line plus the
     * child's placement offset along the matching axis.
     */
    public static final int getAlignmentLine(LayoutNode layoutNode, AlignmentLine line) {

        final LayoutNode childNode = layoutNode.getChild();
        if (childNode == null) {
            Assertions.fail("Child of " + layoutNode + " cannot be null when calculating alignment line");
        }
        if (layoutNode.getMeasureResult().getAlignmentLines().containsKey(line)) {
            Integer lineVal = (Integer) layoutNode.getMeasureResult().getAlignmentLines().get(line);
            if (lineVal != null) {
                return lineVal;
            }
            // Integer.MIN_VALUE is the "no such line" result, both for a stored null and when the
            // child cannot provide the line.
            return Integer.MIN_VALUE;
        } else {
            int linePos = childNode.calculateAlignmentLine(line);
            if (linePos != Integer.MIN_VALUE) {
                // Both flags are set only for the duration of replace() and cleared right after
                // it, so the extra placement pass is marked as one done for alignment.
                childNode.isShallowPlacing = true;
                layoutNode.isPlacingForAlignment = true;
                // replace() runs between setting and clearing the flags, so the position read
                // below comes after this placement pass.
                layoutNode.replace();
                childNode.isShallowPlacing = false;
                layoutNode.isPlacingForAlignment = false;
                // The child position is a packed long. A horizontal line adds the low 32 bits, any
                // other line adds the high 32 bits. For example, a packed position of (3L << 32) |
                // 7 adds 7 for a horizontal line and 3 otherwise.
                return linePos + (int) (line instanceof HorizontalAlignmentLine ? childNode.getPosition() & 4294967295L : childNode.getPosition() >> 32);
            }
            // The child has no such line, so the sentinel is passed on with no offset added.
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Finds the nearest node below the element's own node whose kindSet shares a bit with mask.
     * The element must be a LazyListNode, or the cast throws ClassCastException.
     */
    public static final LazyListNode findModifierNode(ModifierHolder element, int mask) {
        LazyListNode node = ((LazyListNode) element).node;
        LazyListNode current = node.child;
        // The aggregate set covers the whole chain below this node, so a miss there skips the walk
        // entirely.
        if (current == null || (current.aggregateChildKindSet & mask) == 0) {
            return null;
        }
        while (current != null) {
            int currentMask = current.kindSet;
            // A node carrying bit 2 ends the search with null even if nodes further down would
            // match the mask.
            if ((currentMask & 2) != 0) return null;
            // Bit 2 is tested before the mask. With mask 4, kinds 1 then 4 return the second node,
            // while kinds 1 then 6 return null because 6 also carries bit 2.
            if ((currentMask & mask) != 0) return current;
            current = current.child;
        }
        return null;
    }

    /**
     * Returns card colours: accent as the container, content (or the colour matched to accent), an
     * unspecified disabled container, and content at 38% alpha as the disabled content.
     */
    public static TextColors buildColorScheme(long accent,
                                              long content,
                                              RenderState icon,
                                              int mask) {
        // Bit 2 of mask replaces content with the color matched to accent. Callers pass 14, which
        // sets bit 2, so the content argument of 0L is always replaced.
        if ((mask & 2) != 0) content = ContentColors.currentContentColorFor(accent, icon);
        long onAccentBg = Color2.UNSPECIFIED;
        long muted = Color2.copyWithAlpha(content, 0.38f);
        // The icon argument must be the Composer itself, since the scheme is read from its
        // LOCAL_COLOR_SCHEME.
        Composer composer = (Composer) icon;
        ColorSchemeLocal cs_local = ContentColors.LOCAL_COLOR_SCHEME;
        // Defaults come from the scheme's cache, which getOrCreateColors fills on first use even
        // when no component needs a default.
        TextColors defaultColors = getOrCreateColors((ColorScheme) composer.consume(cs_local));

        // A color value of 16L selects the matching default from the scheme's cached colors.
        return new TextColors(
                accent != 16L ? accent : defaultColors.containerColor,
                content != 16L ? content : defaultColors.contentColor,
                onAccentBg != 16L ? onAccentBg : defaultColors.disabledContainerColor,
                muted != 16L ? muted : defaultColors.disabledContentColor
        );
    }

    public static TextColors getOrCreateColors(ColorScheme scheme) {
        TextColors cached = scheme.cardColorsCache;
        // The colors are built once per scheme and kept on it, so later calls reuse the same
        // object.
        if (cached != null) return cached;
        ColorSchemeKeyTokens key = ElevationTokens.CONTAINER_COLOR;
        // The container comes from the CONTAINER_COLOR token and the content is matched to that
        // container. The disabled container is the disabled token at DISABLED_CONTAINER_OPACITY
        // composited over the container. The disabled content is the content colour at 38% alpha,
        // the same alpha buildColorScheme uses.
        TextColors colors = new TextColors(
                ContentColors.fromToken(scheme, key),
                ContentColors.contentColorFor(scheme, ContentColors.fromToken(scheme, key)),
                ColorFactory.compositeOver(
                        Color2.copyWithAlpha(ContentColors.fromToken(scheme, ElevationTokens.DISABLED_CONTAINER_COLOR),
                                ElevationTokens.DISABLED_CONTAINER_OPACITY),
                        ContentColors.fromToken(scheme, key)),
                Color2.copyWithAlpha(ContentColors.contentColorFor(scheme, ContentColors.fromToken(scheme, key)),
                        0.38f)
        );
        // The cache lives on the scheme object, so each distinct scheme instance builds and keeps
        // its own set.
        scheme.cardColorsCache = colors;
        return colors;
    }

    /**
     * Returns three elevations in a PaddingValues. Only the first follows the argument; the
     * pressed and dragged values always come from ElevationTokens.
     */
    public static PaddingValues buildElevation(float elevation, int mask) {
        // Bit 1 of mask forces zero elevation. Callers pass 62, which leaves bit 1 clear, so their
        // 4.0 is kept.
        if ((mask & 1) != 0) elevation = 0;
        float topPadding = ElevationTokens.PRESSED_ELEVATION;
        float bottomPadding = ElevationTokens.DRAGGED_ELEVATION;
        return new PaddingValues(elevation, topPadding, bottomPadding);
    }

    public static final int classifyFlags(int style, FontWeight fontWeight) {
        // The result uses bit 0 for bold and bit 1 for italic, so bold italic gives 3.
        boolean isBold = fontWeight.compareTo(FontWeight.BOLD_THRESHOLD) >= 0; // BoldWeight
        boolean isItalic = style == 1; // Italic
        // The combined case must be tested first; otherwise bold italic would stop at the bold
        // check and return 1.
        if (isItalic && isBold) return 3;
        if (isBold) return 1;
        if (isItalic) return 2;
        return 0;
    }

    public static final ImageVector getDescriptionIcon() {
        // The icon is built on first use and kept in the static field for later calls.
        ImageVector icon = descriptionIcon;
        if (icon != null) {
            return icon;
        }
        // All four dimension arguments are 24, and the vector is named Outlined.Description.
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Description", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        SolidColor fill = new SolidColor(Color2.BLACK);
        PathBuilder path = new PathBuilder(3);
        // Two text bars, each 8 wide and 2 tall, with tops at y 16 and y 12.
        path.moveTo(8.0F, 16.0F);
        path.horizontalLineToRelative(8.0F);
        path.verticalLineToRelative(2.0F);
        path.lineTo(8.0F, 18.0F);
        path.close();
        path.moveTo(8.0F, 12.0F);
        path.horizontalLineToRelative(8.0F);
        path.verticalLineToRelative(2.0F);
        path.lineTo(8.0F, 14.0F);
        path.close();
        // Outer page outline from (4,2) to (20,22) with rounded corners, except the top right,
        // which is cut diagonally from (14,2) to (20,8).
        path.moveTo(14.0F, 2.0F);
        path.lineTo(6.0F, 2.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(16.0F);
        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
        path.lineTo(18.0F, 22.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(20.0F, 8.0F);
        path.lineToRelative(-6.0F, -6.0F);
        path.close();
        // Inner outline from (6,4) to (18,20), with a notch that steps in at (13,4), goes down to
        // (13,9) and across to (18,9), matching the cut corner.
        path.moveTo(18.0F, 20.0F);
        path.lineTo(6.0F, 20.0F);
        path.lineTo(6.0F, 4.0F);
        path.horizontalLineToRelative(7.0F);
        path.verticalLineToRelative(5.0F);
        path.horizontalLineToRelative(5.0F);
        path.verticalLineToRelative(11.0F);
        path.close();
        // All subpaths go into one path with one black fill, added once before the vector is built
        // and stored.
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        return descriptionIcon = builder.build();
    }

    /**
     * Draws one version's full-width card with 16dp corners, 4dp elevation and surface colours.
     * Its content lambda receives the title, the onSurface colour and the other three strings. The
     * card's modifier is always FILL_MAX_WIDTH, whatever modifier is passed.
     */
    public static final void VersionCard(Modifier modifier, String versionName, String releaseDate, String title,
                                         String subtitle, String description, RenderState renderState, int changedFlags) {
        Composer composer = (Composer) renderState;
        composer.startRestartGroup(-1928953478);
        // Each parameter has a two-bit slot in dirty, holding the higher bit when the value
        // changed and the lower bit when it did not. The constant 6 marks the modifier slot as
        // fixed.
        int dirty = changedFlags | 6 | (composer.changed(versionName) ? 32 : 16) | (composer.changed(releaseDate) ? 256 : 128)
                | (composer.changed(title) ? 2048 : 1024) | (composer.changed(subtitle) ? 16384 : 8192)
                | (composer.changed(description) ? 131072 : 65536);
        // For example, with changedFlags 0 and all five strings unchanged, the masked value is 2 +
        // 16 + 128 + 1024 + 8192 + 65536 = 74898, so the body may be skipped. A changed string
        // drops its lower bit from the masked value, which then differs and forces the body to
        // run.
        Modifier usedModifier;
        // Composition is skipped only when every slot in the mask reports unchanged and the
        // composer allows skipping.
        if (composer.shouldExecute(dirty & 1, (0x5b6db & dirty) != 74898)) {
            ColorSchemeLocal local = ContentColors.LOCAL_COLOR_SCHEME;
            long container = ((ColorScheme) composer.consume(local)).surfaceColor;
            long content = ((ColorScheme) composer.consume(local)).onSurfaceColor;
            Shape shape = RoundedShape.of(16.0F);
            PaddingValues elevation = buildElevation(4.0F, 62);
            TextColors colors = buildColorScheme(container, 0L, composer, 14);
            CardContainer.card(Modifiers.FILL_MAX_WIDTH, shape, colors, elevation, null,
                    Lambdas.composableLambda(1574778440,
                            new VersionCardContent(title, content, versionName, releaseDate, subtitle, description), composer),
                    composer, 196608, 16);
            // Once the body has run, the restart block is given EmptyModifier rather than the
            // caller's modifier; a skipped pass keeps the caller's modifier.
            usedModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // endRestartGroup returns null when nothing this group read can invalidate it; otherwise
        // this card's arguments and the original changedFlags are stored on the returned scope.
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new VersionCardRestart(usedModifier, versionName, releaseDate, title, subtitle, description, changedFlags);
        }
    }

    public static final void WhatsNewImage(String url, Modifier modifier, int placeholderRes, RenderState renderState, int changedFlags) {
        Composer composer = (Composer) renderState;
        composer.startRestartGroup(-1001385356);
        // 0x90 fills in the unchanged values of the modifier and placeholder slots (16 and 128).
        // With changedFlags 0 and an unchanged url (2), dirty & 0x2db is 2 + 16 + 128 = 146, so
        // the body may be skipped; a changed url gives 144 and the body runs.
        int dirty = (composer.changed(url) ? 4 : 2) | changedFlags | 0x90;
        Modifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2db) != 146)) {
            composer.startDefaults();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            int dirtyWithoutDefaults;
            // Bit 0 of changedFlags with valid defaults means the caller's arguments stand.
            // Otherwise the modifier and placeholder get their default values.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear bits 4 to 9, the modifier and placeholder slots, which
                // leaves the url slot and bit 0.
                dirtyWithoutDefaults = dirty & ~0x3f0;
                usedModifier = modifier;
            } else {
                // Defaults are a 120dp square clipped to 12dp corners and the app's own drawable
                // as placeholder, and they replace whatever the caller passed.
                usedModifier = ClipModifiers.clip(Modifiers.size(emptyModifier, 120.0F), RoundedShape.of(12.0F));
                placeholderRes = R.drawable.docscannerr;
                dirtyWithoutDefaults = dirty & ~0x3f0;
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(Locals.LOCAL_CONTEXT);
            composer.startReplaceGroup(5004770);
            // 0xe keeps bits 1 to 3, the url slot; a value of 4 means the url was reported changed
            // in this pass.
            int urlDirty = dirtyWithoutDefaults & 0xe;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Empty.VALUE;
            // A change of url recreates both the loading flag and the failed flag, so a new image
            // starts in the loading state with no failure.
            if (urlDirty == 4 || remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(remembered);
            }
            ValueState loading = (MutableValueState) remembered;
            composer.end(false);
            composer.startReplaceGroup(5004770);
            Object rememberedFailed = composer.rememberedValue();
            if (urlDirty == 4 || rememberedFailed == empty) {
                rememberedFailed = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFailed);
            }
            ValueState failed = (MutableValueState) rememberedFailed;
            composer.end(false);
            BoxAlignment center = Alignments.CENTER;
            MeasurePolicy policy = BoxKt.boxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = ModifierKt.materialize(composer, usedModifier);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // The reusable node is created on first insertion or reused on recomposition. Its
            // measure policy, locals, key hash and modifier are then set, and the matching
            // end(true) comes after its children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            ComposeSupport.set(composer, setMeasurePolicy, policy);
            NodeSetter setLocalMap = NodeOps.SET_LOCAL_MAP;
            ComposeSupport.set(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH;
            ComposeSupport.setCompositeKeyHash(composer, keyHash, setKeyHash);
            NodeInitializer initializer = NodeOps.INITIALIZER;
            ComposeSupport.initialize(composer, initializer);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            ComposeSupport.set(composer, setModifier, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // matchParentSize lets the image view and the overlay take the box's size without
            // taking part in measuring it, so the box's size comes from its modifier.
            Modifier fill = boxScope.matchParentSize();
            composer.startReplaceGroup(1849434622);
            Object rememberedFactory = composer.rememberedValue();
            // The view factory has no keys, so it is created once and reused for the node's
            // lifetime.
            if (rememberedFactory == empty) {
                rememberedFactory = new ImageViewFactory(29);
                composer.updateRememberedValue(rememberedFactory);
            }
            Callback1 viewFactory = (Callback1) rememberedFactory;
            composer.end(false);
            // The image view is updated with the url, context, placeholder and both remembered
            // states; the overlay check below reads only those two states.
            AndroidViews.androidView(viewFactory, fill, new ImageUpdater(url, context, placeholderRes, loading, failed, 1), composer, 6, 0);
            composer.startReplaceGroup(-12269220);
            // Progress overlay while the image is loading and has not failed.
            if ((Boolean) loading.getValue() && !(Boolean) failed.getValue()) {
                // The overlay is a 10% black layer over the whole box, with a 24dp circular
                // indicator in the scheme's primary colour centred on it.
                Modifier overlay = Backgrounds.background(boxScope.matchParentSize(), Color2.copyWithAlpha(Color2.BLACK, 0.1F), Shapes.RECTANGLE);
                MeasurePolicy overlayPolicy = BoxKt.boxMeasurePolicy(center, false);
                int overlayHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap overlayLocals = composer.getCurrentLocalMap();
                Modifier overlayMaterialized = ModifierKt.materialize(composer, overlay);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSupport.set(composer, setMeasurePolicy, overlayPolicy);
                ComposeSupport.set(composer, setLocalMap, overlayLocals);
                NodeHelpers.applyKeyHashAndInit(overlayHash, composer, setKeyHash, composer, initializer);
                ComposeSupport.set(composer, setModifier, overlayMaterialized);
                ProgressIndicators.circular(Modifiers.size(emptyModifier, 24.0F),
                        ((ColorScheme) composer.consume(ContentColors.LOCAL_COLOR_SCHEME)).primary, 2.0F, 0L, 0, 0.0F,
                        composer, 390, 56);
                composer.end(true);
            }
            // Closes the overlay's replace group and then the outer box node, in the reverse order
            // of opening.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new WhatsNewImageRestart(url, usedModifier, placeholderRes, changedFlags);
        }
    }

    /**
     * Shows the entry of list2 whose id equals str as a full-width surface with 20dp corners,
     * whose content uses list and that entry. An unknown id shows an error text instead. There is
     * no skip check, so the body runs on every call.
     */
    public static final void WhatsNewDetail(String str, List list, List list2, RenderState renderState, int changedFlags) {
        Composer composer = (Composer) renderState;
        composer.startRestartGroup(-1321312958);
        Context context = (Context) composer.consume(Locals.LOCAL_CONTEXT);
        composer.startReplaceGroup(-1633490746);
        // The non-short-circuit | makes both changed() calls run on every pass, which keeps the
        // composer's recorded slots aligned; || would skip the second call whenever the first
        // reports a change.
        boolean changed = composer.changed(str) | composer.changed(list2);
        Object remembered = composer.rememberedValue();
        // The lookup repeats only when the id or the list changes. It yields null when no entry
        // has that id.
        if (changed || remembered == Empty.VALUE) {
            Iterator iterator = ((Iterable) list2).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!ComparisonUtils.areEqual(((WhatsNewEntry) candidate).getId(), str));
            remembered = (WhatsNewEntry) candidate;
            composer.updateRememberedValue(remembered);
        }
        WhatsNewEntry entry = (WhatsNewEntry) remembered;
        composer.end(false);
        composer.startReplaceGroup(1528574567);
        if (entry == null) {
            Snackbars.text("Version not found: ".concat(str), null, Color2.ERROR_COLOR, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
            // The error path must close the replace group and then the restart group itself before
            // returning. Its restart block is built with variant 0, and the normal path uses
            // variant 1.
            composer.end(false);
            ScopeUpdate update = composer.endRestartGroup();
            if (update != null) {
                update.block = new DetailLambda(str, list, list2, changedFlags, 0);
            }
            return;
        }
        // Closes the same replace group on the found path, so both paths leave the composer
        // balanced.
        composer.end(false);
        Shape shape = RoundedShape.of(20.0f);
        CardKt.surface(Modifiers.FILL_MAX_WIDTH, shape, 0L, 0L, 16.0f, null, Lambdas.composableLambda(-668364729, new DetailContent(0, list, entry), composer), composer, 12779526, 92);
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new DetailLambda(str, list, list2, changedFlags, 1);
        }
    }

    public static final void FeatureList(ArrayList list, Callback1 onClick, RenderState renderState, int changedFlags) {
        Composer composer = (Composer) renderState;
        // Lays the items out in a horizontally centred column with 12dp gaps. There is no skip
        // check, so the whole column is rebuilt whenever this runs.
        composer.startRestartGroup(-985700952);
        ColumnPolicy policy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingAnchor(0)),
                Alignments.CENTER_HORIZONTALLY, composer, 6);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localMap = composer.getCurrentLocalMap();
        Modifier materialized = ModifierKt.materialize(composer, EmptyModifier.INSTANCE);
        NodeFactory factory = NodeOps.CONSTRUCTOR;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeSupport.set(composer, NodeOps.SET_MEASURE_POLICY, policy);
        ComposeSupport.set(composer, NodeOps.SET_LOCAL_MAP, localMap);
        ComposeSupport.setCompositeKeyHash(composer, hashCode, NodeOps.SET_COMPOSITE_KEY_HASH);
        ComposeSupport.initialize(composer, NodeOps.INITIALIZER);
        ComposeSupport.set(composer, NodeOps.SET_MODIFIER, materialized);
        composer.startReplaceGroup(-1348675873);
        // The unchecked cast means an element that is not a FeatureItem throws ClassCastException
        // here. Each card repeats VersionCard's shape, elevation and colour setup, and its content
        // receives onClick and the item.
        for (FeatureItem item : (ArrayList<FeatureItem>) list) {
            Shape shape = RoundedShape.of(16.0F);
            PaddingValues elevation = buildElevation(4.0F, 62);
            TextColors colors = buildColorScheme(((ColorScheme) composer.consume(ContentColors.LOCAL_COLOR_SCHEME)).surfaceColor, 0L, composer, 14);
            CardContainer.card(Modifiers.FILL_MAX_WIDTH, shape, colors, elevation, null,
                    Lambdas.composableLambda(-14394711, new FeatureCardContent(1, onClick, item), composer),
                    composer, 196614, 16);
        }
        // Closes the loop's replace group, then the column node.
        composer.end(false);
        composer.end(true);
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new DetailContent(list, onClick, changedFlags, 13);
        }
    }

    /**
     * Filters the entries down to the visible ones, resolves the selected entry from a saved id,
     * and lays out the top bar above a lazy list. The back handler and the top bar's action both
     * receive the saved id state.
     */
    public static final void WhatsNewScreen(MutableValueState entriesState, RenderState renderState, int changedFlags) {
        Composer composer = (Composer) renderState;
        composer.startRestartGroup(-1848835560);
        int dirty = (composer.changed(entriesState) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 0xb) != 2)) {
            Context context = (Context) composer.consume(Locals.LOCAL_CONTEXT);
            // Two fixed colours, built on every execution and passed to the list content.
            Color2[] gradientColors = new Color2[2];
            long firstColor = ColorFactory.fromArgb(4285435643L);
            gradientColors[0] = new Color2(firstColor);
            long secondColor = ColorFactory.fromArgb(4289165283L);
            gradientColors[1] = new Color2(secondColor);
            List colors = ListUtils.listOf(gradientColors);
            List entries = (List) entriesState.getValue();
            composer.startReplaceGroup(5004770);
            boolean entriesChanged = composer.changed(entries);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Empty.VALUE;
            // Only entries whose version id is visible are kept. The filter is redone when the
            // list value changes.
            if (entriesChanged || remembered == empty) {
                Iterable allEntries = (Iterable) entriesState.getValue();
                ArrayList visibleEntries = new ArrayList<>();
                remembered = visibleEntries;
                for (Object item : allEntries) {
                    if (((WhatsNewEntry) item).isVisibleVersionId()) {
                        visibleEntries.add(item);
                    }
                }
                composer.updateRememberedValue(remembered);
            }
            List visible = (List) remembered;
            composer.end(false);
            // With no inputs, the saved id is never reset by a key change. rememberSaveable keeps
            // it across recreation, and the init callback, remembered once, supplies its first
            // value.
            Object[] inputs = new Object[0];
            composer.startReplaceGroup(1849434622);
            Object rememberedInit = composer.rememberedValue();
            if (rememberedInit == empty) {
                rememberedInit = new SelectedVersionInit(18);
                composer.updateRememberedValue(rememberedInit);
            }
            Callback0 init = (Callback0) rememberedInit;
            composer.end(false);
            MutableValueState selectedIdState = (MutableValueState) Saveables.rememberSaveable(inputs, init, composer);
            String selectedId = (String) selectedIdState.getValue();
            WhatsNewEntry entry;
            // For example, with entries a (hidden) and b (visible) and a saved id of a, the search
            // over the visible list finds nothing and b is shown. A null id also shows the first
            // visible entry.
            if (selectedId != null) {
                Iterator iterator = ((Iterable) visible).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!ComparisonUtils.areEqual(((WhatsNewEntry) candidate).getId(), selectedId));
                entry = (WhatsNewEntry) candidate;
                // A selected id that is no longer visible falls back to the first visible entry.
                if (entry == null) {
                    entry = (WhatsNewEntry) CollectionUtils.firstOrNull(visible);
                }
            } else {
                entry = (WhatsNewEntry) CollectionUtils.firstOrNull(visible);
            }
            composer.startReplaceGroup(1385504707);
            // Only an empty visible list reaches this branch, since any visible entry is picked as
            // a fallback above.
            if (entry == null) {
                Snackbars.text("No version data found", null, Color2.ERROR_COLOR, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                        0, 262138);
                // As in the detail view, this early path closes its replace group and then the
                // restart group before returning, with restart variant 0.
                composer.end(false);
                ScopeUpdate update = composer.endRestartGroup();
                if (update != null) {
                    update.block = new WhatsNewScreenRestart(entriesState, changedFlags, 0);
                    return;
                }
                return;
            }
            composer.end(false);
            LazyListState listState = LazyListStates.remember(composer);
            // The coroutine scope is created on the first composition of this group and kept
            // across recompositions.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = Effects.createCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            ComposeScope scope = (ComposeScope) rememberedScope;
            String selectedKey = (String) selectedIdState.getValue();
            composer.startReplaceGroup(5004770);
            boolean listStateChanged = composer.changed(listState);
            Object rememberedEffect = composer.rememberedValue();
            // The effect object is rebuilt only when the list state instance changes; it is
            // created with that state and a null second argument.
            if (listStateChanged || rememberedEffect == empty) {
                rememberedEffect = new ScrollToTopEffect(listState, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            Callback2 effect = (Callback2) rememberedEffect;
            composer.end(false);
            // Keyed on the selected id, so the effect reruns each time the selection changes.
            Effects.launchedEffect(composer, effect, selectedKey);
            boolean hasSelection = (String) selectedIdState.getValue() != null;
            composer.startReplaceGroup(5004770);
            boolean selectionChanged = composer.changed(selectedIdState);
            Object rememberedBack = composer.rememberedValue();
            if (selectionChanged || rememberedBack == empty) {
                rememberedBack = new ClearSelectionCallback(selectedIdState, 4);
                composer.updateRememberedValue(rememberedBack);
            }
            Callback0 onBack = (Callback0) rememberedBack;
            composer.end(false);
            // Back is intercepted only while a version is selected; the callback clears that
            // selection.
            BackHandlers.backHandler(hasSelection, onBack, composer, 0);
            FillModifier fillMaxSize = Modifiers.FILL_MAX_SIZE;
            ColumnPolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeSupport.ARRANGEMENT_TOP, Alignments.CENTER_HORIZONTALLY, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = ModifierKt.materialize(composer, fillMaxSize);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(composer, NodeOps.SET_MEASURE_POLICY, columnPolicy);
            ComposeSupport.set(composer, NodeOps.SET_LOCAL_MAP, localMap);
            ComposeSupport.setCompositeKeyHash(composer, hashCode, NodeOps.SET_COMPOSITE_KEY_HASH);
            ComposeSupport.initialize(composer, NodeOps.INITIALIZER);
            ComposeSupport.set(composer, NodeOps.SET_MODIFIER, materialized);
            // The top bar's action receives the context and the saved id state.
            WhatsNewTopBar(new BackAction(25, context, selectedIdState), composer, 0);
            // The list is padded by 24, 0, 24, 0, has 34dp of content padding and 24dp gaps
            // between items. Its content gets the resolved entry, the visible list, the two
            // colours and both states.
            LazyColumns.lazyColumn(ModifierKt.padding(fillMaxSize, 24.0F, 0.0F, 24.0F, 0.0F), listState,
                    ModifierKt.paddingValues(0.0F, 0.0F, 0.0F, 34.0F, 7),
                    new SpacedArrangement(24.0F, true, new SpacingAnchor(0)), null, null, false, null,
                    new WhatsNewListContent(entry, visible, colors, entriesState, selectedIdState, 1),
                    composer, 24966, 488);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new WhatsNewScreenRestart(entriesState, changedFlags, 1);
        }
    }

    /**
     * Draws a 56dp bar below the status bar with 16dp symmetric padding. It holds a 28dp circular
     * back button with a 1.5dp border at the start, and a centred title box.
     */
    public static final void WhatsNewTopBar(BackAction onBack, RenderState renderState, int changedFlags) {
        Composer composer = (Composer) renderState;
        composer.startRestartGroup(1666479837);
        int dirty = (composer.changedInstance(onBack) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 0xb) != 2)) {
            Modifier barModifier = ModifierKt.paddingSymmetric(
                    Modifiers.height(ComposeSupport.statusBarsPadding(Modifiers.FILL_MAX_WIDTH), 56.0F), 16.0F, 0.0F, 2);
            MeasurePolicy barPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentLocalMap();
            Modifier barMaterialized = ModifierKt.materialize(composer, barModifier);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            ComposeSupport.set(composer, setMeasurePolicy, barPolicy);
            NodeSetter setLocalMap = NodeOps.SET_LOCAL_MAP;
            ComposeSupport.set(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH;
            ComposeSupport.setCompositeKeyHash(composer, keyHash, setKeyHash);
            NodeInitializer initializer = NodeOps.INITIALIZER;
            ComposeSupport.initialize(composer, initializer);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            ComposeSupport.set(composer, setModifier, barMaterialized);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier buttonSize = Modifiers.size(emptyModifier, 28.0F);
            Shape circle = RoundedShape.CIRCLE;
            Modifier clipped = ClipModifiers.clip(buttonSize, circle);
            long borderColor = Color2.copyWithAlpha(Color2.BORDER_BASE, 0.4F);
            SolidColor borderBrush = new SolidColor(borderColor);
            Modifier bordered = clipped.then(new BorderElement(1.5F, borderBrush, circle));
            composer.startReplaceGroup(5004770);
            // Reads the change from dirty instead of calling changedInstance again, so the
            // composer records that comparison only once.
            boolean onBackChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (onBackChanged || remembered == Empty.VALUE) {
                remembered = new BackClickCallback(onBack, 15);
                composer.updateRememberedValue(remembered);
            }
            Callback0 onClick = (Callback0) remembered;
            composer.end(false);
            Modifier button = ComparisonUtils.clickable(bordered, null, onClick, 15);
            BoxAlignment center = Alignments.CENTER;
            MeasurePolicy buttonPolicy = BoxKt.boxMeasurePolicy(center, false);
            int buttonHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap buttonLocals = composer.getCurrentLocalMap();
            Modifier buttonMaterialized = ModifierKt.materialize(composer, button);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(composer, setMeasurePolicy, buttonPolicy);
            ComposeSupport.set(composer, setLocalMap, buttonLocals);
            NodeHelpers.applyKeyHashAndInit(buttonHash, composer, setKeyHash, composer, initializer);
            ComposeSupport.set(composer, setModifier, buttonMaterialized);
            Icons.icon(ArrowIcons.arrowBack(), "Back", Modifiers.size(emptyModifier, 20.0F), 0L, composer, 432, 8);
            composer.end(true);
            // The title box fills the whole bar, so the title is centred across the full width,
            // including the area under the button.
            FillModifier fillMaxSize = Modifiers.FILL_MAX_SIZE;
            MeasurePolicy titlePolicy = BoxKt.boxMeasurePolicy(center, false);
            int titleHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleLocals = composer.getCurrentLocalMap();
            Modifier titleMaterialized = ModifierKt.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(composer, setMeasurePolicy, titlePolicy);
            ComposeSupport.set(composer, setLocalMap, titleLocals);
            NodeHelpers.applyKeyHashAndInit(titleHash, composer, setKeyHash, composer, initializer);
            ComposeSupport.set(composer, setModifier, titleMaterialized);
            // The title uses a copy of the typography's title style with TITLE_WEIGHT.
            Snackbars.text("What's New", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.copy(((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleStyle, 0L,
                            FontWeight.TITLE_WEIGHT, null, 0L, 0L, null, 16777211),
                    composer, 6, 0, 131070);
            // Closes the title box and then the bar box; the button box was already closed above.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new TopBarRestart(onBack, changedFlags, 13);
        }
    }

    /**
     * Returns how far an ellipsized left-to-right line whose left edge lies before 0 must shift.
     * Centred lines delegate to centeredOffset, and every other alignment uses the width formula
     * below.
     */
    public static final float getEllipsisOffsetStart(
            Layout layout,
            int line,
            Paint paint) {
        final float lineStart = layout.getLineLeft(line);
        final int ellipsisCount = layout.getEllipsisCount(line);
        // An offset applies only to an ellipsized left-to-right line whose left edge lies before
        // 0. Every other case returns 0.
        if (ellipsisCount <= 0 || layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || lineStart >= 0) {
            return 0.0F;
        } else {
            int textStart = layout.getLineStart(line);
            // This is the distance from the line's left edge to where the ellipsis starts; adding
            // the ellipsis glyph width gives where the ellipsis ends, measured from the same edge.
            float ellipsisOffset = layout.getPrimaryHorizontal(textStart + layout.getEllipsisStart(line)) - lineStart;
            float ellipsisEnd = paint.measureText("\u2026") + ellipsisOffset;
            if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                return ExtensionsKt.centeredOffset(layout.getWidth(), ellipsisEnd, 2.0F, Math.abs(lineStart));
            }
            // For example, a width of 200, a measured end of 150 and a line left of -10 give 200 -
            // 150 + 10 = 60.
            return layout.getWidth() - ellipsisEnd + Math.abs(lineStart);
        }
    }

    /**
     * Returns the shift for an ellipsized right-to-left line whose right edge lies past the layout
     * width, built from the ellipsis start position and the line's right edge.
     */
    public static final float getEllipsisOffsetEnd(Layout layout, int line, Paint paint) {
        final int ellipsisCount = layout.getEllipsisCount(line);
        // This is the mirror of the start case. It applies only to ellipsized right-to-left lines
        // that extend past the layout width.
        if (ellipsisCount <= 0 || layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || layout.getWidth() >= layout.getLineRight(line)) {
            return 0.0F;
        } else {
            int lineStart = layout.getLineStart(line);
            float ellipsisStartAbs = layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(line));
            // The span from the ellipsis start to the line's right edge, plus the glyph width: the
            // width taken by the ellipsis and the text after it.
            float ellipsisWidth = paint.measureText("\u2026") + (layout.getLineRight(line) - ellipsisStartAbs);
            if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                return layout.getWidth() - layout.getLineRight(line) - (layout.getWidth() - ellipsisWidth) / 2.0F;
            }
            // For example, a width of 200, a line right of 250 and an ellipsis span of 100 give
            // 200 - 250 - 100 = -150 here, and -50 - 50 = -100 for a centred line.
            return layout.getWidth() - layout.getLineRight(line) - (layout.getWidth() - ellipsisWidth);
        }
    }
}

// a static that nothing reads, holding the ads-SDK SwitchSupplier hub; not compiled.
    public static final SwitchSupplier bufferPool = new SwitchSupplier(3);
